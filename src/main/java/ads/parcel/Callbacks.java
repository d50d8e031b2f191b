/*
 * Declares two empty nested interfaces, Listener and ErrorListener, marked deprecated.
 */
package ads.parcel;

@Deprecated
public interface Callbacks {

    public interface Listener {
    }

    public interface ErrorListener {
    }
}
