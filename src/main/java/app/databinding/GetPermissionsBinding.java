/*
 * Binds the permission request screen to a GetPermissionsViewModel, tracking pending work as bits
 * in mDirtyFlags. The loading StateFlow, local fields 1 to 5, a model change and a full rebind
 * each own a bit. executeBindings takes and clears the mask and re-reads the loading state and the
 * Android 14 check only when their bits call for it. On a full rebind it fills six included
 * item_permission rows with fixed titles, descriptions and icons, then sets visibility and runs
 * each row's own bindings. The action button's click goes through ClickListener to onItemClick,
 * which asks the model to request permission. Lifecycle owner, invalidation and pending checks are
 * forwarded to all six rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ViewBindings;
import app.listeners.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel;

public class GetPermissionsBinding extends PermissionsBaseBinding implements ClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ItemDetailBinding voiceChatItem;
    @NonNull
    private final LinearLayout drawingItem;
    @NonNull
    private final LinearLayout fileItem;
    @NonNull
    private final FrameLayout optionalFrame;
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * 0x1 is loading flow emitted (local field 0); 0x2, 0x4, 0x8, 0x10 and 0x20 are local fields 1
     * to 5; 0x40 is model replaced; 0x80 is full rebind. The lock on this guards every access.
     */
    private long mDirtyFlags;

    public GetPermissionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 18 slots come back. Slot 0 is the root frame, slots 1 to 3 are the containers holding
        // the includes, slots 7 to 12 are the six item_permission rows, and slots 13 to 17 are the
        // views in VIEWS_BY_ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, GetPermissionsBinding.INCLUDES, GetPermissionsBinding.VIEWS_BY_ID));
    }

    private GetPermissionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Six local fields back the six cases of onFieldChange. Three view fields of
        // PermissionsBaseBinding are given null.
        super(bindingComponent, root, 6, (AppCompatButton) bindings[5], (AppCompatTextView) bindings[4], (ItemDetailBinding) bindings[7], (ConstraintLayout) bindings[1], null, (ItemDetailBinding) bindings[8], (AppCompatTextView) bindings[16], (LinearLayout) bindings[17], (ItemDetailBinding) bindings[12], (ItemDetailBinding) bindings[11], (ItemDetailBinding) bindings[10], (AppCompatTextView) bindings[15], null, (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], null);
        // invalidateAll at the end of the constructor replaces this with 0x80.
        this.mDirtyFlags = -1L;
        ((PermissionsBaseBinding) this).actionButton.setTag((Object) null);
        ((PermissionsBaseBinding) this).titleText.setTag((Object) null);
        // Six rows are registered as contained bindings across this constructor, matching the six
        // rows handled in setLifecycleOwner, hasPendingBindings and invalidateAll.
        setContainedBinding((ViewDataBinding) this.permissionStorage);
        ((PermissionsBaseBinding) this).rootLayout.setTag((Object) null);
        setContainedBinding((ViewDataBinding) this.permissionCamera);
        (this.rootFrame = (FrameLayout) bindings[0]).setTag((Object) null);
        setContainedBinding((ViewDataBinding) (this.voiceChatItem = (ItemDetailBinding) bindings[9]));
        (this.drawingItem = (LinearLayout) bindings[2]).setTag((Object) null);
        (this.fileItem = (LinearLayout) bindings[3]).setTag((Object) null);
        (this.optionalFrame = (FrameLayout) bindings[6]).setTag((Object) null);
        setContainedBinding((ViewDataBinding) this.permissionMicrophone);
        setContainedBinding((ViewDataBinding) this.permissionLocation);
        setContainedBinding((ViewDataBinding) this.permissionContacts);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first full rebind can attach it to
        // actionButton.
        this.mCallback = (View.OnClickListener) new ClickListener((ClickListener.Callback) this, 1);
        this.invalidateAll();
    }

    /**
     * This handler and the four below it all follow one pattern. Field id 0 sets the handler's own
     * bit (0x10 here) and returns true; any other id returns false.
     */
    private boolean onChangeDrawingItem(final ItemDetailBinding item, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return handled;
    }

    private boolean onChangeFileItem(final ItemDetailBinding item, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return handled;
    }

    private boolean onChangeNotificationItem(final ItemDetailBinding item, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return handled;
    }

    private boolean onChangeVideoItem(final ItemDetailBinding item, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return handled;
    }

    private boolean onChangeMicItem(final ItemDetailBinding item, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return handled;
    }

    /**
     * The StateFlow registered at local field 0 lands here. Bit 0x1 makes the next pass re-read
     * its value and re-apply optionalFrame visibility.
     */
    private boolean onChangeRequiredFlag(final StateFlow<Boolean> flag, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Case 0 is the StateFlow registered in executeBindings, and cases 1 to 5 go to the row
        // handlers. An unknown local id is reported as unhandled.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeRequiredFlag((StateFlow<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onChangeNotificationItem((ItemDetailBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeMicItem((ItemDetailBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeVideoItem((ItemDetailBinding) object, fieldId);
            }
            case 4: {
                return this.onChangeDrawingItem((ItemDetailBinding) object, fieldId);
            }
            case 5: {
                return this.onChangeFileItem((ItemDetailBinding) object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.permissionStorage.setLifecycleOwner(owner);
        this.permissionCamera.setLifecycleOwner(owner);
        this.voiceChatItem.setLifecycleOwner(owner);
        this.permissionContacts.setLifecycleOwner(owner);
        this.permissionLocation.setLifecycleOwner(owner);
        this.permissionMicrophone.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 10 is handled. A value that is not a GetPermissionsViewModel throws a
        // ClassCastException.
        if (10 == variableId) {
            this.setModel((GetPermissionsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable final GetPermissionsViewModel viewModel) {
        ((PermissionsBaseBinding) this).viewModel = viewModel;
        // The bit is set under the lock before the rebind is requested, so that pass picks up the
        // new model.
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // sourceId and view are unused. With a null model the click has no effect.
        final GetPermissionsViewModel viewModel = ((PermissionsBaseBinding) this).viewModel;
        if (viewModel != null) {
            viewModel.requestPermission();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared in one locked step. A bit set during the pass waits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GetPermissionsViewModel viewModel = ((PermissionsBaseBinding) this).viewModel;
        Boolean loadingState = null;
        boolean android14OrLater = false;
        boolean belowAndroid14;
        // The flow, model or full-rebind bit re-fetches the flow and registers it again at local
        // field 0, so a replaced model's flow takes over the slot. A null model passes null and
        // leaves loadingState null.
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            StateFlow<Boolean> loadingStateFlow;
            if (viewModel != null) {
                loadingStateFlow = viewModel.getLoadingState();
            } else {
                loadingStateFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingStateFlow);
            if (loadingStateFlow != null) {
                loadingState = (Boolean) loadingStateFlow.getValue();
            }
            // The Android 14 check is read only for the model or full-rebind bits. With a null
            // model android14OrLater stays false, which makes belowAndroid14 true.
            if ((dirtyFlags & 0xC0L) != 0x0L) {
                if (viewModel != null) {
                    android14OrLater = viewModel.isAndroid14OrLater();
                }
                belowAndroid14 = !android14OrLater;
            } else {
                // When only the flow bit 0x1 is set, belowAndroid14 is false but unused, because
                // the visibility block below also needs 0x40 or 0x80.
                belowAndroid14 = false;
            }
        } else {
            belowAndroid14 = false;
        }
        // Bit 0x80 marks a full rebind; the static texts, icons and the click listener are bound then.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.actionButton.setOnClickListener(this.mCallback);
            // The title joins the two detail strings with a newline.
            TextViewBindingAdapter.setText(this.titleText,
                    this.titleText.getResources().getString(R.string.permissions_details1) + "\n"
                    + this.titleText.getResources().getString(R.string.permissions_details2));
            // No other bit reaches this block, so these row texts and icons are set only on a full
            // rebind and stay fixed afterwards.
            this.permissionStorage.setDescription(getRoot().getResources().getString(R.string.drawing));
            this.permissionStorage.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pen));
            this.permissionStorage.setTitle(getRoot().getResources().getString(R.string.app_drawing_on_other_app));
            this.permissionCamera.setDescription(getRoot().getResources().getString(R.string.request_notification_content));
            this.permissionCamera.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_authority_notice));
            this.permissionCamera.setTitle(getRoot().getResources().getString(R.string.request_notification));
            this.voiceChatItem.setDescription(getRoot().getResources().getString(R.string.voice_chat));
            this.voiceChatItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mic));
            this.voiceChatItem.setTitle(getRoot().getResources().getString(R.string.mic));
            this.permissionMicrophone.setDescription(getRoot().getResources().getString(R.string.video_support));
            this.permissionMicrophone.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_camera));
            this.permissionMicrophone.setTitle(getRoot().getResources().getString(R.string.camera));
            this.permissionLocation.setDescription(getRoot().getResources().getString(R.string.voice_chat));
            this.permissionLocation.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mic));
            this.permissionLocation.setTitle(getRoot().getResources().getString(R.string.mic));
            this.permissionContacts.setDescription(getRoot().getResources().getString(R.string.file_transfer));
            this.permissionContacts.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_file));
            this.permissionContacts.setTitle(getRoot().getResources().getString(R.string.file_write));
        }
        // Only one of the two microphone items is shown.
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            // Example: if isAndroid14OrLater is true, voiceChatItem is shown and
            // permissionLocation is gone. On older versions, or with no model, it is the reverse.
            ViewBindings.setVisibleOrGone(this.voiceChatItem.getRoot(), android14OrLater);
            ViewBindings.setVisibleOrGone(this.permissionLocation.getRoot(), belowAndroid14);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            // This runs again on each loading-state emission (0x1) and on model or full rebinds.
            // loadingState is null when there is no model or no flow.
            ViewBindings.setVisibleOrGone((View) this.optionalFrame, loadingState);
        }
        // Every pass runs each row's pending bindings. No block above tests bits 0x2 to 0x20, so
        // passes marked only by those bits do nothing but this.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.permissionStorage);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.permissionCamera);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.voiceChatItem);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.permissionContacts);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.permissionLocation);
        ViewDataBinding.executeBindingsOn((ViewDataBinding) this.permissionMicrophone);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own mask is checked first, then each of the six rows in turn. The first
        // one with pending work returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.permissionStorage.hasPendingBindings()) {
            return true;
        }
        if (this.permissionCamera.hasPendingBindings()) {
            return true;
        }
        if (this.voiceChatItem.hasPendingBindings()) {
            return true;
        }
        if (this.permissionContacts.hasPendingBindings()) {
            return true;
        }
        if (this.permissionLocation.hasPendingBindings()) {
            return true;
        }
        if (this.permissionMicrophone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone also passes the 0xC0 and 0xC1 tests, so a full pass reloads the flow, the
            // Android 14 check and the static content.
            this.mDirtyFlags = 128L;
        }
        // The rows are invalidated too, so their own views are rebound in the same pass.
        this.permissionStorage.invalidateAll();
        this.permissionCamera.invalidateAll();
        this.voiceChatItem.invalidateAll();
        this.permissionContacts.invalidateAll();
        this.permissionLocation.invalidateAll();
        this.permissionMicrophone.invalidateAll();
        this.requestRebind();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(18)).setIncludes(1, new String[]{"item_permission", "item_permission", "item_permission"}, new int[]{7, 8, 9}, new int[]{R.layout.item_permission, R.layout.item_permission, R.layout.item_permission});
        // INCLUDES nests item_permission rows under slot 1 (slots 7, 8, 9), slot 2 (slots 10, 11)
        // and slot 3 (slot 12). These numbers must match the casts in the constructor.
        GetPermissionsBinding.INCLUDES.setIncludes(2, new String[]{"item_permission", "item_permission"}, new int[]{10, 11}, new int[]{R.layout.item_permission, R.layout.item_permission});
        GetPermissionsBinding.INCLUDES.setIncludes(3, new String[]{"item_permission"}, new int[]{12}, new int[]{R.layout.item_permission});
        (VIEWS_BY_ID = new SparseIntArray()).put(R.id.title, 13);
        // The ids below are found by id rather than by tag and fill slots 13 to 17.
        GetPermissionsBinding.VIEWS_BY_ID.put(R.id.subTitle, 14);
        GetPermissionsBinding.VIEWS_BY_ID.put(R.id.requiredTitle, 15);
        GetPermissionsBinding.VIEWS_BY_ID.put(R.id.optionalTitle, 16);
        GetPermissionsBinding.VIEWS_BY_ID.put(R.id.optionalWrapper, 17);
    }
}
