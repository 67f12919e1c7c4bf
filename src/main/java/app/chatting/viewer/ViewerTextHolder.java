package app.chatting.viewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapters.MetadataLoader;
import app.chat.adapter.ChatViewHolder;
import app.databinding.ChatPreviewItemBinding;
import app.databinding.ItemCardBindingBase;
import app.util.HtmlKt;

import chat.message.ChatMessage;

/**
 * Row for a text message from the viewer, with its link preview card; a tap on the card opens the link.
 */
public final class ViewerTextHolder extends ChatViewHolder<ChatPreviewItemBinding> {

    public ViewerTextHolder(final View view) {
        super(view, 4);
    }

    @Override
    protected void bindItem(final ChatPreviewItemBinding item, final ChatMessage chatMessage, final boolean isOwn) {
        item.setSelected(isOwn);
    }

    @Override
    protected ItemCardBindingBase getFileBinding() {
        ChatPreviewItemBinding binding = getBinding();
        return binding != null ? binding.previewItem : null;
    }

    @Override
    protected void onFileClick(final MetadataLoader.Metadata metadata) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HtmlKt.ensureHttpScheme(metadata.getLocation())));
        itemView.getContext().startActivity(intent);
    }
}
