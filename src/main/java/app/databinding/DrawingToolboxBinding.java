/*
 * Base binding for the view_drawing_toolbox layout. It exposes the layout's four buttons, draw
 * view and landscape and portrait groups as final fields, and holds the DrawingOverlay model that
 * a concrete binding sets through setModel. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.drawing.DrawingOverlay;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.main.draw.DrawView;

public abstract class DrawingToolboxBinding extends ViewDataBinding {

    public final ImageButton primaryButton;

    public final ImageButton secondaryButton;

    public final ImageButton tertiaryButton;

    public final ImageButton quaternaryButton;

    public final DrawView drawView;

    public final Group landscapeGroup;

    public final Group portraitGroup;

    /**
     * The model that click handling reads; it is set only through setModel.
     */
    protected DrawingOverlay model;

    /**
     * _localFieldCount is the number of observable sources the concrete binding registers.
     */
    protected DrawingToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton primaryButton, ImageButton secondaryButton,
                                    ImageButton tertiaryButton, ImageButton quaternaryButton, DrawView drawView, Group landscapeGroup, Group portraitGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.drawView = drawView;
        this.landscapeGroup = landscapeGroup;
        this.portraitGroup = portraitGroup;
    }

    public abstract void setModel(DrawingOverlay model);

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static DrawingToolboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Inflates the layout with the given binding component.
    @Deprecated
    public static DrawingToolboxBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_drawing_toolbox, null, false, component);
    }
}
