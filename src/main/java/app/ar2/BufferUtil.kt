/*
 * Helpers for direct, native-byte-order NIO buffers: factories, chained writers that append a
 * point's two or a vector's three coordinates at the current position, and lazy float readers.
 */
@file:JvmName("BufferUtils")

package app.ar2

import android.graphics.PointF
import matrix.Vector3
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

@JvmName("newFloatBuffer")
fun createFloatBuffer(): FloatBuffer =
	ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder()).
	asFloatBuffer()

@JvmName("newShortBuffer")
fun createShortBuffer(): ShortBuffer =
	ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder()).
	asShortBuffer()

fun FloatBuffer.putPoint(item: PointF) = apply {
	put(item.x)
	put(item.y)
}
fun FloatBuffer.putVector(item: Vector3) : FloatBuffer = apply {
	put(item.i())
	put(item.j())
	put(item.k())
}
/**
 * Reads relatively from the current position, so iterating advances the position; the count is
 * fixed when iteration starts.
 */
fun FloatBuffer.toSequence() = sequence { repeat(remaining()) { yield(get()) } }

/**
 * All the floats of the buffer (0 until its limit), leaving its position as it is.
 */
fun FloatBuffer.floatify(): Sequence<Float> = sequence { for (i in 0 until limit()) yield(get(i)) }
