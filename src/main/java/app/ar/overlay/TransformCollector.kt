package app.ar.overlay

import app.ar.ArResponseSender
import app.ar.modeling.RectBatchRenderer
import ar.solmerel.CreationContract
import kotlinx.coroutines.flow.FlowCollector

internal class TransformCollector(private val downstream: FlowCollector<CreationContract.CreatedObject>, private val sender: ArResponseSender) : FlowCollector<CreationContract.CreatedObject> {
    override suspend fun emit(value: CreationContract.CreatedObject) {
        // isWide is consulted only for objects drawn by a RectBatchRenderer.
        val transform = value.arObject.renderer is RectBatchRenderer
        // Non-rect objects and wide rect objects are reported as created at once; the rest go downstream.
        if (transform && value.arObject.isWide || transform.not()) {
            // Objects answered here are never emitted downstream. The !! throws if the node has no
            // id.
            sender.responseCreateObjectSuccess(value.arObject.node.id!!.toInt())
        } else {
            downstream.emit(value)
        }
    }
}
