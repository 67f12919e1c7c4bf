package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.h0_2;
import v6.b_2;

public final class SignInRequestCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Loops up to endPos and passes over unknown ids. A missing field leaves apiVersion at 0
		// or options null.
		int endPos = b_2.q(parcel);
		h0_2 options = null;
		int apiVersion = 0;
		
		while (parcel.dataPosition() < endPos) {
			int header = b_2.k(parcel);
			switch (b_2.i(header)) {
				case 1:
					apiVersion = b_2.m(parcel, header);
					break;
				case 2:
					options = b_2.c(parcel, header, h0_2.CREATOR);
					break;
				default:
					b_2.p(parcel, header);
					break;
			}
		}
		b_2.h(parcel, endPos);
		return new SignInRequest(apiVersion, options);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SignInRequest[size];
	}
}
