/*
 * Builds direct native-order buffers for a cube centered on the origin with edge 1: its eight
 * corners, their unit-length versions, twelve triangles indexing the corners, and texture
 * coordinates. Each builder fills a fresh buffer and rewinds it to position zero for reading.
 */
package app.ar2

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

object CubeMeshFactory {
	fun indices(): ShortBuffer = ByteBuffer
		.allocateDirect(72)
		.order(ByteOrder.nativeOrder())
		.asShortBuffer().apply {
			// Thirty-six indices fill the 72 bytes exactly, in groups of six as two triangles,
			// each naming a corner in vertexFlows order.
			put(3);	put(1); put(0)
			put(1); put(3); put(2)

			put(2); put(5); put(1)
			put(5); put(2); put(6)

			put(5); put(7); put(4)
			put(7); put(5); put(6)

			put(0); put(7); put(3)
			put(7); put(0); put(4)

			put(1); put(4); put(0)
			put(4); put(1); put(5)

			put(7); put(2); put(3)
			put(2); put(7); put(6)

			position(0)
		}

	// Each corner scaled to unit length
	fun normalizedVertices(): FloatBuffer = ByteBuffer
		.allocateDirect(96)
		.order(ByteOrder.nativeOrder())
		.asFloatBuffer().apply {
		vertexFlows().forEach {
			// Every corner has length sqrt(0.75), about 0.866, so each component becomes about
			// ±0.577.
			val abs = Math.pow(it.map { value -> value * value }.sum().toDouble(), 0.5).toFloat()
			for (e in it) { put(e / abs) }
		}
		position(0)
	}

	// The eight cube corners as x, y, z sequences, four per z layer
	private fun vertexFlows(): Sequence<Sequence<Float>> = sequence {
		repeat (2) { z ->
			repeat (2) { y ->
				yield(sequence{ yield(y - 0.5f); yield(0.5f - y); yield(0.5f - z) })
				// For z = 0 this yields (-0.5, 0.5, 0.5) and (0.5, 0.5, 0.5) at y = 0, then (0.5,
				// -0.5, 0.5) and (-0.5, -0.5, 0.5) at y = 1.
				yield(sequence{ yield(0.5f - y); yield(0.5f - y); yield(0.5f - z) })
			}
		}
	}
	fun vertices(): FloatBuffer = ByteBuffer
		.allocateDirect(96)
		.order(ByteOrder.nativeOrder())
		.asFloatBuffer().apply {
			vertexFlows().flatten().forEach {
				put(it)
			}
			position(0)
		}

	fun textureCoords(): FloatBuffer = ByteBuffer
		.allocateDirect(112)
		.order(ByteOrder.nativeOrder())
		.asFloatBuffer().apply {
			put(0f); put(1f)
			put(1f); put(1f)
			put(1f); put(0f)
			put(0f); put(0f)
			put(1f); put(1f)
			put(0f); put(1f)
			// Six pairs plus sixteen zeros make 28 floats, the 112 bytes allocated.
			repeat(4 * 4) {put(0f)}
			position(0)
		}
}
