/*
 * Binds a TermsOfAgreementViewModel to a layout with three check boxes, an agree button, clickable
 * rows, text views and two included layouts. Changes reported to onFieldChange and calls to
 * setViewModel set bits in mDirtyFlags. executeBindings snapshots those bits, re-reads only the
 * LiveData whose masks overlap them and updates the views. It then pushes values into the included
 * bindings and runs them in the same pass. Two check boxes write their state back to view-model
 * LiveData, and five click sources reach onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;
import app.listeners.ClickListener;

public class TermsOfAgreementBindingImpl extends TermsOfAgreementBinding implements ClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Fifteen binding slots. The view at slot 0 hosts layout_loading, whose binding is stored at
    // slot 14. The view at slot 1 hosts layout_title_terms, stored at slot 13.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {14},
            new int[] {R.layout.layout_loading});
    sIncludes.setIncludes(1, 
            new String[] {"layout_title_terms"},
            new int[] {13},
            new int[] {R.layout.layout_title_terms});
    // No lookup by id: every view is located either by its layout tag or as an include.
    sViewsWithIds = null;
  }

  private final FrameLayout mboundView0;

  private final TitleTermsBinding mboundView14;

  private final LinearLayout mboundView1;

  private final LinearLayout mboundView10;

  private final LinearLayout mboundView2;

  private final LinearLayout mboundView6;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private InverseBindingListener checkBoxAllandroidCheckedAttrChanged;

  private InverseBindingListener checkBoxPrivacyandroidCheckedAttrChanged;

  /**
   * Bits 0x1 to 0x100 follow onFieldChange slots 0 to 8 in order, 0x200 marks a new view model and
   * 0x400 a full invalidate. 0x800 and 0x1000 are set only on the local copy in executeBindings,
   * recording whether the getTermsChecked value unboxed to false or true.
   */
  private long mDirtyFlags;

  public TermsOfAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the root and its two includes into a 15-slot array before the private constructor
    // unpacks it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private TermsOfAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 9 reserves observer slots 0 to 8, which onFieldChange dispatches. Slots 13 and 14
    // become loadingLayout and mboundView14 below.
    super(bindingComponent, root, 9
        , (AppCompatButton) bindings[12]
        , (AppCompatCheckBox) bindings[3]
        , (AppCompatCheckBox) bindings[7]
        , (AppCompatCheckBox) bindings[11]
        , null
        , (TermsBaseBinding) bindings[13]
        , (View) bindings[9]
        , (AppCompatTextView) bindings[8]
        , (View) bindings[5]
        , null
        , null
        , (AppCompatTextView) bindings[4]
        , null
        );
    // writes the checked state of checkBoxAll back into viewModel.allChecked
    this.checkBoxAllandroidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean checkBoxAllIsChecked = checkBoxAll.isChecked();
        TermsOfAgreementViewModel viewModel = mViewModel;
        // With no view model or no getTermsChecked LiveData, the new checked state is not stored.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          MutableLiveData<Boolean> viewModelAllChecked = viewModel.getTermsChecked();
          boolean viewModelAllCheckedJavaLangObjectNull = (viewModelAllChecked) != (null);
          if (viewModelAllCheckedJavaLangObjectNull) {
            viewModelAllChecked.setValue(((boolean) (checkBoxAllIsChecked)));
          }
        }
      }
    };
    // writes the checked state of checkBoxMarketing back into viewModel.privacyChecked
    this.checkBoxPrivacyandroidCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        boolean checkBoxMarketingIsChecked = checkBoxMarketing.isChecked();
        TermsOfAgreementViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          MutableLiveData<Boolean> viewModelPrivacyChecked = viewModel.getPrivacyChecked();
          boolean viewModelPrivacyCheckedJavaLangObjectNull = (viewModelPrivacyChecked) != (null);
          if (viewModelPrivacyCheckedJavaLangObjectNull) {
            viewModelPrivacyChecked.setValue(((boolean) (checkBoxMarketingIsChecked)));
          }
        }
      }
    };
    // invalidateAll at the end of the constructor replaces this value.
    this.mDirtyFlags = -1L;
    this.agreeButton.setTag(null);
    this.checkBoxAll.setTag(null);
    this.checkBoxMarketing.setTag(null);
    this.checkBoxPrivacy.setTag(null);
    // setContainedBinding links each included binding to this one, so their rebind requests go
    // through this binding.
    setContainedBinding(this.loadingLayout);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView14 = (TitleTermsBinding) bindings[14];
    setContainedBinding(this.mboundView14);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.privacyBody.setTag(null);
    this.statementText.setTag(null);
    this.termsBody.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 4);
    mCallback2 = new ClickListener(this, 2);
    mCallback5 = new ClickListener(this, 5);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment is enough because 0x400 is in every mask executeBindings tests on the stored
        // flags. The includes are invalidated separately, since this flag does not reach them.
        mDirtyFlags = 0x400L;
    }
    loadingLayout.invalidateAll();
    mboundView14.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included bindings need the same owner, or their LiveData would not be observed.
    super.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
    mboundView14.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public  boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding or either included binding has unapplied changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    if (mboundView14.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so changes reported during this pass set fresh bits for
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<String> marketingText = null;
    java.lang.Boolean AllCheckedValue = null;
    LiveData<Boolean> titleExpanded = null;
    String privacyText = null;
    boolean javaLangObjectNull = false;
    java.lang.Boolean titleExpandedGetValue = null;
    MutableLiveData<Boolean> privacyCheckedValue = null;
    boolean privacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1 = false;
    LiveData<String> privacyContent = null;
    boolean checkBoxPrivacyIsCheckedJavaLangObjectNullAndPrivacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1 = false;
    LiveData<String> title = null;
    String marketingContentValue = null;
    String titleValue = null;
    MutableLiveData<Boolean> allCheckedValue = null;
    String privacyTitle = null;
    TermsOfAgreementViewModel viewModel = mViewModel;
    java.lang.Boolean privacyCheckedGetValue1 = null;
    LiveData<String> description = null;

    // 0x7ed covers every data bit a branch below reads, plus 0x200 and 0x400. Those two appear in
    // every nested mask, so a new view model or a full invalidate re-reads everything.
    if ((dirtyFlags & 0x7edL) != 0) {


        if ((dirtyFlags & 0x601L) != 0) {

                // Slot 0 holds the getLoading LiveData. Its changes set bit 0x1 and feed
                // mboundView14.setLoading.
                if (viewModel != null) {
                    // read viewModel.titleExpanded
                    titleExpanded = viewModel.getLoading();
                }
            updateLiveDataRegistration(0, titleExpanded);


            if (titleExpanded != null) {
                // read viewModel.titleExpanded.getValue()
                titleExpandedGetValue = titleExpanded.getValue();
            }
        }
        if ((dirtyFlags & 0x60cL) != 0) {

                // getTermsChecked is observed on slot 2 (bit 0x4) and drives checkBoxAll. The same
                // LiveData receives checkBoxAll's two-way writes.
                if (viewModel != null) {
                    // read viewModel.allChecked
                    allCheckedValue = viewModel.getTermsChecked();
                }
            updateLiveDataRegistration(2, allCheckedValue);


            if (allCheckedValue != null) {
                // read viewModel.allChecked.getValue()
                AllCheckedValue = allCheckedValue.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.allChecked.getValue())
            javaLangObjectNull = ViewDataBinding.safeUnbox(AllCheckedValue);

            // Records the unboxed value as a local branch bit. True adds 0x1000, so
            // getPrivacyChecked is read again below; false adds 0x800 instead.
            if((dirtyFlags & 0x60cL) != 0) {
                if(javaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                // getPrivacyChecked is observed on slot 3 (bit 0x8). It sets checkBoxMarketing
                // and, while getTermsChecked is true, checkBoxPrivacy.
                if (viewModel != null) {
                    // read viewModel.privacyChecked
                    privacyCheckedValue = viewModel.getPrivacyChecked();
                }
            updateLiveDataRegistration(3, privacyCheckedValue);


            if (privacyCheckedValue != null) {
                // read viewModel.privacyChecked.getValue()
                privacyCheckedGetValue1 = privacyCheckedValue.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.privacyChecked.getValue())
            privacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1 = ViewDataBinding.safeUnbox(privacyCheckedGetValue1);
        }
        if ((dirtyFlags & 0x620L) != 0) {


                // Slots 5 to 8 hold four text LiveData values: getPrivacyContentLive (0x20,
                // privacyBody), getTermsTitleLive (0x40, titleText), getTermsContentLive (0x80,
                // termsBody) and getPrivacyTitleLive (0x100, statementText).
                if (viewModel != null) {
                    // read viewModel.privacyContent
                    privacyContent = viewModel.getPrivacyContentLive();
                }
            updateLiveDataRegistration(5, privacyContent);


            if (privacyContent != null) {
                // read viewModel.privacyContent.getValue()
                privacyText = privacyContent.getValue();
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTermsTitleLive();
                }
            updateLiveDataRegistration(6, title);


            if (title != null) {
                // read viewModel.title.getValue()
                titleValue = title.getValue();
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marketingContent
                    marketingText = viewModel.getTermsContentLive();
                }
            updateLiveDataRegistration(7, marketingText);


            if (marketingText != null) {
                // read viewModel.marketingContent.getValue()
                marketingContentValue = marketingText.getValue();
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    description = viewModel.getPrivacyTitleLive();
                }
            updateLiveDataRegistration(8, description);


            if (description != null) {
                // read viewModel.description.getValue()
                privacyTitle = description.getValue();
            }
        }
    }
    // privacyChecked is only needed for checkBoxPrivacy while allChecked is true
    if ((dirtyFlags & 0x1000L) != 0) {

        if (viewModel != null) {
            // read viewModel.privacyChecked
            privacyCheckedValue = viewModel.getPrivacyChecked();
        }
        // Registering the same LiveData on slot 3 again keeps the existing observer when the 0x608
        // branch has already run.
        updateLiveDataRegistration(3, privacyCheckedValue);


        if (privacyCheckedValue != null) {
            // read viewModel.privacyChecked.getValue()
            privacyCheckedGetValue1 = privacyCheckedValue.getValue();
        }


        // read ViewDataBinding.safeUnbox(viewModel.privacyChecked.getValue())
        privacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1 = ViewDataBinding.safeUnbox(privacyCheckedGetValue1);
    }

    // Example: getTermsChecked true with getPrivacyChecked false gives false. getTermsChecked
    // false gives false whatever getPrivacyChecked holds. A null value in either unboxes to false.
    if ((dirtyFlags & 0x60cL) != 0) {

        // read (ViewDataBinding.safeUnbox(viewModel.allChecked.getValue())) ? (ViewDataBinding.safeUnbox(viewModel.privacyChecked.getValue())) : (false)
        checkBoxPrivacyIsCheckedJavaLangObjectNullAndPrivacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1 = javaLangObjectNull ? privacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1 : false;
    }
    if ((dirtyFlags & 0x400L) != 0) {

        // Listeners are wired only on a full invalidate. checkBoxPrivacy gets a click listener,
        // not a two-way one, so its checked state comes only from the value computed above.
        this.agreeButton.setOnClickListener(mCallback5);
        CompoundButtonBindingAdapter.setListeners(this.checkBoxAll, null, checkBoxAllandroidCheckedAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.checkBoxMarketing, null, checkBoxPrivacyandroidCheckedAttrChanged);
        this.checkBoxPrivacy.setOnClickListener(mCallback4);
        this.mboundView10.setOnClickListener(mCallback3);
        this.mboundView2.setOnClickListener(mCallback1);
        this.mboundView6.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x604L) != 0) {

        // setChecked leaves the box alone when the state already matches. A two-way write that
        // sets bit 0x4 therefore does not fire the listener again in a loop.
        CompoundButtonBindingAdapter.setChecked(this.checkBoxAll, javaLangObjectNull);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        // Example: ticking checkBoxMarketing writes true into getPrivacyChecked, which sets bit
        // 0x8. The next pass hits masks 0x608 and 0x60c, re-applies true here and recomputes
        // checkBoxPrivacy.
        CompoundButtonBindingAdapter.setChecked(this.checkBoxMarketing, privacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1);
    }
    if ((dirtyFlags & 0x60cL) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.checkBoxPrivacy, checkBoxPrivacyIsCheckedJavaLangObjectNullAndPrivacyCheckedGetValueViewDataBindingSafeUnboxPrivacyCheckedGetValue1);
    }
    if ((dirtyFlags & 0x600L) != 0) {

        // The included TermsBaseBinding receives the whole view model, and only on bits 0x200 or
        // 0x400.
        this.loadingLayout.setModel(viewModel);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        // Passes the raw Boolean, so null reaches TitleTermsBinding.setLoading when the LiveData
        // or its value is missing.
        this.mboundView14.setLoading(titleExpandedGetValue);
    }
    if ((dirtyFlags & 0x620L) != 0) {

        // privacyBody and termsBody are declared as View, so each must be a TextView in the layout
        // or this cast throws ClassCastException.
        app.adapters.ViewBindings.bindText((TextView) this.privacyBody, privacyText);
    }
    if ((dirtyFlags & 0x700L) != 0) {

        app.adapters.ViewBindings.bindText(this.statementText, privacyTitle);
    }
    if ((dirtyFlags & 0x680L) != 0) {

        app.adapters.ViewBindings.bindText((TextView) this.termsBody, marketingContentValue);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        app.adapters.ViewBindings.bindText(this.titleText, titleValue);
    }
    // Runs the included bindings now, after their variables were set above, so they update in this
    // same pass.
    executeBindingsOn(loadingLayout);
    executeBindingsOn(mboundView14);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n sets bit 1 << n when the observed object reports field id 0; for example, slot 5 sets
    // 0x20. Other slots or field ids report no change.
    switch (localFieldId) {
        case 0 :
            return onChangeAllChecked(((LiveData<Boolean>) object), fieldId);
        case 1 :
            return onChangeLoadingLayout(((TermsBaseBinding) object), fieldId);
        case 2 :
            return onChangeMarketingChecked(((MutableLiveData<Boolean>) object), fieldId);
        case 3 :
            return onChangePrivacyChecked(((MutableLiveData<Boolean>) object), fieldId);
        case 4 :
            return onChangeTitleLayout(((TitleTermsBinding) object), fieldId);
        case 5 :
            return onChangeDescription(((LiveData<String>) object), fieldId);
        case 6 :
            return onChangeMarketingText(((LiveData<String>) object), fieldId);
        case 7 :
            return onChangeTermsContent(((LiveData<String>) object), fieldId);
        case 8 :
            return onChangePrivacyText(((LiveData<String>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeAllChecked(LiveData<Boolean> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLoadingLayout(TermsBaseBinding Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMarketingChecked(MutableLiveData<Boolean> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePrivacyChecked(MutableLiveData<Boolean> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTitleLayout(TitleTermsBinding Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeDescription(LiveData<String> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMarketingText(LiveData<String> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTermsContent(LiveData<String> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePrivacyText(LiveData<String> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public  boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // 10 is the only variable id this binding accepts, and it carries the view model.
    if (10 == variableId) {
      setViewModel((TermsOfAgreementViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x200 makes every view-model branch re-read and re-register its LiveData against the new
   * model. Passing null unregisters them, and the views then receive null or false values.
   */
  public void setViewModel(TermsOfAgreementViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Cases 3 and 4 both call toggleAll, so clicking mboundView10 or checkBoxPrivacy has the same
    // effect. Every case does nothing while no view model is set.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        TermsOfAgreementViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleTerms();
        }
        break;
      }
      case 2: {
        // viewModel != null
        TermsOfAgreementViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.togglePrivacy();
        }
        break;
      }
      case 3: {
        // viewModel != null
        TermsOfAgreementViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleAll();
        }
        break;
      }
      case 4: {
        // viewModel != null
        TermsOfAgreementViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.toggleAll();
        }
        break;
      }
      case 5: {
        // viewModel != null
        TermsOfAgreementViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.agree();
        }
        break;
      }
    }
  }
}
