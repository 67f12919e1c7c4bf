/*
 * Shows or hides a loading container from one Boolean variable, loading, the only state this
 * binding binds. setLoading, or setVariable with id 11, records the value and marks bit 0x1, and
 * executeBindings passes the value to setVisibleOrGone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ViewBindings;

public class LoadingLayoutBindingImpl extends TitleTermsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids or includes, mapBindings fills a single slot, the root FrameLayout.
        sViewsWithIds = null;
    }
    private final FrameLayout loadingContainer;

    public LoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.loadingContainer = (FrameLayout) bindings[0];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0x1: loading value changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the id of the loading variable
        if (11 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(java.lang.Boolean loading) {
        // The value is stored before the flag is set, so the next pass reads the new value; null
        // is kept as it is.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a final local, so the whole pass works with one value.
        final java.lang.Boolean localLoading = this.mLoading;
        // Either bit triggers the update. For example, setLoading(true) leaves 0x1, 0x1 & 0x3 is
        // nonzero, and the container gets true.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setVisibleOrGone(this.loadingContainer, localLoading);
        }
    }
}
