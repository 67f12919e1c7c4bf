/*
 * Rebuilds a SignInResponse from a safe parcel by walking its field headers up to the end position
 * given by validateObjectHeader.
 */
package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.j0_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int endPos = SafeParcelReader.validateObjectHeader(parcel);
		com.google.android.gms.common.ConnectionResult connectionResult = null;
		j0_2 account = null;
		// An absent version stays 0, and an absent connectionResult or account stays null.
		int version = 0;
		
		while (parcel.dataPosition() < endPos) {
			int header = SafeParcelReader.readHeader(parcel);
			// Field ids match SignInResponse.writeToParcel: 1 is the version, 2 the
			// ConnectionResult and 3 the account; other ids are skipped.
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					version = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					connectionResult = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.ConnectionResult.CREATOR);
					break;
				case 3:
					account = SafeParcelReader.createParcelable(parcel, header, j0_2.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		// Throws if the fields read do not end exactly at endPos.
		SafeParcelReader.ensureAtEnd(parcel, endPos);
		return new SignInResponse(version, connectionResult, account);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SignInResponse[size];
	}
}
