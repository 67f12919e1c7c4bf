/*
 * Forwards each created object downstream as its node id converted to Int, and throws for an
 * object whose node id is null.
 */
package app.ar.overlay

import ar.solmerel.CreationContract
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseMapCollector(private val downstream: FlowCollector<Int>) : FlowCollector<CreationContract.CreatedObject> {
    override suspend fun emit(value: CreationContract.CreatedObject) {
        downstream.emit(value.arObject.node.id!!.toInt())
    }
}
