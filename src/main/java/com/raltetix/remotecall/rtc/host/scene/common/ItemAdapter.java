/*
 * Supplies rows for a list of FtpFile entries, each showing a thumbnail chosen from the file name,
 * the name itself and a human-readable size. The list is a plain reference replaced through
 * setItems; ListDialogBuilder appends by passing in a combined list. getView inflates a new row
 * binding on every call and does not reuse convertView.
 */
package com.raltetix.remotecall.rtc.host.scene.common;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.databinding.FtpItemBinding;
import ftp.FtpFile;
import app.filestatus.FileThumbnailMapper;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class ItemAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until setItems is called.
     */
    private List<FtpFile> items = CollectionsKt.emptyList();

    public final List<FtpFile> getItems() {
        return this.items;
    }

    public final void setItems(List<FtpFile> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.items = list;
    }

    public ItemAdapter() {}

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int n) {
        return this.items.get(n);
    }

    @Override
    public long getItemId(int n) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return n;
    }

    @Override
    public View getView(int n, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final FtpItemBinding inflate = FtpItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        // The thumbnail resource is looked up by the file name alone.
        inflate.icon.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), FileThumbnailMapper.INSTANCE.getThumbnailResId(items.get(n).getName())));
        inflate.nameText.setText(items.get(n).getName());
        // formatFileSize turns the byte count into a localized string with a unit.
        inflate.sizeText.setText(Formatter.formatFileSize(parent.getContext(), items.get(n).getSize()));
        final View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate(LayoutInflater.f\u2026.size)\n            }.root");
        return root;
    }
}
