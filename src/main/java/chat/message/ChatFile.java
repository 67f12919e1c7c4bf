/*
 * Value object for a file attached to a chat message, holding its name, path, total length and
 * progress length, with equality over all four fields.
 */
package chat.message;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFile {
    private String fileName;
    private String filePath;
    private long fileLength;
    /**
     * progressLength takes part in equals, so the same file at a different progress counts as a
     * different value.
     */
    private long progressLength;

    public final String getFileName() {
        return fileName;
    }

    public final long getFileLength() {
        return fileLength;
    }

    public final long getProgressLength() {
        return progressLength;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatFile)) return false;

        final ChatFile that = (ChatFile) other;

        if (!Intrinsics.areEqual(fileName, that.fileName)) return false;
        if (!Intrinsics.areEqual(filePath, that.filePath)) return false;
        if (fileLength != that.fileLength) return false;
        if (progressLength != that.progressLength) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // equals compares fileName and filePath null-safely, but this method calls hashCode on
        // both, so both must be non-null here.
        int out = fileName.hashCode();
        out = out * 31 + filePath.hashCode();
        out = out * 31 + Long.hashCode(fileLength);
        out = out * 31 + Long.hashCode(progressLength);
        return out;
    }

    @Override
    public String toString() {
        return "ChatFile(fileName=" + fileName + ", filePath=" + filePath + ", fileLength=" + fileLength + ", progressLength=" + progressLength + ")";
    }
}
