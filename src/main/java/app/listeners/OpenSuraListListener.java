/*
 * Click listener that opens SuraListActivity from the MainActivity it holds. The intent carries
 * ACTIONFROM set to MAINACTIVITY, and the clicked view is not used.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.SuraListActivity;

public final class OpenSuraListListener implements View.OnClickListener {

    public final MainActivity activity;
    public OpenSuraListListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent it = new Intent(activity, SuraListActivity.class);
        it.putExtra("ACTIONFROM", "MAINACTIVITY");
        activity.startActivity(it);
    }
}
