/*
 * Base binding for the layout_ftp_dialog layout. It exposes the list view and the button row as
 * final fields and inflates the layout through inflateInternal with the default or a given binding
 * component. It declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.R;

public abstract class FtpDialogBinding extends ViewDataBinding {

    public final ListView ftpListView;

    public final LinearLayout layoutButtons;


    protected FtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ListView ftpListView, LinearLayout layoutButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ftpListView = ftpListView;
        this.layoutButtons = layoutButtons;
    }

    public static FtpDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Inflates the layout with the given binding component.
    @Deprecated
    public static FtpDialogBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the caller places the root view, for example as dialog
        // content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ftp_dialog, null, false, component);
    }
}
