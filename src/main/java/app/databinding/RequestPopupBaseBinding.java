/*
 * Declares the views of a request popup for a subclass to fill from a view tree. These are a root
 * layout, a title, a content text, two button texts and a guideline. A protected
 * RequestPopupActivity field holds the activity the buttons act on. The constructor only stores
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.scene.request_popup.RequestPopupActivity;

public abstract class RequestPopupBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout popupRoot;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final  androidx.constraintlayout.widget.Guideline dialogGuideline;

    /**
     * RequestPopupBinding reads this when either button is clicked.
     */
    protected RequestPopupActivity activity;
    protected RequestPopupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout popupRoot
        , TextView titleText
        , TextView contentText
        , TextView confirmButton
        , TextView cancelButton
        ,  androidx.constraintlayout.widget.Guideline dialogGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupRoot = popupRoot;
        this.titleText = titleText;
        this.contentText = contentText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.dialogGuideline = dialogGuideline;
    }

}
