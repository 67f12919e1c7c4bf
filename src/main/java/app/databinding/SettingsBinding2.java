/*
 * Binds a server settings screen to a SettingsViewModel with two-way text binding on the address.
 * The model's address LiveData drives the edit text and the clear button's visibility. Edits flow
 * back through the inverse listener into the same LiveData, and the clear button calls the model's
 * clearAddress. Dirty bits are 1 for the included title layout, 2 for the address LiveData, 4 for
 * a new model and 8 for a full rebind. executeBindings takes the bits under lock, refreshes only
 * the parts whose bits are set, then runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners.ClickListener;
import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel;

public class SettingsBinding2 extends SettingsServerBaseBinding implements ClickListener.Callback {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final LinearLayout rootLayout;
   private final View.OnClickListener clickListener;
   // Writes the edited text back into the view model's address
   private InverseBindingListener titleCallback = new InverseBindingListener() {
      @Override
      public void onChange() {
         // Runs on each text change once the watcher is installed. Nothing is written when no
         // model is set or the model returns no LiveData.
         String text = TextViewBindingAdapter.getTextString(SettingsBinding2.this.serverEditText);
         SettingsViewModel model = SettingsBinding2.this.settingsModel;
         boolean hasModel = model != null;
         if(hasModel) {
            MutableLiveData<String> address = model.getMutableAddress();
            boolean hasAddress = address != null;
            if(hasAddress) {
               // Setting the value notifies the registered observer, which sets bit 2 and rebinds
               // the edit text with the text just typed. TextViewBindingAdapter.setText skips text
               // equal to what is already shown, which keeps this round trip from looping.
               address.setValue(text);
            }
         }

      }
   };
   private long mDirtyFlags = -1L;

   public SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: 0 is the root, 1 the edit text, 2 the clear button, 3 the included title
      // layout, and 4 the divider found by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The local field count of 2 covers the include (field 0) and the address LiveData (field
      // 1).
      super(bindingComponent, root, 2, (ImageView)bindings[2], (View)bindings[4], (AppCompatEditText)bindings[1], (SettingsBinding)bindings[3]);
      this.clearButton.setTag((Object)null);
      this.serverEditText.setTag((Object)null);
      this.setContainedBinding(this.titleBinding);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.titleBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         // Field 0 maps to bit 1 and field 1 to bit 2. Each handler counts only notifications with
         // field id 0.
         changed = this.onChangeServerLayout((SettingsBinding)object, fieldId);
         break;
      case 1:
         changed = this.onChangeTitle((MutableLiveData)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onChangeServerLayout(SettingsBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeTitle(MutableLiveData<String> address, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }
      this.titleBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if(this.titleBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      if(10 == variableId) {
         this.setViewModel((SettingsViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(@Nullable SettingsViewModel model) {
      this.settingsModel = model;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(10);
      super.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      SettingsViewModel model = this.settingsModel;
      boolean hasModel = model != null;
      if(hasModel) {
         // Clicks that arrive before a model is set do nothing.
         model.clearAddress();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      SettingsViewModel model = this.settingsModel;
      int clearVisibility = 0;
      // Mask 0xe is bits 2, 4 and 8. The address is read again when the LiveData changes, when a
      // new model arrives, or when everything is rebound.
      long addressFlags = dirtyFlags & 0xeL;
      String address;
      if(addressFlags != 0L) {
         LiveData<String> addressData;
         if(model != null) {
            addressData = model.getMutableAddress();
         } else {
            addressData = null;
         }
         boolean hasAddress = true;
         // Re-registers field 1 on the current model's LiveData. A model swap moves the observer
         // to the new LiveData, and a null model removes it.
         this.updateLiveDataRegistration(1, addressData);
         if(addressData != null) {
            address = addressData.getValue();
         } else {
            address = null;
         }
         // An address of "abc" has length 3, so the button keeps visibility 0 (VISIBLE). A null or
         // empty address gives length 0 and visibility 8 (GONE).
         if((address != null ? address.length() : 0) <= 0) {
            hasAddress = false;
         }
         if(addressFlags != 0L) {
            dirtyFlags |= hasAddress ? 32L : 16L;
         }
         // The clear button is hidden while the address is empty
         if(!hasAddress) {
            clearVisibility = 8;
         }
      } else {
         address = null;
      }
      // The click listener and text watcher are attached only on a full rebind (bit 8), which the
      // constructor's invalidateAll triggers once.
      if((8L & dirtyFlags) != 0L) {
         this.clearButton.setOnClickListener(this.clickListener);
         TextViewBindingAdapter.setTextWatcher(this.serverEditText, null, null, null, this.titleCallback);
      }
      if((0xeL & dirtyFlags) != 0L) {
         this.clearButton.setVisibility(clearVisibility);
         TextViewBindingAdapter.setText(this.serverEditText, address);
      }
      if((dirtyFlags & 0xcL) != 0L) {
         // Mask 0xc passes the model to the title include only on a new model or a full rebind,
         // not on address changes.
         this.titleBinding.setViewModel(model);
      }
      ViewDataBinding.executeBindingsOn(this.titleBinding);
   }

   static {
      sIncludes.setIncludes(0, new String[]{"layout_title_settings_server"}, new int[]{3}, new int[]{R.layout.layout_title_settings_server});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.divider, 4);
   }
}
