/*
 * Shows page images in a ViewPager whose positions run in reverse page order, position =
 * imgs.length() + 2 - page. onCreate picks the start page either from the page saved under
 * PREVIOUS_PAGE_NUMBER, when MainActivity.previousSessionFlag is "YES", or from the sura, para and
 * page intent extras through suraToPage and paraToPage. It saves that page and moves the pager to
 * it. onBackPressed, onStop and onDestroy invert the same formula to save the page on screen, so a
 * later start can restore it. The static flags are shared across instances: NetworkReceiver clears
 * awaitingNetwork, and the bookmark hint is shown once per process.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.jallatix.hefzquran.R;

import com.google.gson.Gson;

import java.util.LinkedHashSet;

import pages.PageAdapter;
import utils.PreferenceStore;

public class SuraView extends Activity {

    public static final Gson gson = new Gson();
    /**
     * Static, so the bookmark hint appears only for the first SuraView created in the process.
     */
    public static boolean showBookmarkHint = true;
    public int suraNumber;
    public int paraNumber;
    public int pageNumber;
    /**
     * Set to this in onCreate and used as the Context for PreferenceStore, the adapter and the
     * toasts.
     */
    public SuraView activity;
    public ViewPager vpSuraView;

    /**
     * Loaded in onCreate; its length fixes the page-to-position mapping, so the lifecycle saves
     * below need onCreate to have run.
     */
    public TypedArray imgs;
    public static boolean awaitingNetwork = true; // Cleared once a connected network is reported.

    public int currentPage;

    public SuraView() {
        // These instances are created but neither kept nor registered.
        new LinkedHashSet<>();
        // 3 is the same page suraToPage gives for sura 1 and for unknown suras.
        currentPage = 3;
        new NetworkReceiver();
    }

    /**
     * Para 1 maps to page 4 and each later para adds 20, e.g. para 10 gives 184; para 29 gives
     * 564. Any other value, including 0, negatives or 30, gives 588.
     */
    public static int paraToPage(int parsNumber) {

        if (parsNumber == 1) return 4;
        else if (parsNumber == 2) return 24;
        else if (parsNumber == 3) return 44;
        else if (parsNumber == 4) return 64;
        else if (parsNumber == 5) return 84;
        else if (parsNumber == 6) return 104;
        else if (parsNumber == 7) return 124;
        else if (parsNumber == 8) return 144;
        else if (parsNumber == 9) return 164;
        else if (parsNumber == 10) return 184;
        else if (parsNumber == 11) return 204;
        else if (parsNumber == 12) return 224;
        else if (parsNumber == 13) return 244;
        else if (parsNumber == 14) return 264;
        else if (parsNumber == 15) return 284;
        else if (parsNumber == 16) return 304;
        else if (parsNumber == 17) return 324;
        else if (parsNumber == 18) return 344;
        else if (parsNumber == 19) return 364;
        else if (parsNumber == 20) return 384;
        else if (parsNumber == 21) return 404;
        else if (parsNumber == 22) return 424;
        else if (parsNumber == 23) return 444;
        else if (parsNumber == 24) return 464;
        else if (parsNumber == 25) return 484;
        else if (parsNumber == 26) return 504;
        else if (parsNumber == 27) return 524;
        else if (parsNumber == 28) return 544;
        else if (parsNumber == 29) return 564;
        else return 588;
    }

    /**
     * Table of start pages for suras 1 to 114. Several suras share a page (87 and 88 both give
     * 599, and 103 to 105 give 609). Any number outside 1 to 114 returns 3, the same as sura 1.
     */
    public static int suraToPage(int suraNumber) {
        if (suraNumber == 1) return 3;
        else if (suraNumber == 2) return 4;
        else if (suraNumber == 3) return 52;
        else if (suraNumber == 4) return 79;
        else if (suraNumber == 5) return 108;
        else if (suraNumber == 6) return 130;
        else if (suraNumber == 7) return 153;
        else if (suraNumber == 8) return 179;
        else if (suraNumber == 9) return 189;
        else if (suraNumber == 10) return 210;
        else if (suraNumber == 11) return 223;
        else if (suraNumber == 12) return 237;
        else if (suraNumber == 13) return 251;
        else if (suraNumber == 14) return 257;
        else if (suraNumber == 15) return 263;
        else if (suraNumber == 16) return 269;
        else if (suraNumber == 17) return 284;
        else if (suraNumber == 18) return 295;
        else if (suraNumber == 19) return 307;
        else if (suraNumber == 20) return 314;
        else if (suraNumber == 21) return 324;
        else if (suraNumber == 22) return 333;
        else if (suraNumber == 23) return 344;
        else if (suraNumber == 24) return 352;
        else if (suraNumber == 25) return 361;
        else if (suraNumber == 26) return 368;
        else if (suraNumber == 27) return 378;
        else if (suraNumber == 28) return 387;
        else if (suraNumber == 29) return 398;
        else if (suraNumber == 30) return 406;
        else if (suraNumber == 31) return 413;
        else if (suraNumber == 32) return 417;
        else if (suraNumber == 33) return 420;
        else if (suraNumber == 34) return 430;
        else if (suraNumber == 35) return 436;
        else if (suraNumber == 36) return 442;
        else if (suraNumber == 37) return 447;
        else if (suraNumber == 38) return 454;
        else if (suraNumber == 39) return 460;
        else if (suraNumber == 40) return 469;
        else if (suraNumber == 41) return 479;
        else if (suraNumber == 42) return 485;
        else if (suraNumber == 43) return 491;
        else if (suraNumber == 44) return 497;
        else if (suraNumber == 45) return 500;
        else if (suraNumber == 46) return 504;
        else if (suraNumber == 47) return 508;
        else if (suraNumber == 48) return 513;
        else if (suraNumber == 49) return 517;
        else if (suraNumber == 50) return 520;
        else if (suraNumber == 51) return 522;
        else if (suraNumber == 52) return 525;
        else if (suraNumber == 53) return 528;
        else if (suraNumber == 54) return 530;
        else if (suraNumber == 55) return 533;
        else if (suraNumber == 56) return 536;
        else if (suraNumber == 57) return 539;
        else if (suraNumber == 58) return 544;
        else if (suraNumber == 59) return 547;
        else if (suraNumber == 60) return 551;
        else if (suraNumber == 61) return 553;
        else if (suraNumber == 62) return 555;
        else if (suraNumber == 63) return 556;
        else if (suraNumber == 64) return 558;
        else if (suraNumber == 65) return 560;
        else if (suraNumber == 66) return 562;
        else if (suraNumber == 67) return 564;
        else if (suraNumber == 68) return 566;
        else if (suraNumber == 69) return 569;
        else if (suraNumber == 70) return 571;
        else if (suraNumber == 71) return 573;
        else if (suraNumber == 72) return 575;
        else if (suraNumber == 73) return 578;
        else if (suraNumber == 74) return 580;
        else if (suraNumber == 75) return 582;
        else if (suraNumber == 76) return 584;
        else if (suraNumber == 77) return 586;
        else if (suraNumber == 78) return 588;
        else if (suraNumber == 79) return 589;
        else if (suraNumber == 80) return 591;
        else if (suraNumber == 81) return 592;
        else if (suraNumber == 82) return 593;
        else if (suraNumber == 83) return 594;
        else if (suraNumber == 84) return 596;
        else if (suraNumber == 85) return 597;
        else if (suraNumber == 86) return 598;
        else if (suraNumber == 87) return 599;
        else if (suraNumber == 88) return 599;
        else if (suraNumber == 89) return 600;
        else if (suraNumber == 90) return 602;
        else if (suraNumber == 91) return 602;
        else if (suraNumber == 92) return 603;
        else if (suraNumber == 93) return 604;
        else if (suraNumber == 94) return 604;
        else if (suraNumber == 95) return 605;
        else if (suraNumber == 96) return 605;
        else if (suraNumber == 97) return 606;
        else if (suraNumber == 98) return 606;
        else if (suraNumber == 99) return 607;
        else if (suraNumber == 100) return 607;
        else if (suraNumber == 101) return 608;
        else if (suraNumber == 102) return 608;
        else if (suraNumber == 103) return 609;
        else if (suraNumber == 104) return 609;
        else if (suraNumber == 105) return 609;
        else if (suraNumber == 106) return 610;
        else if (suraNumber == 107) return 610;
        else if (suraNumber == 108) return 610;
        else if (suraNumber == 109) return 610;
        else if (suraNumber == 110) return 611;
        else if (suraNumber == 111) return 611;
        else if (suraNumber == 112) return 611;
        else if (suraNumber == 113) return 612;
        else if (suraNumber == 114) return 612;

        else return 3;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep the screen on while this activity is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.sura_view);


        activity = this;

        vpSuraView = (ViewPager) findViewById(R.id.vpSuraView);

        //Retreiving data from the starting intent, or restoring the previous session

        Intent intent = getIntent();
        // Restoring takes priority over the intent extras; the flag is reset to "NO" so the next
        // creation reads the intent again.
        if (MainActivity.previousSessionFlag.equals("YES")) {
            //previous session checker
            pageNumber = PreferenceStore.getInt(activity, "PREVIOUS_PAGE_NUMBER");
            currentPage = pageNumber;

            MainActivity.previousSessionFlag = "NO";
        } else {

            //pick the intent information and operate with it
            String suraExtra = intent.getStringExtra("suraNumber");

            // The extras must be decimal strings; a missing or non-numeric extra makes parseInt
            // throw. Sura and para extras are shifted by one, so an extra of "-1" becomes 0,
            // meaning "not given".
            int temp = Integer.parseInt(suraExtra);
            suraNumber = temp + 1;

            temp = Integer.parseInt(intent.getStringExtra("paraNumber"));
            paraNumber = temp + 1;

            temp = Integer.parseInt(intent.getStringExtra("pageNumber"));
            // The page extra is not shifted here; it gets its +2 only in the branch where neither
            // sura nor para is given.
            pageNumber = temp;

            currentPage = suraNumber;


            // Both extras of "-1" with page "5" give pageNumber 7 and currentPage 7.
            if (suraNumber == 0 && paraNumber == 0) {
                //neither sura nor para given: use the page number
                pageNumber = pageNumber + 2;
                currentPage = pageNumber;
            } else if (paraNumber == 0) {
                //sura given
                currentPage = suraToPage(suraNumber);

            } else {
                //para given
                currentPage = paraToPage(paraNumber);

            }


            // Keeps pageNumber equal to the start page so the menu toast shows it until a bookmark
            // changes it.
            pageNumber = currentPage;
        }

        // Set on every creation, whether the page came from the saved session or from the intent.
        PreferenceStore.setBoolean(activity, "BACK_PREVIOUS", true);

        //store the current page so it can be restored later
        PreferenceStore.setInt(currentPage, activity, "PREVIOUS_PAGE_NUMBER");

        //retreiving quran images from xml resource
        imgs = getResources().obtainTypedArray(R.array.imgs);
        PageAdapter adapter = new PageAdapter(activity);
        vpSuraView.setAdapter(adapter);

        //pager positions run in reverse order of page numbers
        vpSuraView.setCurrentItem(imgs.length() + 2 - currentPage);


        if (showBookmarkHint) {
            Toast.makeText(activity, "Touch Few Second For Bookmark", Toast.LENGTH_LONG).show();
            showBookmarkHint = false;
        }
    }

    @Override
    public final void onBackPressed() {
        // Inverse of the onCreate mapping: with 610 images, position 608 gives page 4 back, so a
        // restore returns to the same image.
        int pagerPosition = vpSuraView.getCurrentItem();
        int page = imgs.length() + 2 - pagerPosition;
        PreferenceStore.setInt(page, activity, "PREVIOUS_PAGE_NUMBER");

        // The page is saved before super runs, while the pager still holds the position on screen.
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        // Same save as on back press, so leaving the activity by any path keeps the latest page.
        int pagerPosition = vpSuraView.getCurrentItem();
        int page = imgs.length() + 2 - pagerPosition;
        PreferenceStore.setInt(page, activity, "PREVIOUS_PAGE_NUMBER");

        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Saved again on destroy; each save overwrites the last, so the final position wins.
        int pagerPosition = vpSuraView.getCurrentItem();
        int page = imgs.length() + 2 - pagerPosition;
        PreferenceStore.setInt(page, activity, "PREVIOUS_PAGE_NUMBER");

        super.onDestroy();
    }

    /**
     * Every menu item shows the bookmark message. pageNumber is set in onCreate, and to the page on
     * screen when PageAdapter adds a bookmark.
     */
    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        Toast.makeText(getApplicationContext(), "Page:" + pageNumber + " Successfully added to bookmark list.", Toast.LENGTH_LONG).show();
        // The toast does not depend on which item was picked; handling still passes to the default
        // menu processing.
        return super.onMenuItemSelected(featureId, item);
    }
}
