/*
 * Rebuilds a zal from a SafeParcel-encoded Parcel by reading tagged fields up to the object's end,
 * then passing them to the constructor.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

/**
 * Creator for {@link zal}.
 */
public final class ZalCreator implements Parcelable.Creator<zal> {
    @Override
    public final zal createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        ArrayList list = null;
        int intValue = 0;
        // Field 1 is an int, 2 a String and 3 a typed list of zam. Absent fields stay 0 or null,
        // and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                string = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Any other id is skipped rather than rejected.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                list = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
            }
        }
        // Throws unless the read position ends exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zal(intValue, string, list);
    }

    @Override
    public final zal[] newArray(int size) {
        return new zal[size];
    }
}
