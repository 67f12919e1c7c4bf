/*
 * Holds typed references to a title bar's back button and title text, set once by the protected
 * constructor. The class is abstract; concrete subclasses must implement setViewModel, and the
 * constructor leaves viewModel null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;

    public final TextView titleText;

    protected AboutViewModel viewModel;

    protected TitleBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton backButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public abstract void setViewModel(AboutViewModel viewModel);
}
