/*
 * Binds one preview card to a MetadataLoader.Metadata item and a loading flag. The flag shows or
 * hides the card, and the item's title and location fill two text views. setLoading marks bit 1
 * and setItem marks bit 2, invalidateAll marks bit 4, and executeBindings updates only the views
 * whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.adapters.MetadataLoader;
import app.adapters.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetix.remotecall.rtc.host.R;

public class PreviewItemBinding extends ItemCardBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The preview image has no binding expression and sits at index 3. The card root is at
        // index 0 and the two texts at 1 and 2.
        viewIds.put(R.id.preview, 3);
    }

    public PreviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private PreviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (CardView) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;

        this.cardView.setTag(null);
        this.labelText.setTag(null);
        this.detailText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldValue) {
        // No observable fields are registered, so there are no change callbacks to handle.
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object obj) {
        // Variable id 7 is the loading flag and 5 is the item; any other id returns false.
        if (7 == fieldId) {
            setLoading((Boolean) obj);
        } else if (5 != fieldId) {
            return false;
        } else {
            setItem((MetadataLoader.Metadata) obj);
        }
        return true;
    }

    @Override
    public void setItem(MetadataLoader.Metadata item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        String filename = null;
        Boolean loading = null;
        String text = null;
        MetadataLoader.Metadata item = null;
        // The bits are snapshotted and cleared under the lock, so a setter running during this
        // pass queues another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        loading = this.loading;
        item = this.item;
        // Mask 6 is the item bit plus full invalidation. A null item leaves both strings null,
        // which clears the two texts.
        if (((6 & dirty) != 0) && item != null) {
            filename = item.getTitle();
            text = item.getLocation();
        }
        // Mask 5 is the loading bit plus full invalidation. For example, setLoading alone (bit 1)
        // changes only the card's visibility.
        if ((5 & dirty) != 0) {
            ViewBindings.setVisibleOrGone(this.cardView, loading);
        }
        if ((6 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.labelText, filename);
            TextViewBindingAdapter.setText(this.detailText, text);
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
            // Bit 4 falls in both masks, so the next pass refreshes every view.
            dirtyFlags = 0x04L;
        }
        requestRebind();
    }
}
