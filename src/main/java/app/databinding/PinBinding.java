/*
 * Abstract binding that holds two ImageButtons from a pinning layout and a PinViewModel slot; a
 * concrete subclass passes the buttons in and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class PinBinding extends ViewDataBinding {

    public final ImageButton mFirstButton;

    public final ImageButton mSecondButton;

    protected com.raltetix.remotecall.rtc.host.view_model.PinViewModel mViewModel;

    /**
     * TvButtonPinningClose is stored as mFirstButton and TvButtonPinningNum as mSecondButton.
     */
    protected PinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton TvButtonPinningClose, ImageButton TvButtonPinningNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstButton = TvButtonPinningClose;
        this.mSecondButton = TvButtonPinningNum;
    }

    public abstract void setViewModel(com.raltetix.remotecall.rtc.host.view_model.PinViewModel ViewModel);
}
