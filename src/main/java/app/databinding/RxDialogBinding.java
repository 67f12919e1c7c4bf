/*
 * Abstract binding for a dialog layout with a title, a message, a divider and a button row, plus
 * factories that inflate layout_rx_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public abstract class RxDialogBinding extends ViewDataBinding {
    public final View divider;
    public final LinearLayout buttonContainer;
    public final TextView messageView;
    public final TextView titleView;
    protected RxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, LinearLayout buttonContainer, TextView messageView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.buttonContainer = buttonContainer;
        this.messageView = messageView;
        this.titleView = titleView;
    }
    public static RxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach choice through unchanged and adds the default binding
    // component.
    return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RxDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // parent supplies layout params and receives the view only when attachToParent is true.
        // The result is cast, so the layout must produce a binding of this type.
        return (RxDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rx_dialog, parent, attachToParent, component);
    }
}
