package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.j0_2;
import v6.b_2;

public final class SignInResponseCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Absent fields keep version 0 and a null connectionResult or account. Unknown ids go to
		// default and are passed over.
		int endPos = b_2.q(parcel);
		r6.a_2 connectionResult = null;
		j0_2 account = null;
		int version = 0;
		
		while (parcel.dataPosition() < endPos) {
			int header = b_2.k(parcel);
			switch (b_2.i(header)) {
				case 1:
					version = b_2.m(parcel, header);
					break;
				case 2:
					connectionResult = b_2.c(parcel, header, r6.a_2.CREATOR);
					break;
				case 3:
					account = b_2.c(parcel, header, j0_2.CREATOR);
					break;
				default:
					b_2.p(parcel, header);
			}
		}
		b_2.h(parcel, endPos);
		return new SignInResponse(version, connectionResult, account);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SignInResponse[size];
	}
}
