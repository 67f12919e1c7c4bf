/*
 * Ranks one group's objects by hit score at a screen point. resultSequence stores its arguments in
 * fields that the lazy results block reads only during iteration, so calling it again on the same
 * instance changes any earlier sequence that has not yet been consumed.
 */
package app.selvotix.sequence

import android.graphics.PointF
import app.ar2.Ray
import app.selvotix.model.ArFrameState
import app.selvotix.model.ArObjectGroup
import app.selvotix.model.ArObjectHitResult

/**
 * A sequence generator that yields hit results for the objects in a visible group.
 */
class LayerHitSequence {
    private lateinit var arScene: ArFrameState
    private lateinit var arLayer: ArObjectGroup
    private var screenPoint: PointF = PointF()

    private val results = sequence {
        // An invisible group yields nothing, and objects with no render component or a null hit
        // test are skipped.
        if (!arLayer.isVisible)
            return@sequence

        val ray = Ray.fromScreenPoint(arScene, screenPoint)

        arLayer.store.values.forEach { arObject ->
            val score = arObject.renderComponent?.hitTest(arObject, ray, screenPoint) ?: return@forEach
            yield(ArObjectHitResult(arObject, score, ray))
        }
    }

    fun resultSequence(
        arScene: ArFrameState,
        arLayer: ArObjectGroup,
        screenPoint: PointF
    ): Sequence<ArObjectHitResult> {
        this.arScene = arScene
        this.arLayer = arLayer
        this.screenPoint = screenPoint
        // Sorting consumes every hit before the first result is returned, so scores 0.2 and 0.9
        // come out as 0.9, then 0.2.
        return results.sortedWith(LayerScoreComparator())
    }

    /** Orders hit results by descending score. */
    class LayerScoreComparator : Comparator<ArObjectHitResult> {
        override fun compare(first: ArObjectHitResult, second: ArObjectHitResult): Int {
            return second.value.compareTo(first.value)
        }
    }
}
