/*
 * Click listener that starts BookMarkActivity from the MainActivity it holds. It ignores the
 * clicked view, so one instance can serve any view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jallatix.hefzquran.activity.BookMarkActivity;
import com.jallatix.hefzquran.activity.MainActivity;

public final class OpenBookMarkListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenBookMarkListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, BookMarkActivity.class));
    }
}
