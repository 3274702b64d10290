/*
 * Rebuilds a SafeParcelResponse from a SafeParcel-encoded Parcel by reading tagged fields up to
 * the object's end position and then constructing the object.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

/**
 * Creator for {@link SafeParcelResponse}.
 */
public final class SafeParcelResponseCreator implements Parcelable.Creator<SafeParcelResponse> {
    @Override
    public final SafeParcelResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        Parcel innerParcel = null;
        zan zanValue = null;
        // Each field begins with a header carrying its id: 1 is an int, 2 a nested Parcel and 3 a
        // zan. Missing fields keep 0 or null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                innerParcel = SafeParcelReader.createParcel(parcel, header);
            } else if (fieldId != 3) {
                // Ids other than 1, 2 and 3 are skipped, so unknown fields do not stop decoding.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                zanValue = SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
            }
        }
        // Fails unless reading stopped exactly at end, for example when a field ran past the
        // object's length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(intValue, innerParcel, zanValue);
    }

    @Override
    public final SafeParcelResponse[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
