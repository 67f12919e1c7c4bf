/*
 * Binds a settings screen that embeds two included layouts, a title bar and a test-mode settings
 * section, and has no data expressions of its own. The constructor maps fifteen view slots,
 * registers both includes as children and schedules a first pass. Invalidation, pending checks and
 * the lifecycle owner are passed on to both children, and executeBindings only clears its flags
 * and runs the children's bindings.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsBindingImpl extends SettingsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The first argument is the slot of the parent view: the title layout sits inside the root
        // (slot 0) and lands in slot 2, and the test-mode layout sits inside slot 1 and lands in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
                , new String[] {"layout_title_settings"}
                , new int[] {2}
                , new int[] {com.raltetix.remotecall.rtc.host.R.layout.layout_title_settings});
        sIncludes.setIncludes(1
                , new String[] {"layout_test_mode_settings"}
                , new int[] {3}
                , new int[] {com.raltetix.remotecall.rtc.host.R.layout.layout_test_mode_settings});
        // Views with ids but no expressions take slots 4 to 14, each cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.scrollView2, 4);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.textView4, 5);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.constraintLayout_server_address, 6);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.textView5, 7);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.textView_server_address, 8);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.imageView2, 9);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.view_seperator1, 10);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.constraintLayout_ssl, 11);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.textView8, 12);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.switch_ssl, 13);
        sViewsWithIds.put(com.raltetix.remotecall.rtc.host.R.id.setting_powered, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Bits: 0x1 titleLayout, 0x2 keypadLayout, 0x8 full invalidate; no bit stands for the view
     * model.
     */
    private long mDirtyFlags = -1L;

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 2 observable local fields: titleLayout as id 0 and keypadLayout as id 1, matching
        // onFieldChange. Each cast picks the slot that feeds a base-class field, so slot order
        // must stay in step with the layout.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (TitleLayoutBinding) bindings[2]
                , (SettingsBaseBinding) bindings[3]
                , null
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.SwitchCompat) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[10]
        );
        this.headerLayout.setTag(null);
        // Makes both includes children of this binding, so their changes report back here and
        // their passes run from here.
        setContainedBinding(this.titleLayout);
        setContainedBinding(this.keypadLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set; both children are also invalidated, because executeBindings
                // here redraws nothing itself.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        keypadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (keypadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout(((TitleLayoutBinding) object), fieldId);
            case 1 :
                return onChangeKeypadLayout(((SettingsBaseBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Setting 0x1 or 0x2 marks this binding dirty, so a pass runs and rebinds both children.
     */
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeKeypadLayout(SettingsBaseBinding SettingsBaseBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner for their observers.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        keypadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the view model id; any other id returns false.
        if (10 == variableId) {
            setViewModel((com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel) variable);
        } else 
        {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
     * here reads nothing from it.
     */
    public void setViewModel(@Nullable com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared without testing any, since no view of this layout depends on them;
        // the children then apply their own pending changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(keypadLayout);
    }
}
