/*
 * Binder proxy for the rewarded-ad creator interface. b2 writes the wrapper, the string, the
 * adapter creator and a fixed int, sends transaction code 1 and returns the strong binder read
 * from the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class o00 extends if_ {

    public o00(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator", 0);
    }

    public final IBinder b2(f3.b_2 wrapper, String value, ju adapterCreator) {
        Parcel data = W();
        kf.e(data, wrapper);
        data.writeString(value);
        kf.e(data, adapterCreator);
        data.writeInt(234310000);
        Parcel reply = Z(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return readStrongBinder;
    }
}
