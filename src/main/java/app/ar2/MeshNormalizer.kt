/*
 * Rescales a mesh's vertices in place: the floats of vertices2 are grouped into x, y, z points and
 * their bounding box is found. Each point is then mapped through the extent, the normalized extent
 * vector and translate, and a new buffer replaces vertices2. At least one full triple is needed,
 * because minOf and maxOf throw NoSuchElementException on an empty list.
 */
package app.ar2

import app.ar.modeling.MeshArObject
import app.ar2.SequenceUtil.flattenVector3F
import app.ar2.SequenceUtil.toFloatArray
import matrix.Vector3
import java.nio.ByteBuffer
import java.nio.ByteOrder

object MeshNormalizer {

  fun normalize(mesh: MeshArObject, translate: Vector3 = Vector3(0f, .5f, 0f)) {
    val flattened = mesh.vertices2.floatify().toFloatArray()

    val vector3FSequence = sequence {
      var x = 0f
      var y = 0f
      flattened.forEachIndexed { index, fValue ->
        when (index % 3) {
          0 -> x = fValue
          1 -> y = fValue
          2 -> yield(Vector3(x, y, fValue))
        }
      }
    }

    val vertices = vector3FSequence.toList()

    val minX = vertices.minOf { it.x }
    val minY = vertices.minOf { it.y }
    val minZ = vertices.minOf { it.z }
    val min = Vector3(minX, minY, minZ)

    val maxX = vertices.maxOf { it.x }
    val maxY = vertices.maxOf { it.y }
    val maxZ = vertices.maxOf { it.z }
    val max = Vector3(maxX, maxY, maxZ)

    val maxMgn = max.minus(min)
    // A zero extent, as in a flat mesh, becomes 1 to avoid dividing zero by zero; with x from 2 to
    // 6 the x divisor is 4, so x = 4 maps to 0.5.
    val extentDivisor = Vector3(
      if (maxMgn.x == 0f) 1f else maxMgn.x,
      if (maxMgn.y == 0f) 1f else maxMgn.y,
      if (maxMgn.z == 0f) 1f else maxMgn.z
    )

    val normalizingVector = maxMgn.normalized()

    // Scale the vertices into the unit box, center them and move them by the translation
    val normalizedVertices = vertices.asSequence()
      .map { it.minus(min).div(extentDivisor) }
      .map { it.times(normalizingVector) }
      .map { it.minus(normalizingVector.divBy(2f)) }
      .map { it.plus(normalizingVector.times(translate)) }
      .flattenVector3F()
      .toFloatArray()

    // The buffer is direct and in native byte order, and its position is reset to 0 after put so
    // that readers start at the first float.
    val normalizedFloatBuffer = ByteBuffer.allocateDirect(Float.SIZE_BYTES * normalizedVertices.size)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer()
      .also { it.position(0) }
      .apply { put(normalizedVertices) }
      .also { it.position(0) }

    mesh.vertices2 = normalizedFloatBuffer
  }
}
