/*
 * Drives a status strip from three LiveData values of an ArViewModelContract. Tip visibility
 * toggles the whole root layout, the message sets the title's text and visibility, and the
 * countdown sets the icon's image and shows the icon only when non-null. Each LiveData is
 * registered in its own local-field slot, and an emission sets only that slot's dirty bit.
 * executeBindings then rebinds just the views that depend on the changed value, while a new model
 * or invalidateAll rebinds all three.
 */
package app.databinding;

import android.view.View;

public class StatusBinding extends AbstractCameraPopupBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts
      includes = null;
  private static final android.util.SparseIntArray viewIdMap = null;
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 passed to the base is the number of LiveData slots used below; in bindings, slot 0 is
    // the root, 1 the icon and 2 the title.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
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
      // Dirty bits: 0x1 tipVisible, 0x2 message, 0x4 countdown, 0x8 new model, 0x10 full pass;
      // bits 0x8 and 0x10 appear in every mask executeBindings tests.
      mDirtyFlags = 0x10L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for tipVisible, 1 for
    // message, 2 for countdown; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelStringData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIntegerData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBooleanData, int fieldId) {
    // Only fieldId 0 marks the value dirty and returns true; the message and countdown handlers
    // follow the same rule with bits 0x2 and 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStringData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStringData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIntegerData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIntegerData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setViewModel((app.arcamera.ArViewModelContract) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.arcamera.ArViewModelContract ViewModel) {
    this.ViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxLifecycleLiveDataJavaLangString = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisible = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountdown = null;
    app.arcamera.ArViewModelContract viewModel = ViewModel;
    java.lang.String viewModelMessageGe = null;
    boolean javaLangStringViewModelMessageGetBoolean = false;
    java.lang.Integer androidxLifecycleLiveDataJavaLangInteger = null;
    java.lang.Boolean androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisibleGe = null;
    boolean androidxLifecycleLiveDataJavaLangIntegerViewModelCountdownGe1 = false;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x19 is 0x10, 0x8 and 0x1; with no model, null is registered and the root layout
        // receives a null Boolean.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipVisible
                    androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisible = viewModel.getTipVisible();
                }
                // Registering in slot 0 routes later emissions of this LiveData to onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisible);


                if (androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisible != null) {
                    // read viewModel.tipVisible.getValue()
                    androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisibleGe = androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, viewModelMessage);


                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGe = viewModelMessage.getValue();
                }


                // The title is hidden only when the message exists and is empty. A null message
                // leaves isEmpty false, so the title stays visible with null text, while "" hides
                // it. For "" the path is onFieldChange(1, …, 0) setting 0x2, which matches 0x1a.
                if (viewModelMessageGe != null) {
                    // read viewModel.message.getValue().isEmpty()
                    javaLangStringViewModelMessageGetBoolean = viewModelMessageGe.isEmpty();
                }


                // read !viewModel.message.getValue().isEmpty()
                androidxLifecycleLiveDataJavaLangString = !javaLangStringViewModelMessageGetBoolean;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.getCountdown();
                }
                updateLiveDataRegistration(2, viewModelCountdown);


                if (viewModelCountdown != null) {
                    // read viewModel.countdown.getValue()
                    androidxLifecycleLiveDataJavaLangInteger = viewModelCountdown.getValue();
                }


                // The icon is visible exactly when the countdown value is non-null, and that same
                // value is passed to bindImageResource.
                androidxLifecycleLiveDataJavaLangIntegerViewModelCountdownGe1 = (androidxLifecycleLiveDataJavaLangInteger) != (null);
        }
    }
    // Each view block uses the same mask as the read feeding it, so a countdown emission sets only
    // 0x4, which matches 0x1c but neither 0x19 nor 0x1a.
    if ((dirtyFlags & 0x1cL) != 0) {

      app.adapters.ViewBindings.bindImageResource(this.icon, androidxLifecycleLiveDataJavaLangInteger);
      app.adapters.ViewBindings.setVisibleOrGone(this.icon, androidxLifecycleLiveDataJavaLangIntegerViewModelCountdownGe1);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      app.adapters.ViewBindings.setVisibleOrGone(this.rootLayout, androidxLifecycleLiveDataJavaLangBooleanViewModelTipVisibleGe);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      app.adapters.ViewBindings.bindText(this.title, viewModelMessageGe);
      app.adapters.ViewBindings.setVisibleOrGone(this.title, androidxLifecycleLiveDataJavaLangString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
