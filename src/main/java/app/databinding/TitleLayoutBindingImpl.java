/*
 * Concrete binding for the title bar layout. It locates the root ConstraintLayout, the back button
 * and the title text by slot index. It has no observed fields, and its binding pass binds nothing,
 * so a pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public class TitleLayoutBindingImpl extends TitleLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long dirtyFlags = -1;

    static {
        // Views found by id land at indices 1 and 2. Index 0 is the root, making three slots in
        // all, as passed to mapBindings.
        viewIds.put(R.id.imageView_back, 1);
        viewIds.put(R.id.textView, 2);
    }

    public TitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[1]
                , (TextView) bindings[2]
        );
        // invalidateAll at the end of this constructor replaces this with 0x1.
        this.dirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once the root is held in a field.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flags is all that lets hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
