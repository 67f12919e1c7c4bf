/*
 * Abstract base for the camera layout binding. It exposes the two included bindings and the
 * texture view as final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.arcamera.ArViewModel;
import com.raltetix.remotecall.rtc.host.fragment_util.camera.AutoFitTextureView;

public abstract class CameraFragmentBinding extends ViewDataBinding {

   @NonNull
   public final ControlBarBinding portraitBinding;
   @NonNull
   public final AbstractSettingsBinding landscapeBinding;
   @NonNull
   public final AutoFitTextureView textureView;
   /**
    * Holds the shared ArViewModel; subclasses assign it in their setter and read it while binding.
    */
   protected ArViewModel viewModel;

   protected CameraFragmentBinding(Object bindingComponent, View root, int localFieldCount, ControlBarBinding portraitBinding, AbstractSettingsBinding landscapeBinding, AutoFitTextureView textureView) {
      super(bindingComponent, root, localFieldCount);
      this.portraitBinding = portraitBinding;
      this.landscapeBinding = landscapeBinding;
      this.textureView = textureView;
   }
}
