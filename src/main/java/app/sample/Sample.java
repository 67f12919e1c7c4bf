/*
 * Immutable sample record: a timestamp, header, size, status and row and column counts, with size
 * and status exposed through SampleSource.
 */
package app.sample;

public class Sample implements SampleSource {

    public final long timestamp;
    public final Header header;
    public final Size2 size;
    public final Status status;
    public final int rowCount;
    public final int columnCount;

    public Sample(long timestamp, Header header, Size2 size, Status status, int rowCount, int columnCount) {
        this.timestamp = timestamp;
        this.header = header;
        this.size = size;
        this.status = status;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /**
     * The comparison is strict, so a sample whose timestamp equals timestamp0 is not before it.
     */
    public boolean isBefore(long timestamp0) {
        return timestamp < timestamp0;
    }

    @Override
    public Size2 getSize() {
        return size;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Header getHeader() {
        return header;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
