/*
 * Describes the device and build for an update check: model code, OS version, a signing hash and
 * an APK type, all required strings. The nested Factory, reached through the static factory field,
 * fills them from the running device's Build constants, the signature hash computed for a given
 * Context, and a fixed type. Callers can therefore build one with factory.create(context) instead
 * of supplying each value to the constructor.
 */
package app.rtc.session;

import android.content.Context;
import android.os.Build;

import app.adapters.SignatureUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDataParam {
    /**
     * Created eagerly with the class; the null argument only selects the marker constructor.
     */
    public static final Factory factory = new Factory(null);
    private final String modelCode;
    private final String osVersion;
    private final String signedkey;
    private final String apkType;

    public UpdateDataParam(String modelCode, String osVersion, String signedkey, String apkType) {
        super();
        Intrinsics.checkNotNullParameter(modelCode, "modelCode");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(signedkey, "signedkey");
        Intrinsics.checkNotNullParameter(apkType, "apkType");
        this.modelCode = modelCode;
        this.osVersion = osVersion;
        this.signedkey = signedkey;
        this.apkType = apkType;
    }

    public final String getApkType() {
        return this.apkType;
    }

    public final String getModelCode() {
        return this.modelCode;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getSignedkey() {
        return this.signedkey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UpdateDataParam)) {
            return false;
        } else {
            UpdateDataParam other = (UpdateDataParam)o;
            if (!Intrinsics.areEqual(this.modelCode, other.modelCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.osVersion, other.osVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.signedkey, other.signedkey)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.apkType, other.apkType);
            }
        }
    }

    @Override
    public int hashCode() {
        // Chains all four non-null string hashes with multiplier 31 in field order, so swapping
        // two values generally changes the hash.
        return ((this.modelCode.hashCode() * 31 + this.osVersion.hashCode()) * 31 + this.signedkey.hashCode()) * 31 + this.apkType.hashCode();
    }

    @Override
    public String toString() {
        return "RequestUpdateDataParam(modelCode=" + this.modelCode + ", osVersion=" + this.osVersion + ", signedkey=" + this.signedkey + ", apkType=" + this.apkType + ')';
    }

    public static final class Factory {
        private Factory() {
            super();
        }

        /**
         * Both Build fields are checked for null and would throw here. The signature hash is not
         * checked at this point, but the constructor rejects a null one. The APK type is always
         * the constant RTC.
         */
        public final UpdateDataParam create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String model = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(model, "MODEL");
            String release = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
            String signedKey = SignatureUtils.Companion.getSignatureHash(context);
            return new UpdateDataParam(model, release, signedKey, "RTC");
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
