/*
 * Turns created objects into node ids: each collect wraps the downstream collector in
 * ResponseMapCollector and then collects the upstream.
 */
package app.ar.overlay

import ar.solmerel.CreationContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseIntFlow(private val upstream: Flow<CreationContract.CreatedObject>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ResponseMapCollector(collector))
    }
}
