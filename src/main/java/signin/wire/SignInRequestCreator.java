/*
 * Reads a SignInRequest back from a safe parcel, field by field, until the object's end position.
 */
package signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import u6.h0_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int endPos = SafeParcelReader.validateObjectHeader(parcel);
		h0_2 options = null;
		// These defaults stand when a field is absent: apiVersion 0 and options null.
		int apiVersion = 0;
		
		while (parcel.dataPosition() < endPos) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					apiVersion = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					options = SafeParcelReader.createParcelable(parcel, header, h0_2.CREATOR);
					break;
				default:
					// Unknown ids are skipped, so extra fields do not stop the read.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Fails unless the position is exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, endPos);
		return new SignInRequest(apiVersion, options);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new SignInRequest[size];
	}
}
