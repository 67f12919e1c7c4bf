/*
 * Maps a file to a name-and-size item, and applies a progress report to a file only when its name
 * matches.
 */
package ftp;

import android.net.Uri;

import com.raltetix.remotecall.rtc.host.pns.data.FtpItem;

import ftp.FtpFile.FtpFileStatus;

import kotlin.jvm.internal.Intrinsics;

public final class FtpFileUtilKt {
   public static final FtpItem toFtpItem(FtpFile $this$toFtpItem) {
      Intrinsics.checkNotNullParameter($this$toFtpItem, "<this>");
      return new FtpItem($this$toFtpItem.getName(), $this$toFtpItem.getSize());
   }

   // Progress below the file size means still transferring, otherwise complete
   public static final FtpFile updateProgress(FtpFile $this$updateProgress, String name, long progressBytes) {
      Intrinsics.checkNotNullParameter($this$updateProgress, "<this>");
      Intrinsics.checkNotNullParameter(name, "name");
      FtpFile result;
      if (Intrinsics.areEqual($this$updateProgress.getName(), name)) {
         long size = $this$updateProgress.getSize();
         // Example: with size 100, progress 40 gives Transferring, while progress 100 or 150 gives
         // Complete; size 0 with progress 0 is also Complete.
         FtpFileStatus newStatus = progressBytes < size ? FtpFileStatus.Transferring : FtpFileStatus.Complete;
         // Mask 79 keeps every field except status and progress, so transferTime stays the
         // original.
         result = FtpFile.copy$default($this$updateProgress, (String)null, 0L, (Uri)null, (String)null, newStatus, progressBytes, 0L, 79, (Object)null);
      } else {
         result = $this$updateProgress;
      }

      return result;
   }
}
