/*
 * An immutable text chat message with optional metadata. The constructor null-checks date and
 * text, copy also checks type, and copy$default builds copy's arguments from a bit mask so callers
 * can replace only some fields. isSameAs compares content, while equals and hashCode compare every
 * field.
 */
package chat.message;

import app.adapters.MetadataLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class TextMessage extends ChatMessage implements HasMetadata {

    private final long id;
    private final Date date;
    private final SenderType type;

    private final String message;
    private final MetadataLoader.Metadata metadata;

    /**
     * type is not null-checked here, although copy rejects a null type and hashCode calls
     * type.hashCode().
     */
    public TextMessage(long _$id, Date $date, SenderType $type, String $msg, MetadataLoader.Metadata $metadata) {
        super();
        this.id = _$id;
        Intrinsics.checkNotNullParameter($date, "date");
        this.date = $date;
        this.type = $type;
        Intrinsics.checkNotNullParameter($msg, "msg");
        this.message = $msg;
        this.metadata = $metadata;
    }

    public TextMessage(long id, Date date, SenderType type, String msg, MetadataLoader.Metadata metadata,
                       int $mask, DefaultConstructorMarker $marker) {
        // Bit 0x10 discards the given metadata and stores null; every other bit leaves the
        // arguments as passed.
        this(id, date, type, msg, (($mask & 0x10) != 0) ? null : metadata);
    }

    /* Copies the message, taking each value whose bit is set in the mask from the source. */
    public static TextMessage copy$default(TextMessage source, long id, Date date, SenderType type, String msg,
                                           MetadataLoader.Metadata metadata, int $mask, Object $marker) {
        // The bits are 1 for id, 2 for date, 4 for type, 8 for message and 0x10 for metadata. For
        // example, mask 0x0C takes type and text from the source, while id, date and metadata come
        // from the arguments.
        return source.copy(($mask & 1) != 0 ? source.getId() : id, ($mask & 2) != 0 ? source.getDate() : date,
                ($mask & 4) != 0 ? source.getType() : type, ($mask & 8) != 0 ? source.message : msg,
                ($mask & 0x10) != 0 ? source.getMetadata() : metadata);
    }

    @Override
    public long getId() {
        return id;
    }
    @Override
    public Date getDate() {
        return date;
    }
    @Override
    public SenderType getType() {
        return type;
    }


    public String getMessage() {
        return message;
    }

    public TextMessage copy (long id,
        Date date, SenderType type, String $msg, MetadataLoader.Metadata metadata) {
            Intrinsics.checkNotNullParameter(date, "date");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter($msg, "msg");

            return new TextMessage(id, date, type, $msg, metadata);
    }

        @Override
        public MetadataLoader.Metadata getMetadata() {
        return metadata;
    }

    @Override
    public boolean isSameAs(ChatMessage item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!(item instanceof TextMessage)) return false;

        // Id and date are ignored, but unlike in LinkMessage the metadata must also match, so the
        // same text with and without metadata is not the same message.
        return getType() == ((TextMessage) item).getType() &&
               message.equals(((TextMessage) item).message)
               && Intrinsics.areEqual(
                              ((TextMessage) item).getMetadata(), getMetadata());
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMessage)) return false;
        final TextMessage that = (TextMessage) other;

        if (this.getId() != that.getId()) return false;
        if (!Intrinsics.areEqual(this.getDate(), that.getDate())) return false;
        if (this.getType() != that.getType()) return false;
        // The constructor rejects a null message, so the concatenation yields the text itself and
        // this compares the two texts directly.
        if (!("" + message).equals(that.message)) return false;
        if (!Intrinsics.areEqual(this.getMetadata(), that.getMetadata())) return false;

        return true;
    }

    public int hashCode() {
        int out   = Long.hashCode(getId());
            out   = out * 31 + this.getDate().hashCode();
            out   = out * 31 + this.getType().hashCode();
            out   = out * 31 + this.message.hashCode();
            // Null metadata contributes 0, which agrees with equals treating two null metadata
            // values as equal.
            out   = out * 31 +
            (this.getMetadata() == null ? 0 : this.getMetadata().hashCode());

        return out;
    }

    public String toString() {
        return "TextMessage(id=" + this.getId() + ", date=" + this.getDate() +
               ", type=" + this.getType() + ", msg=" + this.message +
               ", metadata=" + this.getMetadata() + ')';
    }
}
