/*
 * Binds a PIN entry screen to a PinViewModel. The view model's LiveData values drive the input
 * text, a view's enabled state, a loading visibility, a text resource and an error display, and a
 * click calls connect(). Each source owns a bit in dirtyFlags. Setters and change callbacks set
 * bits and request a rebind, and executeBindings snapshots and clears them, then refreshes only
 * the views whose mask matches. The two included layouts are contained bindings: they receive the
 * same view model and lifecycle owner, and are invalidated and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ViewBindings;
import app.camera.ObservableState;
import app.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetix.remotecall.rtc.host.fragment_util.view.OtpTextView;
import com.raltetix.remotecall.rtc.host.view_model.PinViewModel;

public class PinFragmentBinding2 extends PinInputBinding implements ClickListener.Callback {
    /**
     * The root, at index 0, includes title_layout at binding index 6 and keypad_view at index 7,
     * out of 12 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Observed field n, for n from 0 to 7, owns bit 1<<n. Bit 0x100 marks a new view model and
     * 0x200 a full invalidation. Every read and write happens under the lock on this.
     */
    private long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"title_layout", "keypad_view"}, new int[]{6, 7},
                new int[]{com.raltetix.remotecall.rtc.host.R.layout.title_layout,
                com.raltetix.remotecall.rtc.host.R.layout.keypad_view});

        // These views have no binding expressions. They are found by id and placed at indices 8 to
        // 11, and mapBindings fills the slot array from this table and the include table.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(com.raltetix.remotecall.rtc.host.R.id.vertical_half_guideline, 8);
        viewIdsMap.put(com.raltetix.remotecall.rtc.host.R.id.vertical_40dp_guideline, 9);
        viewIdsMap.put(com.raltetix.remotecall.rtc.host.R.id.remote_support_start_textview, 10);
        viewIdsMap.put(com.raltetix.remotecall.rtc.host.R.id.remote_support_start_sub_textview, 11);
    }

    public PinFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewIdsMap));
    }

    private PinFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot array order decides which view each field gets. The value 8 is the number of
        // observed fields, ids 0 to 7.
        super(bindingComponent, view, 8, (OtpTextView) bindings[1], (View) bindings[3], (FrameLayout) bindings[5],
                (TextView) bindings[4], (View) bindings[2], (PinBindingBase) bindings[7], null, null, (PinBinding) bindings[6],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], null, null, (Guideline) bindings[9], (Guideline) bindings[8]);
        // invalidateAll at the end of this constructor overwrites this with 0x200.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Once the views are held in fields, the tags that mapBindings used to locate them are
        // cleared.
        this.rootLayout.setTag(null);

        this.pinInput.setTag(null);
        this.divider.setTag(null);
        this.pinContainer.setTag(null);
        this.errorText.setTag(null);
        this.focusOverlay.setTag(null);

        // Registers the included bindings as children, so a rebind they request runs through this
        // binding.
        setContainedBinding(this.keypadLayout);
        setContainedBinding(this.rightButton);
        setRootTag(view);
        // Id 1 is handed back to onItemClick as position. The listener is attached to divider
        // during the first full bind.
        this.clickListener = new ClickListener(this, 1);
        // This must come last, after the included bindings and the click listener exist, because
        // it schedules the first full bind.
        invalidateAll();
    }

    /**
     * Only change id 0 (whole value changed) sets a bit and returns true, which makes the library
     * schedule a rebind; any other id returns false and is ignored.
     */
    private boolean onTitleChanged(PinBindingBase titleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onKeypadChanged(PinBinding keypadBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x04, 0x08 and 0x20 appear in no mask in executeBindings. They only force a pass, and
     * the closing executeBindingsOn calls then refresh the included bindings.
     */
    private boolean onKeypadBindingChanged(PinBinding keypadBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ObservableState state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onPinLengthChanged(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(LiveData<Throwable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldValue) {
        // The field id is the index given to updateLiveDataRegistration and picks the handler
        // owning bit 1<<id. For example, id 4 (error) sets 0x10.
        switch (fieldId) {
            case 0:
                return onPinLengthChanged((LiveData) obj, fieldValue);
            case 1:
                return onLoadingChanged((LiveData) obj, fieldValue);
            case 2:
                return onKeypadBindingChanged((PinBinding) obj, fieldValue);
            case 3:
                return onKeypadChanged((PinBinding) obj, fieldValue);
            case 4:
                return onErrorChanged((LiveData) obj, fieldValue);
            case 5:
                return onTitleChanged((PinBindingBase) obj, fieldValue);
            case 6:
                return onStateChanged((ObservableState) obj, fieldValue);
            case 7:
                return onEnabledChanged((LiveData<Boolean>) obj, fieldValue);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe their LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        // Set to bindings.
        this.rightButton.setLifecycleOwner(lifecycleOwner);
        this.keypadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int fieldId, Object obj) {
        boolean z = true;
        // Variable id 10 is the view model; any other id returns false.
        if (10 == fieldId) {
            setViewModel((PinViewModel) obj);
            return z;
        }
        z = false;
        return z;
    }

    public void setViewModel(PinViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every source mask, so a new model refetches all LiveData and
            // re-registers every observer. The model is also passed to both included bindings.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The model is read into a local once. A click before any model is set does nothing.
        PinViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.connect();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        PinViewModel pinViewModel;
        LiveData<Boolean> liveLoading = null;
        LiveData<Throwable> liveError = null;
        LiveData<Integer> livePinLength = null;
        LiveData liveInputText = null;
        int pinLength = 0;
        Boolean loading = null;
        Throwable error = null;
        String inputText = null;
        LiveData<Boolean> liveEnabled = null;
        boolean enabled = false;
        synchronized (this) {
            // Snapshot and clear under the lock, so that changes arriving while views are updated
            // set fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        pinViewModel = this.viewModel;
        // 0x3d3 is the union of the five source masks below, and each of them also holds 0x100 and
        // 0x200. Example: a new error value sets 0x10, so only the 0x310 block refetches and
        // bindError runs, while the other views keep their state.
        if ((0x3d3L & dirty) != 0) {
            if ((dirty & 0x301L) != 0) {
                if (pinViewModel != null) {
                    livePinLength = pinViewModel.getButtonText();
                }
                // Registering the current LiveData, or null when there is no model, moves the
                // observer off any previous model's LiveData.
                updateLiveDataRegistration(0, livePinLength);
                Integer pinLengthValue = livePinLength != null ? livePinLength.getValue() : null;
                // With no model or no value set yet, this falls back to 0.
                pinLength = pinLengthValue != null ? pinLengthValue : 0;
            }
            if ((dirty & 0x302L) != 0) {
                if (pinViewModel != null) {
                    liveLoading = pinViewModel.getConnecting();
                }
                updateLiveDataRegistration(1, liveLoading);
                loading = liveLoading != null ? liveLoading.getValue() : null;
            }
            if ((dirty & 0x310L) != 0) {
                if (pinViewModel != null) {
                    liveError = pinViewModel.getErrorMessage();
                }
                updateLiveDataRegistration(4, liveError);
                error = liveError != null ? liveError.getValue() : null;
            }
            if ((dirty & 0x340L) != 0) {
                if (pinViewModel != null) {
                    liveInputText = pinViewModel.getCodeInput();
                }
                updateLiveDataRegistration(6, liveInputText);
                inputText = liveInputText != null ? (String) liveInputText.getValue() : null;
            }
            if ((dirty & 0x380L) != 0) {
                if (pinViewModel != null) {
                    liveEnabled = pinViewModel.getButtonEnabled();
                }
                updateLiveDataRegistration(7, liveEnabled);
                // safeUnbox turns a null value into false, so the view stays disabled until the
                // model reports true.
                enabled = ViewDataBinding.safeUnbox(liveEnabled != null ? liveEnabled.getValue() : null);
            }
        }
        if ((0x340L & dirty) != 0) {
            TextViewBindingAdapter.setText(this.pinInput, inputText);
        }
        if ((0x380L & dirty) != 0) {
            ((LinearLayout) this.divider).setEnabled(enabled);
        }
        // This runs only on a full invalidation, because the listener and the link setting never
        // change afterwards.
        if ((0x200L & dirty) != 0) {
            ((LinearLayout) this.divider).setOnClickListener(this.clickListener);
            ViewBindings.setLinksClickable((AppCompatTextView) this.focusOverlay, true);
        }
        if ((0x302L & dirty) != 0) {
            ViewBindings.setVisibleOrGone(this.pinContainer, loading);
        }
        if ((0x301L & dirty) != 0) {
            // The int goes to TextView.setText(int), which treats it as a string resource id.
            this.errorText.setText(pinLength);
        }
        if ((0x310L & dirty) != 0) {
            ViewBindings.bindError((AppCompatTextView) this.focusOverlay, error);
        }
        // Only a new model or a full invalidation passes the model down to the included bindings
        // again.
        if ((dirty & 0x300L) != 0) {
            this.keypadLayout.setViewModel(pinViewModel);
            this.rightButton.setViewModel(pinViewModel);
        }
        // The children run after this binding's own views on every pass, whatever bits were set.
        executeBindingsOn(this.rightButton);
        executeBindingsOn(this.keypadLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending when this binding or either included binding has unapplied
            // changes.
            if (dirtyFlags != 0)
                return true;
        }
        if (this.rightButton.hasPendingBindings())
            return true;
        if (this.keypadLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x200 alone matches every mask, so any other pending
            // bits would add nothing.
            dirtyFlags = 0x200L;
        }
        this.rightButton.invalidateAll();
        this.keypadLayout.invalidateAll();
        requestRebind();
    }
}
