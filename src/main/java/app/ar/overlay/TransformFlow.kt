/*
 * Routes each collected object through TransformCollector: objects that are reported as created at
 * once go to the sender, and only the rest reach the caller's collector.
 */
package app.ar.overlay

import app.ar.ArResponseSender
import ar.solmerel.CreationContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformFlow(private val upstream: Flow<CreationContract.CreatedObject>, private val sender: ArResponseSender) : Flow<CreationContract.CreatedObject> {
    override suspend fun collect(collector: FlowCollector<CreationContract.CreatedObject>) {
        upstream.collect(TransformCollector(collector, sender))
    }
}
