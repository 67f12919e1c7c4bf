package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.h0_2;

/**
 * Field 1 is apiVersion and field 2 is options. SignInRequestCreator reads the same ids, so both
 * must change together.
 */
public final class SignInRequest extends v6.a_2 {
	public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
	final int apiVersion;
	final h0_2 options;
	
	SignInRequest(int apiVersion, h0_2 options) {
		this.apiVersion = apiVersion;
		this.options = options;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int begin = v6.c_2.a(parcel);
		v6.c_2.f(parcel, 1, apiVersion);
		v6.c_2.i(parcel, 2, options, flags, false);
		v6.c_2.b(parcel, begin);
	}
}
