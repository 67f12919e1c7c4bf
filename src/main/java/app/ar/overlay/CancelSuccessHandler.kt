/*
 * Handles a cancelled creation by reporting the object as created, removing it from its group if
 * it has one, then reporting it deleted.
 */
package app.ar.overlay

import app.ar.ArResponseSender
import app.selvotix.model.ArObjectGroup
import ar.solmerel.CreationContract

internal suspend fun ArSceneController.handleCancelSuccess(createdObject: CreationContract.CreatedObject, sender: ArResponseSender) {
    // Throws if the node has no id.
    val objectId = createdObject.arObject.node.id!!.toInt()
    sender.responseCreateObjectSuccess(objectId)
    val objectGroup = createdObject.arObject.group as ArObjectGroup?
    if (objectGroup != null) {
        objectGroup.removeArObject(createdObject.arObject)
    }
    sender.sendDeleteObjectSuccess(objectId)
}
