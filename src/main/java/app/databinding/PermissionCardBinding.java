/*
 * Abstract binding base for a card layout. It holds references to fourteen views as public final
 * fields, plus two @Bindable values, enabled and viewState. Instances come only from subclasses
 * through the protected constructor, and a subclass must supply setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import chat.message.FileMessage;

public abstract class PermissionCardBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout titleArea;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ConstraintLayout footerArea;
    @NonNull
    public final LinearLayout actionArea;
    @NonNull
    public final LinearLayout bottomArea;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * These fields are protected. This class declares a setter only for enabled, and none for
     * viewState.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected FileMessage viewState;

    protected PermissionCardBinding(final Object bindingComponent, final View root, final int localFieldCount, final View dividerView, final ConstraintLayout titleArea, final TextView titleText, final TextView subtitleText, final TextView descriptionText, final LinearLayout contentLayout, final NestedScrollView scrollView, final TextView actionText, final TextView statusText, final ConstraintLayout footerArea, final LinearLayout actionArea, final LinearLayout bottomArea, final View topDivider, final View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleArea = titleArea;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.actionText = actionText;
        this.statusText = statusText;
        this.footerArea = footerArea;
        this.actionArea = actionArea;
        this.bottomArea = bottomArea;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Declared here so code holding only this base type can set the bindable enabled value. A null
     * Boolean is allowed by the annotation.
     */
    public abstract void setEnabled(@Nullable final Boolean enabled);
}
