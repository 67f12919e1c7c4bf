/*
 * Binds a file-list chat item: it shows a message's time text and shows or hides the footer
 * according to a loading flag. setFileListItem and setLoading store their value, set a dirty bit
 * and request a rebind. executeBindings then reads the bits and updates only the views those bits
 * affect. Bit 0x1 marks a new item, 0x2 a new loading value and 0x4 a full invalidation, which
 * touches both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ViewBindings;
import chat.message.ChatMessage;
import chat.message.FileMessage;

import com.raltetix.remotecall.rtc.host.R;

public class FileListBinding extends LoadingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIndexMap;

    /**
     * Changed and read only inside synchronized(this) blocks once the constructor has run.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final TextView timeText;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.fileWrapper, 3);
        viewIndexMap.put(R.id.fileTitle, 4);
        viewIndexMap.put(R.id.topDivider, 5);
        viewIndexMap.put(R.id.fileScroll, 6);
        viewIndexMap.put(R.id.fileLayout, 7);
        viewIndexMap.put(R.id.bottomDivider, 8);
        viewIndexMap.put(R.id.bottomWrapper, 9);
        viewIndexMap.put(R.id.progress, 10);
        viewIndexMap.put(R.id.fileCount, 11);
        viewIndexMap.put(R.id.fileTotalSize, 12);
        viewIndexMap.put(R.id.download, 13);
        viewIndexMap.put(R.id.fileComplete, 14);
    }

    public FileListBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 have no id entry, so mapBindings fills them from the layout's binding tags;
        // 15 is one more than the highest index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[7]
                , (NestedScrollView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[10]
                , (View) bindings[5]
        );

        // Overwritten by the invalidateAll call at the end of this constructor, which sets 0x4.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings matched, leaving the view's tag free.
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setFileListItem((FileMessage) variable);
        }
        else if (6 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(Boolean Loading) {
        // The field is written before the lock; only the dirty bit is set under synchronization.
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setFileListItem(FileMessage FileListItem) {
        this.viewModel = FileListItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and its setter requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessage ViewModel = this.viewModel;
        String FileListItemNonNullGetTimeText = null;
        Boolean Loading = this.loading;
        // 0x5 is a new item or a full invalidation. With no item the text stays null, so the time
        // view is cleared rather than keeping an old value.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ViewModel != null) {
                FileListItemNonNullGetTimeText = ViewModel.getTimeText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, FileListItemNonNullGetTimeText);
        }
        // 0x6 is loading or full invalidation; e.g. setLoading alone gives 0x2, so 0x2 & 0x5 is 0
        // and the time text is skipped while the footer is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setVisibleOrGone(footerLayout, Loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 alone, which matches both masks in executeBindings, so both views are
            // refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
