package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import s6.j_2;
import v6.a_2;
import v6.c_2;

public final class GrantedScopesResult extends a_2 implements j_2 {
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
		// Status depends only on token, whatever scopes holds: non-null gives Status.g and null
		// gives Status.w.
		return this.token != null ? Status.g : Status.w;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// This local shadows the token field. It only carries the value from c_2.a to c_2.b.
		int token = c_2.a(parcel);
		c_2.k(parcel, 1, this.scopes, false);
		c_2.j(parcel, 2, this.token, false);
		c_2.b(parcel, token);
	}
}
