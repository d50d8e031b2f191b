/*
 * Supplies a new k11 on each b() call, built from the Context and pe0 that its two providers
 * return at that moment.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 implements mc2 {

    public final vc2 a;
    public final vc2 b;

    public l11(vc2 contextProvider, nc2 peProvider) {
        this.a = contextProvider;
        this.b = peProvider;
    }

    @Override
    public final Object b() {
        return new k11((Context) this.a.b(), (pe0) this.b.b());
    }
}
