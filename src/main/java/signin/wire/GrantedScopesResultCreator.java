package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import v6.b_2;

public final class GrantedScopesResultCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Ids 1 and 2 mirror GrantedScopesResult.writeToParcel. Other ids are passed over, and
		// absent fields stay null.
		int end = b_2.q(parcel);
		ArrayList<String> scopes = null;
		String token = null;
		
		while (parcel.dataPosition() < end) {
			int header = b_2.k(parcel);
			switch (b_2.i(header)) {
				case 1:
					scopes = b_2.e(parcel, header);
					break;
				case 2:
					token = b_2.d(parcel, header);
					break;
				default:
					b_2.p(parcel, header);
					break;
			}
		}
		b_2.h(parcel, end);
		return new GrantedScopesResult(scopes, token);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new GrantedScopesResult[size];
	}
}
