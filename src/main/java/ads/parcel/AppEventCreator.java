/*
 * Rebuilds an AppEventParcelable from a parcel by reading tagged fields in a loop until the
 * position reaches the bound returned by c_2.o; ids 1, 2 and 3 match the ids
 * AppEventParcelable.writeToParcel writes.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import a3.c_2;

public final class AppEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.o(parcel);
        // Fields missing from the parcel keep these defaults: false and two null binders.
        boolean enabled = false;
        IBinder listenerBinder = null;
        IBinder clientBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; any id other than 1 to
            // 3 goes to c_2.n with the full header.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        c_2.n(parcel, header);
                    } else {
                        clientBinder = c_2.j(parcel, header);
                    }
                } else {
                    listenerBinder = c_2.j(parcel, header);
                }
            } else {
                enabled = c_2.i(parcel, header);
            }
        }
        c_2.h(parcel, end);
        return new AppEventParcelable(enabled, listenerBinder, clientBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventParcelable[size];
    }
}
