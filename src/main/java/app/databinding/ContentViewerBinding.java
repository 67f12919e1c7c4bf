/*
 * Binds a content screen to a ContentViewerViewModel. The screen has a title text view, a scroll
 * view and an included content layout. setViewModel, or setVariable with id 10, stores the model,
 * sets a dirty bit and asks for a rebind. executeBindings later reads the bits, takes the model's
 * getMessage LiveData, shows its value in titleView and passes the same model to the included
 * binding. That LiveData is observed as local field 0, so its changes come back through
 * onFieldChange, set a bit and start another pass.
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

public class ContentViewerBinding extends ContentViewerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the title text, 2 the included layout and 3 the scroll
        // view. Slot 1 has no entry in viewsWithIds, so mapBindings finds it by the tag the layout
        // gives it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[]{"layout_title_content_viewer"},
            new int[]{2},
            new int[]{R.layout.layout_title_content_viewer});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ContentViewerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ContentViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two ids handled in onFieldChange. The null fills the
        // position where ContentViewerWithTitleBinding passes its extra view, which this layout
        // lacks.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (ContentViewerBindingBase) bindings[2]
            );
        // The tags mapBindings used are cleared here. setContainedBinding links the included
        // binding before invalidateAll queues the first pass.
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
            // Bit 8 alone forces a full pass because it lies in both masks executeBindings tests,
            // 0xd and 0xc.
            mDirtyFlags = 8;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also pending while the included binding has work of its own.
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
        // Only id 10 is consumed. Any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setViewModel((com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel ViewModel) {
        // The model is assigned before the bit is set, so the pass the bit triggers sees the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the LiveData registered in executeBindings and field 1 is the included
        // layout. Unknown ids return false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((ContentViewerBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 1 falls only in mask 0xd, so the next pass rereads the value and rebinds the text
        // but does not hand the model over again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(ContentViewerBindingBase LayoutTitle, int fieldId) {
        // Bit 2 is in neither mask, so this change only reaches executeBindingsOn(contentBinding)
        // at the end of the next pass.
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
        // Snapshot and clear under the lock so that bits set while this pass runs are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;

        // Example: after setViewModel the snapshot is 0x4, and 0x4 & 0xd is non-zero. The LiveData
        // is fetched, registered as field 0 in place of any earlier one, and read. A null model or
        // LiveData leaves the text null.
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
        // A pure LiveData change gives 0x1 & 0xc = 0, so the model is not handed over again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentBinding.setViewModel(viewModel);
        }
        // Runs on every pass so the included binding's pending work is flushed along with this
        // one.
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
