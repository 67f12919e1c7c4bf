/*
 * Holds the views and view-model variable of the camera fragment binding: the ArView, the included
 * portrait layout's binding and a protected ArCameraViewModel that subclasses set and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltetix.selvotix.ArView;
import com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel;

public abstract class ArCameraBindingBase extends ViewDataBinding {

    // views
    public final ArView arView;
    /**
     * A child binding, not a view, so its rebinds are driven through the subclass.
     */
    public final ArCameraFragmentBinding2 cameraPortraitLayout;
    // variables
    protected ArCameraViewModel mViewModel;

    protected ArCameraBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ArView arView
        , ArCameraFragmentBinding2 cameraPortraitLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arView = arView;
        this.cameraPortraitLayout = cameraPortraitLayout;
    }
}
