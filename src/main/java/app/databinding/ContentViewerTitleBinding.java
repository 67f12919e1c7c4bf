/*
 * Binds a ContentViewerViewModel to a title bar: the title text follows the view model's title
 * LiveData, and a click on the action button calls the view model's close. A new view model or a
 * change in the observed title sets a dirty bit and requests a rebind. executeBindings then reads
 * the current title, re-registers the observer on it and writes it to the TextView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;

public class ContentViewerTitleBinding extends ContentViewerBindingBase implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because all three views are found by their binding tags, with no
        // includes.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;

    public ContentViewerTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the ConstraintLayout root, 1 the action button, 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentViewerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (AppCompatImageButton) bindings[1]
            );
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (10 == variableId) {
                setViewModel((ContentViewerViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(ContentViewerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    private boolean onChangeTitleText(LiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String titleTextValue = null;
        LiveData<java.lang.String> titleText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewerViewModel viewModel = mViewModel;
        // Mask 0x7 covers a title change, a new view model or a full rebind, so any of them
        // re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getTitle()
                    titleText = viewModel.getTitle();
                }
                // Registering in local field slot 0 on every pass keeps the observer on the
                // current view model's LiveData; its updates return through onFieldChange and set
                // bit 0x1. With no view model this passes null, and the text becomes null.
                updateLiveDataRegistration(0, titleText);


                if (titleText != null) {
                    // read viewModel.getTitle().getValue()
                    titleTextValue = titleText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // The listener never changes, so it is attached only on a full rebind, bit 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, View view) {

        ContentViewerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set is ignored; the id and view arguments are not used.
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
