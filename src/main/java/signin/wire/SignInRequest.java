/*
 * Request that SignInServiceProxy.signIn writes, carrying an API version and an h0_2 options
 * object as safe parcel fields 1 and 2.
 */
package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.h0_2;

public final class SignInRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
	public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
	final int apiVersion;
	final h0_2 options;
	
	/**
	 * Package-private, so instances are made inside this package, as SignInRequestCreator does.
	 */
	SignInRequest(int apiVersion, h0_2 options) {
		this.apiVersion = apiVersion;
		this.options = options;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int begin = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, apiVersion);
		// flags are passed on to options, and with false a null options is left out of the parcel.
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, options, flags, false);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, begin);
	}
}
