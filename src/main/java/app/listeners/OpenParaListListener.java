/*
 * Click listener that starts ParaListActivity from the MainActivity it holds. It ignores the
 * clicked view, so one instance can serve any view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.ParaListActivity;

public final class OpenParaListListener implements View.OnClickListener{
    public final MainActivity activity;

    public OpenParaListListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, ParaListActivity.class));
    }
}
