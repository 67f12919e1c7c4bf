/*
 * Rebuilds a GrantedScopesResult from a safe parcel by reading field headers until the object's
 * end position.
 */
package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GrantedScopesResultCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		ArrayList<String> scopes = null;
		String token = null;
		
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// Fields may arrive in any order. Ids other than 1 and 2 are skipped, and an absent
			// field leaves scopes or token null.
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					scopes = SafeParcelReader.createStringList(parcel, header);
					break;
				case 2:
					token = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Checks that reading stopped exactly at the object's end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new GrantedScopesResult(scopes, token);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new GrantedScopesResult[size];
	}
}
