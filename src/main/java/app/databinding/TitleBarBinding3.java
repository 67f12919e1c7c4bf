/*
 * Binds a layout whose only mapped view is its root LinearLayout, with no variables and no
 * observed fields, so binding only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBarBinding3 extends FragmentBaseBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   @NonNull
   private final LinearLayout rootLayout;
   private long mDirtyFlags = -1L;

   public TitleBarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // One slot: index 0 is the root, with no includes or id lookups.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private TitleBarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag; the constructor sets it once and executeBindings clears it.
         this.mDirtyFlags = 1L;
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
      // Reports every id as handled while storing nothing, so any variable set on this binding is
      // accepted and ignored.
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Clearing the flag is the whole rebind, which makes hasPendingBindings return false
         // afterwards.
         this.mDirtyFlags = 0L;
      }
   }
}
