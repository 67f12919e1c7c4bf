/*
 * Closed base type for a file result whose no-argument constructor is private, so only classes
 * nested here, such as FileItem with its title and file name, can extend it.
 */
package app.rtc.session;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileOutcome {
    private FileOutcome() {
        super();
    }

    public static final class FileItem extends FileOutcome {
        private final String title;
        private final String fileName;

        public FileItem(String title, String fileName) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            this.title = title;
            this.fileName = fileName;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    /**
     * Lets nested subclasses reach the private constructor; callers pass null as the marker.
     */
    public FileOutcome(DefaultConstructorMarker marker) {
        this();
    }
}
