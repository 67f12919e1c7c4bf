/*
 * Binds a camera control bar layout to an ArViewModel. It locates fourteen views and wires four
 * click listeners back to model actions. It keeps a checkbox, two buttons and a frame in step with
 * three StateFlow sources and one LiveData taken from the model. setControlModel, onFieldChange
 * and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and updates just the views whose bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import com.raltetix.remotecall.rtc.host.R;

public class CameraControlBinding extends ControlBarBinding implements ClickListener.Callback {
    
    /**
     * There are no included sub-layouts, so mapBindings is handed null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view resource ids to slots 7 to 13 of the array that mapBindings fills; slots 0 to 6
     * hold the bound views, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_landscape, 7);
        sViewsWithIds.put(R.id.camera_screen_share_point_image_landscape, 8);
        sViewsWithIds.put(R.id.camera_screen_share_text_landscape, 9);
        sViewsWithIds.put(R.id.camera_time_text_landscape, 10);
        sViewsWithIds.put(R.id.camera_flash_landscape, 11);
        sViewsWithIds.put(R.id.camera_pause_animation_landscape, 12);
        sViewsWithIds.put(R.id.camera_pause_image_view_landscape, 13);
    }
    
    // views
    private final ConstraintLayout mRoot;
    // listeners
    private final View.OnClickListener mCancelListener;
    /**
     * Each listener carries its own id, which selects a branch of onItemClick; they are created
     * once and attached only on passes where bit 0x20 is set.
     */
    private final View.OnClickListener mStopListener;
    private final View.OnClickListener mAgreeListener;
    private final View.OnClickListener mPauseListener;
    
    /**
     * mapBindings walks root and returns a 14-slot array, and the private constructor casts each
     * slot to its view type.
     */
    public CameraControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CameraControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching registration slots 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The bound views have already been placed in the array, so their tags are cleared here.
        this.mCheckBox.setTag(null);
        this.mButtonFirst.setTag(null);
        this.mButtonSecond.setTag(null);
        this.mButtonThird.setTag(null);
        this.mFrame.setTag(null);
        this.mButtonFourth.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCancelListener = new app.listeners.ClickListener(this, 4);
        mStopListener = new app.listeners.ClickListener(this, 2);
        mAgreeListener = new app.listeners.ClickListener(this, 3);
        mPauseListener = new app.listeners.ClickListener(this, 1);
        // Called after the listeners are created, so the pass it schedules can attach them.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits with 0x20 rather than OR-ing them in. Every mask in
            // executeBindings contains 0x20, so the next pass re-reads all four sources and
            // reattaches the click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted and cast to ArViewModel; any other id returns false and
        // stores nothing.
        if (10 == variableId) {
            setControlModel((app.arcamera.ArViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControlModel(app.arcamera.ArViewModel ControlModel) {
        // The reference is written outside the lock; readers copy it into a local before use.
        this.mControlModel = ControlModel;
        synchronized(this) {
            // Bit 0x10 is in every source mask, so swapping the model re-reads and re-registers
            // all four values. For example, a null model leaves the checkbox unchecked and
            // enabled, the first button and frame enabled, and the third button unselected.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is getTrackingState, 1 getCameraState, 2
        // getCameraReadyState and 3 getDrawing. Each handler sets one dirty bit, and a true return
        // makes the base schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledState((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePauseState((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1; any other id returns false and
     * causes no rebind. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onFieldChange(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControlModelPauseState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledState(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControlModelEnabledState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePauseState(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControlModelPausableState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ControlModelIsDrawing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving while views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.arcamera.ArViewModel ControlModel = mControlModel;
        boolean ControlModelPauseStateBooleanValue = false;
        boolean pauseNotAvailable = false;
        java.lang.Boolean ControlModelPausableStateGetValue = null;
        boolean ControlModelIsDrawingCash = false;
        boolean isDrawingNotAvailable = false;

        // 0x3f covers all six bits. Each inner block runs when its own bit, the model bit 0x10 or
        // the initial bit 0x20 is set. For example, a tracking-flow change sets only 0x1, so only
        // the 0x31 block runs and only setChecked is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControlModelPauseState = null;
                if (ControlModel != null) {
                    // read ControlModel.pauseState
                    ControlModelPauseState = ControlModel.getTrackingState();
                }
                // Re-registering on every pass moves observation to the current model's flow; a
                // null flow leaves slot 0 unobserved, and safeUnbox turns a null value into false.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ControlModelPauseState);

                // read ControlModel.pauseState.getValue()
                ControlModelPauseStateBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(ControlModelPauseState != null ? ControlModelPauseState.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControlModelEnabledState = null;
                if (ControlModel != null) {
                    // read ControlModel.enabledState
                    ControlModelEnabledState = ControlModel.getCameraState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ControlModelEnabledState);

                // read !ControlModel.enabledState.getValue()
                pauseNotAvailable = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(ControlModelEnabledState != null ? ControlModelEnabledState.getValue() : null));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControlModelPausableState = null;
                if (ControlModel != null) {
                    // read ControlModel.pausableState
                    ControlModelPausableState = ControlModel.getCameraReadyState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ControlModelPausableState);

                if (ControlModelPausableState != null) {
                    // read ControlModel.pausableState.getValue()
                    ControlModelPausableStateGetValue = ControlModelPausableState.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ControlModelIsDrawing = null;
                if (ControlModel != null) {
                    // read ControlModel.isDrawing
                    ControlModelIsDrawing = ControlModel.getDrawing();
                }
                updateLiveDataRegistration(3, ControlModelIsDrawing);

                // read ControlModel.isDrawing.getValue()
                ControlModelIsDrawingCash = androidx.databinding.ViewDataBinding.safeUnbox(ControlModelIsDrawing != null ? ControlModelIsDrawing.getValue() : null);

                // read !ControlModel.isDrawing.getValue()
                isDrawingNotAvailable = androidx.databinding.ViewDataBinding.safeUnbox(!ControlModelIsDrawingCash);
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            app.adapters.ViewBindings.setVisibleOrGone(this.mCheckBox, ControlModelPausableStateGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCheckBox, ControlModelPauseStateBooleanValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mCheckBox.setEnabled(pauseNotAvailable);
        }
        // Nothing but invalidateAll sets 0x20, so listeners are attached only then: mCheckBox to
        // stopSession, mButtonSecond to toggleOrientation, mButtonThird to startDrawing and
        // mButtonFourth to notifyPermissionRequest.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mCheckBox.setOnClickListener(mStopListener);
            this.mButtonSecond.setOnClickListener(mAgreeListener);
            this.mButtonThird.setOnClickListener(mCancelListener);
            this.mButtonFourth.setOnClickListener(mPauseListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mButtonFirst.setEnabled(isDrawingNotAvailable);
            this.mButtonThird.setSelected(ControlModelIsDrawingCash);
            this.mFrame.setEnabled(isDrawingNotAvailable);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to each ClickListener in the constructor; an id outside 1 to 4
        // matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // ControlModel
                app.arcamera.ArViewModel ControlModel = mControlModel;
                // ControlModel != null
                boolean ControlModelJavaLangObjectNull = false;

                // With no model set, the click is ignored; every case below behaves the same way.
                ControlModelJavaLangObjectNull = (ControlModel) != (null);
                if (ControlModelJavaLangObjectNull) {
                    ControlModel.notifyPermissionRequest();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ControlModel
                app.arcamera.ArViewModel ControlModel = mControlModel;
                // ControlModel != null
                boolean ControlModelJavaLangObjectNull = false;

                ControlModelJavaLangObjectNull = (ControlModel) != (null);
                if (ControlModelJavaLangObjectNull) {
                    ControlModel.stopSession();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ControlModel
                app.arcamera.ArViewModel ControlModel = mControlModel;
                // ControlModel != null
                boolean ControlModelJavaLangObjectNull = false;

                ControlModelJavaLangObjectNull = (ControlModel) != (null);
                if (ControlModelJavaLangObjectNull) {
                    ControlModel.toggleOrientation();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ControlModel
                app.arcamera.ArViewModel ControlModel = mControlModel;
                // ControlModel != null
                boolean ControlModelJavaLangObjectNull = false;

                ControlModelJavaLangObjectNull = (ControlModel) != (null);
                if (ControlModelJavaLangObjectNull) {
                    ControlModel.startDrawing();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ControlModel.pauseState
        flag 1 (0x2L): ControlModel.enabledState
        flag 2 (0x4L): ControlModel.pausableState
        flag 3 (0x8L): ControlModel.isDrawing
        flag 4 (0x10L): ControlModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
