/*
 * Fixed-capacity byte array filled in sequence by append; overflowing the capacity makes
 * System.arraycopy throw IndexOutOfBoundsException and leaves position unchanged.
 */
package app.buffer;

public class FixedByteBuffer {
    private final byte[] data;
    private int position = 0;

    public FixedByteBuffer(int size) {
        this.data = new byte[size];
    }

    public byte[] getData() {
        return data;
    }

    public void append(byte[] bytes, int length) {
        System.arraycopy(bytes, 0, data, position, length);
        position += length;
    }
}
