/*
 * A chat message holding link text and its loaded metadata. isSameAs matches on sender type and
 * text alone, while equals and hashCode also use id, date and metadata, so two messages can have
 * the same content and still be unequal.
 */
package chat.message;

import app.adapters.MetadataLoader;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class LinkMessage extends ChatMessage implements HasMetadata {
    private String message;
    private MetadataLoader.Metadata metadata;

    @Override
    public boolean isSameAs(ChatMessage item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!(item instanceof LinkMessage)) return false;

        // Metadata is left out, so two messages with equal type and text match even when one has
        // metadata and the other has null.
        return (getType() == ((LinkMessage) item).getType()) &&
                 Intrinsics.areEqual(message, ((LinkMessage) item).message);
    }

    @Override
    public MetadataLoader.Metadata getMetadata() {
        return metadata;
    }

    private long id;
    private Date date;
    private SenderType type;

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

    public final String getMessage() {
        return message;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkMessage)) return false;
        final LinkMessage that = (LinkMessage) other;

        if (getId() != that.getId()) return false;
        if (!Intrinsics.areEqual(getDate(), that.getDate())) return false;
        if (getType() != that.getType()) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        if (!Intrinsics.areEqual(this.getMetadata(), that.getMetadata())) return false;

        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(getId());
        result  = result * 31 + getDate().hashCode();
        result  = result * 31 + getType().hashCode();
        result  = result * 31 + message.hashCode();
        // Null metadata contributes 0, which agrees with equals treating two null metadata values
        // as equal; message, date and type have no such guard.
        result  = result * 31 + (getMetadata() == null ? 0 : getMetadata().hashCode());

        return result;
    }

    public String toString() {
        return  "LinkMessage(id=" + getId() +     ", date=" + getDate() + ", type=" + getType() +
                ", msg="  + this.message + ", metadata=" + getMetadata() + ')';
    }
}
