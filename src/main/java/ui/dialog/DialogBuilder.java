/*
 * Builds and shows a styled AlertDialog whose outcome is reported through an RxJava emitter.
 * Setters swap in a new immutable DialogAttributes snapshot and return the builder for chaining.
 * show or showWithValue inflates the layout, adds the button views with dividers between them,
 * shows the dialog, and stores a dismiss action in dismissAction. A click goes to
 * ButtonSelectionHandler or ValueSelectionHandler, which signal the emitter and invoke that
 * action. A cancel goes to CancelHandler or ValueCancelHandler, which fail the emitter. Configure
 * the builder before calling show.
 */
package ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.util.ContextKt;

import com.raltetix.remotecall.rtc.host.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public class DialogBuilder<T extends Serializable> {
    private final Context context;
    /**
     * Replaced as a whole by every setter rather than mutated, so an instance passed to
     * setAttributes is never changed here.
     */
    private DialogAttributes<T> attributes;
    /**
     * Set by show or showWithValue after the dialog is on screen, read by the selection handlers,
     * and cleared when dismissIfShowing closes the dialog. It holds only the action from the
     * latest show call.
     */
    private kotlin.jvm.functions.Function0<Unit> dismissAction;

    public DialogBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Mask 15 takes every default: empty title and message, buttons from CollectionsKt.emptyList(), and
        // cancelable true.
        this.attributes = new DialogAttributes<>(null, null, null, false, 15, null);
    }

    /**
     * Runs the optional onDismiss callback; Android invokes the dismiss listener both after a
     * click-driven dismiss and after a cancel.
     */
    private static final void buildDialog$lambda$6(kotlin.jvm.functions.Function0 actionCallback, DialogInterface di) {
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    /**
     * Builds the button row from attributes.getButtons() in list order, creating a fresh divider
     * to pair in front of each button.
     */
    private final void addButtons(ViewGroup viewgroup, final Function1<? super T, Unit> function1) {
        Iterator it = attributes.getButtons().iterator();
        // Example: buttons A and B give [divider, A, divider, B], and the drop below leaves [A,
        // divider, B]. With no buttons the list stays empty and nothing is added.
        ArrayList arraylist = new ArrayList();
        while (it.hasNext()) {
            ButtonItem buttonitem = (ButtonItem) it.next();
            CollectionsKt.addAll(((List) arraylist), CollectionsKt.listOf(createDivider(), createButtonView(buttonitem, function1)));
        }
        // the leading divider is dropped so dividers only sit between buttons
        Iterator viewIterator = CollectionsKt.drop((List) arraylist, 1).iterator();
        while (viewIterator.hasNext())
            viewgroup.addView((View) viewIterator.next());
    }

    /**
     * The style comes through a ContextThemeWrapper: RxDialogButtonHighlight when highlighted,
     * RxDialogButtonBase otherwise.
     */
    private final View createButtonView(final ButtonItem<T> buttonitem, final Function1<? super T, Unit> function1) {
        AppCompatTextView appcompattextview = new AppCompatTextView(new ContextThemeWrapper(this.context, buttonitem.isHighlighted() ? R.style.RxDialogButtonHighlight : R.style.RxDialogButtonBase));
        // Width 0 with weight 1 splits the row width equally among the buttons; height -1 is
        // MATCH_PARENT.
        LinearLayout.LayoutParams linearlayout_layoutparams = new LinearLayout.LayoutParams(0, -1);
        linearlayout_layoutparams.weight = 1.0f;
        appcompattextview.setLayoutParams(linearlayout_layoutparams);
        appcompattextview.setText(buttonitem.getTitle());
        // The click passes this button's own response to the handler supplied by buildContentView;
        // the listener itself does not dismiss the dialog.
        appcompattextview.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DialogBuilder.createButtonView$lambda$14$lambda$12(function1, buttonitem, view);
            }
        });
        return appcompattextview;
    }

    /**
     * Forwards the tapped button's response to onClick after checking both captured values for
     * null.
     */
    private static final void createButtonView$lambda$14$lambda$12(Function1 function1, ButtonItem buttonitem, View view) {
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        Intrinsics.checkNotNullParameter(buttonitem, "$property");
        function1.invoke(buttonitem.getResponse());
    }

    private final View buildContentView(Function1<? super T, Unit> function1) {
        // Inflated without a parent and filled from the current attributes; the title and message
        // views are set before the buttons are added, and the result becomes the dialog body.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_rx_dialog, null, false);
        ((TextView) contentView.findViewById(R.id.textTitle)).setText(this.attributes.getTitle());
        ((TextView) contentView.findViewById(R.id.textMessage)).setText(this.attributes.getMessage());
        View viewById = contentView.findViewById(R.id.layoutButtons);
        // Fails here if the layout lacks layoutButtons, before any button is added.
        Intrinsics.checkNotNullExpressionValue(viewById, "this.findViewById(R.id.layoutButtons)");
        addButtons((ViewGroup) viewById, function1);
        Intrinsics.checkNotNullExpressionValue(contentView, "from(context).inflate(\n …nClick)\n                }");
        return contentView;
    }

    /**
     * A thin vertical line: its width comes from ContextKt.toPx(1, ...), its height is
     * MATCH_PARENT, and it is filled with colorLine.
     */
    private final View createDivider() {
        View view = new View(this.context);
        int lineWidthInPx = ContextKt.toPx(1, view.getContext());

        view.setLayoutParams(new LinearLayout.LayoutParams(lineWidthInPx, -1));
        int lineColor = ContextCompat.getColor(view.getContext(), R.color.colorLine);
        view.setBackground(new ColorDrawable(lineColor));
        return view;
    }

    /**
     * Variant for Completable outcomes: clicks go to ButtonSelectionHandler, so a choice completes
     * the emitter without a value.
     */
    private final AlertDialog buildDialog(
            final io.reactivex.rxjava3.core.CompletableEmitter emitter,
            kotlin.jvm.functions.Function0<Unit> onCancel,
            kotlin.jvm.functions.Function0<Unit> onDismiss
    ) {
        // The handler keeps a reference to this builder so it can look up dismissAction when
        // clicked, after show has set it.
        View contentView = buildContentView(new ButtonSelectionHandler(emitter, this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context)
                .setView(contentView);
        Intrinsics.checkNotNullExpressionValue(builder, "private fun dialog(\n    …alog(onCancel, onDismiss)");

        return configureDialog(builder, onCancel, onDismiss);
    }

    /**
     * Variant for value outcomes: clicks go to ValueSelectionHandler, which emits the tapped
     * response and then completes.
     */
    private final AlertDialog buildDialogWithValue(
            io.reactivex.rxjava3.core.Emitter<T> emitter,
            kotlin.jvm.functions.Function0<Unit> onCancel,
            kotlin.jvm.functions.Function0<Unit> onDismiss
    ) {
        View contentView = buildContentView(new ValueSelectionHandler(emitter, this));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context)
                .setView(contentView);
        Intrinsics.checkNotNullExpressionValue(builder, "private fun dialog(emitt…alog(onCancel, onDismiss)");

        return configureDialog(builder, onCancel, onDismiss);
    }

    /**
     * Applies the cancelable flag and both listeners, shows the dialog, and then sizes and styles
     * its window. Because show() is called here, building a dialog also puts it on screen.
     */
    private final AlertDialog configureDialog(
            AlertDialog.Builder builder,
            kotlin.jvm.functions.Function0<Unit> onCancel,
            kotlin.jvm.functions.Function0<Unit> onDismiss
    ) {

        // When cancelable is false, back presses and outside touches do not cancel, so the cancel
        // handler never runs from them.
        AlertDialog dialog = builder
                .setCancelable(this.attributes.isCancelable())
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public final void onCancel(DialogInterface dialogInterface) {
                        DialogBuilder.buildDialog$lambda$5(onCancel, dialogInterface);
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public final void onDismiss(DialogInterface dialogInterface) {
                        DialogBuilder.buildDialog$lambda$6(onDismiss, dialogInterface);
                    }
                }).show();
        // getWindow() may return null, so each window tweak is guarded. The width is popup_width
        // and the height is -2 (WRAP_CONTENT).
        Window layoutWindow = dialog.getWindow();
        if (layoutWindow != null) {
            layoutWindow.setLayout(dialog.getContext().getResources().getDimensionPixelSize(R.dimen.popup_width), -2);
        }
        Window backgroundWindow = dialog.getWindow();
        if (backgroundWindow != null) {
            // Sets the window background to the rounded white drawable.
            backgroundWindow.setBackgroundDrawableResource(R.drawable.round_rect_r8_white);
        }
        Window dimWindow = dialog.getWindow();
        if (dimWindow != null) {
            // Dims the screen behind the dialog at half strength.
            dimWindow.setDimAmount(0.5f);
        }
        Intrinsics.checkNotNullExpressionValue(dialog, "setCancelable(attributes…Amount(.5f)\n            }");
        return dialog;
    }

    /**
     * Runs the cancel callback; in show and showWithValue this is a cancel handler that fails the
     * emitter.
     */
    private static final void buildDialog$lambda$5(kotlin.jvm.functions.Function0 actionCallback, DialogInterface di) {
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    /**
     * Default-argument entry for addButton: bit 4 of mask forces highlighted to false, and a
     * non-null obj is refused with UnsupportedOperationException. Example: mask 4 with highlighted
     * true calls addButton(title, response, false).
     */
    public static /* synthetic */ DialogBuilder addButton$default(
            DialogBuilder dialogBuilder,
            String title,
            Serializable response,
            boolean highlighted,
            int mask,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: addButton");
        } else {
            if ((mask & 4) != 0) {
                highlighted = false;
            }
            return dialogBuilder.addButton(title, response, highlighted);
        }
    }

    /**
     * Lets the selection handlers, which are separate classes, read the private dismissAction.
     */
    public static final /* synthetic */ kotlin.jvm.functions.Function0 access$getDismissAction$p(DialogBuilder dialogBuilder) {
        return dialogBuilder.dismissAction;
    }

    /**
     * Lets the local DismissDialogAction classes reach the private dismissIfShowing.
     */
    public static final /* synthetic */ void access$dismissIfShowing(DialogBuilder dialogBuilder, AlertDialog dialog) {
        dialogBuilder.dismissIfShowing(dialog);
    }

    /**
     * CollectionsKt.plus returns a new list, so the previous attributes' list is left unchanged.
     */
    public final DialogBuilder<T> addButtonItem(ButtonItem<T> buttonitem) {
        Intrinsics.checkNotNullParameter(buttonitem, "button");
        DialogAttributes<T> dialogattributes = this.attributes;
        // Mask 11 keeps title, message and cancelable from the current attributes and takes only
        // the new buttons list.
        attributes = DialogAttributes.copy$default(dialogattributes, null, null, CollectionsKt.plus(dialogattributes.getButtons(), buttonitem), false, 11, null);
        return this;
    }

    /**
     * Title and response must be non-null; the new item is appended after any existing buttons.
     */
    public final DialogBuilder<T> addButton(String title, T response, boolean flag) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(response, "response");
        addButtonItem(new ButtonItem<T>(title, response, flag));
        return this;
    }
    /**
     * Replaces all four attributes at once; buttons added earlier are lost unless the new
     * attributes contain them.
     */
    public final DialogBuilder<T> setAttributes(DialogAttributes<T> dialogattributes) {
        Intrinsics.checkNotNullParameter(dialogattributes, "attributes");
        this.attributes = dialogattributes;
        return this;
    }

    public final DialogBuilder<T> setCancelable(boolean flag) {
        // Mask 7 keeps title, message and buttons, so only cancelable changes. For example,
        // setCancelable(false) on the defaults yields cancelable false and leaves everything else
        // as it was.
        this.attributes = DialogAttributes.copy$default(this.attributes, null, null, null, flag, 7, null);
        return this;
    }

    public final DialogBuilder<T> setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Mask 13 (1+4+8) keeps title, buttons and cancelable, and replaces only the message.
        this.attributes = DialogAttributes.copy$default(this.attributes, null, message, null, false, 13, null);
        return this;
    }

    public final DialogBuilder<T> setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Mask 14 (2+4+8) keeps message, buttons and cancelable, and replaces only the title.
        this.attributes = DialogAttributes.copy$default(this.attributes, title, null, null, false, 14, null);
        return this;
    }

    /**
     * Shows a dialog whose buttons complete emitter. A cancel fails the emitter through
     * CancelHandler, which also runs onCancel. onCancel and onDismiss may both be null.
     */
    public final void show(io.reactivex.rxjava3.core.CompletableEmitter emitter, kotlin.jvm.functions.Function0<Unit> onCancel, kotlin.jvm.functions.Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The dialog is already on screen when buildDialog returns; the action that closes it is
        // stored at the end of this method.
        final AlertDialog dialog = buildDialog(emitter, new CancelHandler(emitter, onCancel), onDismiss);

        // Captures the dialog shown by this call; invoking the action dismisses that dialog if it
        // is still showing.
        final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            DismissDialogAction() {
                super(0);
            }


            public final void dismissDialog() {
                DialogBuilder.access$dismissIfShowing(DialogBuilder.this, dialog);
            }

            @Override
            public Object invoke() {
                dismissDialog();
                return Unit.INSTANCE;
            }
        }
        // Overwrites any action left by an earlier show on this builder.
        this.dismissAction = new DismissDialogAction();
    }

    /**
     * Default-argument entry for show: mask bit 2 nulls onCancel and bit 4 nulls onDismiss. For
     * example, mask 6 shows the dialog with neither callback.
     */
    public static /* synthetic */ void show$default(
            DialogBuilder dialogBuilder,
            io.reactivex.rxjava3.core.CompletableEmitter emitter,
            kotlin.jvm.functions.Function0 onCancel,
            kotlin.jvm.functions.Function0 onDismiss,
            int mask,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: show");
        } else {
            if ((mask & 2) != 0) {
                onCancel = null;
            }
            if ((mask & 4) != 0) {
                onDismiss = null;
            }
            dialogBuilder.show(emitter, onCancel, onDismiss);
        }
    }

    /**
     * Like show, but for a value outcome: the tapped response is emitted before completion, and a
     * cancel fails the emitter through ValueCancelHandler.
     */
    public final void showWithValue(io.reactivex.rxjava3.core.Emitter<T> emitter, kotlin.jvm.functions.Function0<Unit> onCancel, kotlin.jvm.functions.Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        final AlertDialog dialog = buildDialogWithValue(emitter, new ValueCancelHandler(emitter, onCancel), onDismiss);

        final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

            DismissDialogAction() {
                super(0);
            }


            public final void dismissDialog() {
                DialogBuilder.access$dismissIfShowing(DialogBuilder.this, dialog);
            }

            @Override
            public Object invoke() {
                dismissDialog();
                return Unit.INSTANCE;
            }
        }
        // Same ordering as show: the action is stored once the dialog is visible, replacing any
        // earlier one.
        this.dismissAction = new DismissDialogAction();
    }

    /**
     * Same masks as show$default: bit 2 drops onCancel, bit 4 drops onDismiss, and a non-null obj
     * throws.
     */
    public static /* synthetic */ void showWithValue$default(
            DialogBuilder dialogBuilder,
            io.reactivex.rxjava3.core.Emitter emitter,
            kotlin.jvm.functions.Function0 onCancel,
            kotlin.jvm.functions.Function0 onDismiss,
            int mask,
            Object obj
    ) {
        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: show");
        } else {
            if ((mask & 2) != 0) {
                onCancel = null;
            }
            if ((mask & 4) != 0) {
                onDismiss = null;
            }
            dialogBuilder.showWithValue(emitter, onCancel, onDismiss);
        }
    }

    /**
     * Dismisses only a showing dialog and then clears dismissAction, so later handler calls find
     * nothing to run. If the dialog is already gone, the field is left as it is.
     */
    private final void dismissIfShowing(AlertDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dismissAction = null;
        }
    }


    /**
     * Immutable value holding everything the dialog shows; DialogBuilder's setters produce new
     * instances through copy instead of changing one.
     */
    public static final class DialogAttributes<T extends Serializable> implements Serializable {
        private final String title;
        private final String message;
        private final List<ButtonItem<T>> buttons;

        private final boolean cancelable;

        public DialogAttributes() {
            this(null, null, null, false, 15, null);
        }

        public DialogAttributes(
                String title,
                String message,
                List<? extends ButtonItem<T>> buttons,
                boolean cancelable
        ) {
            // Title, message and buttons must not be null; empty strings and an empty list are
            // accepted.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttons, "buttons");

            this.title = title;
            this.message = message;
            // Keeps the caller's list itself without copying it; the cast only narrows the
            // wildcard type.
            this.buttons = (List<ButtonItem<T>>) buttons;
            this.cancelable = cancelable;
        }

        public /* synthetic */ DialogAttributes(String title, String message, List buttons, boolean cancelable, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bits 1, 2 and 4 select an empty title, an empty message and an empty list. Bit 8
            // forces cancelable to true; without it the argument is used. Example: mask 11 with
            // buttons L gives ("", "", L, true).
            this(
                    ((mask & 1) != 0 ? "" : title),
                    ((mask & 2) != 0 ? "" : message),
                    ((mask & 4) != 0 ? CollectionsKt.emptyList() : buttons),
                    ((mask & 8) != 0) || cancelable
            );
        }

        /**
         * Each set mask bit keeps the current field instead of the argument: 1 title, 2 message, 4
         * buttons, 8 cancelable. Example: mask 13 on ("T", "M", L, true) with message "X" yields
         * ("T", "X", L, true); obj is ignored.
         */
        public static /* synthetic */ DialogAttributes copy$default(
                DialogAttributes dialogAttributes,
                String title,
                String message,
                List buttons,
                boolean cancelable,
                int mask,
                Object obj
        ) {
            return dialogAttributes.copy(
                    (mask & 1) != 0 ? dialogAttributes.title : title,
                    (mask & 2) != 0 ? dialogAttributes.message : message,
                    (mask & 4) != 0 ? dialogAttributes.buttons : buttons,
                    (mask & 8) != 0 ? dialogAttributes.cancelable : cancelable
            );
        }

        public final DialogAttributes<T> copy(
                String title,
                String message,
                List<? extends ButtonItem<T>> buttons,
                boolean cancelable
        ) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttons, "buttons");
            // Always builds a fresh instance, after the same null checks as the constructor.
            return new DialogAttributes<>(title, message, buttons, cancelable);
        }

        public final List<ButtonItem<T>> getButtons() {
            return this.buttons;
        }

        public final boolean isCancelable() {
            return this.cancelable;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Compares all four fields. ButtonItem does not override equals, so the button lists match
         * only when they hold the same ButtonItem instances in the same order.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof DialogAttributes)) {
                return false;
            }

            DialogAttributes dialogattributes = (DialogAttributes) obj;

            if (!Intrinsics.areEqual(this.title, dialogattributes.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, dialogattributes.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttons, dialogattributes.buttons)) {
                return false;
            }
            return this.cancelable == dialogattributes.cancelable;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Combines the same four fields as equals with a multiplier of 31; cancelable contributes
         * 1 or 0.
         */
        public int hashCode() {
            int result = this.title.hashCode();

            result = result * 31 + this.message.hashCode();
            result = result * 31 + this.buttons.hashCode();

            return result * 31 + (this.cancelable ? 1 : 0);
        }

        public String toString() {
            // The output is labelled Attributes(...), not DialogAttributes.
            return "Attributes(title=" + this.title + ", message=" + this.message + ", buttons=" + this.buttons + ", cancelable=" + this.cancelable + ')';
        }
    }
}
