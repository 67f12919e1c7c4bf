/*
 * Holds the two TextViews of a status overlay and inflates the view_current_status layout into a
 * binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public abstract class CurrentStatusBinding extends ViewDataBinding {
    public final TextView mSupportText;
    public final TextView mTimeText;

    protected CurrentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView supportText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSupportText = supportText;
        this.mTimeText = timeText;
    }
    public static CurrentStatusBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CurrentStatusBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflated without a parent and not attached, so the caller adds the root view itself; the
        // cast requires the layout's binding to extend this class.
        return (CurrentStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_current_status, null, false, bindingComponent);
    }
}
