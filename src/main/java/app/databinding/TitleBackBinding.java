/*
 * Binds a title bar with an action button and a title text, driven by the settings view model. A
 * click on actionButton calls triggerRefresh on whichever model is set at that moment and skips
 * the call when none is set. The listener is attached only when dirty bit 0x2 is set, which
 * invalidateAll does from the constructor. Bit 0x1, set by setViewModel, requests a rebind that
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;

public class TitleBackBinding extends SettingsBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title text has no binding tag, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.textView, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public TitleBackBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, 1 is the action button and 2 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not checked by executeBindings, so setting a model only schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * sourceViewIndex is not checked because actionButton is the only view with a listener.
     */
    @Override
    public final void onItemClick(int sourceViewIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.triggerRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listener is attached once after construction and
        // again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, which replaces the all-ones starting value with
                // the single bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private TitleBackBinding(DataBindingComponent bindingComponent, android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so the scheduled pass can attach it to
        // actionButton.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
