/*
 * Binds a title, a subtitle and an icon onto a row with one image view and two text views. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits in one locked step and pushes only the values
 * whose bit, or the full-rebind bit 0x8, is set. The constructor ends with invalidateAll so the
 * first pass fills all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.adapters.ViewBindings;

public class ItemBinding extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit map: 0x1 subtitle, 0x2 title, 0x4 icon, 0x8 full rebind; the -1 start value is replaced
     * by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;

    private final AppCompatImageView mIconView;

    private final AppCompatTextView mTitleView;

    private final AppCompatTextView mSubtitleView;

    public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 4-slot array: index 0 is the root LinearLayout, then the icon and
        // the two text views at indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.mIconView = (AppCompatImageView) objects[1];
        this.mIconView.setTag(null);
        this.mTitleView = (AppCompatTextView) objects[2];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (AppCompatTextView) objects[3];
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable sources are registered, because the local field count passed up is 0, so
        // no field change ever needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ids 2, 8 and 3 route to the description, title and icon setters, and the value
        // must be of the cast type or null; any other id returns false.
        boolean handled = true;
        if (2 == variableId) {
            setDescription((String) value);
        } else if (8 == variableId) {
            setTitle((String) value);
        } else if (3 == variableId) {
            setIcon((android.graphics.drawable.Drawable) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The parameter is stored in subtitle and marks bit 0x1, which executeBindings writes to
     * mSubtitleView.
     */
    @Override
    public void setDescription(String Title) {
        this.subtitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Subtitle) {
        this.title = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after only setTitle the snapshot is 0x2. Since 0x2 & 0xa is non-zero the title
        // is rebound, while 0x2 & 0xc and 0x2 & 0x9 are zero, so the icon and subtitle views keep
        // their content.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitle = this.subtitle;
        java.lang.String modelTitle = this.title;
        android.graphics.drawable.Drawable modelIcon = this.icon;

        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.bindImage(this.mIconView, modelIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            app.adapters.ViewBindings.bindText(this.mTitleView, modelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            app.adapters.ViewBindings.bindText(this.mSubtitleView, modelSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind bit, which all three masks in
            // executeBindings include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
