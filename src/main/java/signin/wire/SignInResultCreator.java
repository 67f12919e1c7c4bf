package signin.wire;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import v6.b_2;

public final class SignInResultCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Reads fields up to the end position. Unknown ids go to default and are passed over, and
		// absent fields stay 0 or null.
		int end = b_2.q(parcel);
		int mVersion = 0;
		int mStatusCode = 0;
		Intent mResultIntent = null;
		
		while (parcel.dataPosition() < end) {
			int header = b_2.k(parcel);
			switch (b_2.i(header)) {
				case 1:
					mVersion = b_2.m(parcel, header);
					break;
				case 2:
					mStatusCode = b_2.m(parcel, header);
					break;
				case 3:
					mResultIntent = b_2.c(parcel, header, Intent.CREATOR);
					break;
				default:
					b_2.p(parcel, header);
					break;
			}
		}
		b_2.h(parcel, end);
		return new SignInResult(mVersion, mStatusCode, mResultIntent);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SignInResult[size];
	}
}
