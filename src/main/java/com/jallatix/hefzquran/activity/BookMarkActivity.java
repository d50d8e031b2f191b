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

/**
 * Lists stored bookmarks with a sura name, para and page label, and shows a banner ad while the
 * network is connected and "Lock" is false.
 */
public class BookMarkActivity extends Activity {
    public RecyclerView recyclerView;
    public BookMarkActivity activity;
    public BookMarkListAdapter adapter;

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public String[] suraNames;
    public LinearLayout adContainer;
    /**
     * Cleared before each fill in onCreate, so entries are not duplicated.
     */
    public final ArrayList<PageNumberItem> bookmarks = new ArrayList<>();
    public final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    /**
     * Without the "networkInfo" extra, networkInfo is null.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            // Ads load only when connected and "Lock" is false. Any other broadcast hides the ad
            // container.
            if(networkInfo.isConnected() && !PreferenceStore.getBoolean(activity, "Lock")){
                adContainer.setVisibility(View.VISIBLE);
                MobileAds.initialize(BookMarkActivity.this);
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

                PreferenceStore.getInt(activity, "NUMBER_OF_ADD");
                if(!PreferenceStore.getBoolean(activity, "Lock")){
                    // The interstitial task runs 2000 ms later on the handler of the thread
                    // calling onReceive, which is the main thread here.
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
        activity = this;
        adContainer = (LinearLayout)findViewById(R.id.llAdmov);
        suraNames = activity.getResources().getStringArray(R.array.suraListEnglishArray);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        ImageView imvBack = (ImageView) toolbar.findViewById(R.id.imvBack);
        toolbarTitle.setText(activity.getString(R.string.title_bookmarks));


        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bookmarks.clear();
        if (PreferenceStore.getBookmarks(activity) != "") {
            String bookmarksList = PreferenceStore.getBookmarks(activity);
            // The stored string is decoded into a list of entries through the shared state of
            // SuraView.
            List<String> test = SuraView.gson.fromJson(bookmarksList, (new StringListType()).getType());
            // Runs from the last stored entry to the first, so the most recently added bookmark
            // appears at the top.
            for (int i = test.size() - 1; i >= 0; i--) {
                // Each entry must look like "<line>_<time>". An entry without "_" or with a
                // non-numeric line throws and stops onCreate.
                String[] splited = test.get(i).split("_");
                String stringLine = splited[0];
                String time = splited[1];
                Integer lineAyah = Integer.parseInt(stringLine);
                PageNumberItem bookmarkItem = new PageNumberItem();
                // The stored position is offset by 2 from the saved line number.
                bookmarkItem.position = lineAyah - 2;
                bookmarkItem.time = time;
                String stringBuilder;
                Integer lineAyah_18 = lineAyah - 4;

                int para;
                if (lineAyah_18 >= 560 && lineAyah_18 < 584) {
                    para = 28;
                } else if (lineAyah_18 >= 584) {
                    para = 29;
                } else {
                    // Java division truncates toward zero, so negative offsets down to -19 still
                    // land in para 1.
                    para = lineAyah_18 / 20;
                }
                para++;
                if (para == 29) {
                    lineAyah_18 = lineAyah_18 - 560;
                } else if (para == 30) {
                    lineAyah_18 = lineAyah_18 - 584;
                } else {
                    lineAyah_18 = lineAyah_18 % 20;
                }
                Integer page = lineAyah_18 + 1;
                if (para == 1 && page == 0) {
                    stringBuilder = suraNames[0];
                } else {
                    // The bounds are tested in ascending order, so each one is the exclusive upper
                    // end of its sura. Reordering the branches or moving a bound changes the
                    // labels of every later line.
                    if (lineAyah < 52) {
                        stringBuilder = suraNames[1];
                    } else if (lineAyah < 79) {
                        stringBuilder = suraNames[2];
                    } else if (lineAyah < 108) {
                        stringBuilder = suraNames[3];
                    } else if (lineAyah < 130) {
                        stringBuilder = suraNames[4];
                    } else if (lineAyah < 153) {
                        stringBuilder = suraNames[5];
                    } else if (lineAyah < 179) {//////6
                        stringBuilder = suraNames[6];
                    } else if (lineAyah < 189) {
                        stringBuilder = suraNames[7];
                    } else if (lineAyah < 210) {
                        stringBuilder = suraNames[8];
                    } else if (lineAyah < 223) {
                        stringBuilder = suraNames[9];
                    } else if (lineAyah < 237) {
                        stringBuilder = suraNames[10];
                    } else if (lineAyah < 251) {//11
                        stringBuilder = suraNames[11];
                    } else if (lineAyah < 257) {//12
                        stringBuilder = suraNames[12];
                    } else if (lineAyah < 263) {
                        stringBuilder = suraNames[13];
                    } else if (lineAyah < 269) {
                        stringBuilder = suraNames[14];
                    } else if (lineAyah < 284) {
                        stringBuilder = suraNames[15];
                    } else if (lineAyah < 295) {
                        stringBuilder = suraNames[16];
                    } else if (lineAyah < 307) {
                        stringBuilder = suraNames[17];
                    } else if (lineAyah < 314) {
                        stringBuilder = suraNames[18];
                    } else if (lineAyah < 324) {
                        stringBuilder = suraNames[19];
                    } else if (lineAyah < 333) {//20
                        stringBuilder = suraNames[20];
                    } else if (lineAyah < 344) {
                        stringBuilder = suraNames[21];
                    } else if (lineAyah < 352) {
                        stringBuilder = suraNames[22];
                    } else if (lineAyah < 361) {
                        stringBuilder = suraNames[23];
                    } else if (lineAyah < 368) {
                        stringBuilder = suraNames[24];
                    } else if (lineAyah < 378) {
                        stringBuilder = suraNames[25];
                    } else if (lineAyah < 387) {
                        stringBuilder = suraNames[26];
                    } else if (lineAyah < 398) {
                        stringBuilder = suraNames[27];
                    } else if (lineAyah < 406) {
                        stringBuilder = suraNames[28];
                    } else if (lineAyah < 413) {
                        stringBuilder = suraNames[29];
                    } else if (lineAyah < 417) {//30
                        stringBuilder = suraNames[30];
                    } else if (lineAyah < 420) {
                        stringBuilder = suraNames[31];
                    } else if (lineAyah < 430) {
                        stringBuilder = suraNames[32];
                    } else if (lineAyah < 436) {
                        stringBuilder = suraNames[33];
                    } else if (lineAyah < 442) {
                        stringBuilder = suraNames[34];
                    } else if (lineAyah < 447) {
                        stringBuilder = suraNames[35];
                    } else if (lineAyah < 454) {
                        stringBuilder = suraNames[36];
                    } else if (lineAyah < 460) {
                        stringBuilder = suraNames[37];
                    } else if (lineAyah < 469) {
                        stringBuilder = suraNames[38];
                    } else if (lineAyah < 479) {
                        stringBuilder = suraNames[39];
                    } else if (lineAyah < 485) {
                        stringBuilder = suraNames[40];
                    } else if (lineAyah < 491) {
                        stringBuilder = suraNames[41];
                    } else if (lineAyah < 497) {
                        stringBuilder = suraNames[42];
                    } else if (lineAyah < 500) {
                        stringBuilder = suraNames[43];
                    } else if (lineAyah < 504) {
                        stringBuilder = suraNames[44];
                    } else if (lineAyah < 508) {
                        stringBuilder = suraNames[45];
                    } else if (lineAyah < 513) {
                        stringBuilder = suraNames[46];
                    } else if (lineAyah < 517) {
                        stringBuilder = suraNames[47];
                    } else if (lineAyah < 520) {
                        stringBuilder = suraNames[48];
                    } else if (lineAyah < 522) {
                        stringBuilder = suraNames[49];
                    } else if (lineAyah < 525) {
                        stringBuilder = suraNames[50];
                    } else if (lineAyah < 528) {
                        stringBuilder = suraNames[51];
                    } else if (lineAyah < 530) {
                        stringBuilder = suraNames[52];
                    } else if (lineAyah < 533) {
                        stringBuilder = suraNames[53];
                    } else if (lineAyah < 536) {
                        stringBuilder = suraNames[54];
                    } else if (lineAyah < 539) {
                        stringBuilder = suraNames[55];
                    } else if (lineAyah < 544) {
                        stringBuilder = suraNames[56];
                    } else if (lineAyah < 547) {
                        stringBuilder = suraNames[57];
                    } else if (lineAyah < 551) {
                        stringBuilder = suraNames[58];
                    } else if (lineAyah < 553) {
                        stringBuilder = suraNames[59];
                    } else if (lineAyah < 555) {
                        stringBuilder = suraNames[60];
                    } else if (lineAyah < 556) {
                        stringBuilder = suraNames[61];
                    } else if (lineAyah < 558) {
                        stringBuilder = suraNames[62];
                    } else if (lineAyah < 560) {
                        stringBuilder = suraNames[63];
                    } else if (lineAyah < 562) {
                        stringBuilder = suraNames[64];
                    } else if (lineAyah < 564) {
                        stringBuilder = suraNames[65];
                    } else if (lineAyah < 566) {
                        stringBuilder = suraNames[66];
                    } else if (lineAyah < 569) {
                        stringBuilder = suraNames[67];
                    } else if (lineAyah < 571) {
                        stringBuilder = suraNames[68];
                    } else if (lineAyah < 573) {
                        stringBuilder = suraNames[69];
                    } else if (lineAyah < 575) {
                        stringBuilder = suraNames[70];
                    } else if (lineAyah < 578) {
                        stringBuilder = suraNames[71];
                    } else if (lineAyah < 580) {
                        stringBuilder = suraNames[72];
                    } else if (lineAyah < 582) {
                        stringBuilder = suraNames[73];
                    } else if (lineAyah < 584) {
                        stringBuilder = suraNames[74];
                    } else if (lineAyah < 586) {
                        stringBuilder = suraNames[75];
                    } else if (lineAyah < 588) {
                        stringBuilder = suraNames[76];
                    } else if (lineAyah < 589) {
                        stringBuilder = suraNames[77];
                    } else if (lineAyah < 591) {
                        stringBuilder = suraNames[78];
                    } else if (lineAyah < 592) {
                        stringBuilder = suraNames[79];
                    } else if (lineAyah < 593) {
                        stringBuilder = suraNames[80];
                    } else if (lineAyah < 594) {
                        stringBuilder = suraNames[81];
                    } else if (lineAyah < 596) {
                        stringBuilder = suraNames[82];
                    } else if (lineAyah < 597) {
                        stringBuilder = suraNames[83];
                    } else if (lineAyah < 598) {
                        stringBuilder = suraNames[84];
                    } else if (lineAyah < 599) {
                        stringBuilder = suraNames[85];
                    } else if (lineAyah == 599) {
                        stringBuilder = suraNames[86] + "  " + suraNames[87];
                    } else if (lineAyah < 600) {
                        stringBuilder = suraNames[87];
                    } else if (lineAyah < 602) {
                        stringBuilder = suraNames[88];
                    } else if (lineAyah == 602) {
                        stringBuilder = suraNames[89] + "  " + suraNames[90];
                    } else if (lineAyah < 603) {
                        stringBuilder = suraNames[90];
                    } else if (lineAyah < 604) {
                        stringBuilder = suraNames[91];
                    } else if (lineAyah == 604) {
                        stringBuilder = suraNames[92] + "  " + suraNames[93];
                    } else if (lineAyah < 605) {
                        stringBuilder = suraNames[93];
                    } else if (lineAyah == 605) {
                        stringBuilder = suraNames[94] + "  " + suraNames[95];
                    } else if (lineAyah < 606) {
                        stringBuilder = suraNames[95];
                    } else if (lineAyah == 606) {
                        stringBuilder = suraNames[96] + "  " + suraNames[97];
                    } else if (lineAyah < 607) {
                        stringBuilder = suraNames[97];
                    } else if (lineAyah == 607) {
                        stringBuilder = suraNames[98] + "  " + suraNames[99];
                    } else if (lineAyah < 608) {
                        stringBuilder = suraNames[99];
                    } else if (lineAyah == 608) {
                        stringBuilder = suraNames[100] + "  " + suraNames[101];
                    } else if (lineAyah < 609) {
                        stringBuilder = suraNames[101];
                    } else if (lineAyah < 609) {
                        stringBuilder = suraNames[102];
                    } else if (lineAyah == 609) {
                        stringBuilder = suraNames[102] + "  " + suraNames[103] + "  " + suraNames[104];
                    } else if (lineAyah < 610) {
                        stringBuilder = suraNames[104];
                    } else if (lineAyah < 610) {
                        stringBuilder = suraNames[105];
                    } else if (lineAyah < 610) {
                        stringBuilder = suraNames[106];
                    } else if (lineAyah == 610) {
                        stringBuilder = suraNames[104] + "  " + suraNames[105] + "  " + suraNames[106] + "  " + suraNames[107] + "  " + suraNames[108];
                    } else if (lineAyah < 611) {
                        stringBuilder = suraNames[108];
                    } else if (lineAyah < 611) {
                        stringBuilder = suraNames[109];
                    } else if (lineAyah == 611) {
                        stringBuilder = suraNames[109] + "  " + suraNames[110] + "  " + suraNames[111];
                    } else if (lineAyah < 612) {
                        stringBuilder = suraNames[111];
                    } else {
                        stringBuilder = suraNames[112] + "  " + suraNames[113];
                    }
                    // The label reads "<name> Para: <para>, Page: <page>", for example "... Para:
                    // 29, Page: 7".
                    stringBuilder += " Para: " + String.valueOf(para) +
                            ", Page: " + String.valueOf(page);
                }
                bookmarkItem.label = stringBuilder;
                bookmarks.add(bookmarkItem);

            }
        }
        adapter = new BookMarkListAdapter(activity, bookmarks);
        // The RecyclerView's own size does not depend on how many bookmarks the adapter holds.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, recyclerView, new NoOpCallback()));

    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the system does not finish this activity. CLEAR_TOP with
        // SINGLE_TOP brings an existing MainActivity forward and finishes the activities above it
        // in the task.
        Intent intent = new Intent(BookMarkActivity.this, MainActivity.class);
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
    @Override
    public final void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // The catch keeps that from crashing onPause.
        try{
            unregisterReceiver(networkReceiver);
        } catch (Exception e){

        }
    }
}
