/*
 * Builds a Standby FtpFile from an FtpItem. It keeps only the last name segment of the path plus
 * the size, and uses an empty Uri.
 */
package com.raltetix.remotecall.rtc.host.pns.data;

import android.net.Uri;

import ftp.FtpFile;

import java.io.File;

public final class MessageDataFTPInfoKt {
    public static final FtpFile asFtpFile(FtpItem ftpItem) {
        File file = new File(ftpItem.getPath());
        return new FtpFile(file.getName(), ftpItem.getSize(), Uri.EMPTY, "", FtpFile.FtpFileStatus.Standby, 0L, 0L, 64, null);
    }
}
