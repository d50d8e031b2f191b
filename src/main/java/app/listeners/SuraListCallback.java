/*
 * Handles taps in the sura list. Each tap increments the static SuraListActivity.suraCount and
 * opens SuraView at the tapped sura, with paraNumber set to "-1".
 */
package app.listeners;

import android.content.Intent;

import com.jallatix.hefzquran.activity.SuraListActivity;
import com.jallatix.hefzquran.activity.SuraView;

import util.RecyclerItemClickListener;

public final class SuraListCallback implements RecyclerItemClickListener.Callback{
    public final SuraListActivity activity;

    public SuraListCallback(final SuraListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onItemClick(int position) {
        SuraListActivity.suraCount++;
        // Every fifth tap (counts 5, 10, 15, ...) sets SuraView.awaitingNetwork.
        if (SuraListActivity.suraCount % 5 == 0) {
            SuraView.awaitingNetwork = true;
        }
        Intent it = new Intent(activity, SuraView.class);
        it.putExtra("suraNumber", position + "");
        it.putExtra("paraNumber", "-1");
        // Unlike the para list, the zero-based position goes to suraToPage unchanged.
        it.putExtra("pageNumber", SuraView.suraToPage(position) + "");
        activity.startActivity(it);
    }
}
