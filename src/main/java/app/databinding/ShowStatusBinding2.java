/*
 * Binds a ShowStatusViewModel onto a status panel. It observes eleven LiveData and StateFlow
 * sources of the model and keeps one dirty bit per source in mDirtyFlags. executeBindings then
 * reads only the sources whose bits are set and writes text, colours, visibility and enabled or
 * selected state to the views. A new value from any source reaches onFieldChange, which sets that
 * source's bit and causes another pass. Setting a model (0x800) or calling invalidateAll (0x1000)
 * dirties every source at once, and the constructor's invalidateAll makes the first pass attach
 * five click listeners that route taps through onItemClick to model actions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ViewBindings;
import app.listeners.ClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel;

public class ShowStatusBinding2 extends ShowStatusBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no binding expression are found by id and stored at indices 15 to 19
     * of the mapBindings array; mapBindings fills the lower slots from the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.pause, 15);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.supporting_pause_animation, 16);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.supporting_pause, 17);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.back, 18);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.icon_mic, 19);
    }

    private final LinearLayout mRootLayout;

    /**
     * Five listeners, each built with a fixed position from 1 to 5 that onItemClick switches on;
     * the constructor and executeBindings decide which view gets which.
     */
    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    private final View.OnClickListener mCallback1;

    /**
     * Bits 0x1 to 0x400 stand for local fields 0 to 10, 0x800 for a new view model and 0x1000 for
     * a full rebind; 0x2000 and above are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ShowStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 20 slots, one for each view index used by the constructor and by
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, which executeBindings registers to model.getFileTransferText(). Only
     * field id 0, the id reported when the whole value changes, marks bit 0x1 and returns true so
     * that a rebind is scheduled; any other id returns false and nothing is redrawn.
     */
    private boolean onChangeModelTitle(kotlinx.coroutines.flow.StateFlow<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 (model.getAutoPauseState()); its bit 0x80 lies inside both the 0x1880 and the
     * 0x1980 masks, so an auto-pause change refreshes the icon's enabled state and also
     * re-evaluates the icon frame's visibility.
     */
    private boolean onChangeModelBusy(kotlinx.coroutines.flow.StateFlow<Boolean> ModelBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 (model.getMicEnabledState()), bit 0x100.
     */
    private boolean onChangeModelMuted(kotlinx.coroutines.flow.StateFlow<Boolean> ModelMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 (model.getMicText()), bit 0x10.
     */
    private boolean onChangeModelSubtitle(kotlinx.coroutines.flow.StateFlow<String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 (model.getPauseState()), bit 0x400.
     */
    private boolean onChangeModelLoading(kotlinx.coroutines.flow.StateFlow<Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 (model.getPausedVisible()), bit 0x4, which drives both the badge selection and
     * the footer colour.
     */
    private boolean onChangeModelPaused(LiveData<Boolean> ModelPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 (model.getElapsedText()), bit 0x20.
     */
    private boolean onChangeModelStatus(LiveData<String> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 (model.getIsPaused()), bit 0x2.
     */
    private boolean onChangeModelConnected(LiveData<Boolean> ModelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 (model.getDescriptionRes()), bit 0x40.
     */
    private boolean onChangeModelCount(LiveData<Integer> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 (model.getConnected()), bit 0x200.
     */
    private boolean onChangeModelConnectedFlag(LiveData<Boolean> ModelConnectedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 (model.getPauseTextRes()), bit 0x8.
     */
    private boolean onChangeModelTime(LiveData<Integer> ModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids passed to updateLiveDataRegistration and
        // updateStateFlowRegistration in executeBindings, so each cast matches the type registered
        // under that id; an id outside 0 to 10 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
            case 1:
                return onChangeModelConnected((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeModelPaused((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeModelTime((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeModelSubtitle((kotlinx.coroutines.flow.StateFlow<String>) object, fieldId);
            case 5:
                return onChangeModelStatus((LiveData<String>) object, fieldId);
            case 6:
                return onChangeModelCount((LiveData<Integer>) object, fieldId);
            case 7:
                return onChangeModelBusy((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 8:
                return onChangeModelMuted((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 9:
                return onChangeModelConnectedFlag((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeModelLoading((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 10 is accepted, and its value must be a ShowStatusViewModel or null;
        // any other id reports false.
        if (10 == variableId) {
            setViewModel((ShowStatusViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the model and then marks 0x800, which every source mask in executeBindings contains.
     * The next pass therefore re-reads each getter and re-registers all eleven local fields
     * against the new model; a null model leaves every source null.
     */
    public void setViewModel(ShowStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Positions match the numbers given to the ClickListener instances in the constructor.
        // Each case reads viewModel at click time and does nothing when it is null, so taps before
        // setViewModel have no effect and a model swap needs no new listeners.
        switch (position) {
            // Position 1 is attached to statusBadge.
            case 1:
                ShowStatusViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleMic();
                }
                break;
            // Position 2 is attached to statusHintFrame.
            case 2:
                ShowStatusViewModel viewModel1 = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.addAnimationListener();
                }
                break;
            // Position 3 is attached to statusActionFrame.
            case 3:
                ShowStatusViewModel viewModel2 = this.viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.requestClose();
                }
                break;
            // Position 4 is attached to statusIcon.
            case 4:
                ShowStatusViewModel viewModel3 = this.viewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.stopSupportSession();
                }
                break;
            // Position 5 is attached to statusButton.
            case 5:
                ShowStatusViewModel viewModel4 = this.viewModel;
                boolean viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.requestProgress();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a source that changes during this pass
        // sets its bit again and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowStatusViewModel model = this.viewModel;
        java.lang.String modelFileTransferTextValue = null;
        java.lang.Boolean modelIsPausedValue = null;
        boolean modelPausedVisibleValue = false;
        int statusFooterTextColor = 0;
        int modelFooterResValue = 0;
        java.lang.String modelMicTextValue = null;
        java.lang.String modelElapsedTextValue = null;
        int modelDescriptionResValue = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelAutoPauseState = null;
        java.lang.Boolean modelAutoPauseStateValue = null;
        boolean autoPauseOff = false;
        boolean statusIconFlag = false;
        boolean modelMicEnabledStateValue = false;
        java.lang.Boolean modelConnectedValue = null;
        java.lang.Boolean modelPauseStateValue = null;
        boolean modelAutoStartEnabled = false;

        // 0x1fff covers bits 0x1 through 0x1000. Each inner block tests its own source bit
        // together with 0x800 and 0x1000; for example, 0x1801 means fileTransferText changed, the
        // model was replaced, or a full rebind was requested.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                // read model.fileTransferText
                kotlinx.coroutines.flow.StateFlow<java.lang.String> modelFileTransferText = null;
                if (model != null) {
                    modelFileTransferText = model.getFileTransferText();
                }
                // Registering on every read points local field 0 at whatever flow the current
                // model returns, so after a model swap the old model's flow no longer triggers
                // rebinds.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelFileTransferText);

                if (modelFileTransferText != null) {
                    modelFileTransferTextValue = modelFileTransferText.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read model.isPaused
                LiveData<java.lang.Boolean> modelIsPaused = null;
                if (model != null) {
                    modelIsPaused = model.getIsPaused();
                }
                updateLiveDataRegistration(1, modelIsPaused);

                if (modelIsPaused != null) {
                    modelIsPausedValue = modelIsPaused.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read model.pausedVisible
                LiveData<java.lang.Boolean> modelPausedVisible = null;
                if (model != null) {
                    modelPausedVisible = model.getPausedVisible();
                }
                updateLiveDataRegistration(2, modelPausedVisible);

                // A null LiveData or a null value unboxes to false.
                modelPausedVisibleValue = ViewDataBinding.safeUnbox(modelPausedVisible != null ? modelPausedVisible.getValue() : null);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (modelPausedVisibleValue) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // Example: pausedVisible true gives a white footer, while false or null gives
                // supportingPauseColor; the colour is applied under the same 0x1804 mask as the
                // badge selection.
                statusFooterTextColor = modelPausedVisibleValue
                ? ViewDataBinding.getColorFromResource(statusFooter, com.raltetix.remotecall.rtc.host.R.color.white)
                : ViewDataBinding.getColorFromResource(statusFooter, com.raltetix.remotecall.rtc.host.R.color.supportingPauseColor);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read model.footerRes
                LiveData<java.lang.Integer> modelFooterRes = null;
                if (model != null) {
                    modelFooterRes = model.getPauseTextRes();
                }
                updateLiveDataRegistration(3, modelFooterRes);

                // A null value unboxes to 0; the int is later handed to statusFooter.setText as a
                // string resource id.
                modelFooterResValue = ViewDataBinding.safeUnbox(modelFooterRes != null ? modelFooterRes.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read model.micText
                kotlinx.coroutines.flow.StateFlow<java.lang.String> modelMicText = null;
                if (model != null) {
                    modelMicText = model.getMicText();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, modelMicText);

                if (modelMicText != null) {
                    modelMicTextValue = modelMicText.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read model.elapsedText
                LiveData<java.lang.String> modelElapsedText = null;
                if (model != null) {
                    modelElapsedText = model.getElapsedText();
                }
                updateLiveDataRegistration(5, modelElapsedText);

                if (modelElapsedText != null) {
                    modelElapsedTextValue = modelElapsedText.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read model.descriptionRes
                LiveData<java.lang.Integer> modelDescriptionRes = null;
                if (model != null) {
                    modelDescriptionRes = model.getDescriptionRes();
                }
                updateLiveDataRegistration(6, modelDescriptionRes);

                // Same int handling as the footer: the result is later passed to
                // statusCaption.setText as a resource id.
                modelDescriptionResValue = ViewDataBinding.safeUnbox(modelDescriptionRes != null ? modelDescriptionRes.getValue() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read model.autoPauseState
                if (model != null) {
                    modelAutoPauseState = model.getAutoPauseState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, modelAutoPauseState);

                if (modelAutoPauseState != null) {
                    modelAutoPauseStateValue = modelAutoPauseState.getValue();
                }
                // Example: autoPauseState false or null gives autoPauseOff true and statusIconFlag
                // true for the status icon; true gives false for both.
                autoPauseOff = !ViewDataBinding.safeUnbox(modelAutoPauseStateValue);
                statusIconFlag = ViewDataBinding.safeUnbox(autoPauseOff);
            }
            // The mask includes 0x80 as well as 0x100 because the icon frame's visibility depends
            // on both the mic-enabled and the auto-pause value.
            if ((dirtyFlags & 0x1980L) != 0) {
                // read model.micEnabledState
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelMicEnabledState = null;
                if (model != null) {
                    modelMicEnabledState = model.getMicEnabledState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, modelMicEnabledState);

                // Records the outcome on the local copy only, with 0x4000 for enabled and 0x2000
                // otherwise; mDirtyFlags is not touched.
                modelMicEnabledStateValue = ViewDataBinding.safeUnbox(modelMicEnabledState != null ? modelMicEnabledState.getValue() : null);
                if ((dirtyFlags & 0x1980L) != 0) {
                    if (modelMicEnabledStateValue) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read model.getConnected()
                LiveData<java.lang.Boolean> modelGetConnected = null;
                if (model != null) {
                    modelGetConnected = model.getConnected();
                }
                updateLiveDataRegistration(9, modelGetConnected);

                if (modelGetConnected != null) {
                    modelConnectedValue = modelGetConnected.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read model.pauseState
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelPauseState = null;
                if (model != null) {
                    modelPauseState = model.getPauseState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, modelPauseState);

                if (modelPauseState != null) {
                    modelPauseStateValue = modelPauseState.getValue();
                }
            }
            if ((dirtyFlags & 0x1800L) != 0 && model != null) {
                modelAutoStartEnabled = model.isAutoStartEnabled();
            }
        }
        // the auto-pause state is only needed for the icon frame while the mic is enabled
        if ((dirtyFlags & 0x4000L) != 0) {
            if (model != null) {
                modelAutoPauseState = model.getAutoPauseState();
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, modelAutoPauseState);

            // With a null flow this falls back to the value read in the 0x1880 block, which is
            // then also null, so safeUnbox gives false and autoPauseOff becomes true.
            autoPauseOff = !ViewDataBinding.safeUnbox(modelAutoPauseState != null ? modelAutoPauseState.getValue() : modelAutoPauseStateValue);
        }
        long micEnabledDirty = dirtyFlags & 0x1980L;
        // Forces false unless the mic-enabled block ran in this pass and found the mic enabled.
        // Example: mic enabled with auto-pause false leaves true, so the frame shows; mic enabled
        // with auto-pause true, or mic disabled, gives false.
        if (micEnabledDirty == 0 || !modelMicEnabledStateValue) {
            autoPauseOff = false;
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ViewBindings.setVisibleOrGone(this.statusAnimation, modelPauseStateValue);
        }
        // Listeners are attached only on a full rebind; the constructor's invalidateAll guarantees
        // one, and because each click reads viewModel when it fires, the listeners stay valid
        // across model swaps.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.statusIcon.setOnClickListener(mCallback4);
            this.statusActionFrame.setOnClickListener(mCallback3);
            this.statusButton.setOnClickListener(mCallback5);
            this.statusBadge.setOnClickListener(mCallback1);
            this.statusHintFrame.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindings.setEnabledState(this.statusIcon, statusIconFlag);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            ViewBindings.setVisibleOrGone(this.statusFooterRow, modelAutoStartEnabled);
        }
        // Selection and footer colour share the single pausedVisible read, so both update
        // together.
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindings.setSelectedState(this.statusBadge, modelPausedVisibleValue);
            this.statusFooter.setTextColor(statusFooterTextColor);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ViewBindings.setVisibleOrGone(this.statusHintIcon, modelConnectedValue);
        }
        // statusTitle takes its text from elapsedText and its visibility from isPaused, each under
        // its own mask, so either can change without the other.
        if ((dirtyFlags & 0x1820L) != 0) {
            app.adapters.ViewBindings.bindText(this.statusTitle, modelElapsedTextValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            ViewBindings.setVisibleOrGone(this.statusTitle, modelIsPausedValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            app.adapters.ViewBindings.bindText(this.statusSubtitle, modelMicTextValue);
        }
        // setText(int) resolves a string resource id, here taken from descriptionRes.
        if ((dirtyFlags & 0x1840L) != 0) {
            this.statusCaption.setText(modelDescriptionResValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            app.adapters.ViewBindings.bindText(this.statusDetail, modelFileTransferTextValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.statusFooter.setText(modelFooterResValue);
        }
        // The frame is touched only when the mic-enabled, auto-pause, model or full-rebind bits
        // were set, since autoPauseOff is computed from those reads.
        if (micEnabledDirty != 0) {
            ViewBindings.setVisibleOrGone(this.statusIconFrame, autoPauseOff);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only this binding's own bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any pending source bits can be dropped, because 0x1000 lies in every mask and causes all
        // sources to be re-read anyway.
        synchronized (this) {
            // 0x1000 forces a full rebind
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    private ShowStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the local field count, matching onFieldChange cases 0 to 10; the indices refer to
        // the slots mapBindings filled, including 15 to 19 from sViewsWithIds.
        super(bindingComponent, root, 11, (LottieAnimationView) bindings[3], (LinearLayout) bindings[18], (FrameLayout) bindings[12],
                (LinearLayout) bindings[8], (ImageView) bindings[19], null, (ConstraintLayout) bindings[15], (FrameLayout) bindings[9],
                (Button) bindings[14], (AppCompatImageView) bindings[17], (ImageView) bindings[16], (FrameLayout) bindings[4],
                (ImageView) bindings[7], (FrameLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[2],
                (TextView) bindings[10], (TextView) bindings[5], (LinearLayout) bindings[11]);
        this.statusAnimation.setTag(null);
        this.statusIcon.setTag(null);
        this.statusFooterRow.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.statusActionFrame.setTag(null);
        this.statusButton.setTag(null);
        this.statusBadge.setTag(null);
        this.statusHintIcon.setTag(null);
        this.statusHintFrame.setTag(null);
        this.statusTitle.setTag(null);
        this.statusSubtitle.setTag(null);
        this.statusCaption.setTag(null);
        this.statusDetail.setTag(null);
        this.statusFooter.setTag(null);
        this.statusIconFrame.setTag(null);
        setRootTag(root);
        // Each listener carries the position onItemClick switches on; they are created before
        // invalidateAll requests the pass that attaches them under 0x1000.
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
