/*
 * Binds the settings screen layout. The layout includes a title layout and a test-mode layout, and
 * its other views are exposed through the superclass. This binding holds no bound values of its
 * own: executeBindings only clears the dirty word and flushes the two included bindings. Changes
 * in the includes come back through onFieldChange as local fields 0 and 1 and set bit 0x1 or 0x2,
 * which keeps hasPendingBindings true until the next pass. The lifecycle owner and full
 * invalidation are both forwarded to the two includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltetix.remotecall.rtc.host.R;

public class SettingsActivityBinding extends SettingsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen view slots. layout_title_settings is included inside view 0 and lands
        // in slot 2; layout_test_mode_settings is included inside view 1 and lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_settings"},
            new int[] {2},
            new int[] { R.layout.layout_title_settings});
        sIncludes.setIncludes(1, 
            new String[] {"layout_test_mode_settings"},
            new int[] {3},
            new int[] { R.layout.layout_test_mode_settings});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id and given slots 4 to 14, and the private constructor reads
        // them back by those indices.
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.constraintLayout_server_address, 6);
        sViewsWithIds.put(R.id.textView5, 7);
        sViewsWithIds.put(R.id.textView_server_address, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.view_seperator1, 10);
        sViewsWithIds.put(R.id.constraintLayout_ssl, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.switch_ssl, 13);
        sViewsWithIds.put(R.id.setting_powered, 14);
    }
    private final LinearLayout rootLayout;

    public SettingsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private boolean onChangeIncludeTitle(TitleLayoutBinding IncludeTitle, int fieldId) {
        // Only field id 0 from the title include sets bit 0x1; any other id returns false.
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
    private boolean onChangeIncludeTestMode(SettingsBaseBinding IncludeTestMode, int fieldId) {
        // Only field id 0 from the test-mode include sets bit 0x2; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTestMode((SettingsBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both includes use the same lifecycle as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        keypadLayout.setLifecycleOwner(lifecycleOwner);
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

    public void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel ViewModel) {
        // This only stores the model: it sets no dirty bit, sends no property change and requests
        // no rebind. executeBindings does not read the model either.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every pass does the same work
            // whichever bits were set.
            mDirtyFlags = 0;
        }
        // Applies each include's own pending changes.
        executeBindingsOn(titleLayout);
        executeBindingsOn(keypadLayout);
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
        // Pending work in either include also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (keypadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough here because executeBindings ignores which bits are
                // set. This assignment also replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        keypadLayout.invalidateAll();
        requestRebind();
    }
    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two includes observed in onFieldChange. The other
        // arguments are view slots from mapBindings, except for one ScrollView parameter, which is
        // given null.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (TitleLayoutBinding) bindings[2]
            , (SettingsBaseBinding) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ScrollView) null
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears headerLayout's tag now that the view has been mapped.
        this.headerLayout.setTag(null);
        // Registers both includes as children, so their rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.keypadLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
