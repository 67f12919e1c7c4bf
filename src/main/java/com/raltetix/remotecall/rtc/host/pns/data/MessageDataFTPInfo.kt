/*
 * Wraps one FtpInfo as a BaseMessage. The companion holds plain Int codes for mode, state, type
 * and error, and nothing here checks them against the wrapped value.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataFTPInfo(val ftpInfo: FtpInfo) : BaseMessage() {

  companion object {

    /**
     * MODE
     */
    const val MODE_NORMAL = 0
    const val MODE_COPY = 1
    const val MODE_MOVE = 2

    /**
     * STATE
     */
    const val STATE_CONFIRM = 0
    const val STATE_REJECT = 1
    const val STATE_BUSY = 2
    const val STATE_FAILED = 3
    const val STATE_CANCEL = 4
    /**
     * STATE_READY is 5 here but 0 in the file-level message classes, so a code's meaning depends
     * on the class it comes from.
     */
    const val STATE_READY = 5
    const val STATE_COMPLETED = 6
    const val STATE_NOT_READY = 7

    /**
     * TYPE
     */
    const val TYPE_SEND = 0
    const val TYPE_TAKE = 1
    const val TYPE_LOCAL_COPY = 2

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
