/*
 * Binds a SupportResultViewModel to the support-result layout. The endText LiveData fills
 * textTitle, startText fills textContent, and the confirm click posts Unit to finishEvent. Dirty
 * bits are 1 for slot 0 (endText), 2 for slot 1 (startText), 4 for a new view model and 8 for a
 * full rebind. executeBindings takes and clears the bits, re-reads and re-registers only the
 * LiveData whose mask matches, then sets the text. The click listener is set only on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;

public class SupportResultBinding extends AbstractSupportResultBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids reached only by id are placed at indexes 4–10; indexes 1–3 are the bound text views
        // and the button, and 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.informationWrapper, 6);
        sViewsWithIds.put(R.id.titleInformation, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.titleStartTime, 9);
        sViewsWithIds.put(R.id.titleEndTime, 10);
    }

    private final ScrollView rootLayout;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public SupportResultBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indexes 0–10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SupportResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData slot. Parameters that have no view in this layout
        // receive null.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , null
                , null
                , (LinearLayout) bindings[6]
                , null
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , null
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , null
        );
        this.confirmButton.setTag(null);
        this.textTitle.setTag(null);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new ClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both text masks and of the listener check, so the first pass does
            // everything.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds endText and slot 1 holds startText; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeModelSubTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(LiveData<String> modelTitle, int fieldId) {
        // Only fieldId 0 (a value change) marks the text dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubTitle(LiveData<String> modelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel viewModel) {
        // Bit 4 is part of both text masks, so both texts are re-read from the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a LiveData change during this pass sets a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        String modelTitleGet = null;
        com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel viewModel = this.mViewModel;
        String modelSubTitleGet = null;
        LiveData<String> modelTitle = null;
        LiveData<String> modelSubTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 1|4|8: the title is re-read when its own data changes, the model changes or a
            // full rebind runs. For example, dirty 2 skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    modelTitle = viewModel.getEndText();
                }
                // Called even with null, so an observer on an earlier model's LiveData is removed.
                updateLiveDataRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read viewModel.title.getValue()
                    modelTitleGet = modelTitle.getValue();
                }
            }
            // 0xe is 2|4|8, the same rule for startText.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subTitle
                    modelSubTitle = viewModel.getStartText();
                }
                updateLiveDataRegistration(1, modelSubTitle);


                if (modelSubTitle != null) {
                    // read viewModel.subTitle.getValue()
                    modelSubTitleGet = modelSubTitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model or its LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, modelSubTitleGet);
        }
    }

    /**
     * Posts to finishEvent only when a view model is set; otherwise the click does nothing.
     */
    @Override
    public final void onItemClick(int callbackArg, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel viewModel = this.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // LiveData.setValue must run on the main thread, which is where click callbacks are
            // delivered.
            viewModel.getFinishEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

}
