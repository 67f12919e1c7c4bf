/*
 * Declares the views of a permissions screen for a subclass that finds them in a view tree. They
 * are text views, a button, two linear layouts, a root ConstraintLayout, a spacer, and five
 * ItemDetailBinding objects for included rows. A GetPermissionsViewModel sits in a protected field
 * for subclasses to bind from. The constructor only stores references after the ViewDataBinding
 * setup.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.GetPermissionsViewModel;

public abstract class PermissionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Included rows are held as their own bindings rather than as views, so their inner views are
     * reached through these objects.
     */
    @NonNull
    public final ItemDetailBinding permissionStorage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout permissionList;
    @NonNull
    public final ItemDetailBinding permissionCamera;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ItemDetailBinding permissionMicrophone;
    @NonNull
    public final ItemDetailBinding permissionLocation;
    @NonNull
    public final ItemDetailBinding permissionContacts;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final AppCompatTextView noticeText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView messageText;

    /**
     * Not assigned in this class; subclasses set and read it.
     */
    protected GetPermissionsViewModel viewModel;
    /**
     * Parameter order is not grouped by type. Many share AppCompatTextView or
     * ItemDetailBinding, so a swapped argument compiles and binds the wrong view.
     */
    protected PermissionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton actionButton
        , AppCompatTextView titleText
        , ItemDetailBinding permissionStorage
        , ConstraintLayout rootLayout
        , LinearLayout permissionList
        , ItemDetailBinding permissionCamera
        , AppCompatTextView descriptionText
        , LinearLayout buttonContainer
        , ItemDetailBinding permissionMicrophone
        , ItemDetailBinding permissionLocation
        , ItemDetailBinding permissionContacts
        , AppCompatTextView footerText
        , Space spacer
        , AppCompatTextView noticeText
        , AppCompatTextView subtitleText
        , TextView messageText
    ) {
        // The local field count sets how many observed objects a subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.permissionStorage = permissionStorage;
        this.rootLayout = rootLayout;
        this.permissionList = permissionList;
        this.permissionCamera = permissionCamera;
        this.descriptionText = descriptionText;
        this.buttonContainer = buttonContainer;
        this.permissionMicrophone = permissionMicrophone;
        this.permissionLocation = permissionLocation;
        this.permissionContacts = permissionContacts;
        this.footerText = footerText;
        this.spacer = spacer;
        this.noticeText = noticeText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

}
