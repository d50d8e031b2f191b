/*
 * Pairs a boolean with an IBinder for parceling; writeToParcel stores them under ids 1 and 2, the
 * ids BoolBinderCreator reads, so both classes must change together.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.w_2;

public final class BoolBinderParcelable extends a3.a_2 {
    public static final Parcelable.Creator<BoolBinderParcelable> CREATOR = new BoolBinderCreator();
    public final boolean flag;
    public final IBinder binder;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = w_2.x(out, 20293);
        w_2.l(out, 1, this.flag);
        w_2.o(out, 2, this.binder);
        w_2.A(out, start);
    }

    public BoolBinderParcelable(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

}
