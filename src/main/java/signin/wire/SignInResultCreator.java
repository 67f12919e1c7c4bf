/*
 * Rebuilds a SignInResult from a safe parcel, reading field headers until the end position.
 */
package signin.wire;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// An absent version field gives 0 here, unlike the 2 from the no-argument SignInResult
		// constructor. An absent status stays 0 and an absent intent stays null.
		int mVersion = 0;
		int mStatusCode = 0;
		Intent mResultIntent = null;
		
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					mVersion = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					mStatusCode = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					// The intent is rebuilt with the platform Intent.CREATOR.
					mResultIntent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Fails unless reading ended exactly at end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SignInResult(mVersion, mStatusCode, mResultIntent);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SignInResult[size];
	}
}
