/*
 * Binds an AR camera screen's views to an ArCameraViewModel: the constructor resolves the views
 * from the inflated layout, builds click listeners and schedules a first full bind. Observed
 * LiveData and StateFlow fields report changes through onFieldChange, which sets one bit each in
 * mDirtyFlags, while setViewModel and invalidateAll set bits of their own. executeBindings later
 * takes and clears those bits and reapplies only the view updates whose masks they match. Clicks
 * reach onItemClick with a numeric position, which is forwarded to a view-model action when a view
 * model is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel;

/**
 * Serves as the callback object handed to every ClickListener built in the constructor;
 * onItemClick is the callback method it implements.
 */
public class ArCameraBindingImpl extends ArCameraFragmentBinding2 implements app.listeners.ClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expressions to fixed slots 10 to 17 of the
     * array from mapBindings, so the constructor can cast bindings[10] to bindings[17] to the
     * expected types.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each listener below is created once in the constructor with a position id and attached to a
     * view on a full bind: mCallback7 carries 4, mCallback2 5, mCallback6 6, mCallback3 1,
     * mCallback4 3 and mCallback5 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x40 stand for the seven observed fields (local ids 0 to 6), 0x80 for the view
     * model and 0x100 for a full invalidate; starting at -1 sets every bit, so hasPendingBindings
     * reports true from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.screen_share_text_layout_portrait, 10);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_screen_share_point_image_portrait, 11);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_time_text_portrait, 12);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_toolbox_layout, 13);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_exit_draw_button_portrait, 14);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_switch_portrait, 15);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_flash_portrait, 16);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.camera_pause_animation_portrait, 17);
    }

    public ArCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 18 is the size of the bindings array: slots 0 to 9 come from the layout's bound views,
        // and slots 10 to 17 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ArCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching local ids 0 to 6 in onFieldChange;
        // the casts fix which array slot feeds each base-class view field, so a layout change that
        // shifts slots must be matched here.
        super(bindingComponent, root, 7
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.CheckBox) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageButton) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
        );
        // Clears the tags mapBindings used to find these views; setRootTag then attaches this
        // binding to the root view so it can be looked up from it.
        this.checkBox.setTag(null);
        this.backButton.setTag(null);
        this.flipButton.setTag(null);
        this.switchButton.setTag(null);
        this.captureButton.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.menuButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.listeners.ClickListener(this, 4);
        mCallback2 = new app.listeners.ClickListener(this, 5);
        mCallback6 = new app.listeners.ClickListener(this, 6);
        mCallback3 = new app.listeners.ClickListener(this, 1);
        mCallback4 = new app.listeners.ClickListener(this, 3);
        mCallback5 = new app.listeners.ClickListener(this, 2);
        // Schedules the first full pass; no view value is set until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped, but 0x100 is in every mask
                // executeBindings tests, so the next pass redoes every view update anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id used when executeBindings registers an observable: 0
        // guideText, 1 startEnabled, 2 shareIconRes, 3 arVisibleLive, 4 pauseEnabled, 5 shareText,
        // 6 sessionEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSessionEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShareIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeArVisibleLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePauseEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeShareText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeStartEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * Returning true makes the data binding library request a rebind; only fieldId 0, a change of
     * the whole value, sets bit 0x1, which executeBindings tests with mask 0x181 to reread
     * guideText and update hintText.
     */
    private boolean onChangeStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the startEnabled block (mask 0x182) that sets checkBox's checked state.
     */
    private boolean onChangeSessionEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the shareIconRes block (mask 0x184) that sets iconImage.
     */
    private boolean onChangeShareIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the arVisibleLive block (mask 0x188) that sets switchButton's visibility.
     */
    private boolean onChangeArVisibleLive(androidx.lifecycle.LiveData<java.lang.Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the pauseEnabled block (mask 0x190) that sets checkBox's enabled state.
     */
    private boolean onChangePauseEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the shareText block (mask 0x1a0) that sets statusText.
     */
    private boolean onChangeShareText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the sessionEnabled block (mask 0x1c0) that sets checkBox's visibility.
     */
    private boolean onChangeStartEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the view model variable's id; any other id is refused, and the method returns
        // false so the caller knows nothing was stored.
        if (10 == variableId) {
            setViewModel((com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel) variable);
        } else 
        {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel ViewModel) {
        // Bit 0x80 is in every block mask, so a new view model makes the next pass reread and
        // re-register all seven observables in place of the old view model's.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of variable 10, then schedules a pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.raltetix.remotecall.rtc.host.scene.camera.ArCameraViewModel viewModel = this.viewModel;



        // The field is read once into a local, so a concurrent setViewModel cannot swap it
        // mid-call; with no view model every position is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Positions match the listener ids and the views they are attached to: 1 captureButton, 2
        // flipButton, 3 switchButton, 4 checkBox, 5 backButton, 6 statusText; any other position
        // does nothing.
        switch(position) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.fireDrawingStart();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.pauseArSession();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    // Always passes a fixed 0.
                    viewModel.updateArFrame(0);
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetArSession();
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.fireStopEvent();
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleBelteTra();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so changes that arrive during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ArCameraViewModel viewModel = this.viewModel;
        // viewModel.guideText.getValue()
        java.lang.String viewModelGuideTextValue = null;
        // !(viewModel.guideText.getValue().isEmpty())
        boolean guideTextNotEmpty = false;
        // viewModel.shareIconRes.getValue()
        java.lang.Integer viewModelShareIconResValue = null;
        // safeUnbox(viewModel.arVisibleLive) ? View.VISIBLE : View.GONE
        int arVisibleVisibility = 0;
        // viewModel.shareText.getValue()
        java.lang.CharSequence viewModelShareTextValue = null;
        // viewModel.sessionEnabled.getValue()
        java.lang.Boolean viewModelSessionEnabledValue = null;
        // safeUnbox(viewModel.startEnabled)
        boolean viewModelStartEnabledChecked = false;
        // safeUnbox(!safeUnbox(viewModel.pauseEnabled))
        boolean viewModelPauseEnabledNot = false;

        // 0x1ff covers all nine defined bits; every mask tested below lies within it, so when none
        // is set nothing below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block runs when its observable's bit, the view-model bit 0x80 or the
            // full-invalidate bit 0x100 is set; here that is 0x1, 0x80 or 0x100.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.guideText
                    LiveData viewModelGuideText = (viewModel != null) ? viewModel.getGuideText() : null;
                    // Registers the current guideText under local id 0, replacing any earlier one,
                    // so its changes come back to onFieldChange as id 0; a null view model drops
                    // the registration.
                    updateLiveDataRegistration(0, viewModelGuideText);
                if (viewModelGuideText != null) {
                    // read viewModel.guideText.getValue()
                    viewModelGuideTextValue = (java.lang.String) viewModelGuideText.getValue();
                }

                // A null text counts as not empty: null gives !false = true, "abc" gives true and
                // an empty string gives false, and this flag decides whether hintText is visible.
                guideTextNotEmpty = !(viewModelGuideTextValue != null ? viewModelGuideTextValue.isEmpty() : false);
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.startEnabled
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelStartEnabled = (viewModel != null) ? viewModel.getStartEnabled() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStartEnabled);
                // safeUnbox(viewModel.startEnabled)
                viewModelStartEnabledChecked = safeUnbox(viewModelStartEnabled != null ? viewModelStartEnabled.getValue() : null);
            }

            if ((dirtyFlags & 0x184L) != 0) {


                    // read viewModel.shareIconRes
                    LiveData viewModelShareIconRes = (viewModel != null) ? viewModel.getShareIconRes() : null;
                    updateLiveDataRegistration(2, viewModelShareIconRes);
                if (viewModelShareIconRes != null) {
                    // read viewModel.shareIconRes.getValue()
                    viewModelShareIconResValue = (java.lang.Integer) viewModelShareIconRes.getValue();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.arVisibleLive
                    LiveData<java.lang.Boolean> viewModelArVisibleLive = (viewModel != null) ? viewModel.getArVisibleLive() : null;
                    updateLiveDataRegistration(3, viewModelArVisibleLive);

                // read safeUnbox(arVisible)
                boolean arVisibleGetViewVISIBLEViewGONE = safeUnbox(viewModelArVisibleLive != null ? viewModelArVisibleLive.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(arVisibleGetViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read safeUnbox(arVisible) ? ...
                    arVisibleVisibility = ((arVisibleGetViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x190L) != 0) {


                    // read viewModel.pauseEnabled
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelPauseEnabled = (viewModel != null) ? viewModel.getPauseEnabled() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPauseEnabled);
                // safeUnbox(!safeUnbox(viewModel.pauseEnabled))
                viewModelPauseEnabledNot = safeUnbox(!safeUnbox(viewModelPauseEnabled != null ? viewModelPauseEnabled.getValue() : null));
            }

            if ((dirtyFlags & 0x1a0L) != 0) {


                    // read viewModel.shareText
                    LiveData viewModelShareText = (viewModel != null) ? viewModel.getShareText() : null;
                    updateLiveDataRegistration(5, viewModelShareText);
                if (viewModelShareText != null) {
                    // read viewModel.shareText.getValue()
                    viewModelShareTextValue = (java.lang.CharSequence) viewModelShareText.getValue();
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.sessionEnabled
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelSessionEnabled = (viewModel != null) ? viewModel.getSessionEnabled() : null;
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelSessionEnabled);
                // The value stays boxed and may be null; it is handed unchanged to
                // setVisibleOrGone.
                if (viewModelSessionEnabled != null) {
                    // read viewModel.sessionEnabled.getValue()
                    viewModelSessionEnabledValue = viewModelSessionEnabled.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidate, first from the constructor, since they
        // never change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.checkBox.setOnClickListener(this.mCallback7);
            this.backButton.setOnClickListener(this.mCallback2);
            this.flipButton.setOnClickListener(this.mCallback5);
            this.switchButton.setOnClickListener(this.mCallback4);
            this.captureButton.setOnClickListener(this.mCallback3);
            this.statusText.setOnClickListener(this.mCallback6);
        }
        // checkBox is driven by three flags, each applied only when its own mask matches: enabled
        // from pauseEnabled, checked from startEnabled and visibility from sessionEnabled.
        if ((dirtyFlags & 0x190L) != 0) {

            this.checkBox.setEnabled(viewModelPauseEnabledNot);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelStartEnabledChecked);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            app.adapters.ViewBindings.setVisibleOrGone(this.checkBox, viewModelSessionEnabledValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.switchButton.setVisibility(arVisibleVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // A null resource id is passed to bindImageResource unchanged.
            app.adapters.ViewBindings.bindImageResource(this.iconImage, viewModelShareIconResValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelShareTextValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelGuideTextValue);
            // Visibility follows guideTextNotEmpty, so hintText stays visible when the text is
            // null.
            app.adapters.ViewBindings.setVisibleOrGone(this.hintText, guideTextNotEmpty);
        }
    }
}
