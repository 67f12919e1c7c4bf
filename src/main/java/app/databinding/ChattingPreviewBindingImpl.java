/*
 * Binds a selectable chat-preview row to a TextMessage and a selected flag, and nests an included
 * card binding, previewCard, that shows the message metadata. Setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings clears those bits, pushes the message's time, text and
 * metadata into the views and the card, and shows or hides the row layout from the selected flag.
 * It then runs the card's own pending bindings. Invalidation, pending checks and the lifecycle
 * owner are passed on to the card, so the nested pair behaves as one binding.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChattingPreviewBindingImpl extends SelectableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root, slot 0, holds one include whose binding lands in slot 4 of the five-slot
        // array; the constructor casts that slot to ItemCardBindingBase.
        sIncludes.setIncludes(0
                , new String[] {"item_chatting_preview"}
                , new int[] {4}
                , new int[] {com.raltetix.remotecall.rtc.host.R.layout.item_chatting_preview});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    @NonNull
    private final android.widget.TextView summaryText;

    public ChattingPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 previewCard change, 0x2 selected, 0x4 viewModel, 0x8 full invalidate; -1 marks
     * everything pending at construction.
     */
    private long mDirtyFlags = -1L;

    private ChattingPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 observable local field: the included card, which is local id 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (ItemCardBindingBase) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[2];
        this.summaryText.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the card as a child, so its changes report back here as local id 0 and it is
        // rebound along with this binding.
        setContainedBinding(this.previewCard);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x8, which lies in both masks executeBindings tests; the card is
                // invalidated too, so it also redraws fully.
                mDirtyFlags = 0x8L;
        }
        previewCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is also owed when only the card has pending work.
        if (previewCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChattingPreview(((ItemCardBindingBase) object), fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in neither mask executeBindings tests, so a card change leads only to the final
     * executeBindingsOn(previewCard).
     */
    private boolean onChangeChattingPreview(ItemCardBindingBase ItemCardBindingBase, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the card the same owner, so its observers follow the same lifecycle.
        previewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the selected variable and 4 the view model; any other id returns false.
        if (6 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setViewModel((chat.message.TextMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(@Nullable chat.message.TextMessage viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean selected = this.selected;
        // viewModel
        chat.message.TextMessage viewModel = this.viewModel;
        // viewModel.metadata
        app.adapters.MetadataLoader.Metadata viewModelMetadata = null;
        // viewModel.timeText
        java.lang.String viewModelTimeText = null;
        // viewModel.metadata != null
        boolean metadataLeftJavaLangObjectNull = false;
        // viewModel.message
        java.lang.String viewModelMessage = null;

        // Mask 0xc runs on a new view model or a full invalidate; with a null view model every
        // value stays null, so both texts are cleared and loading gets false.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeText
                    viewModelTimeText = viewModel.getTimeText();
                    // read viewModel.metadata
                    viewModelMetadata = viewModel.getMetadata();
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }


                // read viewModel.metadata != null
                metadataLeftJavaLangObjectNull = (viewModelMetadata) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelTimeText);
            this.previewCard.setItem(viewModelMetadata);
            // Loading is true exactly when the message has metadata; for example, a message with
            // metadata passes that metadata and true.
            this.previewCard.setLoading(metadataLeftJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMessage);
        }
        // Mask 0xa runs on a selected change or a full invalidate; the Boolean is passed boxed and
        // may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            app.adapters.ViewBindings.setVisibleOrGone(this.rootLayout, selected);
        }
        // Runs last, so the card applies the item and loading values just set on it.
        executeBindingsOn(previewCard);
    }
}
