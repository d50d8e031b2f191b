/*
 * Lists the paras in a RecyclerView backed by ParaAdapter, and taps on rows reach ParaListCallback
 * through a RecyclerItemClickListener attached as a touch listener. A connectivity receiver,
 * registered in onResume and removed in onPause, shows the banner container and loads an ad
 * whenever a broadcast reports a connection while "Lock" reads false. In any other case it hides
 * the container.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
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

import app.listeners.ParaListCallback;

import com.jallatix.hefzquran.adapter.ParaAdapter;

import utils.PreferenceStore;
import util.RecyclerItemClickListener;

public class ParaListActivity extends Activity {

    public static int paraCount;
    public ParaListActivity activity;
    public LinearLayout adContainer;
    public RecyclerView recyclerView;
    public ParaAdapter adapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            // Every connected broadcast initializes MobileAds again and loads a fresh request into
            // the same AdView; a locked or disconnected state only hides the container.
            if (networkInfo.isConnected() && !PreferenceStore.getBoolean(activity, "Lock")) {
                adContainer.setVisibility(View.VISIBLE);
                MobileAds.initialize(activity);
                AdView adView = (AdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paralist);
        activity = this;
        // adContainer must be assigned before onResume registers the receiver, because the
        // receiver reads it and may run as soon as it is registered.
        adContainer = (LinearLayout) findViewById(R.id.llAdmov);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbarTitle = this.toolbar.findViewById(R.id.toolbar_title);
        ImageView imvBack = (ImageView) this.toolbar.findViewById(R.id.imvBack);
        this.toolbarTitle.setText(activity.getString(R.string.title_para));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ParaAdapter(activity);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Clicks are detected from touch events by RecyclerItemClickListener instead of listeners
        // set on each row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new ParaListCallback(this)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items and returns the default result.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // CONNECTIVITY_CHANGE is a sticky broadcast, so registering also delivers the current
        // network state at once.
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Guards against unregistering a receiver that is not registered, which throws; the
        // exception is ignored.
        try {
            unregisterReceiver(this.networkReceiver);
        } catch (Exception e) {
        }
    }
}
