/*
 * Turns a request into a transferring block, keeping its files list, direction flag and time but
 * dropping the key.
 */
package ftp;

import kotlin.jvm.internal.Intrinsics;

public final class FtpRequestMapperKt {
   public static final FtpBlock toFtpBlock(FtpRequest $this$toFtpBlock) {
      Intrinsics.checkNotNullParameter($this$toFtpBlock, "<this>");
      return new FtpBlock($this$toFtpBlock.getFiles(), $this$toFtpBlock.isSendRequest(), $this$toFtpBlock.getRequestTime(), true);
   }
}
