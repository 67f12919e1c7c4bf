/*
 * Binds an update-check layout with a FrameLayout root to an UpdateCheckViewModel, showing or
 * hiding its progress bar from the model's isLoading LiveData. setViewModel and LiveData changes
 * arriving through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes the bits, re-registers the LiveData and passes its value to setVisibleOrGone. The
 * logoImage, mAppIcon and mUpdateText slots of the base are null here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public class UpdateCheckBinding extends UpdateCheckBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Only update_text is found by id, in slot 2; slot 1 is the bound progress bar and slot 0
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_text, 2);
    }
    
    // views
    private final  FrameLayout mRoot;
    
    public UpdateCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UpdateCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the isLoading LiveData registered in slot 0.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // The progress bar is a bound view, so its tag is cleared along with the root's.
        this.mProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the initial bit, and because the 0x7 mask covers it, the first pass reads
            // isLoading and sets visibility.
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
            setViewModel((com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a model change, so the next pass re-registers isLoading from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Its handler sets bit 0x1 on a whole-value change (fieldId 0) and
        // returns true so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.remotecall.rtc.host.view_model.UpdateCheckViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading = null;
        java.lang.Boolean ViewModelIsLoadingGetValue = null;

        // 0x7 is every bit, so any change re-reads the model. For example, isLoading switching to
        // true sets 0x1, and the pass re-registers the same LiveData, reads true and passes it on.
        // A null model or LiveData unregisters slot 0 and passes null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.isLoading
                    ViewModelIsLoading = ViewModel.isLoading();
                }
                updateLiveDataRegistration(0, ViewModelIsLoading);


                if (ViewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    ViewModelIsLoadingGetValue = ViewModelIsLoading.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The boxed value, possibly null, goes to setVisibleOrGone without conversion.
            app.adapters.ViewBindings.setVisibleOrGone(this.mProgressBar, ViewModelIsLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isLoading
        flag 1 (0x2L): ViewModel
    flag mapping end*/
}
