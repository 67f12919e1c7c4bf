/*
 * Binds a permission-request screen: a view model supplies a loading flow and an Android 14 check,
 * and seven included item_permission bindings show one permission each with a fixed title, icon
 * and description. setViewModel, invalidateAll and emissions from the loading flow set bits in
 * dirtyFlags. executeBindings reads those bits, updates only the matching views, then runs each
 * included binding's own pending work. Clicks on the action button arrive through ClickListener at
 * onItemClick, which asks the view model to request permissions. hasPendingBindings and
 * invalidateAll both cover this binding and all seven children, so the whole tree rebinds
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ViewBindings;
import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel;

public class PermissionsBinding extends PermissionsBaseBinding implements ClickListener.Callback {

    /**
     * Describes which slots are filled by included item_permission layouts; the plain view id map
     * is viewIndexMap2.
     */
    private static final ViewDataBinding.IncludedLayouts viewIndexMap;
    private static final SparseIntArray viewIndexMap2;

    private final View.OnClickListener clickListener;
    private final ItemDetailBinding audioItem;
    private final ItemDetailBinding cameraItem;
    private final ItemDetailBinding fileItem;
    private final LinearLayout guideContainer;
    private final LinearLayout micContainer;
    private final FrameLayout rootFrame;
    private final ItemDetailBinding installItem;
    private final ItemDetailBinding micItem;
    private final ItemDetailBinding voiceItem;
    private final LinearLayout contentLayout;
    private final FrameLayout updateFrame;
    /**
     * Bits: 0x1 loading flow emitted, 0x2 to 0x20 one per local field 1 to 5, 0x40 new view model,
     * 0x80 full invalidation. After construction they are read and changed only under
     * synchronized(this).
     */
    private long dirtyFlags;

    static {
        // 16 slots, matching the size passed to mapBindings. Each setIncludes call names the
        // parent slot holding the includes and the slots their bindings go into: slot 1 gets four
        // at 7, 8, 10 and 11, slot 2 one at 9, slot 3 one at 12 and slot 4 one at 13.
        viewIndexMap = new ViewDataBinding.IncludedLayouts(16);
        String[] permissionslayout6 = {"item_permission", "item_permission", "item_permission", "item_permission"};
        int[] permissionslayout5 = {7, 8, 10, 11};
        int[] permissionslayout0 = {R.layout.item_permission, R.layout.item_permission, R.layout.item_permission, R.layout.item_permission};
        viewIndexMap.setIncludes(1, permissionslayout6, permissionslayout5, permissionslayout0);
        String[] permissionslayout9 = {"item_permission"};
        int[] permissionslayout8 = {9};
        int[] permissionslayout7 = {R.layout.item_permission};
        viewIndexMap.setIncludes(2, permissionslayout9, permissionslayout8, permissionslayout7);
        String[] permissionslayout12 = {"item_permission"};
        int[] permissionslayout11 = {12};
        int[] permissionslayout10 = {R.layout.item_permission};
        viewIndexMap.setIncludes(3, permissionslayout12, permissionslayout11, permissionslayout10);
        String[] permissionslayout15 = {"item_permission"};
        int[] permissionslayout14 = {13};
        int[] permissionslayout13 = {R.layout.item_permission};
        viewIndexMap.setIncludes(4, permissionslayout15, permissionslayout14, permissionslayout13);
        viewIndexMap2 = new SparseIntArray();
        // Only these two views are found by id; slots 0 to 6 have no entry here and come from the
        // layout's binding tags.
        viewIndexMap2.put(R.id.update_text, 14);
        viewIndexMap2.put(R.id.spacer_1, 15);
    }

    public PermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, viewIndexMap, viewIndexMap2));
    }

    private PermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields, matching cases 0 to 5 in onFieldChange. Only slots 4, 5, 8, 14 and 15
        // reach the base class; the other arguments are null, and the remaining slots are kept in
        // fields of this class below.
        super(bindingComponent, root, 6
                , (AppCompatButton) bindings[5]
                , null, null, null, (LinearLayout) bindings[4]
                , (ItemDetailBinding) bindings[8]
                , null, null, null, null, null, null, (Space) bindings[15]
                , null, null, (TextView) bindings[14]
        );

        actionButton.setTag(null);
        permissionList.setTag(null);
        // Links the included binding to this one, so its rebind requests are handled through this
        // parent.
        setContainedBinding(permissionCamera);
        // Overwritten with 0x80 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.audioItem = (ItemDetailBinding) bindings[7];
        setContainedBinding(audioItem);
        this.fileItem = (ItemDetailBinding) bindings[10];
        setContainedBinding(fileItem);
        this.cameraItem = (ItemDetailBinding) bindings[11];
        setContainedBinding(cameraItem);
        this.micContainer = (LinearLayout) bindings[2];
        this.micContainer.setTag(null);
        this.voiceItem = (ItemDetailBinding) bindings[9];
        setContainedBinding(voiceItem);
        this.guideContainer = (LinearLayout) bindings[3];
        this.guideContainer.setTag(null);
        this.micItem = (ItemDetailBinding) bindings[12];
        setContainedBinding(micItem);
        this.installItem = (ItemDetailBinding) bindings[13];
        setContainedBinding(installItem);
        this.updateFrame = (FrameLayout) bindings[6];
        this.updateFrame.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model's loading flow, registered in executeBindings; ids 1 to
        // 5 map to included item bindings, each with its own dirty bit.
        switch (localFieldId) {
            case 0: {
                return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            }
            case 1: {
                return onItemOneChanged((ItemDetailBinding) object, fieldId);
            }
            case 2: {
                return onItemTwoChanged((ItemDetailBinding) object, fieldId);
            }
            case 3: {
                return onItemThreeChanged((ItemDetailBinding) object, fieldId);
            }
            case 4: {
                return onItemFourChanged((ItemDetailBinding) object, fieldId);
            }
            case 5: {
                return onItemFiveChanged((ItemDetailBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    private boolean onLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change; other ids return false and set no bit.
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemOneChanged(ItemDetailBinding ViewModelItemOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemTwoChanged(ItemDetailBinding ViewModelItemTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemThreeChanged(ItemDetailBinding ViewModelItemThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemFourChanged(ItemDetailBinding ViewModelItemFour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemFiveChanged(ItemDetailBinding ViewModelItemFive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the seven included bindings receives the same owner as this one.
        audioItem.setLifecycleOwner(lifecycleOwner);
        permissionCamera.setLifecycleOwner(lifecycleOwner);
        voiceItem.setLifecycleOwner(lifecycleOwner);
        fileItem.setLifecycleOwner(lifecycleOwner);
        cameraItem.setLifecycleOwner(lifecycleOwner);
        micItem.setLifecycleOwner(lifecycleOwner);
        installItem.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(GetPermissionsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in both masks 0xc1 and 0xc0, so a new view model rereads the loading flow
            // and the Android 14 check.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GetPermissionsViewModel ViewModel = this.viewModel;
        Boolean ViewModelLoadingValue = null;
        boolean ViewModelIsAndroid14OrLater = false;
        boolean ViewModelNotAndroid14 = false;
        // 0xc1 covers 0x80, 0x40 and 0x1: invalidation, a new view model or a flow emission. A
        // null view model passes a null flow, which removes any earlier registration for field 0,
        // and leaves the loading value null.
        if ((dirtyFlags & 0xc1L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> ViewModelLoading = null;
            if (ViewModel != null) {
                ViewModelLoading = ViewModel.getLoadingState();
            }
            // Registers the flow under local field 0, so later emissions reach onLoadingChanged
            // and set 0x1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelLoading);
            if (ViewModelLoading != null) {
                ViewModelLoadingValue = ViewModelLoading.getValue();
            }
            // The Android 14 check is only rerun on 0x80 or 0x40; e.g. a flow emission gives 0x1,
            // so 0x1 & 0xc0 is 0 and both containers keep their visibility while only updateFrame
            // changes.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (ViewModel != null) {
                    ViewModelIsAndroid14OrLater = ViewModel.isAndroid14OrLater();
                }
                // The two containers get opposite visibility: the mic item on Android 14 or later,
                // the guide item otherwise; with a null view model the check stays false, so the
                // guide container is shown.
                ViewModelNotAndroid14 = !ViewModelIsAndroid14OrLater;
            }
        }
        // the item texts and icons only change after invalidateAll
        if ((dirtyFlags & 0x80L) != 0) {
            // Listener and item content are set once per invalidation; setViewModel alone does not
            // redo them.
            actionButton.setOnClickListener(clickListener);
            permissionCamera.setDescription(getRoot().getResources().getString(R.string.request_notification_content));
            permissionCamera.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_authority_notice));
            permissionCamera.setTitle(getRoot().getResources().getString(R.string.request_notification));
            audioItem.setDescription(getRoot().getResources().getString(R.string.drawing));
            audioItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pen));
            audioItem.setTitle(getRoot().getResources().getString(R.string.app_drawing_on_other_app));
            fileItem.setDescription(getRoot().getResources().getString(R.string.file_transfer));
            fileItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_file));
            fileItem.setTitle(getRoot().getResources().getString(R.string.file_write));
            cameraItem.setDescription(getRoot().getResources().getString(R.string.video_support));
            cameraItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_camera));
            cameraItem.setTitle(getRoot().getResources().getString(R.string.camera));
            voiceItem.setDescription(getRoot().getResources().getString(R.string.voice_chat));
            voiceItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mic));
            voiceItem.setTitle(getRoot().getResources().getString(R.string.mic));
            // micItem and voiceItem get the same strings and icon; they sit in different
            // containers, only one of which is made visible above.
            micItem.setDescription(getRoot().getResources().getString(R.string.voice_chat));
            micItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mic));
            micItem.setTitle(getRoot().getResources().getString(R.string.mic));
            installItem.setDescription(getRoot().getResources().getString(R.string.guide_install_download_app));
            installItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_authority_install));
            installItem.setTitle(getRoot().getResources().getString(R.string.guide_install_app));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindings.setVisibleOrGone(micContainer, ViewModelIsAndroid14OrLater);
            ViewBindings.setVisibleOrGone(guideContainer, ViewModelNotAndroid14);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // updateFrame follows the loading value read above, which is null when there is no
            // view model or flow.
            ViewBindings.setVisibleOrGone(updateFrame, ViewModelLoadingValue);
        }
        // Children run after their title, icon and description are set above, so those values
        // appear in this same pass.
        executeBindingsOn(audioItem);
        executeBindingsOn(permissionCamera);
        executeBindingsOn(voiceItem);
        executeBindingsOn(fileItem);
        executeBindingsOn(cameraItem);
        executeBindingsOn(micItem);
        executeBindingsOn(installItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; the children are then asked in turn and the
            // first pending one ends the check.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.audioItem.hasPendingBindings()) {
            return true;
        }
        if (this.permissionCamera.hasPendingBindings()) {
            return true;
        }
        if (this.voiceItem.hasPendingBindings()) {
            return true;
        }
        if (this.fileItem.hasPendingBindings()) {
            return true;
        }
        if (this.cameraItem.hasPendingBindings()) {
            return true;
        }
        if (this.micItem.hasPendingBindings()) {
            return true;
        }
        if (this.installItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x80, which matches all three masks in executeBindings.
            this.dirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so its own views are rebound when it runs from
        // executeBindings.
        this.audioItem.invalidateAll();
        this.permissionCamera.invalidateAll();
        this.voiceItem.invalidateAll();
        this.fileItem.invalidateAll();
        this.cameraItem.invalidateAll();
        this.micItem.invalidateAll();
        this.installItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10, the id setViewModel passes to notifyPropertyChanged, is accepted.
        if (10 == variableId) {
            setViewModel((GetPermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        GetPermissionsViewModel viewModel = this.viewModel;

        // With no view model the click does nothing; sourceId and the clicked view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestPermission();
        }
    }
}
