/*
 * Binds a title bar to an AboutViewModel. The back button gets its click listener only on a full
 * rebind, and a click calls the current model's requestFinish. setViewModel marks bit 0x1 but
 * updates no view, since onItemClick reads the model at click time, so a new model takes effect
 * without any view change. Two bits are used: 0x1 means the model was replaced and 0x2 means a
 * full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;

public class TitleBarBinding2 extends TitleBarBinding implements ClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * There are no included layouts. This table puts the text view in slot 2, slot 1 holds the
     * back button, and slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    public TitleBarBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }

    private TitleBarBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The binding observes zero local fields, which is why onFieldChange returns false for
        // every input.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((TitleBarBinding) this).backButton.setTag((Object) null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        this.mCallback = (View.OnClickListener) new ClickListener((ClickListener.Callback) this, 1);
        // This replaces the -1 mask with 0x2, so the first pass attaches the click listener.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 10 is handled, and any other id returns false. A value of another type
        // fails the cast with a ClassCastException.
        if (10 == variableId) {
            this.setViewModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final AboutViewModel viewModel) {
        ((TitleBarBinding) this).viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // sourceId and view are ignored. With a null model the click does nothing.
        final AboutViewModel viewModel = ((TitleBarBinding) this).viewModel;
        if (viewModel != null) {
            viewModel.requestFinish();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under one lock means a bit set during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listener. A pass carrying just 0x1 from
        // setViewModel leaves every view unchanged.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            ((TitleBarBinding) this).backButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no included bindings, so only its own mask counts.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        (VIEWS_BY_ID = new SparseIntArray()).put(R.id.textView, 2);
    }
}
