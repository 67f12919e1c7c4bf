package com.raltetix.remotecall.rtc.host.scene.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.databinding.FtpDialogBinding;
import ftp.FtpFile;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

/**
 * Dialog that shows a file list above the buttons. Unlike the base, it has no title or message
 * view, and each show() call gets its own subject.
 */
public final class ListDialogBuilder<T extends Serializable> extends DialogBuilder<T> {

    private final ItemAdapter adapter = new ItemAdapter();

    private final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject;

    // never assigned, so every show() builds a new dialog
    private AlertDialog dialog;

    public ListDialogBuilder(Context context) {
        // Mask 2 makes the base replace the null close with io.reactivex.rxjava3.core.Completable.A().
        super(context, null, 2, null);
        final io.reactivex.rxjava3.subjects.MaybeSubject<T> newSubject = io.reactivex.rxjava3.subjects.MaybeSubject.create();
        Intrinsics.checkNotNullExpressionValue(newSubject, "create<T>()");
        this.subject = newSubject;
    }

    public final ListDialogBuilder<T> setItems(List<FtpFile> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ItemAdapter itemAdapter = this.adapter;
        // The adapter is handed a new list built from its current items and the given items.
        itemAdapter.setItems(CollectionsKt.plus(itemAdapter.getItems(), items));
        return this;
    }

    @Override
    public View createContentView(final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        final FtpDialogBinding inflate = FtpDialogBinding.inflate(LayoutInflater.from(this.getContext()));
        inflate.ftpListView.setAdapter(adapter);
        final LinearLayout layoutButtons = inflate.layoutButtons;
        Intrinsics.checkNotNullExpressionValue(layoutButtons, "layoutButtons");
        this.addButtonViews(layoutButtons, subject);
        final View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f\u2026bject)\n            }.root");
        return root;
    }

    @Override
    public Maybe<T> show() {
        // Unlike the base, no close signal is combined here, so the result depends only on the
        // subject of the shown dialog.
        final Maybe<T> maybeSource = Maybe.defer(() -> showDialogCompletable(this)).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(maybeSource, "defer {\n                \u2026dSchedulers.mainThread())");
        return maybeSource;
    }

    private static <T extends Serializable> MaybeSource<T> showDialogCompletable(ListDialogBuilder<T> builder) {
        Intrinsics.checkNotNullParameter(builder, "this$0");
        final AlertDialog existing = builder.dialog;
        final io.reactivex.rxjava3.subjects.MaybeSubject<T> subject = (existing == null) ? io.reactivex.rxjava3.subjects.MaybeSubject.create() : builder.subject;
        final AlertDialog dialog = (existing == null) ? builder.createDialog(subject) : existing;
        // Every new dialog from this builder is bound to a subject created for that show() call.
        return subject.doFinally(() -> dismissIfShowing(dialog));
    }

    private static void dismissIfShowing(AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
