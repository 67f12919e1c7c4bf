/*
 * Ranks the objects of every visible group in a frame by hit score at a screen point.
 * resultSequence stores the point and the frame, which the lazy arObjects and results blocks read
 * only during iteration, so both must be set before iterating, and a later call changes earlier
 * results that have not yet been consumed.
 */
package app.selvotix.sequence

import android.graphics.PointF
import app.ar2.Ray
import app.selvotix.model.ArFrameState
import app.selvotix.model.ArObjectHitResult

/**
 * A sequence generator that yields hit results for the objects in the visible groups of the scene.
 */
class SceneHitSequence {
    private lateinit var arScene: ArFrameState
    private lateinit var screenPoint: PointF

    private val arObjects = sequence {
        for (group in arScene.groups) {
            if (group.isVisible) {
                yieldAll(group.store.values)
            }
        }
    }

    private val results = sequence {
        // One ray is built per iteration and shared by every hit test, and objects with no render
        // component or no score are skipped.
        val ray = Ray.fromScreenPoint(arScene, screenPoint)

        for (arObject in arObjects) {
            val score = arObject.renderComponent?.hitTest(
                arObject = arObject,
                ray = ray,
                screenPoint = screenPoint
            ) ?: continue
            yield(ArObjectHitResult(arObject, score, ray))
        }
    }

    fun resultSequence(screenPoint: PointF, arScene: ArFrameState): Sequence<ArObjectHitResult> {
        this.screenPoint = screenPoint
        this.arScene = arScene
        return results.sortedWith(SceneScoreComparator())
    }

    /** Orders hit results by descending score. */
    class SceneScoreComparator : Comparator<ArObjectHitResult> {
        override fun compare(a: ArObjectHitResult, b: ArObjectHitResult): Int {
            return b.value.compareTo(a.value)
        }
    }
}
