/*
 * Binds the same ContentViewerViewModel as ContentViewerBinding, but for a layout that also has a
 * view with id powered. The scroll view and that extra view are found by id. The dirty-bit scheme
 * is unchanged: setters and LiveData callbacks set bits under the lock, and executeBindings turns
 * them into a title update and a hand-off of the model to the included binding. The included
 * binding has its lifecycle owner, invalidation and pending state forwarded from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public class ContentViewerWithTitleBinding extends ContentViewerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Five slots: the four of the plain variant plus slot 4 for the powered view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (index 0) and fills slot 2 with a
        // ContentViewerBindingBase.
        includedLayouts.setIncludes(0,
            new String[]{"layout_title_content_viewer"},
            new int[]{2},
            new int[]{R.layout.layout_title_content_viewer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll, 3);
        viewsWithIds.put(R.id.powered, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ContentViewerWithTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ContentViewerWithTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the LiveData (field 0) and the included layout (field 1).
        // bindings[4] fills the position the plain variant leaves null.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (ContentViewerBindingBase) bindings[2]
            );
        // Only the root and the title carry tags to clear. The scroll and powered views are
        // located by id.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting just bit 8 makes both masks in executeBindings match, so the first pass
            // rebinds the title and hands the model over. The included binding is invalidated too,
            // so it redraws fully as well.
            mDirtyFlags = 8;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on this binding's own bits first; otherwise it defers to the included
        // binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A wrong-type value for id 10 fails at the cast with ClassCastException. Other ids are
        // reported as not set.
        if (10 == variableId) {
            setViewModel((com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel ViewModel) {
        // With bit 4 set, the next pass refetches the LiveData, so replacing the model also moves
        // the observer to the new model's LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData observed inside the included binding follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as needing a rebind; false for unknown ids asks for
        // none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((ContentViewerBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Example: the observed LiveData emits, bit 1 is set, and 0x1 & 0xd is non-zero, so the
        // next pass rereads getValue into titleView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(ContentViewerBindingBase LayoutTitle, int fieldId) {
        // Bit 2 matches neither 0xd nor 0xc, so only the trailing executeBindingsOn call acts on
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits raised by observers during the pass stay in mDirtyFlags and lead to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;

        // A null model or a null LiveData yields a null text. updateLiveDataRegistration with null
        // drops any earlier observer.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getMessage();
                }
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.adapters.ViewBindings.bindText(this.titleView, viewModelTitleGet);
        }
        // 0xc is bits 4 and 8: a new model or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentBinding.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
