/*
 * Carries an enabled flag, an app event listener and a client binder through a Parcel; its CREATOR
 * is AppEventCreator, and writeToParcel writes them under ids 1 to 3, which that creator reads.
 */
package ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.w_2;

import g2.o0_2;
import g2.r0_2;

@Deprecated
public final class AppEventParcelable extends a3.a_2 {
    public static final Parcelable.Creator<AppEventParcelable> CREATOR = new AppEventCreator();

    public final boolean enabled;

    public final r0_2 listener;
    public final IBinder clientBinder;

    public AppEventParcelable(boolean enabled, IBinder listenerBinder, IBinder clientBinder) {
        this.enabled = enabled;
        r0_2 appEventListener = null;
        if (listenerBinder != null) {
            // queryLocalInterface returns the local object when the binder lives in this process;
            // otherwise it is null, the instanceof test fails, and the binder is wrapped in an
            // o0_2.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof r0_2 ? (r0_2) queryLocalInterface : new o0_2(listenerBinder);
        }
        this.listener = appEventListener;

        this.clientBinder = clientBinder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = w_2.x(out, 20293);
        w_2.l(out, 1, this.enabled);
        IInterface iInterface = this.listener;
        // A null listener is written as a null binder, so it reads back as null.
        w_2.o(out, 2, iInterface == null ? null : iInterface.asBinder());
        w_2.o(out, 3, this.clientBinder);
        w_2.A(out, start);
    }

}
