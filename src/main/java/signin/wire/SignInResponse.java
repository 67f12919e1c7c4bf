/*
 * Reply that SignInCallbacksStub reads for transaction code 8 and passes to onResponse. It carries
 * a version, a ConnectionResult and a j0_2 account as safe parcel fields 1, 2 and 3, and
 * SignInResponseCreator rebuilds it.
 */
package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.j0_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {
	public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
	final int version;
	private final com.google.android.gms.common.ConnectionResult connectionResult;
	
	public final com.google.android.gms.common.ConnectionResult getConnectionResult() {
		return this.connectionResult;
	}
	
	/**
	 * Either getter returns null when the matching field was absent from the parcel it was read
	 * from.
	 */
	public final j0_2 getAccount() {
		return this.account;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int begin = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.version);
		SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
		// account is declared below this method, which Java allows; the parcel order is the order
		// of these calls.
		SafeParcelWriter.writeParcelable(parcel, 3, account, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, begin);
	}
	
	private final j0_2 account;
	
	SignInResponse(int version, com.google.android.gms.common.ConnectionResult connectionResult, j0_2 account) {
		this.version = version;
		this.connectionResult = connectionResult;
		this.account = account;
	}
}
