/*
 * Abstract binding for a progress dialog view holding an animation view and a message text, with
 * static factories that inflate the view_progress_dialog layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltetix.remotecall.rtc.host.R;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final LottieAnimationView progressAnimation;
    public final TextView messageView;
    protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView progressAnimation, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressAnimation = progressAnimation;
        this.messageView = messageView;
    }
    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set for the app.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressDialogBinding inflateInternal(LayoutInflater inflater, Object component) {
        // Inflated with no parent and not attached. The cast requires the layout's generated
        // binding to extend this class.
        return (ProgressDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_progress_dialog, null, false, component);
    }
}
