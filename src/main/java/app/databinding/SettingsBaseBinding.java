/*
 * Declares the views of a settings screen for a subclass that finds them in a view tree. There are
 * five ConstraintLayout rows, three LinearLayout groups, four SwitchCompat toggles and ten text
 * views. No variables are declared here. The constructor runs the ViewDataBinding setup and then
 * stores each reference in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    /**
     * The five rows are Notification, Sound, Vibration, AutoStart and Account.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNotification;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSound;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVibration;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAutoStart;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAccount;
    /**
     * Three linear groups: header, options and footer.
     */
    @NonNull
    public final LinearLayout groupHeader;
    @NonNull
    public final LinearLayout groupOptions;
    @NonNull
    public final LinearLayout groupFooter;
    /**
     * Toggles exist for Notification, Sound, Vibration and AutoStart. Account has a row and a
     * title but no switch.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchNotification;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchSound;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchVibration;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchAutoStart;
    /**
     * There are titles for all five rows, a description and summary for Notification, a summary
     * for Sound, and version and license labels.
     */
    @NonNull
    public final TextView titleNotification;
    @NonNull
    public final TextView descNotification;
    @NonNull
    public final TextView titleSound;
    @NonNull
    public final TextView titleVibration;
    @NonNull
    public final TextView titleAutoStart;
    @NonNull
    public final TextView titleAccount;
    @NonNull
    public final TextView labelVersion;
    @NonNull
    public final TextView labelLicense;
    @NonNull
    public final TextView summaryNotification;
    @NonNull
    public final TextView summarySound;


    protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutNotification
        , androidx.constraintlayout.widget.ConstraintLayout layoutSound
        , androidx.constraintlayout.widget.ConstraintLayout layoutVibration
        , androidx.constraintlayout.widget.ConstraintLayout layoutAutoStart
        , androidx.constraintlayout.widget.ConstraintLayout layoutAccount
        , LinearLayout groupHeader
        , LinearLayout groupOptions
        , LinearLayout groupFooter
        , androidx.appcompat.widget.SwitchCompat switchNotification
        , androidx.appcompat.widget.SwitchCompat switchSound
        , androidx.appcompat.widget.SwitchCompat switchVibration
        , androidx.appcompat.widget.SwitchCompat switchAutoStart
        , TextView titleNotification
        , TextView descNotification
        , TextView titleSound
        , TextView titleVibration
        , TextView titleAutoStart
        , TextView titleAccount
        , TextView labelVersion
        , TextView labelLicense
        , TextView summaryNotification
        , TextView summarySound
    ) {
        // The 22 view arguments follow the field order. Many share a type, so two swapped
        // arguments still compile but bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNotification = layoutNotification;
        this.layoutSound = layoutSound;
        this.layoutVibration = layoutVibration;
        this.layoutAutoStart = layoutAutoStart;
        this.layoutAccount = layoutAccount;
        this.groupHeader = groupHeader;
        this.groupOptions = groupOptions;
        this.groupFooter = groupFooter;
        this.switchNotification = switchNotification;
        this.switchSound = switchSound;
        this.switchVibration = switchVibration;
        this.switchAutoStart = switchAutoStart;
        this.titleNotification = titleNotification;
        this.descNotification = descNotification;
        this.titleSound = titleSound;
        this.titleVibration = titleVibration;
        this.titleAutoStart = titleAutoStart;
        this.titleAccount = titleAccount;
        this.labelVersion = labelVersion;
        this.labelLicense = labelLicense;
        this.summaryNotification = summaryNotification;
        this.summarySound = summarySound;
    }

}
