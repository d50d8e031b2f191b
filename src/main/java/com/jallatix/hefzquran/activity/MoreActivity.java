/*
 * Settings screen whose four rows and toolbar back button all route to this activity's onClick,
 * which switches on the view id. The cases lead back to the home screen, to a feedback e-mail, a
 * store rating, the publisher's app list, or the featured-apps screen. While the screen is resumed
 * a connectivity receiver is registered, and when a broadcast reports a connection and "Lock"
 * reads false it schedules a MoreInterstitialTask two seconds later. Registration happens in
 * onResume and removal in onPause, so broadcasts are only handled in the foreground.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jallatix.hefzquran.R;

import app.listeners.MoreInterstitialTask;

import utils.PreferenceStore;

public class MoreActivity extends Activity implements View.OnClickListener {
    public MoreActivity activity;
    /**
     * Recipient of the mailto URI built for the feedback row.
     */
    public final String feedbackEmail = "feedback@developer.example";
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public ImageView backButton;
    public LinearLayout feedbackLayout, rateLayout, featureAppsLayout, moreAppsLayout;
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the NetworkInfo carried in the broadcast's "networkInfo" extra.
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            if (networkInfo.isConnected() && !PreferenceStore.getBoolean(activity, "Lock")) {
                PreferenceStore.getInt(activity, "NUMBER_OF_ADD");
                if (!PreferenceStore.getBoolean(activity, "Lock")) {
                    // The Handler is bound to the thread running onReceive, which for a receiver
                    // registered this way is the main thread, so the task runs there after 2000
                    // ms.
                    new Handler().postDelayed(new MoreInterstitialTask(MoreActivity.this), 2000);
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        activity = this;

        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.toolbarTitle = this.toolbar.findViewById(R.id.toolbar_title);
        this.backButton = (ImageView) this.toolbar.findViewById(R.id.imvBack);
        this.toolbarTitle.setText(activity.getString(R.string.title_settings));

        feedbackLayout = (LinearLayout) findViewById(R.id.llFeedback);
        rateLayout = (LinearLayout) findViewById(R.id.llRate);
        featureAppsLayout = (LinearLayout) findViewById(R.id.llFeatureApps);
        moreAppsLayout = (LinearLayout) findViewById(R.id.llMoreApps);

        feedbackLayout.setOnClickListener(activity);
        rateLayout.setOnClickListener(activity);
        featureAppsLayout.setOnClickListener(activity);
        moreAppsLayout.setOnClickListener(activity);
        backButton.setOnClickListener(activity);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imvBack:
                Intent intentMainActivity = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity by closing the
                // activities above it, instead of stacking a new copy.
                intentMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentMainActivity);
                break;

            case R.id.llFeedback:
                // SENDTO with a mailto URI limits the choice to e-mail apps; if none is installed
                // the error is only logged.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:" + this.feedbackEmail));
                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llRate:
                String packageName = getPackageName();
                try {
                    // Tries the store app's market URI first and falls back to the web listing
                    // when no app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;

            case R.id.llMoreApps:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Developer")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.llFeatureApps:
                // FeaturedAppsActivity advances its own shown entry each time it is destroyed, so
                // repeated taps cycle through its list.
                startActivity(new Intent(this, FeaturedAppsActivity.class));
                PreferenceStore.getBoolean(this.activity, "Lock");
                break;

            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on each resume and unregistered in onPause.
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, so any exception is swallowed
        // here.
        try {
            unregisterReceiver(this.networkReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
