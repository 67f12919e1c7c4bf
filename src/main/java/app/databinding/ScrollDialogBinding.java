/*
 * Fills RxDialogBinding from a layout with a ScrollView root, a title, a message, a divider and a
 * button row, all found by id through mapBindings. It has no variables or observed fields. Each
 * binding pass only clears the single dirty bit, so the class just locates the views and reports
 * pending work until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public class ScrollDialogBinding extends RxDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids fill slots 1 to 4 and the root is slot 0, which makes 5 slots in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textTitle, 1);
        viewsWithIds.put(R.id.textMessage, 2);
        viewsWithIds.put(R.id.horizontalDivider, 3);
        viewsWithIds.put(R.id.layoutButtons, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;

    public ScrollDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ScrollDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives them as divider 3, buttons 4, message 2 and title 1. This order must
        // follow the slot numbers above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // A root that is not a ScrollView fails this cast with ClassCastException.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This single bit is all hasPendingBindings looks at.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no views to update, the pass is just clearing the bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
