/*
 * Abstract binding base for the title bar layout, exposing its back button and title text. It
 * declares no variables; TitleLayoutBindingImpl does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final TextView titleText;

    protected TitleLayoutBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageButton backButton, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }
}
