/*
 * A collector that accepts any value and drops it, so flows can be drained.
 */
package app.ar.overlay

import kotlinx.coroutines.flow.FlowCollector

internal object NoopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
