/*
 * Drives the terms-of-agreement screen from a TermsOfAgreementViewModel together with two included
 * child bindings, a title block and a loading overlay. Work is requested through bits in
 * mDirtyFlags, set by setViewModel, invalidateAll or onFieldChange when one of seven observed
 * LiveData values changes. executeBindings reads only the properties whose masks match and writes
 * checkboxes, texts, the loading state and the child model before running both children's pending
 * bindings. Two checkboxes write their state back into the model through inverse listeners, while
 * the agree button and checkBoxMarketing send clicks to onItemClick. The children share this
 * binding's lifecycle owner, invalidation and pending-work check.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import app.adapters.ViewBindings;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.TermsOfAgreementViewModel;

/**
 * Binds a TermsOfAgreementViewModel to the terms screen and drives two included bindings. Dirty
 * bits are 0x1 loading, 0x2 titleTerms, 0x4 termsChecked, 0x8 privacyChecked, 0x10
 * loadingLayout2, 0x20 titleText, 0x40 subTitleText, 0x80 descriptionText, 0x100 termsContentText,
 * 0x200 view model replaced and 0x400 full rebind. 0x800 and 0x1000 are set only inside a pass.
 */
public class TermsOfAgreementBindingImpl2 extends TermsOfAgreementBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Each include is listed under the slot of its parent: layout_loading goes in slot 9 under
        // the root frame at 0, and layout_title_terms goes in slot 8 under the constraint layout
        // at 1.
        sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{9}, new int[]{R.layout.layout_loading});
        sIncludes.setIncludes(1, new String[]{"layout_title_terms"}, new int[]{8}, new int[]{R.layout.layout_title_terms});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 12 are plain views found by id; slots 2 to 7 are bound views that
        // mapBindings locates without entries here.
        sViewsWithIds.put(R.id.terms_content_scrollview1, 10);
        sViewsWithIds.put(R.id.terms_content_scrollview2, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    private final FrameLayout rootFrame;
    private final TitleTermsBinding loadingLayout2;
    private final ConstraintLayout constraintRoot;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkBoxAllandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBoxAll.isChecked()
            //         is viewModel.termsChecked.set((java.lang.Boolean) value)
            boolean checkBoxAllChecked = false;
            // localize variables for thread safety
            // viewModel
            TermsOfAgreementViewModel viewModel = mViewModel;
            // viewModel.termsChecked
            MutableLiveData<java.lang.Boolean> viewModelTermsChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termsChecked != null
            boolean viewModelTermsCheckedJavaLangObjectNull = false;



            checkBoxAllChecked = checkBoxAll.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermsChecked = viewModel.getTermsChecked();

                viewModelTermsCheckedJavaLangObjectNull = (viewModelTermsChecked) != (null);
                if (viewModelTermsCheckedJavaLangObjectNull) {




                    viewModelTermsChecked.setValue((checkBoxAllChecked));
                }
            }
        }
    };
    /**
     * The same round trip for checkBoxPrivacy and viewModel.privacyChecked, which can return as
     * bit 0x8.
     */
    private InverseBindingListener checkBoxPrivacyandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBoxPrivacy.isChecked()
            //         is viewModel.privacyChecked.set((java.lang.Boolean) value)
            boolean checkBoxPrivacyChecked = false;
            // localize variables for thread safety
            // viewModel
            TermsOfAgreementViewModel viewModel = mViewModel;
            // viewModel.privacyChecked
            MutableLiveData<java.lang.Boolean> viewModelPrivacyChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.privacyChecked != null
            boolean viewModelPrivacyCheckedJavaLangObjectNull = false;



            checkBoxPrivacyChecked = checkBoxPrivacy.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPrivacyChecked = viewModel.getPrivacyChecked();

                viewModelPrivacyCheckedJavaLangObjectNull = (viewModelPrivacyChecked) != (null);
                if (viewModelPrivacyCheckedJavaLangObjectNull) {




                    viewModelPrivacyChecked.setValue((checkBoxPrivacyChecked));
                }
            }
        }
    };
    /**
     * Replaced by 0x400 before the constructor returns, because the initializer runs before the
     * constructor body calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TermsOfAgreementBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TermsOfAgreementBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 observable slots, 0 to 8, match the cases in onFieldChange. Three base fields
        // receive null, and the includes come from slots 8 and 9.
        super(bindingComponent, root, 9
            , (AppCompatButton) bindings[7]
            , (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[6]
            , (View) bindings[12]
            , null
            , (View) bindings[5]
            , null
            , (View) bindings[4]
            , (ScrollView) bindings[10]
            , (ScrollView) bindings[11]
            , null
            , (TermsBaseBinding) bindings[8]
        );
        this.agreeButton.setTag(null);
        this.checkBoxAll.setTag(null);
        this.checkBoxPrivacy.setTag(null);
        this.checkBoxMarketing.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loadingLayout2 = (TitleTermsBinding) bindings[9];
        // Registers the included binding as a child of this one; titleTerms is registered the same
        // way below.
        setContainedBinding(this.loadingLayout2);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.privacyBody.setTag(null);
        this.termsBody.setTag(null);
        setContainedBinding(this.titleTerms);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        // The children are invalidated too, so the first pass, and any later full rebind,
        // refreshes every view in the includes.
        titleTerms.invalidateAll();
        loadingLayout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller waiting on hasPendingBindings also
        // waits for the includes.
        if (titleTerms.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their own LiveData observers follow this screen's
        // lifecycle.
        titleTerms.setLifecycleOwner(lifecycleOwner);
        loadingLayout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((TermsOfAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TermsOfAgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 rereads every view-model property and also hands the new model to
            // titleTerms.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 4 take child bindings and set 0x2 and 0x10; the other seven are LiveData
        // slots registered in executeBindings. Only fieldId 0 sets a bit and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDescriptionTitleLayout((TermsBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTermsChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPrivacyChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoadingLayout2((TermsBaseBinding) object, fieldId);
            case 5 :
                return onChangeViewModelTitleText((LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubTitleText((LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDescriptionText((LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTermsContentText((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler only ORs in its bit; the matching read and view update happen in the next
     * executeBindings.
     */
    private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionTitleLayout(TermsBaseBinding DescriptionTitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsChecked(MutableLiveData<java.lang.Boolean> ViewModelTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyChecked(MutableLiveData<java.lang.Boolean> ViewModelPrivacyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout2(TermsBaseBinding LoadingLayout2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitleText(LiveData<java.lang.String> ViewModelSubTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(LiveData<java.lang.String> ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsContentText(LiveData<java.lang.String> ViewModelTermsContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot-and-clear under the lock keeps changes that arrive mid-pass for the
            // next pass. Bits added to the local copy later in this method stay local.
            mDirtyFlags = 0;
        }
        TermsOfAgreementViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGet = null;
        boolean viewModelTermsCheckedGetJavaLangObjectNull = false;
        MutableLiveData<java.lang.Boolean> viewModelPrivacyChecked = null;
        java.lang.Boolean viewModelPrivacyCheckedGet = null;
        boolean viewModelPrivacyCheckedGetJavaLangObjectNull = false;
        boolean viewModelTermsCheckedAndViewModelPrivacyChecked = false;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelSubTitleTextGet = null;
        java.lang.String viewModelDescriptionTextGet = null;
        java.lang.String viewModelTermsContentTextGet = null;

        // 0x7ed covers every property bit plus 0x200 and 0x400 but not 0x2 or 0x10. No later mask
        // holds those two bits either, so a pass raised only by a child binding skips every read
        // and reaches just the two executeBindingsOn calls.
        if ((dirtyFlags & 0x7edL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.loading
                LiveData<java.lang.Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;

                // Slot 0 is re-pointed to the LiveData just read, null included, so the observer
                // follows a replaced model.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.getValue();
                }
            }
            // termsChecked is also reread on a privacyChecked change, because checkBoxMarketing
            // needs both values. For instance, dirtyFlags 0x8 rereads both and updates
            // checkBoxPrivacy and checkBoxMarketing, but not checkBoxAll.
            if ((dirtyFlags & 0x60cL) != 0) {
                // read viewModel.termsChecked
                MutableLiveData<java.lang.Boolean> viewModelTermsChecked = (viewModel != null) ? viewModel.getTermsChecked() : null;

                updateLiveDataRegistration(2, viewModelTermsChecked);


                // read viewModel.termsChecked.get()
                viewModelTermsCheckedGetJavaLangObjectNull = ViewDataBinding.safeUnbox(((viewModelTermsChecked != null) ? viewModelTermsChecked.getValue() : null));
                // 0x1000: termsChecked is true, 0x800: termsChecked is false
                if(viewModelTermsCheckedGetJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // privacyChecked is read here only for its own bit, a new model or a full rebind; a
            // termsChecked change alone leaves it to the 0x1000 step below.
            if ((dirtyFlags & 0x608L) != 0) {


                // read viewModel.privacyChecked
                viewModelPrivacyChecked = (viewModel != null) ? viewModel.getPrivacyChecked() : null;

                updateLiveDataRegistration(3, viewModelPrivacyChecked);


                if (viewModelPrivacyChecked != null) {
                    // read viewModel.privacyChecked.get()
                    viewModelPrivacyCheckedGet = viewModelPrivacyChecked.getValue();
                }
                // safeUnbox turns a null Boolean into false for checkBoxPrivacy.
                viewModelPrivacyCheckedGetJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelPrivacyCheckedGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.titleText
                LiveData<java.lang.String> viewModelTitleText = (viewModel != null) ? viewModel.getPrivacyContentLive() : null;

                updateLiveDataRegistration(5, viewModelTitleText);

                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.subTitleText
                LiveData<java.lang.String> viewModelSubTitleText = (viewModel != null) ? viewModel.getTermsTitleLive() : null;

                updateLiveDataRegistration(6, viewModelSubTitleText);

                if (viewModelSubTitleText != null) {
                    viewModelSubTitleTextGet = viewModelSubTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.descriptionText
                LiveData<java.lang.String> viewModelDescriptionText = (viewModel != null) ? viewModel.getPrivacyTitleLive() : null;

                updateLiveDataRegistration(7, viewModelDescriptionText);

                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGet = viewModelDescriptionText.getValue();
                }
            }
            // 0x700 is termsContentText with 0x200 and 0x400; the same pattern gives 0x620, 0x640
            // and 0x680 for the other three texts.
            if ((dirtyFlags & 0x700L) != 0) {


                // read viewModel.termsContentText
                LiveData<java.lang.String> viewModelTermsContentText = (viewModel != null) ? viewModel.getTermsContentLive() : null;

                updateLiveDataRegistration(8, viewModelTermsContentText);


                if (viewModelTermsContentText != null) {
                    // read viewModel.termsContentText.get()
                    viewModelTermsContentTextGet = viewModelTermsContentText.getValue();
                }
            }
        }
        // Reached when termsChecked is true. If the 0x608 step was skipped, the LiveData is
        // fetched and registered here; otherwise the same one is fetched and registered again.
        // Example: dirtyFlags 0x4 with both values true becomes 0x1004, the privacy value is read
        // here as true, and checkBoxMarketing is set checked while checkBoxPrivacy is left alone.
        if ((dirtyFlags & 0x1000L) != 0) {


            // read viewModel.privacyChecked
            if (viewModel != null) {
                viewModelPrivacyChecked = viewModel.getPrivacyChecked();
            }

            updateLiveDataRegistration(3, viewModelPrivacyChecked);


            // read viewModel.privacyChecked.get()
            viewModelPrivacyCheckedGetJavaLangObjectNull = ViewDataBinding.safeUnbox((viewModelPrivacyChecked != null) ? viewModelPrivacyChecked.getValue() : viewModelPrivacyCheckedGet);
        }
        // When termsChecked is false the result is false without looking at privacyChecked, which
        // is why the privacy value is fetched above only under 0x1000.
        if ((dirtyFlags & 0x60cL) != 0) {

                // read viewModel.termsChecked.get() ? viewModel.privacyChecked.get() : false
                viewModelTermsCheckedAndViewModelPrivacyChecked = ( viewModelTermsCheckedGetJavaLangObjectNull) ? (  viewModelPrivacyCheckedGetJavaLangObjectNull ) : false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Click and checked-change listeners are attached only on a full rebind; setListeners
            // gets no plain checked listener, only the inverse one.
            this.agreeButton.setOnClickListener(this.mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxAll, null, this.checkBoxAllandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBoxPrivacy, null, this.checkBoxPrivacyandroidCheckedAttrChanged);
            this.checkBoxMarketing.setOnClickListener(this.mCallback1);
        }
        // checkBoxAll follows termsChecked alone, so a privacyChecked change (0x8) leaves it as it
        // is.
        if ((dirtyFlags & 0x604L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxAll, viewModelTermsCheckedGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.checkBoxAll, viewModelSubTitleTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxPrivacy, viewModelPrivacyCheckedGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.checkBoxPrivacy, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x60cL) != 0) {
            // checkBoxMarketing is checked only when both termsChecked and privacyChecked are
            // true. Its clicks reach toggleAll through callback 1.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxMarketing, viewModelTermsCheckedAndViewModelPrivacyChecked);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // loadingLayout2 gets null when there is no model, no LiveData or no value.
            this.loadingLayout2.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The cast requires privacyBody and termsBody to be AppCompatTextView instances.
            ViewBindings.bindText((AppCompatTextView)(this.privacyBody), viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ViewBindings.bindText((AppCompatTextView)(this.termsBody), viewModelTermsContentTextGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // titleTerms gets the model only on a full rebind or a new model, not on
            // property changes.
            this.titleTerms.setModel(viewModel);
        }
        // The children run after this binding has handed them the loading state and the model, so
        // they bind the new values in this same pass.
        ViewDataBinding.executeBindingsOn(titleTerms);
        ViewDataBinding.executeBindingsOn(loadingLayout2);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TermsOfAgreementViewModel viewModel = mViewModel;



        // 2 is agreeButton, calling agree(); 1 is checkBoxMarketing, calling toggleAll().
        // With no view model the click is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.agree();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleAll();
                }
                break;
            }
        }
    }
}
