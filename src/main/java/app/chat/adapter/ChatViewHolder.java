/*
 * Base RecyclerView holder for chat rows that owns a data binding and can show a file thumbnail
 * card. bind sets the message as a binding variable when an id was given, lets the subclass fill
 * the row, then, for messages carrying metadata in holders that expose a file card, loads the
 * image with Glide and routes card taps to onFileClick. recycle cancels that Glide request and
 * clears the loading flag, so a reused view shows no stale image.
 */
package app.chat.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemCardBindingBase;
import app.adapters.MetadataLoader;

import chat.message.ChatMessage;
import chat.message.HasMetadata;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChatViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final V binding;
    /**
     * Binding variable id the message is assigned to; null means the message is never set as a
     * variable and only bindItem fills the row.
     */
    private final Integer variableId;

    protected abstract void bindItem(V v, ChatMessage chatMessage, boolean z);

    protected abstract ItemCardBindingBase getFileBinding();

    protected abstract void onFileClick(MetadataLoader.Metadata chatAttachment);

    public ChatViewHolder(View view, Integer num) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.variableId = num;
        this.binding = (V) DataBindingUtil.bind(this.itemView);
    }

    /**
     * When the binding is null the whole call does nothing, not even bindItem.
     */
    public final void bind(ChatMessage item, boolean showSeparator) {
        Intrinsics.checkNotNullParameter(item, "item");
        V v = this.binding;
        if (v != null) {
            Integer num = this.variableId;
            if (num != null) {
                v.setVariable(num.intValue(), item);
            }
            bindItem(v, item, showSeparator);
            if (getFileBinding() != null && (item instanceof HasMetadata)) {
                ItemCardBindingBase fileBinding = getFileBinding();
                Intrinsics.checkNotNull(fileBinding);
                MetadataLoader.Metadata metadata = ((HasMetadata) item).getMetadata();
                // A reused view may still hold the click listener from an earlier message, so it
                // is removed and the thumbnail load is skipped.
                if (metadata == null) {
                    fileBinding.cardView.setOnClickListener(null);
                    return;
                }
                loadThumbnail(fileBinding, metadata);
            }
        }
    }

    /**
     * Called by ChattingAdapter.onViewRecycled; holders without a file card do nothing here.
     */
    public void recycle() {
        ItemCardBindingBase fileBinding = getFileBinding();
        if (fileBinding != null) {
            Glide.with(this.itemView.getContext()).clear(fileBinding.iconView);
            fileBinding.setLoading(false);
        }
    }

    protected final V getBinding() {
        return this.binding;
    }

    /**
     * Static target of the card listener in loadThumbnail, forwarding the captured metadata to the
     * subclass's onFileClick.
     */
    private static final void onThumbnailClick(ChatViewHolder holder, MetadataLoader.Metadata metadata, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(metadata, "$metadata");
        holder.onFileClick(metadata);
    }

    /**
     * The image is center-cropped, shows plain white until it loads, and replaces any earlier
     * request on iconView. The click listener captures this metadata, so each bind installs a
     * fresh listener.
     */
    public void loadThumbnail(ItemCardBindingBase itemCardBindingBase, MetadataLoader.Metadata metadata) {
        Intrinsics.checkNotNullParameter(itemCardBindingBase, "<this>");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(this.itemView.getContext()).load(metadata.getImage()).centerCrop();
        request.placeholder(android.R.color.white);
        request.into(itemCardBindingBase.iconView);
        itemCardBindingBase.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChatViewHolder.onThumbnailClick(ChatViewHolder.this, metadata, view);
            }
        });
    }
}
