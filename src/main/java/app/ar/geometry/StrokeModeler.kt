/*
 * Turns a stream of screen or world points into a tube-like stroke mesh built from rings of four
 * vertices, which it hands piece by piece to the caller's updateBuffer callback. Callers push
 * inputs with addPointF or addPoint, then call modelStroke. modelStroke reads the queued inputs
 * and keeps the three newest distinct points. For each point it emits one ring plus triangle
 * indices that stitch that ring to the one before it. Every modelStroke call that builds a ring
 * ends with a provisional end ring and cap marked completed, and the next call reuses that end
 * ring's vertex indices. Vertex positions are relative to the stroke's first point.
 */
package app.ar.geometry

import android.graphics.PointF
import app.ar.modeling.ModelingArgs
import app.ar2.HitTester
import app.ar2.Queue as RingQueue
import app.ar2.MinIndexKt.indexOfMin
import app.selvotix.model.BelteTraPaint
import geometry.rotation.AxisBasis
import matrix.Vector3

class StrokeModeler(
    private val paint: BelteTraPaint,
    private val updateBuffer: (
        latest: MeshData,
        indices: ShortArray,
        completed: Boolean,
    ) -> Unit,
) {
    /**
     * Last regular ring written by an earlier modelStroke call; while it is null, the first ring
     * gets a flat quad cap instead of being stitched to a ring before it.
     */
    private var previous: MeshData? = null
    /**
     * First point of the stroke, set while only one distinct point is known; every later ring is
     * placed relative to it.
     */
    var lastPoint: Vector3? = null
        private set
    /**
     * Vertex index where the next ring starts; it grows by 4 per regular ring, but not for the
     * provisional end ring.
     */
    private var offset = 0
    private val inputs = RingQueue<Any>(64)
    private val inputSequence = inputs.asPopSequence()
    private val recent = RecentPoints()

    /**
     * Build the [MeshData] for the position of two points.
     * Used for first-ever section of stroke.
     */
    private fun buildTwoPointSegment(
        current: Vector3,
        upcoming: Vector3,
    ): MeshData {
        // Current is the first point, so the ring sits at the origin of the stroke's frame and
        // needs no offset; its normals lean back against forward to face out of the stroke's
        // start.
        val forward = (upcoming - current).normalized
        val previousUp = AxisBasis.basisFromAxes(forward)
        val first = directions.map { previousUp * it }
        val latest = first.map {
            it * paint.width
        }
        val normals = first.map { (it - forward).normalized }
        val uvs = (0 until 4).map { PointF(0.5f, 0.5f) }
        return MeshData(latest, normals, uvs)
    }

    private fun buildIndices(
        previous: MeshData,
        latest: MeshData,
        offset: Int,
    ): ShortArray {
        // Scores each ordering of the new ring by the summed squared distance between its vertices
        // and the previous ring's vertices in the same slots, so each side joins the nearest
        // corners.
        val scores = indexOrders.map { order ->
            (latest.vertices[order[0]] - previous.vertices[0]).sqrMagnitude +
                    (latest.vertices[order[1]] - previous.vertices[1]).sqrMagnitude +
                    (latest.vertices[order[2]] - previous.vertices[2]).sqrMagnitude +
                    (latest.vertices[order[3]] - previous.vertices[3]).sqrMagnitude
        }
        val index = indexOfMin(scores)
        // The previous ring holds the four indices just below offset. Example: offset 8 gives 4..7
        // for it and, with order [0,1,2,3], 8..11 for the new ring, so the first side is the
        // triangles (4,5,8) and (8,5,9).
        val indices = (0 until 4).map { (it + offset - 4).toShort() }
        val latestIndices = indexOrders[index].map { (it + offset).toShort() }
        // Two triangles per side cover the four sides between the rings, wrapping from corner 3
        // back to corner 0.
        return shortArrayOf(
            indices[0],
            indices[1],
            latestIndices[0],
            latestIndices[0],
            indices[1],
            latestIndices[1],
            indices[1],
            indices[2],
            latestIndices[1],
            latestIndices[1],
            indices[2],
            latestIndices[2],
            indices[2],
            indices[3],
            latestIndices[2],
            latestIndices[2],
            indices[3],
            latestIndices[3],
            indices[3],
            indices[0],
            latestIndices[3],
            latestIndices[3],
            indices[0],
            latestIndices[0],
        )
    }

    /**
     * Two triangles that close a single ring, used as the cap at the stroke's start and end.
     */
    private fun quadIndices(offset: Int): ShortArray {
        val indices = (0 until 4).map { (it + offset).toShort() }
        return shortArrayOf(
            indices[0], indices[1], indices[2],
            indices[1], indices[3], indices[2],
        )
    }

    /**
     * Build the [MeshData] for the position of 3 points when the
     * position of the fourth point is known.
     */
    private fun buildSegment(
        previous: Vector3,
        current: Vector3,
        upcoming: Vector3,
        latest: Vector3,
    ): MeshData {
        // The tangent spans the neighbours on both sides of current, and the ring's directions
        // serve directly as its normals.
        val forward = (upcoming - previous).normalized
        val previousUp = AxisBasis.basisFromAxes(forward)
        val first = directions.map { previousUp * it }
        val seconds = run {
            val adjustedDirection = current - latest
            first.map { direction ->
                direction * paint.width + adjustedDirection
            }
        }
        val uvs = (0 until 4).map { PointF(0.5f, 0.5f) }
        return MeshData(seconds, first, uvs)
    }

    private fun buildEndSegment(
        previous: Vector3,
        current: Vector3,
        latest: Vector3,
    ): MeshData {
        // Only the two newest points are known here, so the tangent runs from the second-newest
        // point to the newest, and the ring is placed at the newest.
        val forward = (current - previous).normalized
        val previousUp = AxisBasis.basisFromAxes(forward)
        val first = directions.map { previousUp * it }
        val seconds = run {
            val adjustedPosition = current - latest
            first.map { direction ->
                direction * paint.width + adjustedPosition
            }
        }
        val thirds = first.map { (it - forward).normalized }
        val uvs = (0 until 4).map { PointF(0.5f, 0.5f) }
        return MeshData(seconds, thirds, uvs)
    }

    /**
     * Screen points are hit-tested against the scene to get a world position; inputs come only
     * from addPointF and addPoint.
     */
    private fun toPoint(input: Any, modelingArgs: ModelingArgs): Vector3 =
        if (input is Vector3) input
        else HitTester.INSTANCE.hitTest(modelingArgs.scene, input as PointF, 0.5f, true)

    fun addPointF(point: PointF) {
        inputs.push(point)
    }

    fun addPoint(point: Vector3) {
        inputs.push(point)
    }

    fun modelStroke(modelingArgs: ModelingArgs): Boolean {
        var currentOffset = offset
        var latest = previous
        for (input in inputSequence) {
            recent.push(toPoint(input, modelingArgs))
            // A count of 1 occurs only for the stroke's first point, which just sets lastPoint. A
            // count of 2 builds the first ring, and after that the window stays at 3.
            val current = when (recent.count) {
                2 -> buildTwoPointSegment(recent.getPoint(0), recent.getPoint(1))
                3 -> buildSegment(recent.getPoint(0), recent.getPoint(1), recent.getPoint(2), lastPoint!!)
                else -> {
                    lastPoint = recent.getPoint(0)
                    continue
                }
            }
            // With no earlier ring, this ring is capped flat; otherwise it is stitched to the ring
            // before it.
            val indices =
                if (latest == null) quadIndices(currentOffset)
                else buildIndices(latest, current, currentOffset)
            updateBuffer(current, indices, false)
            currentOffset += 4
            latest = current
        }
        // No ring was built, so no end ring is made and the callback is not called.
        if (currentOffset == offset) return false
        // Close the stroke with an end segment and cap it.
        val last = latest!!
        val first: Vector3
        val second: Vector3
        // The end ring uses the two newest points, which sit in slots 0 and 1 until the window
        // fills.
        if (recent.count == 2) {
            first = recent.getPoint(0)
            second = recent.getPoint(1)
        } else {
            first = recent.getPoint(1)
            second = recent.getPoint(2)
        }
        val ends = buildEndSegment(first, second, lastPoint!!)
        // Stitches the last regular ring to the end ring, then caps the end ring using the same
        // offset.
        val indices = buildIndices(last, ends, currentOffset) + quadIndices(currentOffset)
        updateBuffer(ends, indices, true)
        // offset stays at the end ring's start, so the next call's first ring takes over its
        // indices, and previous holds the regular ring it will stitch to.
        offset = currentOffset
        previous = last
        return true
    }

    /**
     * indexOrders lists all 24 permutations of the four ring slots.
     */
    private companion object {
        /**
         * The direction of each vertex of each mesh representing a box. The box is on the YX plane,
         * so the axis in the Z direction will always be computed from the stroke
         */
        val directions = listOf(
            Vector3(1f, 0f, 0f),
            Vector3(0f, 1f, 0f),
            Vector3(-1f, 0f, 0f),
            Vector3(0f, -1f, 0f),
        )

        /**
         * A hardcoded selection of indices.
         */
        val indexOrders = listOf(
            listOf(0, 1, 2, 3),
            listOf(1, 0, 2, 3),
            listOf(1, 2, 0, 3),
            listOf(2, 1, 0, 3),
            listOf(0, 2, 1, 3),
            listOf(2, 0, 1, 3),
            listOf(0, 1, 3, 2),
            listOf(1, 0, 3, 2),
            listOf(1, 3, 0, 2),
            listOf(3, 1, 0, 2),
            listOf(0, 3, 1, 2),
            listOf(3, 0, 1, 2),
            listOf(0, 2, 3, 1),
            listOf(2, 0, 3, 1),
            listOf(2, 3, 0, 1),
            listOf(3, 2, 0, 1),
            listOf(0, 3, 2, 1),
            listOf(3, 0, 2, 1),
            listOf(1, 2, 3, 0),
            listOf(2, 1, 3, 0),
            listOf(2, 3, 1, 0),
            listOf(3, 2, 1, 0),
            listOf(1, 3, 2, 0),
            listOf(3, 1, 2, 0),
        )

        /**
         * Sliding window of the three newest distinct points, with the oldest in slot 0.
         */
        private class RecentPoints {
            private val points = arrayOfNulls<Vector3>(3)
            var count = 0
                private set

            // Indices from -3 to 2 are accepted; for example, -1 wraps to slot 2.
            fun getPoint(index: Int): Vector3 = points[(index + 3) % 3]!!

            fun push(point: Vector3) {
                // A point equal to the newest stored one is dropped; once the window is full, the
                // oldest point is shifted out.
                if (count > 0 && points[count - 1] == point) return
                else if (count > 2) {
                    points[0] = points[1]
                    points[1] = points[2]
                    points[2] = point
                } else points[count++] = point
            }
        }
    }
}
