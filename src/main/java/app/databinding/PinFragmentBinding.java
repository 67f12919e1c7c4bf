/*
 * Binds a PinViewModel to a PIN-entry screen: the code input text, the view held in divider used
 * as a Button for its text, enabled state and click, pinContainer visibility while connecting, an
 * error text and two included layouts that get the same view model. Each view-model LiveData is
 * observed in its own local field slot, and a change, a new view model or a full invalidate sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * re-reads only the LiveData whose masks are hit, writes only the matching views, then runs both
 * child bindings. onItemClick, the callback behind the button's listener, calls connect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.fragment_util.view.OtpTextView;
import com.raltetix.remotecall.rtc.host.view_model.PinViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import app.camera.ObservableState;
import app.adapters.ViewBindings;

public class PinFragmentBinding extends PinInputBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots: root slot 0 includes title_layout at slot 5 and keypad_view at slot
        // 6, slots 7 to 9 are looked up by view id, and slots 1 to 4 come from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"title_layout", "keypad_view"},
            new int[] {5, 6},
            new int[] {R.layout.title_layout, R.layout.keypad_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_start_remote_support, 7);
        sViewsWithIds.put(R.id.text_enter_access_code, 8);
        sViewsWithIds.put(R.id.pincode_keypad_top_line, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public PinFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots, 0 to 7, matching the cases in onFieldChange; the null arguments
        // fill inherited fields with no view in this layout.
        super(bindingComponent, root, 8
            , (OtpTextView) bindings[1]
            , (View) bindings[3]
            , (FrameLayout) bindings[4]
            , null
            , (View) bindings[2]
            , (PinBindingBase) bindings[6]
            , (View) bindings[9]
            , (PinBinding) bindings[5]
            , null
            , null
            , null
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , null
            , null
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinInput.setTag(null);
        this.divider.setTag(null);
        this.pinContainer.setTag(null);
        this.focusOverlay.setTag(null);
        // Linking both included bindings as contained children ties their rebinds to this parent.
        setContainedBinding(this.keypadLayout);
        setContainedBinding(this.leftButton);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // The first full bind replaces the all-ones initial flags with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is part of every mask in executeBindings, so it alone redoes every
                // step, and both children are invalidated with it.
                mDirtyFlags = 0x200L;
        }
        leftButton.invalidateAll();
        keypadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either child counts, since this parent's executeBindings is what runs
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (keypadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 10, the view model, is accepted; other ids return false.
            if (10 == variableId) {
                setViewModel((PinViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(PinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 sits in every read mask, so a new view model re-reads all five LiveData
            // and re-registers observers on them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so their observation follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
        this.keypadLayout.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTextResource(LiveData<java.lang.Integer> TextResource, int fieldId) {
        // Each handler reacts only to field id 0, a change of the whole observed value, setting
        // its bit and returning true so the base requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressVisible(LiveData<java.lang.Boolean> ProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeypadState(PinBinding KeypadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeypadVisibility(PinBinding KeypadVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(LiveData<java.lang.Throwable> ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(LiveData<java.lang.Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(PinBindingBase TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinViewState(ObservableState PinViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers LiveData in slots 0, 1, 4, 6 and 7, so changes in those come
        // back here with the slot number as localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeTextResource((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgressVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeKeypadState((PinBinding) object, fieldId);
            case 3 :
                return onChangeKeypadVisibility((PinBinding) object, fieldId);
            case 4 :
                return onChangeErrorState((LiveData<java.lang.Throwable>) object, fieldId);
            case 5 :
                return onChangeTitleLayout((PinBindingBase) object, fieldId);
            case 6 :
                return onChangePinViewState((ObservableState) object, fieldId);
            case 7 :
                return onChangeButtonEnabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String pinViewStateValue = null;
        java.lang.Integer enumValue = null;
        LiveData<java.lang.Integer> textResource = null;
        java.lang.Boolean buttonEnabledValue = null;
        int viewModelTextResourceValue = 0;
        LiveData<java.lang.Boolean> buttonEnabled = null;
        java.lang.Boolean progressVisibleValue = null;
        LiveData<java.lang.Throwable> errorState = null;
        java.lang.Throwable errorStateValue = null;
        boolean viewModelButtonEnabledValue = false;
        LiveData pinViewState = null;
        LiveData<java.lang.Boolean> progressVisible = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinViewModel viewModel = this.viewModel;
        // 0x3d3 is the union of the five read masks below; each read mask is one LiveData bit plus
        // 0x100 and 0x200, so a single LiveData change re-reads only that one.
        if ((dirtyFlags & 0x3d3L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getButtonText()
                        textResource = viewModel.getButtonText();
                    }
                    // Registration comes before the value read so later updates of this LiveData
                    // return in slot 0; with no view model this passes null.
                    updateLiveDataRegistration(0, textResource);


                    if (textResource != null) {
                        // read viewModel.getButtonText().getValue()
                        enumValue = textResource.getValue();
                    }


                    // read safeUnbox(viewModel.getButtonText().getValue())
                    viewModelTextResourceValue = ViewDataBinding.safeUnbox(enumValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getConnecting()
                        progressVisible = viewModel.getConnecting();
                    }
                    // Slot 1 tracks getConnecting; its Boolean value goes to setVisibleOrGone for
                    // pinContainer.
                    updateLiveDataRegistration(1, progressVisible);


                    if (progressVisible != null) {
                        // read viewModel.getConnecting().getValue()
                        progressVisibleValue = progressVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getErrorMessage()
                        errorState = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(4, errorState);


                    if (errorState != null) {
                        // read viewModel.getErrorMessage().getValue()
                        errorStateValue = errorState.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPinViewState()
                        pinViewState = viewModel.getCodeInput();
                    }
                    updateLiveDataRegistration(6, pinViewState);


                    if (pinViewState != null) {
                        // read viewModel.getPinViewState().getValue()
                        pinViewStateValue = (java.lang.String) pinViewState.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getButtonEnabled()
                        buttonEnabled = viewModel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(7, buttonEnabled);


                    // A null enabled value unboxes to false, so the button stays disabled until
                    // the LiveData holds true.
                    if (buttonEnabled != null) {
                        // read viewModel.getButtonEnabled().getValue()
                        buttonEnabledValue = buttonEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.getButtonEnabled().getValue())
                    viewModelButtonEnabledValue = ViewDataBinding.safeUnbox(buttonEnabledValue);
            }
        }
        // Each write below is guarded by the same mask as its read above, so a view is written
        // only when its value was just re-read.
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.pinInput, pinViewStateValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

                ((Button) this.divider).setEnabled(viewModelButtonEnabledValue);
        }
        // The listener and links-clickable setting do not depend on data, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            ((Button) this.divider).setOnClickListener(mCallback1);
            ViewBindings.setLinksClickable((TextView) this.focusOverlay, true);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ((Button) this.divider).setText(viewModelTextResourceValue);
        }
        // Example: getConnecting emits true, onFieldChange(1) sets 0x2, and only this write and
        // its read pass the mask test, since 0x2 & 0x302 is nonzero while 0x2 & 0x301 is zero.
        if ((dirtyFlags & 0x302L) != 0) {

                ViewBindings.setVisibleOrGone(this.pinContainer, progressVisibleValue);
        }
        // A null Throwable, as when there is no view model, is passed on to bindError unchanged.
        if ((dirtyFlags & 0x310L) != 0) {

            ViewBindings.bindError((TextView) this.focusOverlay, errorStateValue);
        }
        // Children get the view model only when it is set or on a full rebind, not on LiveData
        // changes.
        if ((dirtyFlags & 0x300L) != 0) {

            this.keypadLayout.setViewModel(viewModel);
        this.leftButton.setViewModel(viewModel);
        }
        // Children's pending bindings run inside this pass, after they receive the view model
        // above.
        executeBindingsOn(leftButton);
        executeBindingsOn(keypadLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {

        PinViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks before a view model is set do nothing; the id and view are not used.
        if (viewModelJavaLangObjectNull) {



            viewModel.connect();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textResource
        flag 1 (0x2L): progressVisible
        flag 2 (0x4L): keypadState
        flag 3 (0x8L): keypadVisibility
        flag 4 (0x10L): errorState
        flag 5 (0x20L): titleLayout
        flag 6 (0x40L): pinViewState
        flag 7 (0x80L): buttonEnabled
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
