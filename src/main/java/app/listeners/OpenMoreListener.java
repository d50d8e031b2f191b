/*
 * Click listener that starts MoreActivity from the MainActivity it holds. It ignores the clicked
 * view, so one instance can serve any view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jallatix.hefzquran.activity.MainActivity;
import com.jallatix.hefzquran.activity.MoreActivity;

public final class OpenMoreListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenMoreListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }
}
