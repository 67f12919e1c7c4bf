/*
 * Binds a request popup layout and wires its two button texts to a RequestPopupActivity. The
 * constructor maps the views, builds one click listener per button with ids 1 and 2, and
 * invalidates. The first executeBindings then attaches the listeners. A click reaches onItemClick
 * with the listener's id, and both ids call finish on the stored activity if one is set.
 * setActivity only stores the activity, since it is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.scene.request_popup.RequestPopupActivity;

public class RequestPopupBinding extends RequestPopupBaseBinding implements app.listeners.ClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 and 2 are the cancel and confirm texts, found by layout
        // tag. The ids here take slots 3 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dialog_title, 3);
        viewsWithIds.put(R.id.dialog_content, 4);
        viewsWithIds.put(R.id.dialog_bottom_layout, 5);
        viewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener negativeClickListener;
    @Nullable
    private final android.view.View.OnClickListener positiveClickListener;

    public RequestPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private RequestPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order maps slot 5 to popupRoot, 3 to the title, 4 to the content, 2 to confirm,
        // 1 to cancel and 6 to the guideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values onItemClick switches on. The listeners are built
        // before invalidateAll so the first pass has them to attach.
        this.negativeClickListener = new app.listeners.ClickListener(this, 1);
        this.positiveClickListener = new app.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only bit executeBindings tests, so this is what makes the listeners get
            // attached.
            mDirtyFlags = 2;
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
        // Only id 1 is taken. Other ids return false, and a wrong-type value throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setActivity((com.raltetix.remotecall.rtc.host.scene.request_popup.RequestPopupActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable com.raltetix.remotecall.rtc.host.scene.request_popup.RequestPopupActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Example: bit 1 gives 0x1 & 0x2 = 0, so the pass attaches nothing. None is needed,
            // since clicks read the field directly.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View viewClicked) {
        // Each case copies activity into a local once, so the null check and finish act on the
        // same reference. With no activity set, a click does nothing.
        switch(sourceId) {
            case 1: {
                    // activity
                RequestPopupActivity activityJavaLangObjectNull = activity;
                // activity != null
                boolean activityJavaLangObjectNullActivityV0 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNullActivityV0) {
                    activityJavaLangObjectNull.finish();
                }
                break;
            }
            case 2: {
                    // activity
                RequestPopupActivity activityJavaLangObjectNull = activity;
                // activity != null
                boolean activityJavaLangObjectNullActivityV1 = (activityJavaLangObjectNull) != (null);
                if (activityJavaLangObjectNullActivityV1) {
                    activityJavaLangObjectNull.finish();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on a full invalidate, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelButton.setOnClickListener(this.negativeClickListener);
            this.confirmButton.setOnClickListener(this.positiveClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
