/*
 * Binds an install screen layout to an AssistantInstallViewModel. The constructor pulls the root,
 * a button and a progress bar out of the inflated view tree, and a click on the install button
 * calls the model's stop method. State lives in mDirtyFlags, where bit 1 marks a new model and bit
 * 2 a full rebind. The setter and invalidateAll set bits and request a rebind, and executeBindings
 * later takes and clears them under the same lock. No model value is shown on screen, so only the
 * full-rebind bit leads to view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.AssistantInstallViewModel;

public class AssistantInstallBinding2 extends AssistantInstallBinding implements ClickListener.Callback {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final ConstraintLayout rootLayout;
   private final View.OnClickListener clickListener;
   private long mDirtyFlags = -1L;

   public AssistantInstallBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: 0 is the root layout, 1 the install button and 2 the progress bar, which
      // sViewsWithIds maps by its id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private AssistantInstallBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Button)bindings[1], (ProgressBar)bindings[2]);
      this.installButton.setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // onItemClick ignores the source id, so this one listener serves only the install button.
      this.clickListener = new ClickListener(this, 1);
      // Starts with only the full-rebind bit set, so the first executeBindings attaches the click
      // listener.
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field count is 0, so no observed field can dirty this binding.
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending = false;
         if(this.mDirtyFlags != 0L) pending = true;
         return pending;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      if(10 == variableId) {
         this.setModel((AssistantInstallViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setModel(@Nullable AssistantInstallViewModel model) {
      this.viewModel = model;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(10);
      super.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      AssistantInstallViewModel model = this.viewModel;
      boolean hasModel = model != null;
      if(hasModel) {
         // A click before any model is set does nothing.
         model.stop();
      }

   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The click listener is only attached on a full rebind
      if((dirtyFlags & 2L) != 0L) {
         this.installButton.setOnClickListener(this.clickListener);
      }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.progressBarInstall, 2);
   }
}
