/*
 * Binds the about screen to an AboutViewModel through a bit mask of pending work. setModel,
 * invalidateAll and change notices from the included title bar set bits in mDirtyFlags.
 * executeBindings takes and clears the mask, then updates only the views whose bits are set. It
 * passes the model down to the title bar and lets that bar run its own bindings at the end of
 * every pass. A click on versionText goes through ClickListener to onItemClick, which asks the
 * model to show the open-source information.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.ViewBindings;
import app.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;

public class AboutActivityBinding extends AboutBinding implements ClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;
    @NonNull
    private final LinearLayout rootLayout2;
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 means the title bar changed, 0x2 means the model was replaced, and 0x4 means a
     * full rebind. Reads and writes hold the lock on this.
     */
    private long mDirtyFlags;

    public AboutActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings returns 11 slots. Slot 0 is the root layout, slot 3 is the included title
        // bar, and slots 4 to 10 are the views listed in VIEWS_BY_ID. Slots 1 and 2 hold the
        // remaining bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_BY_ID));
    }

    private AboutActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (LinearLayout) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10], (TitleBarBinding) bindings[3], null);
        this.mDirtyFlags = -1L;
        ((AboutBinding) this).versionText.setTag((Object) null);
        ((AboutBinding) this).copyrightText.setTag((Object) null);
        setContainedBinding((ViewDataBinding) this.titleBarBinding);
        (this.rootLayout2 = (LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        // The listener is created before invalidateAll, so it exists when the first full rebind
        // attaches it to versionText.
        this.mCallback = (View.OnClickListener) new ClickListener((ClickListener.Callback) this, 1);
        this.invalidateAll();
    }

    /**
     * Only field id 0 from the title bar marks bit 0x1 and counts as handled. Any other field id
     * returns false.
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
        // Only variable id 10 is accepted, and any other id returns false with nothing changed. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (10 == variableId) {
            this.setModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable final AboutViewModel viewModel) {
        ((AboutBinding) this).viewModel = viewModel;
        // The bit is set under the lock before requestRebind, so the pass that follows sees the
        // new model.
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // sourceId and view are not read. With no model set, the click does nothing.
        final AboutViewModel viewModel = ((AboutBinding) this).viewModel;
        if (viewModel != null) {
            viewModel.showOpenSource();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared in one locked step. A bit set while the views are
        // updating stays set for the next pass instead of being lost.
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
        // This runs every pass, so title bar changes are applied even when only bit 0x1 was set
        // and every block above was skipped.
        ViewDataBinding.executeBindingsOn((ViewDataBinding) ((AboutBinding) this).titleBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (((AboutBinding) this).titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced, not combined. 0x4 alone also passes the 0x6 test, so one full
            // pass reloads the model data as well.
            this.mDirtyFlags = 4L;
        }
        ((AboutBinding) this).titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        (INCLUDES = new ViewDataBinding.IncludedLayouts(11)).setIncludes(0, new String[]{"layout_title_about"}, new int[]{3}, new int[]{R.layout.layout_title_about});
        (VIEWS_BY_ID = new SparseIntArray()).put(R.id.about_app_image_view, 4);
        // INCLUDES places layout_title_about under slot 0 in slot 3. These ids give the slots of
        // the views found by id, and each slot must match its cast in the constructor.
        AboutActivityBinding.VIEWS_BY_ID.put(R.id.about_app_name, 5);
        AboutActivityBinding.VIEWS_BY_ID.put(R.id.about_info_layout, 6);
        AboutActivityBinding.VIEWS_BY_ID.put(R.id.about_provider, 7);
        AboutActivityBinding.VIEWS_BY_ID.put(R.id.about_raltetix, 8);
        AboutActivityBinding.VIEWS_BY_ID.put(R.id.about_version, 9);
        AboutActivityBinding.VIEWS_BY_ID.put(R.id.bottom, 10);
    }
}
