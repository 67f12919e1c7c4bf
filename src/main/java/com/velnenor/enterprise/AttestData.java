/*
 * Holds an attestation blob, but the accessors return fixed values: the constructor ignores the
 * blob, every array getter returns null, the format version is 0 and the bootloader status is
 * UNKNOWN.
 */
package com.velnenor.enterprise;

@Deprecated
public final class AttestData {
   @Deprecated
   public static final int MIN_NONCE_LEN = 8;
   @Deprecated
   public static final int MAX_NONCE_LEN = 32;
   @Deprecated
   public static final int SOFTWARE_HASH_LEN = 32;
   @Deprecated
   public static final int SIGNATURE_LEN = 256;

   @Deprecated
   public AttestData(byte[] blob) {
   }

   @Deprecated
   public byte[] getBlob() {
      return null;
   }

   @Deprecated
   public int getBlobFormatVersion() {
      return 0;
   }

   @Deprecated
   public byte[] getNonce() {
      return null;
   }

   @Deprecated
   public byte[] getSignedData() {
      return null;
   }

   @Deprecated
   public byte[] getSoftwareHash() {
      return null;
   }

   @Deprecated
   public byte[] getSignature() {
      return null;
   }

   @Deprecated
   public BootLoaderStatus getBootLoaderStatus() {
      // LOCKED and UNLOCKED are never returned here, so callers must treat UNKNOWN as a normal
      // result.
      return BootLoaderStatus.UNKNOWN;
   }

   @Deprecated
   public static enum BootLoaderStatus {
      LOCKED,
      UNLOCKED,
      UNKNOWN;
   }
}
