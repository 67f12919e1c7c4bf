/*
 * Record of one transferred file: its name, byte size, content URI, MIME type, status, progress in
 * bytes and a time value. All fields are final, so changes are made by copying: copy$default picks
 * by bit mask which fields to keep and passes the merged values to copy, which checks the non-null
 * fields and builds a new instance. Instances can travel in an Android Parcel, where writeToParcel
 * and the nested creator must handle the fields in the same order. Equality and hashing cover all
 * seven fields.
 */
package ftp;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FtpFile implements Parcelable {
   /**
    * Creator used by the Android parcel system to rebuild instances written by writeToParcel.
    */
   public static final Parcelable.Creator<FtpFile> CREATOR = new ftp.FtpFile.FtpFileCreator();
   public static final int $stable = 8;
   private final String name;
   private final long size;
   private final Uri uri;
   private final String mimeType;
   private final ftp.FtpFile.FtpFileStatus status;
   private final long progressBytes;
   private final long transferTime;

   /**
    * Rejects a null name, uri, MIME type or status with an exception; size and progress are not
    * range-checked.
    */
   public FtpFile(String name, long size, Uri uri, String mimeType, ftp.FtpFile.FtpFileStatus status, long progressBytes, long transferTime) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(uri, "uri");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intrinsics.checkNotNullParameter(status, "status");
      this.name = name;
      this.size = size;
      this.uri = uri;
      this.mimeType = mimeType;
      this.status = status;
      this.progressBytes = progressBytes;
      this.transferTime = transferTime;
   }

   // Each set bit of mask replaces the matching argument with its default value
   public FtpFile(String name, long size, Uri uri, String mimeType, ftp.FtpFile.FtpFileStatus status, long progressBytes, long transferTime, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 have no defaults, so name and size are always taken as passed; example: mask
      // 96 keeps uri, MIME type and status but sets progress to 0 and transferTime to the current
      // clock.
      this(name, size, (mask & 4) != 0 ? Uri.EMPTY : uri, (mask & 8) != 0 ? "" : mimeType,
            (mask & 16) != 0 ? ftp.FtpFile.FtpFileStatus.Standby : status, (mask & 32) != 0 ? 0L : progressBytes,
            (mask & 64) != 0 ? System.currentTimeMillis() : transferTime);
   }

   public final String getName() {
      return this.name;
   }

   public final long getProgressBytes() {
      return this.progressBytes;
   }

   public int describeContents() {
      return 0;
   }

   public final long getSize() {
      return this.size;
   }

   /**
    * The field order here must match the read order in FtpFileCreator.createFromParcel, since a
    * parcel carries values, not field names.
    */
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name);
      out.writeLong(this.size);
      out.writeParcelable((Parcelable)this.uri, flags);
      out.writeString(this.mimeType);
      // The status is stored by its constant name, so renaming an enum constant makes valueOf fail
      // on parcels written with the old name.
      out.writeString(this.status.name());
      out.writeLong(this.progressBytes);
      out.writeLong(this.transferTime);
   }

   // Each set bit of mask keeps this file's own value for the matching argument
   public static FtpFile copy$default(FtpFile file, String name, long size, Uri uri, String mimeType, ftp.FtpFile.FtpFileStatus status, long progressBytes, long transferTime, int mask, Object marker) {
      if ((mask & 1) != 0) {
         name = file.name;
      }

      if ((mask & 2) != 0) {
         size = file.size;
      }

      if ((mask & 4) != 0) {
         uri = file.uri;
      }

      if ((mask & 8) != 0) {
         mimeType = file.mimeType;
      }

      if ((mask & 16) != 0) {
         status = file.status;
      }

      if ((mask & 32) != 0) {
         progressBytes = file.progressBytes;
      }

      if ((mask & 64) != 0) {
         transferTime = file.transferTime;
      }

      // Goes through copy, so the null checks apply to the merged values.
      return file.copy(name, size, uri, mimeType, status, progressBytes, transferTime);
   }

   public final FtpFile copy(String name, long size, Uri uri, String mimeType, ftp.FtpFile.FtpFileStatus status, long progressBytes, long transferTime) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(uri, "uri");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intrinsics.checkNotNullParameter(status, "status");
      return new FtpFile(name, size, uri, mimeType, status, progressBytes, transferTime);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FtpFile)) {
         return false;
      } else {
         FtpFile that = (FtpFile)other;
         // All seven fields must match, transferTime included, so two records of the same file
         // with different times are unequal.
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.size != that.size) {
            return false;
         } else if (!Intrinsics.areEqual(this.uri, that.uri)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mimeType, that.mimeType)) {
            return false;
         } else if (this.status != that.status) {
            return false;
         } else if (this.progressBytes != that.progressBytes) {
            return false;
         } else {
            return this.transferTime == that.transferTime;
         }
      }
   }

   public final ftp.FtpFile.FtpFileStatus getStatus() {
      return this.status;
   }

   public final Uri getUri() {
      return this.uri;
   }

   public int hashCode() {
      int nameHash = this.name.hashCode();
      int sizeHash = Long.hashCode(this.size);
      int uriHash = this.uri.hashCode();
      int mimeTypeHash = this.mimeType.hashCode();
      int statusHash = this.status.hashCode();
      int progressHash = Long.hashCode(this.progressBytes);
      int transferTimeHash = Long.hashCode(this.transferTime);
      // Folds the same seven fields that equals compares with multiplier 31, keeping hashes
      // consistent with equality.
      int result = ((((((nameHash * 31 + sizeHash) * 31 + uriHash) * 31 + mimeTypeHash) * 31 + statusHash) * 31 + progressHash) * 31) + transferTimeHash;
      return result;
   }

   public String toString() {
      return "FtpFile(name=" + this.name + ", size=" + this.size + ", uri=" + this.uri + ", mimeType=" + this.mimeType + ", status=" + this.status + ", progressBytes=" + this.progressBytes + ", transferTime=" + this.transferTime + ")";
   }

   /**
    * updateProgress moves a file to Transferring or Complete, failIncomplete turns unfinished
    * files to Fail, and Standby is the constructor default.
    */
   public static enum FtpFileStatus {
      Standby,
      Transferring,
      Complete,
      Fail;
   }

   public static final class FtpFileCreator implements Parcelable.Creator<FtpFile> {
      public FtpFile createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String name = parcel.readString();
         long size = parcel.readLong();
         ClassLoader loader = FtpFile.class.getClassLoader();
         // The class loader is passed so readParcelable can load the Uri class named in the
         // parcel.
         Uri uri = (Uri)parcel.readParcelable(loader);
         String mime = parcel.readString();
         // valueOf throws IllegalArgumentException if the stored name is not a current constant.
         ftp.FtpFile.FtpFileStatus status = ftp.FtpFile.FtpFileStatus.valueOf(parcel.readString());
         // Java evaluates arguments left to right, so the first readLong yields progressBytes and
         // the second transferTime, matching the write order.
         return new FtpFile(name, size, uri, mime, status, parcel.readLong(), parcel.readLong());
      }

      public FtpFile[] newArray(int size) {
         return new FtpFile[size];
      }
   }
}
