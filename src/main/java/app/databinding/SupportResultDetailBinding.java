/*
 * Uses the same dirty-bit pass as the other support-result binding, for a layout mapped into
 * twelve slots that also supplies an information text view and a space view. The confirm click
 * posts Unit to the view model's finishEvent; nothing else reacts to it here. executeBindings
 * reads endText and startText only when their bit, the new-model bit or the full-rebind bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;

/**
 * Binds the endText and startText LiveData of SupportResultViewModel to the title and content text
 * views and sends confirm clicks to onConfirm. Dirty bits are 1 for title, 2 for subTitle, 4 for a replaced view
 * model and 8 for a full rebind.
 */
public class SupportResultDetailBinding extends AbstractSupportResultBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids reached only by id are placed at indexes 4–11; indexes 1–3 hold the two bound text
        // views and the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.information_layout, 6);
        sViewsWithIds.put(R.id.information, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.title_startTime, 9);
        sViewsWithIds.put(R.id.title_endTime, 10);
        sViewsWithIds.put(R.id.space, 11);
    }

    private final ScrollView rootLayout;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public SupportResultDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots, indexes 0–11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SupportResultDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields for the two LiveData slots. Index 7 is the information text and index
        // 11 the space; parameters with no view in this layout get null.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[6]
                , null
                , (Space) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , null
                , null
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
            // Bit 8 satisfies every mask in executeBindings, so the first pass sets both texts and
            // the listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the endText LiveData and slot 1 is startText.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeModelSubTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(LiveData<String> modelTitle, int fieldId) {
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
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 forces both texts to be re-read and re-registered against the new model.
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
            // Snapshot and clear under the lock, so later changes mark fresh bits rather than
            // being lost.
            mDirtyFlags = 0;
        }
        String modelTitleLive = null;
        String modelSubTitleLive = null;
        LiveData<String> modelTitle = null;
        LiveData<String> modelSubTitle = null;
        com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel model = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd (1|4|8): dirty 2 alone leaves the title untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.endText
                    modelTitle = model.getEndText();
                }
                // A null argument drops the observer left on a previous model's endText.
                updateLiveDataRegistration(0, modelTitle);


                if (modelTitle != null) {
                    // read model.title.getValue()
                    modelTitleLive = modelTitle.getValue();
                }
            }
            // 0xe (2|4|8) decides whether startText is re-read.
            if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.startText
                    modelSubTitle = model.getStartText();
                }
                updateLiveDataRegistration(1, modelSubTitle);


                if (modelSubTitle != null) {
                    // read model.subTitle.getValue()
                    modelSubTitleLive = modelSubTitle.getValue();
                }
            }


        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null text is passed when the model or LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, modelTitleLive);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, modelSubTitleLive);
        }
    }

    /**
     * A null view model makes the click a no-op.
     */
    @Override
    public final void onItemClick(int callbackArg, View view) {
        // model
        com.raltetix.remotecall.rtc.host.view_model.SupportResultViewModel model = mViewModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // setValue runs synchronously on the click's main thread, as LiveData requires.
            model.getFinishEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

}
