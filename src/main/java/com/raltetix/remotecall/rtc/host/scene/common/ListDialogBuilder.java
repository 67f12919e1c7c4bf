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

import od.k_2;
import od.o_2;

/**
 * Dialog that shows a file list above the buttons. Unlike the base, it has no title or message
 * view, and one subject serves every show() call.
 */
public final class ListDialogBuilder<T extends Serializable> extends DialogBuilder<T> {

    private final ItemAdapter adapter = new ItemAdapter();

    private final qe.b_2<T> subject;

    // never assigned, so every show() builds a new dialog
    private AlertDialog dialog;

    public ListDialogBuilder(Context context) {
        // Mask 2 makes the base replace the null close with od.b_2.A().
        super(context, null, 2, null);
        final qe.b_2<T> newSubject = qe.b_2.I();
        Intrinsics.g(newSubject, "create<T>()");
        this.subject = newSubject;
    }

    public final ListDialogBuilder<T> setItems(List<FtpFile> items) {
        Intrinsics.h(items, "items");
        ItemAdapter itemAdapter = this.adapter;
        // The adapter is handed a new list built from its current items and the given items.
        itemAdapter.setItems(CollectionsKt.j0(itemAdapter.getItems(), items));
        return this;
    }

    @Override
    public View createContentView(final qe.b_2<T> subject) {
        Intrinsics.h(subject, "subject");
        final FtpDialogBinding inflate = FtpDialogBinding.inflate(LayoutInflater.from(this.getContext()));
        inflate.ftpListView.setAdapter(adapter);
        final LinearLayout layoutButtons = inflate.layoutButtons;
        Intrinsics.g(layoutButtons, "layoutButtons");
        this.addButtonViews(layoutButtons, subject);
        final View root = inflate.getRoot();
        Intrinsics.g(root, "inflate(LayoutInflater.f\u2026bject)\n            }.root");
        return root;
    }

    @Override
    public k_2<T> show() {
        // Unlike the base, no close signal is combined here, so the result depends only on the
        // shared subject.
        final k_2<T> maybeSource = k_2.h(() -> showDialogCompletable(this)).B(rd.a_2.a());
        Intrinsics.g(maybeSource, "defer {\n                \u2026dSchedulers.mainThread())");
        return maybeSource;
    }

    private static <T extends Serializable> o_2<T> showDialogCompletable(ListDialogBuilder<T> builder) {
        Intrinsics.h(builder, "this$0");
        final AlertDialog existing = builder.dialog;
        final AlertDialog dialog = (existing == null) ? builder.createDialog(builder.subject) : existing;
        // Every dialog from this builder is bound to the same subject, which is created once in
        // the constructor.
        return builder.subject.k(() -> dismissIfShowing(dialog));
    }

    private static void dismissIfShowing(AlertDialog dialog) {
        Intrinsics.h(dialog, "$dialog");
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
