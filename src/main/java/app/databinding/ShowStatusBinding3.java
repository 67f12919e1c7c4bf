/*
 * Keeps a scrollable status screen in step with a ShowStatusViewModel and routes five click
 * targets back to it. Each LiveData or StateFlow read from the view model is registered in one of
 * eleven observable slots. When one of them emits, onFieldChange sets that slot's bit in
 * mDirtyFlags and a rebind follows. executeBindings takes a snapshot of the bits, re-reads and
 * re-registers only the sources whose mask matches, and writes the views that depend on them. Bits
 * 0x800 (a new view model) and 0x1000 (a full invalidate) are in every read mask, but only 0x1000
 * reattaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel;

import app.adapters.ViewBindings;
import kotlinx.coroutines.flow.StateFlow;
import app.listeners.ClickListener;

public class ShowStatusBinding3 extends ShowStatusBinding implements ClickListener.Callback {

	
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	/**
	 * These are views that have ids but no bound expression; each id maps to its slot, 14 to 20,
	 * in the 21-entry array that mapBindings fills.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.pause, 14);
		sViewsWithIds.put(R.id.supporting_pause_animation, 15);
		sViewsWithIds.put(R.id.supporting_pause, 16);
		sViewsWithIds.put(R.id.menu_container, 17);
		sViewsWithIds.put(R.id.back, 18);
		sViewsWithIds.put(R.id.file_transfer, 19);
		sViewsWithIds.put(R.id.icon_mic, 20);
	}

	private final ScrollView scrollView;
	/**
	 * The five callbacks carry ids 1 to 5; executeBindings attaches each one to a frame or button,
	 * and onItemClick dispatches on that id.
	 */
	private final android.view.View.OnClickListener mCallback4;
	private final android.view.View.OnClickListener mCallback1;
	private final android.view.View.OnClickListener mCallback2;
	private final android.view.View.OnClickListener mCallback5;
	private final android.view.View.OnClickListener mCallback3;
	
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000
	 * before any pass runs.
	 */
	private long mDirtyFlags = -1L;

	public ShowStatusBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
	}
	private ShowStatusBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		
		// The 11 is the count of observable slots, matching localFieldId 0 to 10 and the
		// registration calls in executeBindings. bindings[0] is the root ScrollView kept here; the
		// other indices go to the superclass.
		super(bindingComponent, view, 11
			, (com.airbnb.lottie.LottieAnimationView) bindings[1]
			, (android.widget.LinearLayout) bindings[18]
			, (android.widget.FrameLayout) bindings[11]
			, (android.widget.LinearLayout) bindings[19]
			, (android.widget.ImageView) bindings[20]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
			, (android.widget.FrameLayout) bindings[8]
			, (android.widget.Button) bindings[13]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[16]
			, (android.widget.ImageView) bindings[15]
			, (android.widget.FrameLayout) bindings[2]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.FrameLayout) bindings[6]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[3]
			, (android.widget.LinearLayout) bindings[10]
			);
		// Clears the tags that mapBindings matched on to find these views.
		this.statusAnimation.setTag(null);
		this.statusIconFrame.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.statusActionFrame.setTag(null);
		this.statusButton.setTag(null);
		this.statusBadgeFrame.setTag(null);
		this.statusHintIcon.setTag(null);
		this.statusHintFrame.setTag(null);
		this.statusTitle.setTag(null);
		this.statusSubtitle.setTag(null);
		this.statusDetail.setTag(null);
		this.statusCaption.setTag(null);
		this.statusFooter.setTag(null);
		this.statusFooterRow.setTag(null);
		setRootTag(view);
		
		mCallback4 = new ClickListener(this, 4);
		mCallback1 = new ClickListener(this, 1);
		mCallback2 = new ClickListener(this, 2);
		mCallback5 = new ClickListener(this, 5);
		mCallback3 = new ClickListener(this, 3);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x1000 lies inside every read and write mask below, so one pass refreshes every view
			// and attaches the listeners.
			mDirtyFlags = 0x1000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers match the registration calls in executeBindings, and slot n sets bit 1 <<
		// n. For example, slot 6 (getDescriptionRes) sets 0x40, so only the 0x1840 branch runs and
		// only statusDetail is rewritten. An unknown slot reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeTitleText((StateFlow<String>) object, fieldId);
			case 1 :
				return onChangeConnectedFlag((LiveData<Boolean>) object, fieldId);
			case 2 :
				return onChangePauseFlag((LiveData<Boolean>) object, fieldId);
			case 3 :
				return onChangeTimerValue((LiveData<Integer>) object, fieldId);
			case 4 :
				return onChangeSubtitleText((StateFlow<String>) object, fieldId);
			case 5 :
				return onChangeStatusText((LiveData<String>) object, fieldId);
			case 6 :
				return onChangeCountValue((LiveData<Integer>) object, fieldId);
			case 7 :
				return onChangeLoadingFlag((StateFlow<Boolean>) object, fieldId);
			case 8 :
				return onChangeHideFlag((StateFlow<Boolean>) object, fieldId);
			case 9 :
				return onChangeMicFlag((LiveData<Boolean>) object, fieldId);
			case 10 :
				return onChangeVisibleFlag((StateFlow<Boolean>) object, fieldId);
		}
		return false;
	}
	/**
	 * Bit 0x1 comes from getFileTransferText() and is written as the statusCaption text.
	 */
	private boolean onChangeTitleText(StateFlow<String> stateFlow, int fieldId) {
		// fieldId 0 means the observed value itself changed; any other field id is reported as no
		// change, and the same holds in every handler below.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x2 comes from getIsPaused() and sets statusTitle visibility.
	 */
	private boolean onChangeConnectedFlag(LiveData<Boolean> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x4 comes from getPausedVisible() and sets the statusBadgeFrame selection and the
	 * statusFooter color.
	 */
	private boolean onChangePauseFlag(LiveData<Boolean> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x8 comes from getPauseTextRes() and becomes the statusFooter text resource.
	 */
	private boolean onChangeTimerValue(LiveData<Integer> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x10 comes from getMicText() and becomes the statusSubtitle text.
	 */
	private boolean onChangeSubtitleText(StateFlow<String> stateFlow, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x20 comes from getElapsedText() and becomes the statusTitle text.
	 */
	private boolean onChangeStatusText(LiveData<String> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x40 comes from getDescriptionRes() and becomes the statusDetail text resource.
	 */
	private boolean onChangeCountValue(LiveData<Integer> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x80 comes from getAutoPauseState(); its negation feeds statusIconFrame and the
	 * statusFooterRow decision.
	 */
	private boolean onChangeLoadingFlag(StateFlow<Boolean> stateFlow, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x100 comes from getMicEnabledState() and decides statusFooterRow visibility.
	 */
	private boolean onChangeHideFlag(StateFlow<Boolean> stateFlow, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x200 comes from getConnected() and sets statusHintIcon visibility.
	 */
	private boolean onChangeMicFlag(LiveData<Boolean> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Bit 0x400 comes from getPauseState() and sets statusAnimation visibility.
	 */
	private boolean onChangeVisibleFlag(StateFlow<Boolean> stateFlow, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x800 is in every read mask, so the next pass re-reads every slot from the new view
	 * model. With a null view model, every read value becomes null, false or 0. The listeners are
	 * left as they are, because 0x1000 is not set. 10 is the id that setVariable checks.
	 */
	public void setViewModel(ShowStatusViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 10 is the id of the viewModel variable
		if (10 == variableId) {
			setViewModel((ShowStatusViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
		// The ids map to views through executeBindings: 1 is statusBadgeFrame (toggleMic), 2 is
		// statusHintFrame (addAnimationListener), 3 is statusActionFrame (requestClose), 4 is
		// statusIconFrame (stopSupportSession) and 5 is statusButton (requestProgress). With no
		// view model, the click does nothing.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// viewModel
				ShowStatusViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel.toggleMic()
				boolean viewModelToggleMic = false;
				
				
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					
					
					viewModelToggleMic = true;
				}
				if (viewModelToggleMic) {
					viewModel.toggleMic();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				ShowStatusViewModel viewModel = this.viewModel;
				// viewModel.addAnimationListener()
				boolean viewModelAddAnimationListener = false;
				
				
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					
					
					viewModelAddAnimationListener = true;
				}
				if (viewModelAddAnimationListener) {
					viewModel.addAnimationListener();
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// viewModel.requestClose()
				boolean viewModelRequestClose = false;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				ShowStatusViewModel viewModel = this.viewModel;
				
				
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					
					
					viewModelRequestClose = true;
				}
				if (viewModelRequestClose) {
					viewModel.requestClose();
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				// viewModel
				ShowStatusViewModel viewModel = this.viewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel.stopSupportSession()
				boolean viewModelStopSupportSession = false;
				
				
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					
					
					viewModelStopSupportSession = true;
				}
				if (viewModelStopSupportSession) {
					viewModel.stopSupportSession();
				}
				break;
			}
			case 5: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel.requestProgress()
				boolean viewModelRequestProgress = false;
				// viewModel
				ShowStatusViewModel viewModel = this.viewModel;
				
				
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					
					
					viewModelRequestProgress = true;
				}
				if (viewModelRequestProgress) {
					viewModel.requestProgress();
				}
				break;
			}
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking the snapshot and clearing it under the lock means that emissions arriving
		// mid-pass set new bits for a later pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// A branch that is skipped gives its locals null, false or 0, and each write below tests
		// the same mask as the read that fed it.
		ShowStatusViewModel viewModel = this.viewModel;
		Boolean viewModelVisibleValue = null;
		StateFlow<Boolean> viewModelAutoPauseEnable = null;
		Boolean viewModelIsConnectedGet;
		boolean viewModelPauseGetValue;
		int viewModelPauseColor;
		String viewModelMicDescriptionTextValue;
		String viewModelStatusTextGet;
		int viewModelCountGetValueInt;
		boolean viewModelAutoPauseDisabled;
		String viewModelTitleTextValue;
		Boolean viewModelShowHintGet;
		boolean viewModelMicOnValue;
		Boolean viewModelAutoPauseEnableValue;
		boolean viewModelAutoPauseDisabledValue;
		int viewModelTimerGetValueInt;

		// 0x1fff covers bits 0 to 12; the bits from 0x2000 up are only set inside this block. Each
		// inner mask is 0x1800 plus one slot bit. For example, a getMicText emission sets only
		// 0x10, so only the 0x1810 branch and the statusSubtitle write run.
		if ((dirtyFlags & 0x1fffL) != 0) {
			if ((dirtyFlags & 0x1801L) != 0) {
				// read viewModel.titleText
				StateFlow<String> viewModelTitleText = (viewModel != null) ? viewModel.getFileTransferText() : null;
				// Registering again on each read keeps slot 0 attached to the current view model's
				// flow, or clears it when that flow is null.
				ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleText);
				// read viewModel.titleText.getValue()
				viewModelTitleTextValue = (viewModelTitleText != null) ? viewModelTitleText.getValue() : null;
			}
			else {
				viewModelTitleTextValue = null;
			}
			if ((dirtyFlags & 0x1802L) != 0) {
				// read viewModel.isConnected
				LiveData<Boolean> viewModelIsConnected = (viewModel != null) ? viewModel.getIsPaused() : null;
				updateLiveDataRegistration(1, viewModelIsConnected);
				// read viewModel.isConnected.getValue()
				viewModelIsConnectedGet = (viewModelIsConnected != null) ? viewModelIsConnected.getValue() : null;
			}
			else {
				viewModelIsConnectedGet = null;
			}
			long pauseDirtyFlags = dirtyFlags & 0x1804L;
			if (pauseDirtyFlags != 0) {
				// read viewModel.pause
				LiveData<Boolean> viewModelPause = (viewModel != null) ? viewModel.getPausedVisible() : null;
				updateLiveDataRegistration(2, viewModelPause);
				// read ViewDataBinding.safeUnbox(viewModel.pause.getValue())
				viewModelPauseGetValue = ViewDataBinding.safeUnbox((viewModelPause != null) ? viewModelPause.getValue() : null);
				if (pauseDirtyFlags != 0) {
					if (viewModelPauseGetValue) {
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x8000L;
					}
				}

				// read viewModel.pause ? @color/white : @color/supportingPauseColor
				viewModelPauseColor = ((viewModelPauseGetValue) ? (ViewDataBinding.getColorFromResource(statusFooter, R.color.white)) : (ViewDataBinding.getColorFromResource(statusFooter, R.color.supportingPauseColor)));
			}
			else {
				viewModelPauseColor = 0;
				viewModelPauseGetValue = false;
			}
			if ((dirtyFlags & 0x1808L) != 0) {
				// read viewModel.timer
				LiveData<Integer> viewModelTimer = (viewModel != null) ? viewModel.getPauseTextRes() : null;
				// The unboxed integer is later passed to statusFooter as a string resource id; a
				// null LiveData or value becomes 0.
				updateLiveDataRegistration(3, viewModelTimer);
				// read ViewDataBinding.safeUnbox(viewModel.timer.getValue())
				viewModelTimerGetValueInt = ViewDataBinding.safeUnbox((viewModelTimer != null) ? viewModelTimer.getValue() : null);
			}
			else {
				viewModelTimerGetValueInt = 0;
			}
			if ((dirtyFlags & 0x1810L) != 0) {
				// read viewModel.micDescriptionText
				StateFlow<String> viewModelMicDescriptionText = (viewModel != null) ? viewModel.getMicText() : null;
				ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelMicDescriptionText);
				// read viewModel.micDescriptionText.getValue()
				viewModelMicDescriptionTextValue = (viewModelMicDescriptionText != null) ? viewModelMicDescriptionText.getValue() : null;
			}
			else {
				viewModelMicDescriptionTextValue = null;
			}
			if ((dirtyFlags & 0x1820L) != 0) {
				// read viewModel.statusText
				LiveData<String> viewModelStatusText = (viewModel != null) ? viewModel.getElapsedText() : null;
				updateLiveDataRegistration(5, viewModelStatusText);
				// read viewModel.statusText.getValue()
				viewModelStatusTextGet = (viewModelStatusText != null) ? viewModelStatusText.getValue() : null;
			}
			else {
				viewModelStatusTextGet = null;
			}
			if ((dirtyFlags & 0x1840L) != 0) {
				// read viewModel.count
				LiveData<Integer> viewModelCount = (viewModel != null) ? viewModel.getDescriptionRes() : null;
				// As with slot 3, this integer is a string resource id, here for statusDetail.
				updateLiveDataRegistration(6, viewModelCount);
				// read ViewDataBinding.safeUnbox(viewModel.count.getValue())
				viewModelCountGetValueInt = ViewDataBinding.safeUnbox((viewModelCount != null) ? viewModelCount.getValue() : null);
			}
			else {
				viewModelCountGetValueInt = 0;
			}
			if ((dirtyFlags & 0x1880L) != 0) {
				// read viewModel.autoPauseEnable
				viewModelAutoPauseEnable = (viewModel != null) ? viewModel.getAutoPauseState() : null;
				ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAutoPauseEnable);
				// read viewModel.autoPauseEnable.getValue()
				viewModelAutoPauseEnableValue = (viewModelAutoPauseEnable != null) ? viewModelAutoPauseEnable.getValue() : null;
				// read !ViewDataBinding.safeUnbox(viewModel.autoPauseEnable.getValue())
				viewModelAutoPauseDisabled = !ViewDataBinding.safeUnbox(viewModelAutoPauseEnableValue);
				// When the flow or its value is null, safeUnbox gives false, so the negation makes
				// viewModelAutoPauseDisabledValue true.
				viewModelAutoPauseDisabledValue = ViewDataBinding.safeUnbox(viewModelAutoPauseDisabled);
			}
			else {
				viewModelAutoPauseEnable = null;
				viewModelAutoPauseEnableValue = null;
				viewModelAutoPauseDisabled = false;
				viewModelAutoPauseDisabledValue = false;
			}
			// 0x1980 also includes the auto-pause bit 0x80, so the footer row is recomputed when
			// either micOn or auto-pause changes.
			long micOnDirtyFlags = dirtyFlags & 0x1980L;
			if (micOnDirtyFlags != 0) {
				// read viewModel.micOn
				StateFlow<Boolean> viewModelMicOn = (viewModel != null) ? viewModel.getMicEnabledState() : null;
				ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelMicOn);
				// read ViewDataBinding.safeUnbox(viewModel.micOn.getValue())
				viewModelMicOnValue = ViewDataBinding.safeUnbox((viewModelMicOn != null) ? viewModelMicOn.getValue() : null);
				if (micOnDirtyFlags != 0) {
					if (viewModelMicOnValue) {
							// Bit 0x4000 tells the step after this block to read auto-pause again
							// for the footer row.
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
			}
			else {
				viewModelMicOnValue = false;
			}
			if ((dirtyFlags & 0x1a00L) != 0) {
				// read viewModel.showHint
				LiveData<Boolean> viewModelShowHint = (viewModel != null) ? viewModel.getConnected() : null;
				updateLiveDataRegistration(9, viewModelShowHint);
				// read viewModel.showHint.getValue()
				viewModelShowHintGet = (viewModelShowHint != null) ? viewModelShowHint.getValue() : null;
			}
			else {
				viewModelShowHintGet = null;
			}
			if ((dirtyFlags & 0x1c00L) != 0) {
				// read viewModel.visible
				StateFlow<Boolean> viewModelVisible = (viewModel != null) ? viewModel.getPauseState() : null;
				ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelVisible);
				// A null flow leaves viewModelVisibleValue at its initial null.
				if (viewModelVisible != null) {
					// read viewModel.visible.getValue()
					viewModelVisibleValue = viewModelVisible.getValue();
				}
			}
		}
		else {
			// No bit from 0 to 12 is dirty, so no write below runs: every write mask lies inside
			// 0x1fff, and 0x4000 is only set inside the block above.
			viewModelVisibleValue = null;
			viewModelShowHintGet = null;
			viewModelIsConnectedGet = null;
			viewModelMicDescriptionTextValue = null;
			viewModelTitleTextValue = null;
			viewModelStatusTextGet = null;
			viewModelAutoPauseEnableValue = null;
			viewModelMicOnValue = false;
			viewModelPauseColor = 0;
			viewModelTimerGetValueInt = 0;
			viewModelPauseGetValue = false;
			viewModelCountGetValueInt = 0;
			viewModelAutoPauseDisabledValue = false;
			viewModelAutoPauseDisabled = false;
		}

		// This only runs when micOn was read as true in this pass. If the view model is null, it
		// falls back to the flow and value read above; when both are null,
		// viewModelAutoPauseDisabled becomes true.
		if ((dirtyFlags & 0x4000L) != 0) {
			// read viewModel.autoPauseEnable again when viewModel.micOn is true
			StateFlow<Boolean> viewModelAutoPauseEnableForMicOn = (viewModel != null) ? viewModel.getAutoPauseState() : viewModelAutoPauseEnable;
			ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAutoPauseEnableForMicOn);
			viewModelAutoPauseDisabled = !ViewDataBinding.safeUnbox((viewModelAutoPauseEnableForMicOn != null) ? viewModelAutoPauseEnableForMicOn.getValue() : viewModelAutoPauseEnableValue);
		}
		long micOnRowDirtyFlags = dirtyFlags & 0x1980L;
		// read viewModel.micOn ? !viewModel.autoPauseEnable : false
		boolean viewModelMicOnAndAutoPauseDisabled = micOnRowDirtyFlags != 0L && viewModelMicOnValue ? viewModelAutoPauseDisabled : false;

		if ((dirtyFlags & 0x1c00L) != 0) {
			ViewBindings.setVisibleOrGone(this.statusAnimation, viewModelVisibleValue);
		}
		if ((dirtyFlags & 0x1000L) != 0) {
			// Only a full invalidate attaches the listeners; a view-model change does not need it,
			// because clicks read the view model when they happen.
			this.statusIconFrame.setOnClickListener(this.mCallback4);
			this.statusActionFrame.setOnClickListener(this.mCallback3);
			this.statusButton.setOnClickListener(this.mCallback5);
			this.statusBadgeFrame.setOnClickListener(this.mCallback1);
			this.statusHintFrame.setOnClickListener(this.mCallback2);
		}
		if ((dirtyFlags & 0x1880L) != 0) {
			// Receives true when auto-pause is false or null.
			ViewBindings.setEnabledState(this.statusIconFrame, viewModelAutoPauseDisabledValue);
		}
		if ((dirtyFlags & 0x1804L) != 0) {
			ViewBindings.setSelectedState(this.statusBadgeFrame, viewModelPauseGetValue);
			// statusFooter takes its color from slot 2 here and its text from slot 3 under 0x1808.
			this.statusFooter.setTextColor(viewModelPauseColor);
		}
		if ((dirtyFlags & 0x1a00L) != 0) {
			ViewBindings.setVisibleOrGone(this.statusHintIcon, viewModelShowHintGet);
		}
		if ((dirtyFlags & 0x1820L) != 0) {
			TextViewBindingAdapter.setText(this.statusTitle, viewModelStatusTextGet);
		}
		if ((dirtyFlags & 0x1802L) != 0) {
			// statusTitle has two sources: its text from getElapsedText (0x20) and its visibility
			// from getIsPaused (0x2).
			ViewBindings.setVisibleOrGone(this.statusTitle, viewModelIsConnectedGet);
		}
		if ((dirtyFlags & 0x1810L) != 0) {
			TextViewBindingAdapter.setText(this.statusSubtitle, viewModelMicDescriptionTextValue);
		}
		if ((dirtyFlags & 0x1840L) != 0) {
			// TextView.setText(int) treats the value as a string resource id, unlike the String
			// setters above.
			this.statusDetail.setText(viewModelCountGetValueInt);
		}
		if ((dirtyFlags & 0x1801L) != 0) {
			TextViewBindingAdapter.setText(this.statusCaption, viewModelTitleTextValue);
		}
		if ((dirtyFlags & 0x1808L) != 0) {
			this.statusFooter.setText(viewModelTimerGetValueInt);
		}
		if (micOnRowDirtyFlags != 0) {
			// The footer row is shown only when the mic is on and auto-pause is off, as computed
			// above.
			ViewBindings.setVisibleOrGone(this.statusFooterRow, viewModelMicOnAndAutoPauseDisabled);
		}
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.titleText
		flag 1 (0x2L): viewModel.isConnected
		flag 2 (0x4L): viewModel.pause
		flag 3 (0x8L): viewModel.timer
		flag 4 (0x10L): viewModel.micDescriptionText
		flag 5 (0x20L): viewModel.statusText
		flag 6 (0x40L): viewModel.count
		flag 7 (0x80L): viewModel.autoPauseEnable
		flag 8 (0x100L): viewModel.micOn
		flag 9 (0x200L): viewModel.showHint
		flag 10 (0x400L): viewModel.visible
		flag 11 (0x800L): viewModel
		flag 12 (0x1000L): null
		flag 13 (0x2000L): viewModel.micOn is false
		flag 14 (0x4000L): viewModel.micOn is true
		flag 15 (0x8000L): viewModel.pause is false
		flag 16 (0x10000L): viewModel.pause is true
	flag mapping end*/
}
