/*
 * Binds a title bar whose root is a constraint layout and which holds a back button and a title
 * text found by id. Its only binding work is attaching one ClickListener; the model is read when a
 * click happens, not during a pass. setModel sets bit 0x1 and requests a rebind, but
 * executeBindings acts only on bit 0x2, which invalidateAll sets. So the listener is attached
 * after construction and after each full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;

/**
 * Title bar for the terms screen. The back button calls cancelAgree on the model, and no view
 * takes values from it.
 */
public class TermsTitleBinding extends TermsBaseBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title text has no binding tag, so it is found by id and placed in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    public TermsTitleBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root, 1 is the back button and 2 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so change notifications never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(@Nullable TermsOfAgreementViewModel Model) {
        this.termsModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setModel((TermsOfAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * sourceViewIndex is not checked because only the back button has a listener. With no model
     * set, the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceViewIndex, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // termsModel
        TermsOfAgreementViewModel termsModel = this.termsModel;
        // termsModel != null
        boolean termsModelJavaLangObjectNull = false;

        termsModelJavaLangObjectNull = (termsModel) != (null);
        if (termsModelJavaLangObjectNull) {


            termsModel.cancelAgree();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit that a concurrent setModel sets for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(clickListener);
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
                // the one bit executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private TermsTitleBinding(DataBindingComponent bindingComponent, android.view.View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so the scheduled pass has a listener to
        // attach.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
