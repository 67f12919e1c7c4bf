/*
 * Binds the camera fragment layout: a container frame, a texture view and three included layouts,
 * all sharing one ArViewModel. setViewModel stores the model and sets bit 4, and invalidateAll
 * sets bit 8 and also invalidates each include. executeBindings hands the model to the includes
 * when either bit is set, then always runs the includes' own pending bindings. The lifecycle
 * owner, invalidation and pending-binding checks are forwarded to all three includes, so they
 * update together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.arcamera.ArViewModel;
import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.fragment_util.camera.AutoFitTextureView;

public class CameraBinding extends CameraFragmentBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   @NonNull
   private final FrameLayout containerLayout;
   @NonNull
   private final AbstractCameraPopupBinding directionGuideBinding;
   private long mDirtyFlags = -1L;

   public CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: 0 is the container, 1 to 3 are the includes set up in the static block, and 4
      // is the texture view found by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private CameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The local field count of 2 matches the two include fields handled in onFieldChange. Slot
      // 2, the fragment_camera_landscape include, goes to portraitBinding, and slot 1,
      // fragment_camera_portrait, goes to landscapeBinding.
      super(bindingComponent, root, 2, (ControlBarBinding)bindings[2], (AbstractSettingsBinding)bindings[1], (AutoFitTextureView)bindings[4]);
      // Each include is registered as contained, so a rebind it requests is scheduled through this
      // parent binding.
      this.setContainedBinding(this.portraitBinding);
      this.containerLayout = (FrameLayout)bindings[0];
      this.containerLayout.setTag((Object)null);
      this.directionGuideBinding = (AbstractCameraPopupBinding)bindings[3];
      this.setContainedBinding(this.directionGuideBinding);
      this.setContainedBinding(this.landscapeBinding);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.landscapeBinding.setLifecycleOwner(lifecycleOwner);
      this.portraitBinding.setLifecycleOwner(lifecycleOwner);
      this.directionGuideBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeLandscape((AbstractSettingsBinding)object, fieldId);
         break;
      case 1:
         changed = this.onChangePortrait((ControlBarBinding)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Field 0 is the landscape include and sets bit 1, and field 1 is the portrait include and sets
    * bit 2. Only notifications with field id 0 mark the binding dirty; any other id returns false.
    */
   private boolean onChangePortrait(ControlBarBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onChangeLandscape(AbstractSettingsBinding binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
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
      // Includes are invalidated too, so a full rebind of this screen also rebinds their contents.
      this.landscapeBinding.invalidateAll();
      this.portraitBinding.invalidateAll();
      this.directionGuideBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Pending if this binding or any include still has dirty flags; the checks stop at the
         // first true.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if(this.landscapeBinding.hasPendingBindings()) {
         return true;
      }
      if(this.portraitBinding.hasPendingBindings()) {
         return true;
      }
      if(this.directionGuideBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      if(10 == variableId) {
         this.setViewModel((ArViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(@Nullable ArViewModel model) {
      this.viewModel = model;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(10);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ArViewModel model = this.viewModel;
      // Hand the view model to every included layout
      if((dirtyFlags & 12L) != 0L) {
         // Mask 12 is bit 4 (new model) plus bit 8 (full rebind). After only setViewModel the
         // flags are 4, and 4 & 12 = 4, so the model is passed on.
         this.portraitBinding.setControlModel(model);
         this.directionGuideBinding.setViewModel(model);
         this.landscapeBinding.setViewModel(model);
      }

      // These run even when only bit 1 or 2 was set, so include changes reach their views without
      // the model being pushed again.
      ViewDataBinding.executeBindingsOn(this.landscapeBinding);
      ViewDataBinding.executeBindingsOn(this.portraitBinding);
      ViewDataBinding.executeBindingsOn(this.directionGuideBinding);
   }

   static {
      // Include slots 1, 2 and 3 under the root at index 0 map to the three layouts in the listed
      // order.
      sIncludes.setIncludes(0, new String[]{"fragment_camera_portrait", "fragment_camera_landscape", "view_direction_guide"}, new int[]{1, 2, 3}, new int[]{R.layout.fragment_camera_portrait, R.layout.fragment_camera_landscape, R.layout.view_direction_guide});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.textureView, 4);
   }
}
