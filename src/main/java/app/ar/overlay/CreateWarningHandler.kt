/*
 * Reports the not-finished error as a creation failure, sending its code and its message as the
 * detail, with an empty errMsg.
 */
package app.ar.overlay

import app.ar.ArResponseSender
import ar.solmerel.CreationContract

internal suspend fun ArSceneController.handleCreateWarning(obj: CreationContract.CreatedObject, sender: ArResponseSender) {
    sender.sendCreateObjectFail(
        errCode = ObjectErrorCode.CreateObjectNotFinish.code,
        errMsg = "",
        detailErr = ObjectErrorCode.CreateObjectNotFinish.message
    )
}
