/*
 * Companion-only helpers. getSignatureHash reads the signatures of the package named by
 * SettingsPackageResolver through getSignatureHashes and hashSignatures, and returns the first
 * hash as a decimal string. splitDuration and decodeBase64 are standalone conversions.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import appinfo.SettingsPackageResolver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class SignatureUtils {
    public static final SignatureUtilsCompanion Companion = new SignatureUtilsCompanion((DefaultConstructorMarker) null);

    public static final class SignatureUtilsCompanion {
        private SignatureUtilsCompanion() {
        }

        public SignatureUtilsCompanion(DefaultConstructorMarker defaultMarker) {
            this();
        }

        private final int[] getSignatureHashes(Context context, String packageName) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
                return hashSignatures(packageInfo);
            } catch (Exception e) {
                Logger2.log("Failed to get Signature HashCode :: pkg = " + packageName + ", msg = " + e.getMessage());
                return null;
            }
        }

        private final int[] hashSignatures(PackageInfo packageInfo) {
            Signature[] signatures = packageInfo.signatures;
            // A missing signatures array gives an empty array, not null.
            if (signatures == null) {
                return new int[0];
            }
            int[] hashes = new int[signatures.length];
            int length = signatures.length;
            int i = 0;
            while (i < length) {
                // Each entry is Signature.hashCode(), a plain int rather than a cryptographic
                // digest.
                hashes[i] = signatures[i].hashCode();
                i++;
            }
            return hashes;
        }

        // Passes the given number of seconds on as hours, minutes and seconds.
        public final void splitDuration(long seconds, Function3<? super Long, ? super Long, ? super Long, Unit> callBack) {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Example: 3725 seconds gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5.
            // Hours are not wrapped, so 90000 seconds gives 25 hours.
            callBack.invoke(Long.valueOf(timeUnit.toHours(seconds)), Long.valueOf(timeUnit.toMinutes(seconds) % ((long) 60)), Long.valueOf(timeUnit.toSeconds(seconds) % ((long) 60)));
        }

        public final String decodeBase64(String target) {
            // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException;
            // the decoded bytes are read as UTF-8.
            byte[] decode = Base64.decode(target, 0);
            return new String(decode, kotlin.text.Charsets.UTF_8);
        }

        public final String getSignatureHash(Context context) {
            int[] signatureHashes = getSignatureHashes(context, SettingsPackageResolver.INSTANCE.getSettingsPackageName(context));
            // A null from a failed lookup throws here, and an empty array would fail at index 0.
            Intrinsics.checkNotNull(signatureHashes);
            return String.valueOf(signatureHashes[0]);
        }
    }
}
