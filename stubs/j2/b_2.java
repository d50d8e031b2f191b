package j2;

/**
 * Stand-in for the ads SDK's interstitial load callback, which no registry serves: l gets the
 * error when no ad loads, m the interstitial when one does.
 */
public abstract class b_2 {

    public abstract void l(z1.j_2 adError);

    public abstract void m(Object interstitialAd);
}
