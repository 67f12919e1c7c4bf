/*
 * Wraps a sender so that a caller can report creation success for an object id.
 */
package app.ar.overlay

import app.ar.ArResponseSender

internal class ObjectSuccessReference(val receiver: ArResponseSender) {
    suspend fun collectObjectSuccess(objectId: Int) {
        receiver.responseCreateObjectSuccess(objectId)
    }
}
