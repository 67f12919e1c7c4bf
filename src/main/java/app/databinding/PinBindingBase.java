/*
 * Holds the views and view model of a PIN layout: one image and ten buttons, each in a final field
 * set once in the constructor. Concrete subclasses supply the views and implement setViewModel,
 * which is the only public way to hand over a PinViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PinBindingBase extends ViewDataBinding {
    /**
     * The fields are public and final, so callers may read the views directly but never replace
     * them.
     */
    public final androidx.appcompat.widget.AppCompatImageView mImage;
    public final androidx.appcompat.widget.AppCompatButton mButton1;
    public final androidx.appcompat.widget.AppCompatButton mButton2;
    public final androidx.appcompat.widget.AppCompatButton mButton3;
    public final androidx.appcompat.widget.AppCompatButton mButton4;
    public final androidx.appcompat.widget.AppCompatButton mButton5;
    public final androidx.appcompat.widget.AppCompatButton mButton6;
    public final androidx.appcompat.widget.AppCompatButton mButton7;
    public final androidx.appcompat.widget.AppCompatButton mButton8;
    public final androidx.appcompat.widget.AppCompatButton mButton9;
    public final androidx.appcompat.widget.AppCompatButton mButton10;

    /**
     * Protected so subclasses can read it while binding; this class itself never reads it.
     */
    protected com.raltetix.remotecall.rtc.host.view_model.PinViewModel mViewModel;

    protected PinBindingBase(Object _bindingComponent, View _root, int _localFieldCount
         , final androidx.appcompat.widget.AppCompatImageView image
         , final androidx.appcompat.widget.AppCompatButton button1
         , final androidx.appcompat.widget.AppCompatButton button2
         , final androidx.appcompat.widget.AppCompatButton button3
         , final androidx.appcompat.widget.AppCompatButton button4
         , final androidx.appcompat.widget.AppCompatButton button5
         , final androidx.appcompat.widget.AppCompatButton button6
         , final androidx.appcompat.widget.AppCompatButton button7
         , final androidx.appcompat.widget.AppCompatButton button8
         , final androidx.appcompat.widget.AppCompatButton button9
         , final androidx.appcompat.widget.AppCompatButton button10
        ) {
        // _localFieldCount is passed straight to ViewDataBinding, and the view arguments are
        // stored as given without null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = image;
        this.mButton1 = button1;
        this.mButton2 = button2;
        this.mButton3 = button3;
        this.mButton4 = button4;
        this.mButton5 = button5;
        this.mButton6 = button6;
        this.mButton7 = button7;
        this.mButton8 = button8;
        this.mButton9 = button9;
        this.mButton10 = button10;
    }
    /**
     * Each subclass decides whether storing a model also marks bindings dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(com.raltetix.remotecall.rtc.host.view_model.PinViewModel ViewModel);
}
