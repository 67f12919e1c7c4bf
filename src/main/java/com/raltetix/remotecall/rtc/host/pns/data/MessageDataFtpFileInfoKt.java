/*
 * Converts a FileInfo into an FtpFile that carries its name and size, an empty Uri and zero long
 * fields.
 */
package com.raltetix.remotecall.rtc.host.pns.data;

import android.net.Uri;

import ftp.FtpFile;

public final class MessageDataFtpFileInfoKt {
    public static final FtpFile asFtpFile(FileInfo fileInfo) {
        return new FtpFile(fileInfo.getName(), fileInfo.getSize(), Uri.EMPTY, null, null, 0L, 0L, 120, null);
    }
}
