/*
 * Binds the camera popup layout. It finds a ScrollView root and four views by id and hands them to
 * CameraPopupBindingBase, passing null for the five slots this layout does not fill. No view reads
 * from the model: setViewModel only stores the reference, and executeBindings just clears the
 * pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public class CameraPopupBinding extends CameraPopupBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Resource ids map to array slots 1 to 4; slot 0 is the root, out of five slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_popup_texture_view, 1);
        sViewsWithIds.put(R.id.camera_popup_switch, 2);
        sViewsWithIds.put(R.id.camera_popup_cancel, 3);
        sViewsWithIds.put(R.id.camera_popup_agree, 4);
    }
    
    // views
    private final ScrollView mRoot;
    
    public CameraPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CameraPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.raltetix.remotecall.rtc.host.fragment_util.camera.AutoFitTextureView) bindings[1]
            , null
            , null
            , null
            , null
            );
        this.mRoot = (android.widget.ScrollView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set here; it marks a pass as pending until executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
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
        // Only id 10 is accepted and cast to ArCameraViewModel2; any other id returns false.
        if (10 == variableId) {
            setViewModel((app.arcamera.ArCameraViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit is set and no rebind is requested, since executeBindings reads nothing from the
     * model.
     */
    public void setViewModel(app.arcamera.ArCameraViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
