/*
 * Binds a link chat message: the selection state reflects whether the message is the user's own,
 * and clicking the preview card opens the link's location through an ACTION_VIEW intent.
 */
package app.chatting.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapters.MetadataLoader;
import app.chat.adapter.ChatViewHolder;
import app.databinding.ItemCardBindingBase;
import app.databinding.SelectableItemBinding;
import app.util.HtmlKt;

import chat.message.ChatMessage;

public final class UrlItemHolder extends ChatViewHolder<SelectableItemBinding> {

    public UrlItemHolder(final View view) {
        super(view, 4);
    }

    @Override
    protected void bindItem(final SelectableItemBinding item, final ChatMessage chatMessage, final boolean isOwn) {
        item.setSelected(isOwn);
    }

    @Override
    protected ItemCardBindingBase getFileBinding() {
        SelectableItemBinding binding = getBinding();
        // Null when no binding is attached, in which case the base class receives no preview card.
        return binding != null ? binding.previewCard : null;
    }


    @Override
    protected void onFileClick(final MetadataLoader.Metadata metadata) {
        // The location goes through ensureHttpScheme before parsing, and the activity is started
        // from the item view's context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HtmlKt.ensureHttpScheme(metadata.getLocation())));
        itemView.getContext().startActivity(intent);
    }
}
