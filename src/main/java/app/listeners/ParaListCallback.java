/*
 * Handles taps in the para list. Each tap increments the static ParaListActivity.paraCount, which
 * all instances share, and then opens SuraView for the tapped para, passing sura, para and page
 * numbers as strings.
 */
package app.listeners;

import android.content.Intent;

import com.jallatix.hefzquran.activity.ParaListActivity;
import com.jallatix.hefzquran.activity.SuraView;

import util.RecyclerItemClickListener;

public final class ParaListCallback implements RecyclerItemClickListener.Callback{
    public final ParaListActivity activity;

    public ParaListCallback(final ParaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onItemClick(int position) {
        ParaListActivity.paraCount++;
        // Every tenth tap (counts 10, 20, 30, ...) sets SuraView.awaitingNetwork before the view
        // opens.
        if (ParaListActivity.paraCount % 10 == 0) {
            SuraView.awaitingNetwork = true;
        }
        try {
            Intent it = new Intent(activity, SuraView.class);
            it.putExtra("suraNumber", "-1");
            it.putExtra("paraNumber", position + "");
            // paraNumber keeps the zero-based position, but paraToPage gets position + 1. Row 0,
            // for example, sends para "0" and the page for para 1.
            it.putExtra("pageNumber", SuraView.paraToPage(position + 1) + "");
            activity.startActivity(it);
        } catch (Exception e) {}
    }
}
