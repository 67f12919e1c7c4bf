/*
 * Reports the already-ended error as a creation failure, sending its code and its message as
 * detail, with an empty errMsg.
 */
package app.ar.overlay

import app.ar.ArResponseSender

internal suspend fun ArSceneController.handleCreateEndError(sender: ArResponseSender) {
    sender.sendCreateObjectFail(
        errCode = ObjectErrorCode.CreateObjectAlreadyEnd.code,
        errMsg = "",
        detailErr = ObjectErrorCode.CreateObjectAlreadyEnd.message
    )
}
