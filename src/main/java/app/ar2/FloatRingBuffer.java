/*
 * Keeps the most recent floats in a fixed-capacity circular store backed by a direct, native-order
 * buffer, plus an integer label that starts at -1. add writes each value at writeIndex and wraps
 * to slot 0 once the index reaches capacity, so the oldest value is overwritten; size grows until
 * it equals capacity. setPosition moves the underlying buffer position directly, and add sets it
 * again before every write.
 */
package app.ar2;

import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class FloatRingBuffer {
  private final int capacity;
  private final FloatBuffer buffer;
  private int writeIndex;
  private int size;
  private int label;

  public FloatRingBuffer(int capacity) {
    this.capacity = capacity;
    // Float.BYTES is 4, so capacity 8 allocates 32 bytes.
    FloatBuffer asFloatBuffer =
        ByteBuffer.allocateDirect(capacity * Float.BYTES)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    Intrinsics.checkNotNullExpressionValue(asFloatBuffer, "allocateDirect(capacity \u2026         .asFloatBuffer()");
    this.buffer = asFloatBuffer;
    this.label = -1;
  }

  public final int getCapacity() {
    return this.capacity;
  }

  public final int getSize() {
    return this.size;
  }

  public final int getLabel() {
    return this.label;
  }

  public final Buffer setPosition(int n) {
    Buffer buffer2 = ((Buffer) this.buffer).position(n);
    Intrinsics.checkNotNullExpressionValue(buffer2, "buffer.position(n)");
    return buffer2;
  }

  public final void setLabel(int label) {
    this.label = label;
  }

  /**
   * Example with capacity 3: four adds write slots 0, 1, 2 and then 0 again, and size stops at 3.
   * A capacity below 1 makes add do nothing.
   */
  public final void add(float value) {
    if (this.capacity < 1)
      return;
    // wrap around once the end of the buffer is reached
    if (this.writeIndex == this.capacity)
      this.writeIndex = 0;
    if (this.capacity > this.size)
      this.size++;
    FloatBuffer floatBuffer = this.buffer;
    int i = this.writeIndex++;
    ((Buffer) floatBuffer).position(i);
    this.buffer.put(value);
  }
}
