/*
 * Describes control messages for a remote session: a mouse event, a keyboard event or a cursor
 * shape. Each part is nullable, so one message can carry any subset of them.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import app.ar.PointRatio

import java.io.Serializable

/**
 * 키보드, 마우스 이벤트 전송, 현재 커서 상태 전송
 */
data class MessageDataControl(
    val mouse: MouseData?,
    val keyboard: KeyboardData?,
    val cursor: CursorData?
) : BaseMessage() {
    /**
     * 마우스 이벤트
     */
    data class MouseData(
        val type: Int,
        val delta: Int
    ) : PointRatio() {
        /**
         * Codes for the mouse type field; each button sends separate down and up events.
         */
        companion object Type {
            const val Move = 0
            const val LBtnDown = 1
            const val LBtnUp = 2
            const val RBtnDown = 3
            const val RBtnUp = 4
        }
    }

    /**
     * 키보드 이벤트
     */
    data class KeyboardData(
        val type: Int,
        val status: Int,
        val keyCode: Int,
        val rsupKey: Int,
        val subKey: Int,
        val keyString: String,
        val keyChar: String,
        val capsLock: Int,
        val numLock: Int,
        val scrollLock: Int
    ) : Serializable

    /**
     * 커서 상태 (모양) 전송
     */
    data class CursorData(
        val type: Int
    ) : Serializable
}
