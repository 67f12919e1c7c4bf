package signin.wire;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import s6.j_2;
import v6.a_2;
import v6.c_2;

/**
 * Field ids 1 to 3 written here must stay in step with the cases in SignInResultCreator. The
 * no-argument form gives version 2, status 0 and no intent.
 */
public final class SignInResult extends a_2 implements j_2 {
	public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
	
	final int version;
	private int statusCode;
	private Intent resultIntent;
	
	public SignInResult() {
		this(2, 0, null);
	}
	
	@Override
	public final Status a() {
		// A statusCode of 0 maps to Status.g, and any other value maps to Status.w.
		return this.statusCode == 0 ? Status.g : Status.w;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int begin = c_2.a(parcel);
		c_2.f(parcel, 1, this.version);
		c_2.f(parcel, 2, this.statusCode);
		c_2.i(parcel, 3, this.resultIntent, flags, false);
		c_2.b(parcel, begin);
	}
	
	SignInResult(int version, int statusCode, Intent resultIntent) {
		this.version = version;
		this.statusCode = statusCode;
		this.resultIntent = resultIntent;
	}
}
