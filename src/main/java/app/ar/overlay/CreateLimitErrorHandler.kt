/*
 * Reports the overflow error as a creation failure, sending its code and its message as the
 * detail, with an empty errMsg.
 */
package app.ar.overlay

import app.ar.ArResponseSender
import ar.solmerel.CreationContract

internal suspend fun ArSceneController.handleCreateLimitError(args: CreationContract.Args, sender: ArResponseSender) {
    sender.sendCreateObjectFail(
        errCode = ObjectErrorCode.CreateObjectOverflow.code,
        errMsg = "",
        detailErr = ObjectErrorCode.CreateObjectOverflow.message
    )
}
