/*
 * Lists the suras in a RecyclerView backed by SuraAdapter, with row taps passed to
 * SuraListCallback through a RecyclerItemClickListener. While the screen is resumed, a
 * connectivity receiver decides whether the banner container is shown. Only a connected network
 * with "Lock" reading false makes it visible and loads an ad, and every other case falls through
 * to hiding it. The receiver is registered in onResume and removed in onPause.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatix.hefzquran.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.listeners.SuraListCallback;

import com.jallatix.hefzquran.adapter.SuraAdapter;

import utils.PreferenceStore;
import util.RecyclerItemClickListener;

public class SuraListActivity extends Activity {

    public SuraListActivity activity;
    public LinearLayout adContainer;
    public RecyclerView recyclerView;
    public SuraAdapter adapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public static int suraCount;
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            // Logs the network state under the "test" tag on every broadcast, and again when
            // connected.
            Log.e("test", "" + networkInfo);
            if (networkInfo.isConnected()) {
                Log.e("test", "" + networkInfo);
                if (!PreferenceStore.getBoolean(activity, "Lock")) {
                    adContainer.setVisibility(View.VISIBLE);
                    // MobileAds is initialized again and a new request is built on each connected
                    // broadcast.
                    MobileAds.initialize(activity);
                    AdView adView = (AdView) findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    // Returning here skips the shared hide step below, which both the disconnected
                    // and the locked cases reach.
                    return;
                }
            }
            adContainer.setVisibility(View.GONE);

        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suralist);
        activity = this;
        // Assigned before onResume registers the receiver, because the receiver uses adContainer
        // and may fire right after registration.
        adContainer = (LinearLayout) findViewById(R.id.llAdmov);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbarTitle = this.toolbar.findViewById(R.id.toolbar_title);
        ImageView imvBack = (ImageView) this.toolbar.findViewById(R.id.imvBack);
        this.toolbarTitle.setText(activity.getString(R.string.title_suarh));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new SuraAdapter(activity);
        // Size stays fixed across adapter changes, so the list is not re-measured when its content
        // changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new SuraListCallback(this)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // CONNECTIVITY_CHANGE is sticky, so the receiver also runs right after registering, with
        // the last known network state.
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // unregisterReceiver throws for a receiver that is not registered; any exception is
        // ignored.
        try {
            unregisterReceiver(this.networkReceiver);
        } catch (Exception e) {
        }
    }
}
