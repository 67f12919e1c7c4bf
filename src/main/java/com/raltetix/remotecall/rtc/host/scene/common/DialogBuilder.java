/*
 * Builds a modal AlertDialog from an immutable Attributes value and returns the user's choice as
 * an RxJava Maybe. Each fluent setter replaces attributes with a modified copy, so earlier
 * snapshots stay unchanged. Each subscription to show() creates a fresh MaybeSubject on the main
 * thread. createDialog then inflates the content view and wires every button to emit its response
 * into that subject. The returned Maybe dismisses the dialog when it succeeds, completes empty on
 * a cancel, or is cut short when the close Completable completes.
 */
package com.raltetix.remotecall.rtc.host.scene.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.raltetix.remotecall.rtc.host.R;

import app.databinding.RxDialogBinding;
import scene.common.TitledResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

import app.util.ContextKt;

public class DialogBuilder<T extends Serializable> {

    private final Context context;
    /**
     * When this completes, every pending show() result ends empty and its dialog is dismissed; the
     * short constructors pass Completable.never() here.
     */
    private final io.reactivex.rxjava3.core.Completable close;

    /**
     * Setters replace this value rather than mutate it. It is read only when a dialog is built, so
     * setters called after show() is subscribed don't change a dialog already on screen.
     */
    private Attributes<T> attributes;

    public DialogBuilder(Context context, io.reactivex.rxjava3.core.Completable close) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(close, "close");
        this.context = context;
        this.close = close;
        // Mask 15 takes every default: an empty title and message, no buttons, and cancelable
        // true.
        attributes = new Attributes<>(null, null, null, false, 15, null);
    }

    /**
     * Default-argument bridge: only bit 2 of mask is read, and it substitutes Completable.never()
     * for close.
     */
    public DialogBuilder(Context context, io.reactivex.rxjava3.core.Completable close, int mask, DefaultConstructorMarker marker) {
        // without a close signal the dialog is only closed by its own buttons
        this(context, (mask & 2) != 0 ? io.reactivex.rxjava3.core.Completable.never() : close);
    }

    public DialogBuilder(Context context) {
        // Mask 2 selects the never-completing close, so the null passed here is never stored.
        this(context, null, 2, null);
    }

    protected final Context getContext() {
        return context;
    }

    public final Attributes<T> getAttributes() {
        return attributes;
    }

    /**
     * Replaces all four fields at once, including any buttons added before.
     */
    public final DialogBuilder<T> setAttributes(Attributes<T> attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.attributes = attributes;
        return this;
    }

    public final DialogBuilder<T> setCancelable(boolean cancelable) {
        // Mask 7 (bits 1, 2, 4) keeps title, message and buttons, so only cancelable comes from
        // the argument.
        attributes = Attributes.copy$default(attributes, null, null, null, cancelable, 7, null);
        return this;
    }

    public final DialogBuilder<T> setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Mask 13 = 1 + 4 + 8 keeps title, buttons and cancelable; the false passed here is
        // discarded.
        attributes = Attributes.copy$default(attributes, null, message, null, false, 13, null);
        return this;
    }

    public final DialogBuilder<T> setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Mask 14 = 2 + 4 + 8 keeps everything except the title.
        attributes = Attributes.copy$default(attributes, title, null, null, false, 14, null);
        return this;
    }

    public final DialogBuilder<T> addButton(TitledResponse<T> button) {
        Intrinsics.checkNotNullParameter(button, "button");
        // Mask 11 = 1 + 2 + 8 replaces only the buttons. The new list appends this button after
        // the existing ones, so buttons are laid out in the order they were added.
        attributes = Attributes.copy$default(
                attributes,
                null,
                null,
                CollectionsKt.plus(attributes.getButtons(), button),
                false,
                11,
                null
        );
        return this;
    }

    /**
     * Builds the TitledResponse here. success later picks the highlighted style in createButton.
     */
    public final DialogBuilder<T> addButton(String name, T response, boolean success) {
        Intrinsics.checkNotNullParameter(name, "title");
        Intrinsics.checkNotNullParameter(response, "response");
        attributes = Attributes.copy$default(
                attributes,
                null,
                null,
                CollectionsKt.plus(attributes.getButtons(), new TitledResponse<>(name, response, success)),
                false,
                11,
                null
        );
        return this;
    }

    public final DialogBuilder<T> addButton(String name, T response) {
        return addButton(name, response, false);
    }

    /**
     * Default-argument bridge: bit 4 of mask forces success to false, and a non-null superCall is
     * rejected.
     */
    public static DialogBuilder addButton$default(DialogBuilder builder, String name, Serializable response, boolean success, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addButton");
        }
        return builder.addButton(name, response, (mask & 4) != 0 ? false : success);
    }

    /**
     * Called by createContentView, and by ListDialogBuilder's override, with the subject that
     * show() listens on.
     */
    protected final void addButtonViews(final ViewGroup container, final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<View> items = new ArrayList<>();
        // Each button contributes a divider followed by its view, so dropping the first entry
        // leaves dividers only between buttons. For example, three buttons give [d,b,d,b,d,b],
        // which are added as b,d,b,d,b. With no buttons nothing is added.
        for (final TitledResponse<T> button : attributes.getButtons())
            CollectionsKt.addAll(items, CollectionsKt.listOf(
                    createDivider(),
                    createButton(button, subject)
            ));
        // the leading divider is skipped
        for (View view : CollectionsKt.drop(items, 1))
            container.addView(view);
    }

    private View createButton(final TitledResponse<T> button, final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject) {
        // A ContextThemeWrapper applies the highlight style when success is true and the base
        // style otherwise, since the view is built in code.
        final AppCompatTextView textView = button.getSuccess() ? new AppCompatTextView(new ContextThemeWrapper(context, R.style.RxDialogButtonHighlight)) : new AppCompatTextView(new ContextThemeWrapper(context, R.style.RxDialogButtonBase));
        // In a horizontal LinearLayout, width 0 with weight 1 splits the width equally among the
        // buttons. The height of -1 is MATCH_PARENT.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1);
        layoutParams.weight = 1;
        textView.setLayoutParams(layoutParams);
        textView.setText(button.getTitle());
        textView.setOnClickListener(view -> onButtonClick(subject, button, view));
        return textView;
    }

    /**
     * A MaybeSubject accepts only one terminal event. The first click delivers its response, and
     * later clicks on the same dialog have no effect.
     */
    private static void onButtonClick(io.reactivex.rxjava3.subjects.MaybeSubject subject, TitledResponse button, View it) {
        Intrinsics.checkNotNullParameter(subject, "$subject");
        Intrinsics.checkNotNullParameter(button, "$property");
        subject.onSuccess(button.getResponse());
    }

    private View createDivider() {
        final View divider = new View(context);
        // The width comes from ContextKt.toPx(1, ...), and a height of -1 stretches the divider to
        // the container's height.
        final int width = ContextKt.toPx(1, divider.getContext());
        divider.setLayoutParams(new LinearLayout.LayoutParams(width, -1));
        final int color = ContextCompat.getColor(divider.getContext(), R.color.colorLine);
        divider.setBackground(new ColorDrawable(color));
        return divider;
    }

    /**
     * ListDialogBuilder overrides this with its own layout but still calls addButtonViews.
     */
    public View createContentView(final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        final RxDialogBinding inflate = RxDialogBinding.inflate(LayoutInflater.from(context), null, false);
        // Title and message pass through Html.fromHtml, so markup in them is rendered. The empty
        // defaults give empty views.
        inflate.titleView.setText(Html.fromHtml(attributes.getTitle()));
        inflate.messageView.setText(Html.fromHtml(attributes.getMessage()));
        final LinearLayout layoutButtons = inflate.buttonContainer;
        Intrinsics.checkNotNullExpressionValue(layoutButtons, "this.layoutButtons");
        this.addButtonViews(layoutButtons, subject);
        final View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f\u2026                   }.root");
        return root;
    }

    public final AlertDialog createDialog(io.reactivex.rxjava3.subjects.MaybeSubject<T> subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        // show() is called inside the chain, so the dialog is already visible when its window is
        // resized and restyled below. Back-press or outside-touch cancels reach onCancel only when
        // cancelable is true.
        final AlertDialog show = new AlertDialog.Builder(context).setView(createContentView(subject)).setCancelable(attributes.isCancelable()).setOnCancelListener((dialogInterface) -> onCancel(subject, dialogInterface)).show();
        Window window = show.getWindow();
        Intrinsics.checkNotNull(window);
        // The width comes from the popup_width dimension, and a height of -2 (WRAP_CONTENT) lets
        // the window fit its content.
        window.setLayout(show.getContext().getResources().getDimensionPixelSize(R.dimen.popup_width), -2);
        Window window1 = show.getWindow();
        Intrinsics.checkNotNull(window1);
        window1.setBackgroundDrawableResource(R.drawable.round_rect_r8_white);
        Window window2 = show.getWindow();
        Intrinsics.checkNotNull(window2);
        // Dims whatever is behind the dialog to half.
        window2.setDimAmount(0.5f);
        Intrinsics.checkNotNullExpressionValue(show, "Builder(context)\n       \u20265f)\n                    }");
        return show;
    }

    private static void onCancel(io.reactivex.rxjava3.subjects.MaybeSubject subject, DialogInterface it) {
        Intrinsics.checkNotNullParameter(subject, "$subject");
        // The subject is completed empty, ending show() with no value. This step is skipped when
        // nothing subscribes, which leaves the subject pending.
        if (!subject.hasObservers()) {
            return;
        }
        subject.onComplete();
    }

    /**
     * Each subscription defers to showDialogCompletable, so every subscriber gets its own dialog
     * and subject, and subscribeOn creates them on the main thread. takeUntil ends the result
     * empty once close completes. That disposes the subject subscription, which triggers the
     * dismissal in doFinally.
     */
    public Maybe<T> show() {
        final Maybe<T> maybeSource = Maybe.defer(() -> showDialogCompletable(this)).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).takeUntil(this.close.andThen(Maybe.just(1)));
        Intrinsics.checkNotNullExpressionValue(maybeSource, "defer {\n                \u2026e.andThen(Maybe.just(1)))");
        return maybeSource;
    }

    private static <T extends Serializable> MaybeSource<T> showDialogCompletable(DialogBuilder<T> builder) {
        Intrinsics.checkNotNullParameter(builder, "this$0");
        // The subject must exist before createDialog so the button clicks and the cancel listener
        // can be bound to it.
        final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject = io.reactivex.rxjava3.subjects.MaybeSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<T>()");
        final AlertDialog dialog = builder.createDialog(subject);
        // doFinally runs on success, completion or disposal. A click, a cancel or the close signal
        // therefore all lead to dismissIfShowing.
        return subject.doFinally(() -> dismissIfShowing(dialog));
    }

    private static void dismissIfShowing(AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The dialog may already be gone, for example after a cancel, so dismiss is called only
        // while it is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Immutable, Serializable snapshot of the dialog content, with value equality over all four
     * fields. Setters derive new instances through copy$default.
     */
    public static final class Attributes<T extends Serializable> implements Serializable {

        private final String title;
        private final String message;
        private final List<TitledResponse<T>> buttons;
        private final boolean cancelable;

        public final String getTitle() {
            return title;
        }

        public final String getMessage() {
            return message;
        }

        public final List<TitledResponse<T>> getButtons() {
            return buttons;
        }

        public final boolean isCancelable() {
            return cancelable;
        }

        public Attributes(String title, String message, List<? extends TitledResponse<T>> buttons, boolean cancelable) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttons, "buttons");
            this.title = title;
            this.message = message;
            // Stored as given: the reference is kept and cast to the element type, without making
            // a copy.
            this.buttons = (List<TitledResponse<T>>) buttons;
            this.cancelable = cancelable;
        }

        public Attributes(String title, String message, List buttons, boolean cancelable, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 of mask replace title, message, buttons and cancelable with "",
            // "", an empty list and true.
            this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : message, (mask & 4) != 0 ? CollectionsKt.emptyList() : buttons, (mask & 8) != 0 ? true : cancelable);
        }

        public Attributes() {
            // Same as mask 15: every field takes its default.
            this(null, null, null, false, 15, null);
        }

        public final Attributes<T> copy(String title, String message, List<? extends TitledResponse<T>> buttons, boolean cancelable) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttons, "buttons");
            return new Attributes<>(title, message, buttons, cancelable);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Attributes)) return false;
            final Attributes<?> attributes = (Attributes<?>) other;
            return Intrinsics.areEqual(title, attributes.title) &&
                    Intrinsics.areEqual(message, attributes.message) &&
                    Intrinsics.areEqual(buttons, attributes.buttons) &&
                    this.cancelable == attributes.cancelable;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields that equals compares, using the 31-multiplier scheme,
            // with cancelable counted as 1 or 0.
            return ((title.hashCode() * 31 + message.hashCode()) * 31 + this.buttons.hashCode()) * 31 + (cancelable ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Attributes(title=" + title + ", message=" + message + ", buttons=" + buttons + ", cancelable=" + cancelable + ')';
        }

        /**
         * Unlike the constructor mask, a set bit here keeps the current value: bit 1 for title, 2
         * for message, 4 for buttons and 8 for cancelable. For example, n = 13 keeps title,
         * buttons and cancelable and takes the new message.
         */
        public static Attributes copy$default(Attributes attributes, String title, String message, List buttons, boolean cancelable, int n, Object o) {
            return attributes.copy((n & 1) != 0 ? attributes.title : title, (n & 2) != 0 ? attributes.message : message, (n & 4) != 0 ? attributes.buttons : buttons, (n & 8) != 0 ? attributes.cancelable : cancelable);
        }
    }
}
