/*
 * Abstract data-binding base for a settings screen. It keeps final references to its header, body
 * and footer layouts, two scroll views, a switch, several texts, a divider and two included-layout
 * bindings, plus a protected SettingsViewModel slot. Unlike the other bases here, it declares no
 * abstract setter, so filling and using viewModel is left entirely to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final ImageView logoImage;

    /**
     * This is the binding of an included layout, not a View; its back button and title text are
     * reached through its own fields.
     */
    public final TitleLayoutBinding titleLayout;

    /**
     * This is also an included layout's binding, typed as SettingsBaseBinding.
     */
    public final SettingsBaseBinding keypadLayout;

    public final ScrollView scrollView;

    public final ScrollView settingsScrollView;

    public final TextView titleText;

    public final SwitchCompat toggleSwitch;

    public final TextView versionText;

    public final TextView summaryText;

    public final TextView hintText;

    public final TextView descriptionText;

    public final View dividerView;

    protected SettingsViewModel viewModel;

    /**
     * This constructor only stores references. Parameters of the same type, such as the three
     * ConstraintLayouts, two ScrollViews and five TextViews, must arrive in this order, or they
     * would be silently swapped.
     */
    protected SettingsFragmentBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, ImageView logoImage, TitleLayoutBinding titleLayout, SettingsBaseBinding keypadLayout, ScrollView scrollView, ScrollView settingsScrollView, TextView titleText, SwitchCompat toggleSwitch, TextView versionText, TextView summaryText, TextView hintText, TextView descriptionText, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.titleLayout = titleLayout;
        this.keypadLayout = keypadLayout;
        this.scrollView = scrollView;
        this.settingsScrollView = settingsScrollView;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.versionText = versionText;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
    }
}
