/*
 * Describes one file by size, name, Long timestamps and attribute flags.
 */
package com.raltetix.remotecall.rtc.host.pns.data

import java.io.Serializable

data class FileInfo(
    val size: Long,
    val name: String,
    val createDate: Long,
    val modifyDate: Long,
    val fileAttribute: FileAttribute
) : Serializable
