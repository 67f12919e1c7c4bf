/*
 * Binds an ArCameraViewModel to a FrameLayout root that holds an ArView and two included layouts,
 * each with its own child binding. Setting the view model sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits under the lock, hands the view model to both child bindings
 * and runs their pending bindings in the same pass. Invalidation, pending-binding checks and the
 * lifecycle owner are forwarded to both children, so the three bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltetix.selvotix.ArView;
import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel;

public class ArCameraFragmentBinding extends ArCameraBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: root slot 0 includes the portrait layout at slot 1 and the direction
        // guide at slot 2, and the ArView is found by id into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"fragment_ar_camera_portrait", "view_direction_guide"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_ar_camera_portrait, R.layout.view_direction_guide});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arView, 3);
    }
    // views
    private final FrameLayout mboundView0;
    public final AbstractCameraPopupBinding directionGuideLayout;

    public ArCameraFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 4-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArCameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ArView) bindings[3]
            , (ArCameraFragmentBinding2) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.directionGuideLayout = (AbstractCameraPopupBinding) bindings[2];
        // Registering both children as contained bindings ties their rebinds to this parent.
        setContainedBinding(this.directionGuideLayout);
        setContainedBinding(this.cameraPortraitLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, because 0x4 alone passes
                // every mask in executeBindings; it also replaces the all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        cameraPortraitLayout.invalidateAll();
        directionGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cameraPortraitLayout.hasPendingBindings()) {
            return true;
        }
        if (directionGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the view model; any other id returns false so the caller knows it was
        // not applied.
        if (10 == variableId) {
            setViewModel((ArCameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ArCameraViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cameraPortraitLayout.setLifecycleOwner(lifecycleOwner);
        this.directionGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only a whole-object change, field id 0, sets bit 0x1 and returns true; other field ids leave
     * the flags alone.
     */
    private boolean onChangeCameraPortraitState(ArCameraFragmentBinding2 CameraPortraitState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCameraPortraitState((ArCameraFragmentBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter racing with this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ArCameraViewModel viewModel = mViewModel;
        // Mask 0x6 means the view model was set or everything was invalidated; for example,
        // setViewModel leaves 0x2, and 0x2 & 0x6 is nonzero, so both children receive it.
        if ((dirtyFlags & 0x6L) != 0) {

                this.directionGuideLayout.setViewModel(viewModel);
            this.cameraPortraitLayout.setViewModel(viewModel);
        }
        executeBindingsOn(cameraPortraitLayout);
        executeBindingsOn(directionGuideLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraPortraitState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
