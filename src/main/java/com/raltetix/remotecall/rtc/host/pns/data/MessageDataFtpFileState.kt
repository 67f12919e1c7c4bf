/*
 * Wraps one FtpFileState as a BaseMessage. Its state codes repeat MessageDataFtpFileInfo's 0 to 4
 * and add two more, and its error codes match the other message classes.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataFtpFileState(val ftpFileState: FtpFileState) : BaseMessage() {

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
     * Among these message classes, only this one defines state codes 5 and 6.
     */
    const val STATE_SKIP = 5
    const val STATE_EXIST = 6

    /**
     * ERROR
     */
    const val ERROR_NO_ERROR = 0
    const val ERROR_FILE_OPEN_FAILED = 1
    const val ERROR_DIRECTORY_CREATE_FAILED = 2
    const val ERROR_INVALID_FILE_INFO = 3
    const val ERROR_NETWORK = 4
    const val ERROR_EXCEPTION = 5
    const val ERROR_UNKNOWN = 99
  }
}
