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
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Positive opens
        // SuraView and records YES, negative records NO, and other buttons change nothing.
        switch (whichButton) {
            case -2:
                MainActivity.previousSessionFlag = "NO";
                break;
            case -1:
                activity.startActivity(new Intent(activity, SuraView.class));
                MainActivity.previousSessionFlag = "YES";
                break;
        }
    }
}
