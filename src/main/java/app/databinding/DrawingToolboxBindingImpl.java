/*
 * Concrete toolbox binding. It maps the layout into an eight-slot array, hands the views to the
 * base class, sets four click listeners on a full rebind and routes each click to the
 * DrawingOverlay model. No sources are observed, so the dirty bits are only 1 (new model) and 2
 * (full rebind), and only bit 2 changes views. The primary and secondary buttons reset the
 * drawing. The tertiary and quaternary buttons invoke the model's temp exit listener when one is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.main.draw.DrawView;

public class DrawingToolboxBindingImpl extends DrawingToolboxBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids reached only by id are placed at indexes 5–7; indexes 1–4 are the buttons and 0 is
        // the root.
        sViewsWithIds.put(R.id.drawView, 5);
        sViewsWithIds.put(R.id.group_portrait, 6);
        sViewsWithIds.put(R.id.group_landscape, 7);
    }

    private final ConstraintLayout root;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback4;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;
    private long mDirtyFlags = -1L;

    public DrawingToolboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DrawingToolboxBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings){
        // Zero local fields because nothing is observed. Index 7 (group_landscape) becomes
        // landscapeGroup and index 6 (group_portrait) becomes portraitGroup.
        super(bindingComponent, root, 0,
                (ImageButton) bindings[4],
                (ImageButton) bindings[2],
                (ImageButton) bindings[3],
                (ImageButton) bindings[1],
                (DrawView) bindings[5],
                (Group) bindings[7],
                (Group) bindings[6]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.quaternaryButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback3 = new ClickListener(this, 3);
        this.clickCallback4 = new ClickListener(this, 4);
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback2 = new ClickListener(this, 2);
        // Sets bit 2 so the first pass attaches the four listeners.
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
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setModel((app.drawing.DrawingOverlay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change is ever handled and false is always
        // returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(app.drawing.DrawingOverlay model) {
        // Sets bit 1, which executeBindings does not test, so a new model changes no view. Clicks
        // still read this.model at click time and therefore act on the latest model.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each button with its click id: primary 4 and secondary 2 (reset), tertiary 3
            // and quaternary 1 (temp exit).
            this.primaryButton.setOnClickListener(this.clickCallback4);
            this.secondaryButton.setOnClickListener(this.clickCallback2);
            this.tertiaryButton.setOnClickListener(this.clickCallback3);
            this.quaternaryButton.setOnClickListener(this.clickCallback1);
        }
    }

    /**
     * A null model makes every click a no-op. Ids 2 and 4 call resetDrawing; ids 1 and 3 run the
     * temp exit listener.
     */
    @Override
    public final void onItemClick(int callbackArg, View view) {
        // model.getTempExitListener() != null
        boolean modelGetTempExitListenerJavaLangObjectNull = false;
        // model
        app.drawing.DrawingOverlay model = this.model;
        // model.getTempExitListener()
        kotlin.jvm.functions.Function0<kotlin.Unit> modelGetTempExitListener = null;
        // model != null
        boolean modelJavaLangObjectNull1 = false;
        // model != null
        boolean modelJavaLangObjectNull2 = false;
        // model != null
        boolean modelJavaLangObjectNull3 = false;
        // model != null
        boolean modelJavaLangObjectNull4 = false;


        switch (callbackArg) {
            case 4: {

                modelJavaLangObjectNull4 = (model) != (null);
                if (modelJavaLangObjectNull4) {


                    model.resetDrawing();
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull3 = (model) != (null);
                if (modelJavaLangObjectNull3) {

                    // The listener can be null, in which case the click does nothing beyond this
                    // read.
                    modelGetTempExitListener = model.getTempExitListener();

                    modelGetTempExitListenerJavaLangObjectNull = (modelGetTempExitListener) != (null);
                    if (modelGetTempExitListenerJavaLangObjectNull) {


                        modelGetTempExitListener.invoke();
                    }
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull2 = (model) != (null);
                if (modelJavaLangObjectNull2) {


                    model.resetDrawing();
                }
                break;
            }
            case 3: {

                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {

                    modelGetTempExitListener = model.getTempExitListener();

                    modelGetTempExitListenerJavaLangObjectNull = (modelGetTempExitListener) != (null);
                    if (modelGetTempExitListenerJavaLangObjectNull) {


                        modelGetTempExitListener.invoke();
                    }
                }
                break;
            }
        }
    }

}
