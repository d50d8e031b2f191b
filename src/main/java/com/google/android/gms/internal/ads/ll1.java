/*
 * Rebuilds a kl1 from a Parcel by reading field headers until the end offset returned by o(). Id 1
 * and id 3 are read as ints, id 2 as a byte array, and any other id is skipped with n(). h() then
 * checks that reading stopped at that end.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ll1 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a3.c_2.o(parcel);
        int field1 = 0;
        byte[] bytes = null;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                field1 = a3.c_2.k(parcel, header);
            } else if (fieldId == 2) {
                bytes = a3.c_2.b(parcel, header);
            } else if (fieldId != 3) {
                a3.c_2.n(parcel, header);
            } else {
                field3 = a3.c_2.k(parcel, header);
            }
        }
        a3.c_2.h(parcel, end);
        // The constructor takes the bytes first, then field 1, then field 3; fields missing from
        // the parcel stay 0 or null.
        return new kl1(bytes, field1, field3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new kl1[i];
    }
}
