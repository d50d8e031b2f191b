/*
 * Reads a BoolBinderParcelable back from a parcel: field 1 sets the flag, field 2 the binder, and
 * every other id goes to c_2.n; missing fields stay false and null.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import a3.c_2;

public final class BoolBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = c_2.o(parcel);
        boolean flag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header are used as the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                flag = c_2.i(parcel, header);
            } else if (fieldId != 2) {
                c_2.n(parcel, header);
            } else {
                binder = c_2.j(parcel, header);
            }
        }
        c_2.h(parcel, end);
        return new BoolBinderParcelable(flag, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BoolBinderParcelable[size];
    }
}
