/*
 * Binds a twelve-key PIN pad layout to a PinViewModel: ten buttons send digits, the image clears
 * the code and the display text deletes a digit. Each key gets a ClickListener carrying a source
 * id, and onItemClick switches on that id. onItemClick reads mViewModel at click time, so swapping
 * the model redirects clicks without re-attaching listeners. Dirty bit 0x2 triggers the listener
 * and visibility setup, while bit 0x1 only refreshes the display text.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class PinPadAltBinding extends PinBindingBase implements ClickListener.Callback {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts
      includes = null;
  /**
   * No view is looked up by id; of the thirteen slots mapBindings fills, slot 0 is the root, slot
   * 10 the display text, and slots 1 to 9, 11 and 12 go to the base constructor.
   */
  private static final android.util.SparseIntArray viewIdMap = null;
  private final android.widget.LinearLayout bLayoutRoot;
  private final androidx.appcompat.widget.AppCompatTextView displayText;
  // listeners
  private final View.OnClickListener mCallback29;
  private final View.OnClickListener mCallback31;
  private final View.OnClickListener mCallback33;
  private final View.OnClickListener mCallback35;
  private final View.OnClickListener mCallback28;
  private final View.OnClickListener mCallback30;
  private final View.OnClickListener mCallback32;
  private final View.OnClickListener mCallback34;
  private final View.OnClickListener mCallback25;
  private final View.OnClickListener mCallback27;
  private final View.OnClickListener mCallback26;
  private final View.OnClickListener mCallback24;

  public PinPadAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
  }
  private PinPadAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    mCallback29 = new ClickListener(this, 9);
    // The second argument is the sourceId onItemClick switches on, and the field number does not
    // match it. For example, mButton1 is wired to mCallback26, which carries id 11, and
    // onItemClick turns id 11 into the digit "0".
    mCallback31 = new ClickListener(this, 7);
    mCallback33 = new ClickListener(this, 4);
    mCallback35 = new ClickListener(this, 2);
    mCallback28 = new ClickListener(this, 12);
    mCallback30 = new ClickListener(this, 10);
    mCallback32 = new ClickListener(this, 8);
    mCallback34 = new ClickListener(this, 6);
    mCallback25 = new ClickListener(this, 5);
    mCallback27 = new ClickListener(this, 3);
    mCallback26 = new ClickListener(this, 11);
    mCallback24 = new ClickListener(this, 1);
    // Leaves only bit 0x2 (full pass) pending in place of the all-ones start of mDirtyFlags; bit
    // 0x1 marks a new model, and any set bit keeps hasPendingBindings true.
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
    // Only id 10 is accepted; its value must be a PinViewModel or the cast throws, and any other
    // id returns false without changing anything.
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
    // The model is stored before the dirty bit is set, so a pass started by requestRebind already
    // reads the new model; property id 10 is the same id setVariable accepts.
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
      // Flags are copied and reset under the lock, so a change arriving during the pass sets fresh
      // bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pinViewModelDefaultText = null;
    com.raltetix.remotecall.rtc.host.view_model.PinViewModel viewModel = mViewModel;

    // Mask 0x3 covers a new model (0x1) and a full pass (0x2); with no model the text stays null
    // and is still bound. After setViewModel alone the flags are 0x1, so the text is refreshed and
    // the listener block is skipped.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.defaultText
                    pinViewModelDefaultText = viewModel.getDefaultText();
                }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      app.adapters.ViewBindings.setVisibleOrInvisible(this.displayText, java.lang.Boolean.FALSE);
      this.displayText.setOnClickListener(mCallback30);
      this.mImage.setOnClickListener(mCallback28);
      this.mButton1.setOnClickListener(mCallback26);
      this.mButton2.setOnClickListener(mCallback24);
      this.mButton3.setOnClickListener(mCallback35);
      this.mButton4.setOnClickListener(mCallback27);
      this.mButton5.setOnClickListener(mCallback33);
      this.mButton6.setOnClickListener(mCallback25);
      this.mButton7.setOnClickListener(mCallback34);
      this.mButton8.setOnClickListener(mCallback31);
      this.mButton9.setOnClickListener(mCallback32);
      this.mButton10.setOnClickListener(mCallback29);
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

    // The null test is made once before the switch; with no model every key press is ignored, as
    // is any sourceId without a case.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    switch(sourceId) {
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
      case 4: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("4");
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
      // Id 12 comes from the image, which clears the whole code; id 10 comes from the display
      // text, which removes one digit.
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
      case 5: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("5");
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
      // Id 11 is the key that sends "0", wired to mButton1 through mCallback26.
      case 11: {
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

          viewModel.onCodeChanged("0");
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
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
