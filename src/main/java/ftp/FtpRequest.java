/*
 * Describes one transfer request: its files, whether it is a send, the request time and a key.
 * Fields are final; the masked constructor fills defaults for the flag, time and key, and
 * Companion.createEmpty uses it to make a request with no files. Equality and hashing cover all
 * four fields.
 */
package ftp;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FtpRequest {
   private final List<FtpFile> files;
   private final boolean isSendRequest;
   private final long requestTime;
   private final String key;
   public static final ftp.FtpRequest.Companion Companion = new ftp.FtpRequest.Companion((DefaultConstructorMarker)null);
   public static final int $stable = 8;

   public FtpRequest(List<FtpFile> files, boolean isSendRequest, long requestTime, String key) {
      super();
      Intrinsics.checkNotNullParameter(files, "files");
      Intrinsics.checkNotNullParameter(key, "key");
      this.files = files;
      this.isSendRequest = isSendRequest;
      this.requestTime = requestTime;
      this.key = key;
   }

   public final List<FtpFile> getFiles() {
      return this.files;
   }

   public final String getKey() {
      return this.key;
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
      } else if (!(other instanceof FtpRequest)) {
         return false;
      } else {
         FtpRequest that = (FtpRequest)other;
         if (!Intrinsics.areEqual(this.files, that.files)) {
            return false;
         } else if (this.isSendRequest != that.isSendRequest) {
            return false;
         } else if (this.requestTime != that.requestTime) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.key, that.key)) {
               return false;
            }

            return true;
         }
      }
   }

   public int hashCode() {
      int result = this.files.hashCode() * 31;
      int sendFlag = this.isSendRequest ? 1 : 0;
      // Mixes the four fields with multiplier 31, matching the fields equals compares.
      return ((result + sendFlag) * 31 + Long.hashCode(this.requestTime)) * 31 + this.key.hashCode();
   }

   public String toString() {
      return "FtpRequest(files=" + this.files + ", isSendRequest=" + this.isSendRequest + ", requestTime=" + this.requestTime + ", key=" + this.key + ")";
   }

   // Each set bit of mask replaces the matching argument with its default value
   public FtpRequest(List files, boolean isSendRequest, long requestTime, String key, int mask, DefaultConstructorMarker marker) {
      // Bit 1 has no default, so files is always required; bit 2 forces false, bit 4 the current
      // clock and bit 8 the default key.
      this(files, (mask & 2) != 0 ? false : isSendRequest, (mask & 4) != 0 ? System.currentTimeMillis() : requestTime,
            (mask & 8) != 0 ? "" : key);
   }

   public static final class Companion {
      private Companion() {
      }

      public final FtpRequest createEmpty() {
         // Mask 14 sets bits 2, 4 and 8, so the 0L and null passed here are ignored: the result
         // has no files, false, the current time rather than 0, and the default key, so the key's
         // null check passes.
         return new FtpRequest(CollectionsKt.emptyList(), false, 0L, (String)null, 14, (DefaultConstructorMarker)null);
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
