/*
 * Sign-in outcome with a version, a status code and an optional Intent, parcelled as safe parcel
 * fields 1 to 3 and rebuilt by SignInResultCreator. SignInCallbacksStub reads it for code 3.
 */
package signin.wire;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements Result {
	public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
	
	final int version;
	private int statusCode;
	private Intent resultIntent;
	
	public SignInResult() {
		// Defaults to version 2, status code 0 and no intent, so a() on a default instance returns
		// Status.g.
		this(2, 0, null);
	}
	
	@Override
	public final Status a() {
		// Any nonzero code, such as 1 or -1, gives Status.w.
		return this.statusCode == 0 ? Status.g : Status.w;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int begin = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.version);
		SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
		SafeParcelWriter.writeParcelable(parcel, 3, this.resultIntent, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, begin);
	}
	
	SignInResult(int version, int statusCode, Intent resultIntent) {
		this.version = version;
		this.statusCode = statusCode;
		this.resultIntent = resultIntent;
	}
}
