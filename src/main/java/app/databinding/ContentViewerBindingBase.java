/*
 * Declares the title text and action button views and the protected ContentViewerViewModel that
 * the title bar binding fills in through setViewModel and reads when it binds or handles a click.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.ContentViewerViewModel;

public abstract class ContentViewerBindingBase extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final AppCompatImageButton actionButton;
    // variables
    protected ContentViewerViewModel mViewModel;

    /**
     * Views arrive already cast from the subclass's binding array; this constructor only stores
     * them.
     */
    protected ContentViewerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , AppCompatImageButton actionButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
    }
    //setters
    public abstract void setViewModel(ContentViewerViewModel viewModel);
}
