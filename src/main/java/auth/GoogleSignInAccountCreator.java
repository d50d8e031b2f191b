/*
 * Rebuilds a GoogleSignInAccount from a Parcel. The parcel holds a run of fields, and each field
 * starts with an int header whose low 16 bits give its field id. createFromParcel reads headers up
 * to an end position, stores each known field in a local, and passes unknown ids to c_2.n. It then
 * passes every local, with defaults for fields that never appeared, to the account constructor.
 * newArray supplies correctly typed arrays for parceling arrays of accounts.
 */
package auth;

import a3.c_2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final
class GoogleSignInAccountCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below reads headers until the parcel position reaches this value.
        int end = c_2.o(parcel);
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0L;
        block13 : while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header as the field id. For example,
            // header 0x00080004 gives id 4, which is email.
            switch ((char)header) {
                default: {
                    // Ids outside 1 to 12 go to c_2.n and the loop goes on, so an unrecognized
                    // field does not end the read.
                    c_2.n(parcel, header);
                    continue block13;
                }
                case 12: {
                    familyName = c_2.d(parcel, header);
                    continue block13;
                }
                case 11: {
                    givenName = c_2.d(parcel, header);
                    continue block13;
                }
                case 10: {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = c_2.m(parcel, header);
                    int start = parcel.dataPosition();
                    // A size of 0 leaves grantedScopes null rather than an empty list.
                    if (size == 0) {
                        grantedScopes = null;
                        continue block13;
                    }
                    ArrayList createdList = parcel.createTypedArrayList(creator);
                    // This jumps to just past the field's declared size, so the next header is
                    // read from the right place however many bytes the list read used.
                    parcel.setDataPosition(start + size);
                    grantedScopes = createdList;
                    continue block13;
                }
                case 9: {
                    obfuscatedIdentifier = c_2.d(parcel, header);
                    continue block13;
                }
                case 8: {
                    expirationTime = c_2.l(parcel, header);
                    continue block13;
                }
                case 7: {
                    serverAuthCode = c_2.d(parcel, header);
                    continue block13;
                }
                case 6: {
                    photoUrl = c_2.c(parcel, header, Uri.CREATOR);
                    continue block13;
                }
                case 5: {
                    displayName = c_2.d(parcel, header);
                    continue block13;
                }
                case 4: {
                    email = c_2.d(parcel, header);
                    continue block13;
                }
                case 3: {
                    idToken = c_2.d(parcel, header);
                    continue block13;
                }
                case 2: {
                    id = c_2.d(parcel, header);
                    continue block13;
                }
                // Id 1 falls out of the switch into the versionCode read below. Every other case
                // continues the loop before reaching that line.
                case 1: 
            }
            versionCode = c_2.k(parcel, header);
        }
        c_2.h(parcel, end);
        // Fields absent from the parcel reach the constructor as null, 0 or 0L.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed GoogleSignInAccount[] rather than Object[], so elements stored in it
        // must be accounts.
        return new GoogleSignInAccount[size];
    }
}
