/*
 * Holds a list of scope strings and a token as a safe-parcelable Result. They are written as
 * fields 1 and 2, and GrantedScopesResultCreator rebuilds them through CREATOR.
 */
package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GrantedScopesResult extends AbstractSafeParcelable implements Result {
	public static final Parcelable.Creator<GrantedScopesResult> CREATOR;
	
	static {
		CREATOR = new GrantedScopesResultCreator();
	}
	
	private final List scopes;
	private final String token;
	
	public GrantedScopesResult(List scopes, String token) {
		this.scopes = scopes;
		this.token = token;
	}
	
	@Override
	public final Status a() {
		// Only the token decides the status: non-null gives Status.g and null gives Status.w,
		// whatever the scopes hold.
		return this.token != null ? Status.g : Status.w;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// This local shadows the token field. It only carries the value from SafeParcelWriter.a to SafeParcelWriter.b.
		int token = SafeParcelWriter.beginObjectHeader(parcel);
		// With the final false, a null list or string is left out of the parcel, and the reader
		// then keeps its null default.
		SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
		SafeParcelWriter.writeString(parcel, 2, this.token, false);
		SafeParcelWriter.finishObjectHeader(parcel, token);
	}
}
