/*
 * Holds one batch of files together with its direction flag, request time and whether the batch is
 * still transferring. All fields are final, so callers change a block by copying it, usually
 * through copy$default, whose bit mask picks which of the four values to keep. Equality, hashing
 * and text output use all four fields.
 */
package ftp;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FtpBlock {
   private final List<FtpFile> files;
   private final boolean isSendRequest;
   private final long requestTime;
   private final boolean isTransferring;

   public FtpBlock(List<FtpFile> files, boolean isSendRequest, long requestTime, boolean isTransferring) {
      super();
      // Rejects a null list with an exception before any field is set.
      Intrinsics.checkNotNullParameter(files, "files");
      this.files = files;
      this.isSendRequest = isSendRequest;
      this.requestTime = requestTime;
      this.isTransferring = isTransferring;
   }

   // Each set bit of mask keeps this block's own value for the matching argument
   public static FtpBlock copy$default(FtpBlock block, List files, boolean isSendRequest, long requestTime, boolean isTransferring, int mask, Object marker) {
      if ((mask & 1) != 0) {
         files = block.files;
      }

      if ((mask & 2) != 0) {
         isSendRequest = block.isSendRequest;
      }

      if ((mask & 4) != 0) {
         requestTime = block.requestTime;
      }

      if ((mask & 8) != 0) {
         isTransferring = block.isTransferring;
      }

      // Example: mask 6 keeps the flag and time, while the passed list and transferring value are
      // used.
      return block.copy(files, isSendRequest, requestTime, isTransferring);
   }

   public final FtpBlock copy(List<FtpFile> files, boolean isSendRequest, long requestTime, boolean isTransferring) {
      Intrinsics.checkNotNullParameter(files, "files");
      return new FtpBlock(files, isSendRequest, requestTime, isTransferring);
   }

   public final List<FtpFile> getFiles() {
      return this.files;
   }

   public final long getRequestTime() {
      return this.requestTime;
   }

   public final boolean isSendRequest() {
      return this.isSendRequest;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FtpBlock)) {
         return false;
      } else {
         FtpBlock that = (FtpBlock)other;
         // List equality goes element by element, so two blocks match only if their files match in
         // the same order under FtpFile.equals.
         if (!Intrinsics.areEqual(this.files, that.files)) {
            return false;
         } else if (this.isSendRequest != that.isSendRequest) {
            return false;
         } else if (this.requestTime != that.requestTime) {
            return false;
         } else {
            return this.isTransferring == that.isTransferring;
         }
      }
   }

   public final boolean isTransferring() {
      return this.isTransferring;
   }

   public int hashCode() {
      // Mixes the same four fields that equals compares, using multiplier 31, so equal blocks
      // always hash alike; true counts as 1 and false as 0.
      int result = this.files.hashCode() * 31;
      int sendFlag = this.isSendRequest ? 1 : 0;
      result = ((result + sendFlag) * 31 + Long.hashCode(this.requestTime)) * 31;
      int transferFlag = this.isTransferring ? 1 : 0;
      return result + transferFlag;
   }

   public String toString() {
      return "FtpBlock(files=" + this.files + ", isSendRequest=" + this.isSendRequest + ", requestTime=" + this.requestTime + ", isTransferring=" + this.isTransferring + ")";
   }
}
