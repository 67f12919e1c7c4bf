/*
 * Binds a three-view layout (a scroll view root and two buttons) and sends the button clicks to
 * the assistant view model. Each button gets a ClickListener carrying an index: 1 for
 * primaryButton and 2 for secondaryButton. onItemClick switches on that index to call
 * notifyInstallPlugin or notifyOpenSettings. The dirty-flag word is shared between the setter and
 * executeBindings. Listeners are attached only when bit 0x2 is set, and invalidateAll sets that
 * bit from the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class AssistantBinding2 extends AssistantBinding implements ClickListener.Callback {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views
     * through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.ScrollView scrollView;
    private final android.widget.Button primaryButton;
    private final android.widget.Button secondaryButton;
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;

    public AssistantBinding2(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of view slots: slot 0 is the scroll view and slots 1 and 2 are the
        // buttons, as the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * No local fields are observed, so a change notification can never mark this binding dirty and
     * the method always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false, which tells the caller the
        // variable was not set here.
        if (10 == variableId) {
            setModel((com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // This marks bit 0x1, but executeBindings acts only on 0x2, so a new model triggers a
            // rebind that changes no view. Clicks still reach the new model because onItemClick
            // reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceViewIndex, android.view.View callbackArg_0) {
        // Index 1 comes from primaryButton's listener and index 2 from secondaryButton's; any
        // other index does nothing.
        switch(sourceViewIndex) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyInstallPlugin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.remotecall.rtc.host.view_model.AssistantViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.notifyOpenSettings();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setter uses, so a bit set while
        // a pass is running is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2. So listeners are attached on the first pass and after
        // each full invalidation, not when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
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
    private AssistantBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.scrollView.setTag(null);
        this.primaryButton = (android.widget.Button) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.Button) bindings[2];
        this.secondaryButton.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Both listeners are created before invalidateAll so the scheduled pass has them to
        // attach. Their index argument is the value onItemClick switches on.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

}
