/*
 * Shows one featured-app image and, when it is tapped, opens that app's store listing; either a
 * tap or the cancel handler finishes the screen. The image and the package come from the same
 * index, which onCreate reads from the "VIEW_ADD" preference and onDestroy advances and saves, so
 * each visit shows the next of three entries. onCreate also keeps a visit counter in
 * "TEST_FACEBOOK_NUMBER_OF_ADD" that flips a boolean preference and shows an ON or OFF toast when
 * it comes round.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jallatix.hefzquran.R;

import utils.PreferenceStore;

public class FeaturedAppsActivity extends Activity {
    public ImageView adImage;
    /**
     * Shared index into adImages and adPackages; both arrays have three entries, so it must stay
     * within 0..2.
     */
    public int adIndex = 0;
    public FeaturedAppsActivity activity;
    public final int[] adImages = new int[]{
            R.drawable.featured_apps,
            R.drawable.featured_apps,
            R.drawable.featured_apps};
    public final String[] adPackages = new String[]{
            "com.example.arabicplusbanglaquran",
            "com.example.arabicplusbanglaquran",
            "com.example.arabicplusbanglaquran",};
    public void cancelFeaturedAppAd(View view) {
        finish();
    }

    public void onAdClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adPackages[adIndex])));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_apps);
        activity = this;
        adImage = (ImageView) findViewById(R.id.iv_Featued_app);
        // A stored 0 leaves the default of 0, so this only changes the index for a stored 1 or 2.
        if (PreferenceStore.getInt(activity, "VIEW_ADD") != 0) {
            adIndex = PreferenceStore.getInt(activity, "VIEW_ADD");
        }
        adImage.setImageResource(adImages[adIndex]);
        // Every third visit toggles the test flag and restarts the counter
        int number_of_add = PreferenceStore.getInt(activity, "TEST_FACEBOOK_NUMBER_OF_ADD");
        // Starting from 0 the stored count goes 1, then 2, then toggles and is reset to 1, so
        // after the first toggle it toggles on every second visit.
        if (number_of_add + 1 == 3) {
            if (PreferenceStore.getBoolean(activity, "TEST_FACEBOOK_NUMBER_OF_ADD_FIRST_TIME")) {
                PreferenceStore.setBoolean(activity, "TEST_FACEBOOK_NUMBER_OF_ADD_FIRST_TIME", false);
                Toast.makeText(activity, "OFF", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "ON", Toast.LENGTH_SHORT).show();
                PreferenceStore.setBoolean(activity, "TEST_FACEBOOK_NUMBER_OF_ADD_FIRST_TIME", true);
            }
            number_of_add = 1;
            PreferenceStore.setInt(number_of_add, activity, "TEST_FACEBOOK_NUMBER_OF_ADD");
        } else {
            PreferenceStore.setInt(number_of_add + 1, activity, "TEST_FACEBOOK_NUMBER_OF_ADD");
        }
    }

    @Override
    public final void onDestroy() {
        // Show the next featured app on the following visit
        if (adIndex == 2) {
            adIndex = 0;
        } else {
            adIndex++;
        }
        PreferenceStore.setInt(adIndex, activity, "VIEW_ADD");
        super.onDestroy();
    }
}
