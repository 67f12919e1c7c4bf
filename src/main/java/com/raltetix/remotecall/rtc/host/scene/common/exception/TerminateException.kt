/*
 * Exception type that carries only a required message string.
 */
package com.raltetix.remotecall.rtc.host.scene.common.exception

class TerminateException(message: String) : Exception(message)
