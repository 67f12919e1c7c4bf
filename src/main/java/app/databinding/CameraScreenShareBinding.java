/*
 * Connects an ArViewModel to a camera and screen-share control layout. Four observable boolean
 * sources drive the enable checkbox, play button, close button and preview frame, and four buttons
 * pass clicks to view-model actions. Each source has its own dirty bit: 1 for trackingState, 2 for
 * cameraState, 4 for cameraReadyState and 8 for drawing. Bit 16 marks a replaced view model and
 * bit 32 a full rebind. Change callbacks and setters set these bits under the instance lock.
 * executeBindings then takes and clears them, re-reads only the affected sources, re-registers
 * their observers in slots 0–3 and applies the results to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ViewBindings;
import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;

public class CameraScreenShareBinding extends AbstractSettingsBinding implements ClickListener.Callback {

    /**
     * No included layouts, so mapBindings fills the array only from this layout's own views.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that are reached only by id to their indexes 7–13 in the
     * bindings array. Indexes 0–6 are taken by the other views of the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screen_share_text_layout_portrait, 7);
        sViewsWithIds.put(R.id.camera_screen_share_point_image_portrait, 8);
        sViewsWithIds.put(R.id.camera_screen_share_text_portrait, 9);
        sViewsWithIds.put(R.id.camera_time_text_portrait, 10);
        sViewsWithIds.put(R.id.camera_flash_portrait, 11);
        sViewsWithIds.put(R.id.camera_pause_animation_portrait, 12);
        sViewsWithIds.put(R.id.camera_pause_image_view_portrait, 13);
    }

    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback4;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 32 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public CameraScreenShareBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, so indexes 0–13 cover the root plus the 13 views passed to the
        // base constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CameraScreenShareBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 4 is the number of observed sources, one per registration slot 0–3. Each cast relies
        // on the layout's index order; for example, index 3 must be the CheckBox that becomes
        // enableCheckBox.
        super(bindingComponent, root, 4,
                (CheckBox) bindings[3],
                (ImageButton) bindings[5],
                (ImageButton) bindings[2],
                (ImageButton) bindings[1],
                (CheckBox) bindings[11],
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (FrameLayout) bindings[6],
                (ImageView) bindings[8],
                (TextView) bindings[9],
                (ImageButton) bindings[4],
                (TextView) bindings[10],
                (LinearLayout) bindings[7]
        );
        // Clears the tags that mapBindings used to locate these views, leaving their tag fields
        // free.
        this.enableCheckBox.setTag(null);
        this.playButton.setTag(null);
        this.stopButton.setTag(null);
        this.closeButton.setTag(null);
        this.previewFrame.setTag(null);
        this.settingsButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Ties this binding to the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        this.clickCallback3 = new ClickListener(this, 3);
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback4 = new ClickListener(this, 4);
        this.clickCallback2 = new ClickListener(this, 2);
        // Sets bit 32 so the first pass attaches the listeners and reads all four sources.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the full-rebind bit set at construction, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((app.arcamera.ArViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 32 is part of every per-source mask (0x31, 0x32, 0x34,
            // 0x38), so every source is still re-read.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the source was registered. Slot 0 is trackingState, 1
        // is cameraState, 2 is cameraReadyState and 3 is drawing, whatever the handler names say.
        switch (localFieldId) {
            case 0:
                return onChangeSharingState((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeEnabledState((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 2:
                return onChangeMuteState((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 3:
                return onChangeLiveState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSharingState(kotlinx.coroutines.flow.MutableStateFlow<Boolean> sharingState, int fieldId) {
        // Only fieldId 0 (a new value) marks the slot dirty. Returning true makes the framework
        // schedule a rebind; false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledState(kotlinx.coroutines.flow.MutableStateFlow<Boolean> enabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMuteState(kotlinx.coroutines.flow.MutableStateFlow<Boolean> muteState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveState(androidx.lifecycle.MutableLiveData<Boolean> LiveState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.arcamera.ArViewModel viewModel) {
        // Bit 16 is included in all four per-source masks, so the next pass re-reads every source
        // from the new model and moves the observers to it.
        this.ViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        // Notifies listeners that observe this binding itself that variable id 10 changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means a change that arrives during the
            // pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelTrackingState = null;
        boolean viewModelTrackingStateEnabled = false;
        Boolean viewModelTrackingStateGet = null;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelCameraState = null;
        Boolean viewModelCameraStateGet = null;
        boolean viewModelCameraStateEnabled = false;
        boolean viewModelCameraStateEnabledNot = false;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> viewModelCameraReadyState = null;
        app.arcamera.ArViewModel viewModel = this.ViewModel;
        Boolean viewModelCameraReadyStateGet = null;
        Boolean viewModelDrawingGet = null;
        LiveData<Boolean> viewModelDrawing = null;
        boolean viewModelDrawingEnabled = false;
        boolean viewModelDrawingEnabledNot = false;

        // 0x3f covers bits 1–32, so the read phase is skipped entirely when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bit 1 plus bits 16 and 32. For example, dirty 0x02 skips this block, and the
            // checkbox keeps its current checked state.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.trackingState
                    viewModelTrackingState = viewModel.getTrackingState();
                }
                // This runs even with a null flow, so an observer left on an earlier model's flow
                // is dropped when the model or its flow is missing.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTrackingState);


                if (viewModelTrackingState != null) {
                    // read viewModel.trackingState.getValue()
                    viewModelTrackingStateGet = viewModelTrackingState.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.trackingState.getValue())
                viewModelTrackingStateEnabled = ViewDataBinding.safeUnbox(viewModelTrackingStateGet);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cameraState
                    viewModelCameraState = viewModel.getCameraState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCameraState);


                if (viewModelCameraState != null) {
                    // read viewModel.cameraState.getValue()
                    viewModelCameraStateGet = viewModelCameraState.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.cameraState.getValue())
                viewModelCameraStateEnabled = ViewDataBinding.safeUnbox(viewModelCameraStateGet);
                // read !ViewDataBinding.safeUnbox(viewModel.cameraState.getValue())
                viewModelCameraStateEnabledNot = !viewModelCameraStateEnabled;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cameraReadyState
                    viewModelCameraReadyState = viewModel.getCameraReadyState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCameraReadyState);


                if (viewModelCameraReadyState != null) {
                    // read viewModel.cameraReadyState.getValue()
                    viewModelCameraReadyStateGet = viewModelCameraReadyState.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawing
                    viewModelDrawing = viewModel.getDrawing();
                }
                // drawing is LiveData rather than a StateFlow, so it uses LiveData registration in
                // slot 3.
                updateLiveDataRegistration(3, viewModelDrawing);


                if (viewModelDrawing != null) {
                    // read viewModel.drawing.getValue()
                    viewModelDrawingGet = viewModelDrawing.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.drawing.getValue())
                viewModelDrawingEnabled = ViewDataBinding.safeUnbox(viewModelDrawingGet);
                // read !ViewDataBinding.safeUnbox(viewModel.drawing.getValue())
                viewModelDrawingEnabledNot = !viewModelDrawingEnabled;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners never change, so they are set only on a full rebind (bit 32).
            this.enableCheckBox.setOnClickListener(this.clickCallback3);
            this.stopButton.setOnClickListener(this.clickCallback2);
            this.closeButton.setOnClickListener(this.clickCallback1);
            this.settingsButton.setOnClickListener(this.clickCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableCheckBox, viewModelTrackingStateEnabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.enableCheckBox.setEnabled(viewModelCameraStateEnabledNot);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindings.setVisibleOrGone(this.enableCheckBox, viewModelCameraReadyStateGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // While drawing is true, the play button and preview frame are disabled and the close
            // button is shown selected; when false, the reverse applies.
            this.playButton.setEnabled(viewModelDrawingEnabledNot);
            this.closeButton.setSelected(viewModelDrawingEnabled);
            this.previewFrame.setEnabled(viewModelDrawingEnabledNot);
        }
    }

    /**
     * Reads the current view model at click time; when it is null, every click does nothing. Ids
     * map as 1 to startDrawing, 4 to toggleOrientation, 3 to stopSession and 2 to
     * notifyPermissionRequest.
     */
    @Override
    public final void onItemClick(int callbackArg, View view) {
        // viewModel
        app.arcamera.ArViewModel viewModel = this.ViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (callbackArg) {
            case 1: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.startDrawing();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleOrientation();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.stopSession();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {


                    viewModel.notifyPermissionRequest();
                }
                break;
            }
        }
    }

}
