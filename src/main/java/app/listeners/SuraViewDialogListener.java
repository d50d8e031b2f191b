/*
 * Dialog button listener for a MainActivity prompt. It records the answer in the static string
 * MainActivity.previousSessionFlag, which all MainActivity instances share and which the held
 * activity does not own.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.SuraView;

public final class SuraViewDialogListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;

    public SuraViewDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Positive opens SuraView and records YES, negative records NO, and other buttons change
        // nothing.
        switch (whichButton) {
            case DialogInterface.BUTTON_NEGATIVE:
                MainActivity.previousSessionFlag = "NO";
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // SuraView opens with no extras, unlike the intents built by the list callbacks.
                // The flag is written only after startActivity returns.
                activity.startActivity(new Intent(activity, SuraView.class));
                MainActivity.previousSessionFlag = "YES";
                break;
        }
    }
}
