/*
 * Abstract binding base for a PIN entry screen. It exposes fifteen final references set once by
 * its protected constructor: plain views, two guidelines, and three members typed PinBindingBase
 * or PinBinding (keypadLayout, leftButton, rightButton). It also holds a @Bindable PinViewModel.
 * Subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.fragment_util.view.OtpTextView;
import com.raltetix.remotecall.rtc.host.view_model.PinViewModel;

public abstract class PinInputBinding extends ViewDataBinding {
    @NonNull
    public final OtpTextView pinInput;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout pinContainer;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View focusOverlay;
    /**
     * keypadLayout, leftButton and rightButton are typed PinBindingBase and PinBinding rather than
     * View.
     */
    @NonNull
    public final PinBindingBase keypadLayout;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final PinBinding leftButton;
    @NonNull
    public final PinBinding rightButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    /**
     * The field is protected, and this class declares no setter or getter for it. Only subclasses
     * and classes in the same package can reach it.
     */
    @Bindable
    protected PinViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding to size its observed-field table. The other
     * arguments are stored unchanged with no null checks.
     */
    protected PinInputBinding(final Object bindingComponent, final View root, final int localFieldCount, final OtpTextView pinInput, final View divider, final FrameLayout pinContainer, final TextView errorText, final View focusOverlay, final PinBindingBase keypadLayout, final View backgroundView, final PinBinding leftButton, final PinBinding rightButton, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final TextView hintText, final TextView counterText, final Guideline startGuide, final Guideline endGuide) {
        super(bindingComponent, root, localFieldCount);
        this.pinInput = pinInput;
        this.divider = divider;
        this.pinContainer = pinContainer;
        this.errorText = errorText;
        this.focusOverlay = focusOverlay;
        this.keypadLayout = keypadLayout;
        this.backgroundView = backgroundView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
    }
}
