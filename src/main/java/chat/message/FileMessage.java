/*
 * A chat message carrying a list of attached files. isSameAs compares content, while equals and
 * hashCode compare every field.
 */
package chat.message;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class FileMessage extends ChatMessage {
    /**
     * equals compares this list element by element; isSameAs tests only containment.
     */
    private List<ChatFile> files;

    @Override
    public boolean isSameAs(ChatMessage item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (!(item instanceof FileMessage)) return false;

        // The check is one-directional: a message with files [a, b] is the same as one with [a],
        // but not the reverse. Id and date are ignored, so messages that differ only in those
        // still match.
        return getType() == ((FileMessage) item).getType() &&
               files.containsAll(((FileMessage) item).files);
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

    public final List<ChatFile> getFiles() {
        return files;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileMessage)) return false;
        final FileMessage that = (FileMessage) other;

        if (this.getId() != that.getId()) return false;
        if (!Intrinsics.areEqual(this.getDate(), that.getDate())) return false;
        if (this.getType() != that.getType()) return false;
        if (!Intrinsics.areEqual(this.files, that.files)) return false;

        return true;
    }

    /**
     * This method dereferences date, type and files, so all three must be non-null, whereas equals
     * accepts a null date and null files.
     */
    public int hashCode() {
        int out = Long.hashCode(getId());
        out  = out  * 31 + this.getDate().hashCode();
        out  = out  * 31 + this.getType().hashCode();
        out  = out  * 31 + this.files.hashCode();

        return out;
    }

    public String toString() {
        return  "FileMessage(id=" + this.getId() + ", date=" + this.getDate() +
                ", type=" + this.getType() + ", files=" + this.files + ')';
    }
}
