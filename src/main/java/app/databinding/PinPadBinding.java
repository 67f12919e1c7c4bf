/*
 * Binds the same twelve-key PIN pad to a PinViewModel as PinPadAltBinding, with an identical
 * key-to-action mapping but its own callback fields. Digit buttons call onCodeChanged, the image
 * calls clearCode and the display text calls deleteDigit. Each ClickListener carries a source id,
 * and onItemClick dispatches on it against the model read at click time. A full pass (bit 0x2)
 * attaches listeners and visibility, while a new model (bit 0x1) only rebinds the default text.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class PinPadBinding extends PinBindingBase implements ClickListener.Callback {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts
      includes = null;
  /**
   * With no id table, the thirteen slots from mapBindings are root (0), display text (10), and the
   * base constructor's image and buttons (1 to 9, 11, 12).
   */
  private static final android.util.SparseIntArray viewIdMap = null;
  private final android.widget.LinearLayout bLayoutRoot;
  private final androidx.appcompat.widget.AppCompatTextView displayText;
  // listeners
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback11;
  private final View.OnClickListener mCallback9;
  private final View.OnClickListener mCallback12;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback10;

  public PinPadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
  }
  private PinPadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        );
    this.bLayoutRoot = (android.widget.LinearLayout) bindings[0];
    this.bLayoutRoot.setTag(null);
    this.displayText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.displayText.setTag(null);
    this.mImage.setTag(null);
    this.mButton1.setTag(null);
    this.mButton2.setTag(null);
    this.mButton3.setTag(null);
    this.mButton4.setTag(null);
    this.mButton5.setTag(null);
    this.mButton6.setTag(null);
    this.mButton7.setTag(null);
    this.mButton8.setTag(null);
    this.mButton9.setTag(null);
    this.mButton10.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 11);
    // The id given to each ClickListener is what onItemClick matches. mButton1 gets mCallback2
    // with id 11, which sends "0", and mButton3 gets mCallback1 with id 2, which sends "2".
    mCallback5 = new ClickListener(this, 9);
    mCallback3 = new ClickListener(this, 7);
    mCallback6 = new ClickListener(this, 5);
    mCallback4 = new ClickListener(this, 1);
    mCallback1 = new ClickListener(this, 2);
    mCallback8 = new ClickListener(this, 12);
    mCallback11 = new ClickListener(this, 10);
    mCallback9 = new ClickListener(this, 8);
    mCallback12 = new ClickListener(this, 6);
    mCallback7 = new ClickListener(this, 4);
    mCallback10 = new ClickListener(this, 3);
    // Only bit 0x2 is left pending, so the first pass both wires every listener and binds the
    // text, since 0x2 & 0x3 is nonzero.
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
    // Id 10 must carry a PinViewModel or the cast throws; any other id returns false and leaves
    // the binding as it was.
    if (10 == variableId) {
      setViewModel((com.raltetix.remotecall.rtc.host.view_model.PinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.raltetix.remotecall.rtc.host.view_model.PinViewModel ViewModel) {
    // Assigning before flagging means the pass scheduled by requestRebind sees this model;
    // notifyPropertyChanged uses the same id 10 that setVariable accepts.
    mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step lets a concurrent setViewModel set bit
      // 0x1 again and get its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pinViewModelDefaultText = null;
    com.raltetix.remotecall.rtc.host.view_model.PinViewModel viewModel = mViewModel;

    // Both a model change and a full pass refresh the text; a null model leaves the text null, and
    // that null is still handed to bindText.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.defaultText
                    pinViewModelDefaultText = viewModel.getDefaultText();
                }
    }
    // Setup runs only on a full pass because listeners read mViewModel when clicked and need no
    // rewiring when the model changes.
    if ((dirtyFlags & 0x2L) != 0) {

      app.adapters.ViewBindings.setVisibleOrInvisible(this.displayText, java.lang.Boolean.FALSE);
      this.displayText.setOnClickListener(mCallback11);
      this.mImage.setOnClickListener(mCallback8);
      this.mButton1.setOnClickListener(mCallback2);
      this.mButton2.setOnClickListener(mCallback4);
      this.mButton3.setOnClickListener(mCallback1);
      this.mButton4.setOnClickListener(mCallback10);
      this.mButton5.setOnClickListener(mCallback7);
      this.mButton6.setOnClickListener(mCallback6);
      this.mButton7.setOnClickListener(mCallback12);
      this.mButton8.setOnClickListener(mCallback3);
      this.mButton9.setOnClickListener(mCallback9);
      this.mButton10.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      app.adapters.ViewBindings.bindText(this.displayText, pinViewModelDefaultText);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // viewModel
    com.raltetix.remotecall.rtc.host.view_model.PinViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Evaluated once per click; with a null model no case does anything, and an unmatched sourceId
    // also does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    switch(sourceId) {
      // Id 11 comes from mButton1 via mCallback2 and sends "0", the only key whose id differs from
      // its digit.
      case 11: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("0");
        }
        break;
      }
      case 9: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("9");
        }
        break;
      }
      case 7: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("7");
        }
        break;
      }
      case 5: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("5");
        }
        break;
      }
      case 1: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("1");
        }
        break;
      }
      case 2: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("2");
        }
        break;
      }
      // Id 12 comes from the image and clears the code; id 10 comes from the display text and
      // deletes one digit.
      case 12: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.clearCode();
        }
        break;
      }
      case 10: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.deleteDigit();
        }
        break;
      }
      case 8: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("8");
        }
        break;
      }
      case 6: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("6");
        }
        break;
      }
      case 4: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("4");
        }
        break;
      }
      case 3: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("3");
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
