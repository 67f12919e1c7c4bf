/*
 * Binds a camera popup layout whose views are found by id. mapBindings fills a ten-slot array from
 * the root and the id table, and the constructor hands those views to the base class. The view
 * model can be set through setVariable or setViewModel, but binding passes write nothing to the
 * views. The dirty flag only records that a pass is pending until executeBindings clears it.
 */
package app.databinding;

import android.view.View;

public class CameraPopupBinding2 extends CameraPopupBindingBase {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts
      includes = null;
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is the root, so nine ids plus
   * the root make the ten slots requested in the public constructor.
   */
  private static final android.util.SparseIntArray viewIdMap;
  static {
    viewIdMap = new android.util.SparseIntArray();
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.cameraWrapper, 1);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.camera_popup_texture_view, 2);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.camera_popup_switch, 3);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.contentScroll, 4);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.contentWrapper, 5);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.divider, 6);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.bottom, 7);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.camera_popup_cancel, 8);
    viewIdMap.put(com.raltetix.remotecall.rtc.host.R.id.camera_popup_agree, 9);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CameraPopupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }
  private CameraPopupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageButton) bindings[3]
        , (com.raltetix.remotecall.rtc.host.fragment_util.camera.AutoFitTextureView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ScrollView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared once it has been mapped, and setRootTag then links the root to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Marks a full pass as pending; hasPendingBindings stays true until executeBindings resets
      // the flag to zero.
      mDirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 10 is accepted, and its value must be an ArCameraViewModel2 or the cast
    // throws; any other id returns false and changes nothing.
    if (10 == variableId) {
      setViewModel((app.arcamera.ArCameraViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(app.arcamera.ArCameraViewModel2 ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    // The flag is reset under the same lock that hasPendingBindings and invalidateAll use, so
    // those calls see a consistent value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
