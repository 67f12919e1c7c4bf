/*
 * Declares the views of a loading layout for a subclass that finds them in a view tree. The views
 * include a dim view, content and loading layouts, several texts, a button row, a scroll view, a
 * progress bar and a divider. A FileMessage model and a loading flag sit in protected fields. The
 * flag is set through the abstract setLoading. The constructor only stores references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import chat.message.FileMessage;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    /**
     * Kept for subclasses; nothing in this class reads it.
     */
    protected FileMessage viewModel;
    /**
     * Boxed, so it can hold null as well as true or false, matching the nullable setLoading
     * parameter.
     */
    protected Boolean loading;
    @NonNull
    public final View dimView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View divider;

    protected LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dimView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , TextView titleText
        , TextView subtitleText
        , TextView messageText
        , LinearLayout buttonLayout
        , androidx.core.widget.NestedScrollView scrollView
        , TextView primaryText
        , TextView secondaryText
        , androidx.constraintlayout.widget.ConstraintLayout loadingLayout
        , LinearLayout footerLayout
        , ProgressBar progressBar
        , View divider
    ) {
        // Each argument goes into the field of the same name. Several share TextView, LinearLayout
        // or ConstraintLayout types, so two swapped arguments in a subclass call still compile but
        // bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.dimView = dimView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.loadingLayout = loadingLayout;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.divider = divider;
    }

    /**
     * Subclasses decide how the flag reaches the views; the value may be null.
     */
    public abstract void setLoading(@androidx.annotation.Nullable Boolean value);
}
