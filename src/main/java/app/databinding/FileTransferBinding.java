/*
 * Binds a file message and an enabled flag onto views and variable fields inherited from
 * PermissionCardBinding. Only two views are written: the summary text shows the message's time
 * text, and the action area is passed with the flag to ViewBindings.setVisibleOrGone. Nothing is
 * observed, so the two setters are the only sources of change. Each setter sets its own dirty bit
 * and requests a rebind, and executeBindings writes just the view tied to the bits it finds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import chat.message.ChatMessage;
import chat.message.FileMessage;
import app.adapters.ViewBindings;

public class FileTransferBinding extends PermissionCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 15 are found by view id; slots 0 to 2 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fileWrapper, 3);
        sViewsWithIds.put(R.id.fileTitle, 4);
        sViewsWithIds.put(R.id.topDivider, 5);
        sViewsWithIds.put(R.id.fileScroll, 6);
        sViewsWithIds.put(R.id.fileLayout, 7);
        sViewsWithIds.put(R.id.bottomDivider, 8);
        sViewsWithIds.put(R.id.bottomWrapper, 9);
        sViewsWithIds.put(R.id.progressLayout, 10);
        sViewsWithIds.put(R.id.fileCount, 11);
        sViewsWithIds.put(R.id.fileTotalSize, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.fileComplete, 15);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextView summaryText;

    public FileTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FileTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[7]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (View) bindings[13]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.actionArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 4 is the file message and id 6 the enabled flag; a value of the wrong
            // type fails the cast with ClassCastException.
            if (4 == variableId) {
                setFileModel((FileMessage) variable);
            }
            else if (6 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setFileModel(FileMessage FileModel) {
        // The message is stored in the inherited viewState field, which executeBindings reads back
        // as a ChatMessage.
        this.viewState = FileModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileModelTimeText = null;
        ChatMessage fileModel = viewState;
        java.lang.Boolean enabled = this.enabled;

        // Mask 0x5 is a new message or a full rebind; a null message leaves the time text null,
        // and the summary is set to that null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fileModel != null) {
                    // read fileModel.getTimeText()
                    fileModelTimeText = fileModel.getTimeText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, fileModelTimeText);
        }
        // Mask 0x6 is a new flag or a full rebind. For example, setEnabled(false) leaves only 0x2:
        // 0x5 & 0x2 is zero, so the summary is untouched, while 0x6 & 0x2 is nonzero, so only the
        // action area is updated.
        if ((dirtyFlags & 0x6L) != 0) {
                ViewBindings.setVisibleOrGone(this.actionArea, enabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileModel
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
