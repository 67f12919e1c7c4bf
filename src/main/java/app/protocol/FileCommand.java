/*
 * Numeric codes 0 to 4 for file-transfer commands, read through getValue.
 */
package app.protocol;

public enum FileCommand {
    FTP(0),
    Start(1),
    State(2),
    FileSend(3),
    FileState(4);
    
    private final int value;

    private FileCommand(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
