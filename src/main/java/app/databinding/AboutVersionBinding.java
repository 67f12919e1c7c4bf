package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ViewBindings;
import app.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;

public class AboutVersionBinding extends AboutBinding implements ClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final LinearLayout rootLayout3;
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 is a title bar change, 0x2 a new model and 0x4 a full rebind. Every access holds the
     * lock on this.
     */
    private long mDirtyFlags;

    public AboutVersionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 10 slots are: 0 the root, 3 the included title bar, 4 to 9 the views in VIEWS_BY_ID
        // (slot 6 being the version area), and 1 and 2 the other bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_BY_ID));
    }

    private AboutVersionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Two view fields of AboutBinding receive null here, so any code reading them from this
        // binding gets null.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], null, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[1], null, (TitleBarBinding) bindings[3], (ConstraintLayout) bindings[6]);
        // invalidateAll at the end of the constructor overwrites this with 0x4.
        this.mDirtyFlags = -1L;
        ((AboutBinding) this).versionText.setTag((Object) null);
        ((AboutBinding) this).copyrightText.setTag((Object) null);
        setContainedBinding((ViewDataBinding) this.titleBarBinding);
        (this.rootLayout3 = (LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the full rebind it triggers
        // attaches this listener to versionText.
        this.mCallback = (View.OnClickListener) new ClickListener((ClickListener.Callback) this, 1);
        this.invalidateAll();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true. Every other field id is left unhandled.
     */
    private boolean onChangeTitle(final TitleBarBinding title, final int fieldId) {
        boolean handled;
        if (fieldId != 0) {
            handled = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId == 0) {
            return this.onChangeTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 10 is the only one handled. A wrong object type throws a ClassCastException
        // from the cast.
        if (10 == variableId) {
            this.setModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable final AboutViewModel viewModel) {
        ((AboutBinding) this).viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // With no model the click is ignored. sourceId and view play no part.
        final AboutViewModel viewModel = ((AboutBinding) this).viewModel;
        if (viewModel != null) {
            viewModel.showOpenSource();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps bits that arrive mid-pass for the following
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AboutViewModel viewModel = ((AboutBinding) this).viewModel;
        String version = null;
        if ((6L & dirtyFlags) != 0x0L && viewModel != null) {
            version = viewModel.getVersion();
        }
        // Bit 0x4 marks a full rebind; the static text and the click listener are bound then.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            ((AboutBinding) this).versionText.setOnClickListener(this.mCallback);
            ViewBindings.bindText(((AboutBinding) this).versionText, ((AboutBinding) this).versionText.getResources().getString(R.string.about_open_source));
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(((AboutBinding) this).copyrightText, version);
            ((AboutBinding) this).titleBarBinding.setViewModel(viewModel);
        }
        // This is unconditional, so title bar work flagged only by bit 0x1 still runs.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) ((AboutBinding) this).titleBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the title bar also makes this binding report true.
        if (((AboutBinding) this).titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any earlier bits and covers the model block too, since 0x4 & 0x6 is
            // non-zero.
            this.mDirtyFlags = 4L;
        }
        ((AboutBinding) this).titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[]{"layout_title_about"}, new int[]{3}, new int[]{R.layout.layout_title_about});
        (VIEWS_BY_ID = new SparseIntArray()).put(R.id.about_app_image_view, 4);
        // The slot numbers here must agree with the casts in the constructor. INCLUDES puts
        // layout_title_about in slot 3.
        AboutVersionBinding.VIEWS_BY_ID.put(R.id.about_app_name, 5);
        AboutVersionBinding.VIEWS_BY_ID.put(R.id.version_area, 6);
        AboutVersionBinding.VIEWS_BY_ID.put(R.id.about_provider, 7);
        AboutVersionBinding.VIEWS_BY_ID.put(R.id.about_raltetix, 8);
        AboutVersionBinding.VIEWS_BY_ID.put(R.id.about_version, 9);
    }
}
