/*
 * Rebuilds a zan from a SafeParcel-encoded Parcel by reading tagged fields up to the object's end,
 * then passing them to the constructor.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

/**
 * Creator for {@link zan}.
 */
public final class ZanCreator implements Parcelable.Creator<zan> {
    @Override
    public final zan createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList list = null;
        String string = null;
        int intValue = 0;
        // Field 1 is an int, 2 a typed list of zal and 3 a String. Absent fields stay 0 or null,
        // and the last occurrence of an id wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                list = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
            } else if (fieldId != 3) {
                // Unrecognized ids are skipped, so decoding continues past them.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                string = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the read position lands exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zan(intValue, list, string);
    }

    @Override
    public final zan[] newArray(int size) {
        return new zan[size];
    }
}
