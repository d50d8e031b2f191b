/*
 * Home screen that hands each of its five buttons to a listener class built with this activity, so
 * the navigation logic lives in those listeners. On the very first run it clears "FIRST_TIME" and
 * seeds "NUMBER_OF_ADD" with 1. Whenever "BACK_PREVIOUS" is set, it asks whether to resume the
 * previous session, using one SuraViewDialogListener for both answers.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;

import com.jallatix.hefzquran.R;

import app.listeners.OpenBookMarkListener;
import app.listeners.OpenGotoPageListener;
import app.listeners.OpenMoreListener;
import app.listeners.OpenParaListListener;
import app.listeners.OpenSuraListListener;
import app.listeners.SuraViewDialogListener;

import utils.PreferenceStore;

public class MainActivity extends Activity {
    /**
     * Process-wide flag that starts as "NO"; GotoPageActivity sets it to "YES" before opening
     * SuraView from a page-only jump.
     */
    public static String previousSessionFlag = "NO";
    public MainActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        // Runs once while FIRST_TIME reads true: clears the flag and sets NUMBER_OF_ADD to 1.
        if (PreferenceStore.getBoolean(this, "FIRST_TIME")) {
            PreferenceStore.setBoolean(activity, "FIRST_TIME", false);
            PreferenceStore.setInt(1,activity, "NUMBER_OF_ADD");
        }
        Button sura = (Button) findViewById(R.id.Surah);
        sura.setOnClickListener(new OpenSuraListListener(this));

        Button para = (Button) findViewById(R.id.index);
        para.setOnClickListener(new OpenParaListListener(this));

        Button goto_page = (Button) findViewById(R.id.gotoPageButton);
        goto_page.setOnClickListener(new OpenGotoPageListener(this));

        Button bookMark = (Button) findViewById(R.id.bookmarksButton);
        bookMark.setOnClickListener(new OpenBookMarkListener(this));

        Button more = (Button) findViewById(R.id.aboutUs);
        more.setOnClickListener(new OpenMoreListener(this));

        // The dialog is built on every onCreate, so it appears again whenever the activity is
        // re-created, e.g. after a rotation, while the flag stays set.
        if (PreferenceStore.getBoolean(activity, "BACK_PREVIOUS")) {
            SuraViewDialogListener suraViewDialogListener = new SuraViewDialogListener(this);
            new AlertDialog.Builder(this)
                    .setMessage("Do you want to continue previous session?")
                    .setPositiveButton("Yes", suraViewDialogListener)
                    .setNegativeButton("No", suraViewDialogListener)
                    .show();
        }
    }
}
