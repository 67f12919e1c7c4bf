/*
 * Binds the server-address settings layout in both directions. The edit text shows the view
 * model's address LiveData, and user edits are written back into it through searchTextListener.
 * executeBindings fetches the address and registers it as observed local field 1. It also sets the
 * clear button's visibility from the address length and passes the model to the included title
 * binding. A tap on the clear button calls clearAddress. The resulting LiveData change returns
 * through onFieldChange, sets bit 0x2 and triggers another pass. Bit 0x8, which only invalidateAll
 * sets, attaches the click listener and the text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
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

public class SettingsServerBinding extends SettingsServerBaseBinding implements
    ClickListener.Callback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots. The layout_title_settings_server include sits inside view 0 and its
    // binding lands in slot 3; divider is found by id and placed in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_title_settings_server",}, new int[]{3,}, new int[]{
        R.layout.layout_title_settings_server,});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 4);
  }

  private final android.widget.LinearLayout rootLayout;
  private final android.view.View.OnClickListener clickListener;
  /**
   * This inverse listener runs on each text change and copies the edit text's string into the
   * model's address. If the model or its address LiveData is null, the edit is dropped. Setting
   * the value notifies the observer registered in executeBindings, which schedules a pass that
   * writes the same string back to the edit text.
   */
  private InverseBindingListener searchTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of settingsModel.address.getValue()
      //         is settingsModel.address.setValue((java.lang.String) callbackArg_0)

      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(serverEditText);
      // localize variables for thread safety
      // settingsModel != null
      boolean settingsModelJavaLangObjectNull = false;
      // settingsModel.address != null
      boolean settingsModelAddressJavaLangObjectNull = false;
      // settingsModel.address
      MutableLiveData<java.lang.String> settingsModelAddress = null;


      settingsModelJavaLangObjectNull = (settingsModel) != (null);
      if (settingsModelJavaLangObjectNull) {

        settingsModelAddress = settingsModel.getMutableAddress();
        settingsModelAddressJavaLangObjectNull = (settingsModelAddress) != (null);
        if (settingsModelAddressJavaLangObjectNull) {


          settingsModelAddress.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  // dirty flag
  private long mDirtyFlags = -1L;

  public SettingsServerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SettingsServerBinding(DataBindingComponent bindingComponent, View root,
      final Object[] bindings) {
    // Local field 0 is the included title binding and local field 1 is the address LiveData.
    super(bindingComponent, root, 2,
        (android.widget.ImageView) bindings[2],
        (android.view.View) bindings[4],
        (androidx.appcompat.widget.AppCompatEditText) bindings[1],
        (SettingsBinding) bindings[3]
    );
    this.clearButton.setTag(null);
    this.serverEditText.setTag(null);
    // Registers the title include as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(titleBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The listener passes index 1, which onItemClick ignores because this layout has only one
    // clickable view.
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  private boolean onChangeTitle(SettingsBinding Title, int fieldId) {
    // Only field id 0 from the title include sets bit 0x1; other ids leave the flags unchanged.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSettingsModelAddress(MutableLiveData<java.lang.String> SettingsModelAddress,
      int fieldId) {
    // Field id 0 is the LiveData value-change notification; it sets bit 0x2, which falls inside
    // mask 0xe.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitle((SettingsBinding) object, fieldId);
      case 1:
        // This cast holds because slot 1 is only ever registered with the address LiveData in
        // executeBindings.
        return onChangeSettingsModelAddress((MutableLiveData<java.lang.String>) object,
            fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded to the title include too, so both observe with the same lifecycle.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 10 is accepted; any other id returns false.
    if (10 == variableId) {
      setSettingsModel((SettingsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSettingsModel(@Nullable SettingsViewModel SettingsModel) {
    this.settingsModel = SettingsModel;
    synchronized (this) {
      // Bit 0x4 falls in both mask 0xe and mask 0xc, so a new model causes the address to be read
      // again and the model to be passed to the title binding.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceViewIndex, android.view.View callbackArg_0) {
    // The model is read at click time, so the click clears the address of the current model; when
    // no model is set, the click does nothing.
    com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel settingsModel
        = this.settingsModel;
    boolean settingsModelJavaLangObjectNull = false;

    settingsModelJavaLangObjectNull = (settingsModel) != (null);
    if (settingsModelJavaLangObjectNull) {

      settingsModel.clearAddress();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel settingsModel
        = this.settingsModel;
    LiveData<java.lang.String> settingsModelAddress = null;
    java.lang.String settingsModelAddressValue = null;
    boolean settingsModelAddressNotEmpty = false;
    int clearButtonVisibility = 0;

    // Mask 0xe means 0x2 (address changed), 0x4 (model set) or 0x8 (full invalidate).
    if ((dirtyFlags & 0xeL) != 0) {
      if (settingsModel != null) {

        settingsModelAddress = settingsModel.getMutableAddress();
      }
      // Re-points observed slot 1 at the current LiveData and drops the old one when the model
      // changed; with null, it simply stops observing.
      updateLiveDataRegistration(1, settingsModelAddress);
      if (settingsModelAddress != null) {
        settingsModelAddressValue = settingsModelAddress.getValue();
      }

      // Null and empty count the same: null gives length 0 and "" gives 0, so the button is gone,
      // while "a" gives 1, so it is visible.
      settingsModelAddressNotEmpty = (((settingsModelAddressValue) != (null)) ? (
          (settingsModelAddressValue).length()) : (0)) > 0;

      if ((dirtyFlags & 0xeL) != 0) {
        if (settingsModelAddressNotEmpty) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // the clear button is only shown while an address is entered
      clearButtonVisibility
          = settingsModelAddressNotEmpty ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // These are attached only on a full invalidation, so they are not re-added each time the
      // address changes.
      this.clearButton.setOnClickListener(clickListener);
      TextViewBindingAdapter
          .setTextWatcher(this.serverEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.clearButton.setVisibility(clearButtonVisibility);
      // The text is refreshed even when this pass was caused by the user's own edit.
      TextViewBindingAdapter.setText(this.serverEditText, settingsModelAddressValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Mask 0xc means 0x4 or 0x8, so an address change alone does not re-pass the model to the
      // title.
      this.titleBinding.setViewModel(settingsModel);
    }
    // Runs on every pass, so pending changes in the title include are applied.
    executeBindingsOn(titleBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies in every mask of executeBindings, so this triggers a full refresh. It also
      // replaces the all-ones starting value.
      mDirtyFlags = 0x8L;
    }
    // Invalidates the title include too, so both refresh together.
    titleBinding.invalidateAll();
    requestRebind();
  }
}
