/*
 * Lists saved bookmarks and shows ads while a network is up. onCreate reads the bookmark JSON from
 * PreferenceStore, parses it with Gson into strings split at an underscore, and turns each into a
 * PageNumberItem whose label is a sura name from suraNames plus a para and page computed from the
 * leading number. The items feed BookMarkListAdapter in a RecyclerView. NetworkChangeReceiver,
 * active between onResume and onPause, shows the ad strip, loads a banner and schedules an
 * interstitial task when connected and the Lock preference is false, and hides the strip
 * otherwise.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.List;

import app.listeners.BookMarkInterstitialTask;
import app.listeners.NoOpCallback;
import app.listeners.StringListType;

import com.jallatix.hefzquran.adapter.BookMarkListAdapter;

import com.jallatix.hefzquran.model.PageNumberItem;

import utils.PreferenceStore;
import util.RecyclerItemClickListener;

public class BookMarkActivity extends Activity {
    public RecyclerView recyclerView;
    /**
     * Set to this activity in onCreate; the receiver reads preferences through it, so it must be
     * set before onResume registers the receiver.
     */
    public BookMarkActivity activity;
    public BookMarkListAdapter adapter;

    public Toolbar toolbar;
    public TextView toolbarTitle;
    /**
     * The label chain reads indexes up to 113, so the string array must hold at least 114 names.
     */
    public String[] suraNames;
    /**
     * The ad strip whose visibility the network receiver toggles.
     */
    public LinearLayout adContainer;
    /**
     * Cleared and refilled in onCreate before the adapter is built.
     */
    public final ArrayList<PageNumberItem> bookmarks = new ArrayList<>();
    /**
     * One instance for the activity's life, so onPause unregisters the same object onResume
     * registered.
     */
    public final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Runs on each connectivity change broadcast received while the activity is between
         * onResume and onPause.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The broadcast must carry a networkInfo extra; without it this is null and the
            // isConnected call throws.
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            // Ads show only when connected and the Lock flag is false; if either fails the strip
            // is hidden.
            if(networkInfo.isConnected() && !PreferenceStore.getBoolean(activity, "Lock")){
                adContainer.setVisibility(View.VISIBLE);
                // Each connected broadcast initializes MobileAds again and starts a fresh banner
                // request on the adView.
                MobileAds.initialize(BookMarkActivity.this);
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                PreferenceStore.getInt(activity, "NUMBER_OF_ADD");
                if(!PreferenceStore.getBoolean(activity, "Lock")){
                    // The new Handler uses the calling thread's looper, and
                    // BookMarkInterstitialTask runs on it 2000 ms later.
                    new Handler().postDelayed(new BookMarkInterstitialTask(BookMarkActivity.this),2000);
                }
            }else{
                adContainer.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // Must come before every use of activity below, which would otherwise still be null.
        activity = this;
        adContainer = (LinearLayout)findViewById(R.id.llAdmov);
        // The order of this resource array decides which name each threshold below selects.
        suraNames = activity.getResources().getStringArray(R.array.suraListEnglishArray);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        ImageView imvBack = (ImageView) toolbar.findViewById(R.id.imvBack);
        toolbarTitle.setText(activity.getString(R.string.title_bookmarks));


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bookmarks.clear();
        if (PreferenceStore.getBookmarks(activity) != "") {
            String bookmarksList = PreferenceStore.getBookmarks(activity);
            // The stored string must be a JSON array of strings, read through the Type from
            // StringListType.
            List<String> entries = SuraView.gson.fromJson(bookmarksList, (new StringListType()).getType());
            // Walks from the last entry to the first, so rows appear in the reverse of their
            // stored order.
            for (int i = entries.size() - 1; i >= 0; i--) {
                // Each entry needs an underscore: the part before it is the number, the part after
                // is kept as time, and anything after a second underscore is dropped.
                String[] splited = entries.get(i).split("_");
                String stringLine = splited[0];
                String time = splited[1];
                // parseInt throws NumberFormatException when the part before the underscore is not
                // a whole number.
                Integer lineAyah = Integer.parseInt(stringLine);
                PageNumberItem bookmarkItem = new PageNumberItem();
                // The item's position is two less than the stored number, e.g. 50 gives 48.
                bookmarkItem.position = lineAyah - 2;
                bookmarkItem.time = time;
                String label;
                // Para and page come from the number minus four: offsets 0 to 559 form paras 1 to
                // 28 in blocks of 20, 560 to 583 form para 29, and 584 and above form para 30.
                Integer lineOffset = lineAyah - 4;

                // Para is found zero-based in the branches below, then made one-based by the
                // increment.
                int para;
                if (lineOffset >= 560 && lineOffset < 584) {
                    para = 28;
                } else if (lineOffset >= 584) {
                    para = 29;
                } else {
                    para = lineOffset / 20;
                }
                // Example: number 50 gives offset 46, and 46 / 20 = 2, so para 3; then 46 % 20 =
                // 6, so page 7.
                para++;
                // Page is the offset inside the para plus one: number 604 gives offset 600, para
                // 30, and 600 - 584 = 16, so page 17.
                if (para == 29) {
                    lineOffset = lineOffset - 560;
                } else if (para == 30) {
                    lineOffset = lineOffset - 584;
                } else {
                    lineOffset = lineOffset % 20;
                }
                Integer page = lineOffset + 1;
                // Only number 3 reaches this case: offset -1 divides to 0 under Java's truncation,
                // giving para 1, and -1 % 20 = -1 gives page 0; the label is then suraNames[0]
                // with no para or page.
                if (para == 1 && page == 0) {
                    label = suraNames[0];
                } else {
                    // The first bound the number falls below picks the name, so each bound is
                    // where the next name begins; e.g. 60 fails 52, passes 79 and gets
                    // suraNames[2].
                    if (lineAyah < 52) {
                        label = suraNames[1];
                    } else if (lineAyah < 79) {
                        label = suraNames[2];
                    } else if (lineAyah < 108) {
                        label = suraNames[3];
                    } else if (lineAyah < 130) {
                        label = suraNames[4];
                    } else if (lineAyah < 153) {
                        label = suraNames[5];
                    } else if (lineAyah < 179) {//////6
                        label = suraNames[6];
                    } else if (lineAyah < 189) {
                        label = suraNames[7];
                    } else if (lineAyah < 210) {
                        label = suraNames[8];
                    } else if (lineAyah < 223) {
                        label = suraNames[9];
                    } else if (lineAyah < 237) {
                        label = suraNames[10];
                    } else if (lineAyah < 251) {//11
                        label = suraNames[11];
                    } else if (lineAyah < 257) {//12
                        label = suraNames[12];
                    } else if (lineAyah < 263) {
                        label = suraNames[13];
                    } else if (lineAyah < 269) {
                        label = suraNames[14];
                    } else if (lineAyah < 284) {
                        label = suraNames[15];
                    } else if (lineAyah < 295) {
                        label = suraNames[16];
                    } else if (lineAyah < 307) {
                        label = suraNames[17];
                    } else if (lineAyah < 314) {
                        label = suraNames[18];
                    } else if (lineAyah < 324) {
                        label = suraNames[19];
                    } else if (lineAyah < 333) {//20
                        label = suraNames[20];
                    } else if (lineAyah < 344) {
                        label = suraNames[21];
                    } else if (lineAyah < 352) {
                        label = suraNames[22];
                    } else if (lineAyah < 361) {
                        label = suraNames[23];
                    } else if (lineAyah < 368) {
                        label = suraNames[24];
                    } else if (lineAyah < 378) {
                        label = suraNames[25];
                    } else if (lineAyah < 387) {
                        label = suraNames[26];
                    } else if (lineAyah < 398) {
                        label = suraNames[27];
                    } else if (lineAyah < 406) {
                        label = suraNames[28];
                    } else if (lineAyah < 413) {
                        label = suraNames[29];
                    } else if (lineAyah < 417) {//30
                        label = suraNames[30];
                    } else if (lineAyah < 420) {
                        label = suraNames[31];
                    } else if (lineAyah < 430) {
                        label = suraNames[32];
                    } else if (lineAyah < 436) {
                        label = suraNames[33];
                    } else if (lineAyah < 442) {
                        label = suraNames[34];
                    } else if (lineAyah < 447) {
                        label = suraNames[35];
                    } else if (lineAyah < 454) {
                        label = suraNames[36];
                    } else if (lineAyah < 460) {
                        label = suraNames[37];
                    } else if (lineAyah < 469) {
                        label = suraNames[38];
                    } else if (lineAyah < 479) {
                        label = suraNames[39];
                    } else if (lineAyah < 485) {
                        label = suraNames[40];
                    } else if (lineAyah < 491) {
                        label = suraNames[41];
                    } else if (lineAyah < 497) {
                        label = suraNames[42];
                    } else if (lineAyah < 500) {
                        label = suraNames[43];
                    } else if (lineAyah < 504) {
                        label = suraNames[44];
                    } else if (lineAyah < 508) {
                        label = suraNames[45];
                    } else if (lineAyah < 513) {
                        label = suraNames[46];
                    } else if (lineAyah < 517) {
                        label = suraNames[47];
                    } else if (lineAyah < 520) {
                        label = suraNames[48];
                    } else if (lineAyah < 522) {
                        label = suraNames[49];
                    } else if (lineAyah < 525) {
                        label = suraNames[50];
                    } else if (lineAyah < 528) {
                        label = suraNames[51];
                    } else if (lineAyah < 530) {
                        label = suraNames[52];
                    } else if (lineAyah < 533) {
                        label = suraNames[53];
                    } else if (lineAyah < 536) {
                        label = suraNames[54];
                    } else if (lineAyah < 539) {
                        label = suraNames[55];
                    } else if (lineAyah < 544) {
                        label = suraNames[56];
                    } else if (lineAyah < 547) {
                        label = suraNames[57];
                    } else if (lineAyah < 551) {
                        label = suraNames[58];
                    } else if (lineAyah < 553) {
                        label = suraNames[59];
                    } else if (lineAyah < 555) {
                        label = suraNames[60];
                    } else if (lineAyah < 556) {
                        label = suraNames[61];
                    } else if (lineAyah < 558) {
                        label = suraNames[62];
                    } else if (lineAyah < 560) {
                        label = suraNames[63];
                    } else if (lineAyah < 562) {
                        label = suraNames[64];
                    } else if (lineAyah < 564) {
                        label = suraNames[65];
                    } else if (lineAyah < 566) {
                        label = suraNames[66];
                    } else if (lineAyah < 569) {
                        label = suraNames[67];
                    } else if (lineAyah < 571) {
                        label = suraNames[68];
                    } else if (lineAyah < 573) {
                        label = suraNames[69];
                    } else if (lineAyah < 575) {
                        label = suraNames[70];
                    } else if (lineAyah < 578) {
                        label = suraNames[71];
                    } else if (lineAyah < 580) {
                        label = suraNames[72];
                    } else if (lineAyah < 582) {
                        label = suraNames[73];
                    } else if (lineAyah < 584) {
                        label = suraNames[74];
                    } else if (lineAyah < 586) {
                        label = suraNames[75];
                    } else if (lineAyah < 588) {
                        label = suraNames[76];
                    } else if (lineAyah < 589) {
                        label = suraNames[77];
                    } else if (lineAyah < 591) {
                        label = suraNames[78];
                    } else if (lineAyah < 592) {
                        label = suraNames[79];
                    } else if (lineAyah < 593) {
                        label = suraNames[80];
                    } else if (lineAyah < 594) {
                        label = suraNames[81];
                    } else if (lineAyah < 596) {
                        label = suraNames[82];
                    } else if (lineAyah < 597) {
                        label = suraNames[83];
                    } else if (lineAyah < 598) {
                        label = suraNames[84];
                    } else if (lineAyah < 599) {
                        label = suraNames[85];
                    } else if (lineAyah == 599) {
                        // Number 599 fails every bound before it and lands here, joining two names
                        // with two spaces; the later equality branches do the same for 602 and
                        // above.
                        label = suraNames[86] + "  " + suraNames[87];
                    } else if (lineAyah < 600) {
                        label = suraNames[87];
                    } else if (lineAyah < 602) {
                        label = suraNames[88];
                    } else if (lineAyah == 602) {
                        label = suraNames[89] + "  " + suraNames[90];
                    } else if (lineAyah < 603) {
                        label = suraNames[90];
                    } else if (lineAyah < 604) {
                        label = suraNames[91];
                    } else if (lineAyah == 604) {
                        label = suraNames[92] + "  " + suraNames[93];
                    } else if (lineAyah < 605) {
                        label = suraNames[93];
                    } else if (lineAyah == 605) {
                        label = suraNames[94] + "  " + suraNames[95];
                    } else if (lineAyah < 606) {
                        label = suraNames[95];
                    } else if (lineAyah == 606) {
                        label = suraNames[96] + "  " + suraNames[97];
                    } else if (lineAyah < 607) {
                        label = suraNames[97];
                    } else if (lineAyah == 607) {
                        label = suraNames[98] + "  " + suraNames[99];
                    } else if (lineAyah < 608) {
                        label = suraNames[99];
                    } else if (lineAyah == 608) {
                        label = suraNames[100] + "  " + suraNames[101];
                    } else if (lineAyah < 609) {
                        label = suraNames[101];
                    } else if (lineAyah < 609) {
                        label = suraNames[102];
                    } else if (lineAyah == 609) {
                        label = suraNames[102] + "  " + suraNames[103] + "  " + suraNames[104];
                    } else if (lineAyah < 610) {
                        label = suraNames[104];
                    } else if (lineAyah < 610) {
                        label = suraNames[105];
                    } else if (lineAyah < 610) {
                        label = suraNames[106];
                    } else if (lineAyah == 610) {
                        // Number 610 joins five names, suraNames[104] through suraNames[108].
                        label = suraNames[104] + "  " + suraNames[105] + "  " + suraNames[106] + "  " + suraNames[107] + "  " + suraNames[108];
                    } else if (lineAyah < 611) {
                        label = suraNames[108];
                    } else if (lineAyah < 611) {
                        label = suraNames[109];
                    } else if (lineAyah == 611) {
                        label = suraNames[109] + "  " + suraNames[110] + "  " + suraNames[111];
                    } else if (lineAyah < 612) {
                        label = suraNames[111];
                    } else {
                        // Every number of 612 or more falls through to this pair of names.
                        label = suraNames[112] + "  " + suraNames[113];
                    }
                    // Example: number 50 yields suraNames[1] followed by " Para: 3, Page: 7".
                    label += " Para: " + String.valueOf(para) +
                            ", Page: " + String.valueOf(page);
                }
                // Each entry yields exactly one item, so the list has as many rows as stored
                // entries.
                bookmarkItem.label = label;
                bookmarks.add(bookmarkItem);

            }
        }
        // Built after the loop, so the adapter starts with every parsed bookmark.
        adapter = new BookMarkListAdapter(activity, bookmarks);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new NoOpCallback()));

    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(BookMarkActivity.this, MainActivity.class);
        // If MainActivity is already in the task, these flags bring it forward and finish the
        // activities above it, this one included; super.onBackPressed is not called.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
    @Override
    public final void onResume() {
        super.onResume();
        //////////// internet connection change checking/////
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on each resume and unregistered in onPause.
        registerReceiver(networkReceiver,intentFilter);
    }
    /**
     * Paired with onResume, so the receiver is registered only while the activity is resumed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the empty catch absorbs that and any other exception.
        try{
            unregisterReceiver(networkReceiver);
        } catch (Exception e){

        }
    }
}
