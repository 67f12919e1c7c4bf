/*
 * Wraps one FtpState as a BaseMessage. Its state and error codes equal MessageDataFTPInfo's value
 * for value, but it defines no mode or type codes.
 */
package com.raltetix.remotecall.rtc.host.pns.data

data class MessageDataFtpState(val ftpState: FtpState) : BaseMessage() {

  companion object {

    /**
     * STATE
     */
    const val STATE_CONFIRM = 0
    const val STATE_REJECT = 1
    const val STATE_BUSY = 2
    const val STATE_FAILED = 3
    const val STATE_CANCEL = 4
    const val STATE_READY = 5
    const val STATE_COMPLETED = 6
    const val STATE_NOT_READY = 7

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
     * ERROR_UNKNOWN sits at 99, apart from the 0 to 5 run, and no code is defined from 6 to 98.
     */
    const val ERROR_UNKNOWN = 99
  }
}
