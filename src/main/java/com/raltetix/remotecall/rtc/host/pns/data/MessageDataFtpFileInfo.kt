/*
 * Wraps one FtpFileInfo as a BaseMessage, with Int state and error codes in its companion. Because
 * it is a data class, equality and copy cover only ftpFileInfo.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataFtpFileInfo(val ftpFileInfo: FtpFileInfo) : BaseMessage() {

  companion object {

    /**
     * STATE
     */
    const val STATE_READY = 0
    const val STATE_FAILED = 1
    const val STATE_BUSY = 2
    const val STATE_CANCEL = 3
    const val STATE_SUCCEED = 4

    /**
     * ERROR
     */
    const val ERROR_NO_ERROR = 0
    const val ERROR_FILE_OPEN_FAILED = 1
    const val ERROR_DIRECTORY_CREATE_FAILED = 2
    const val ERROR_INVALID_FILE_INFO = 3
    const val ERROR_NETWORK = 4
    const val ERROR_EXCEPTION = 5
    /**
     * Error codes run from 0 to 5 and then jump to 99.
     */
    const val ERROR_UNKNOWN = 99

  }
}
