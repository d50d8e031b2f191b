/*
 * Turns a para number and a page number typed by the user into an absolute page index and opens
 * SuraView at it. With only the page filled, a page in 1..610 is stored in "PREVIOUS_PAGE_NUMBER"
 * plus two, and MainActivity.previousSessionFlag is set to "YES" before SuraView starts. With both
 * filled, the index is checked against the para's length and passed as the "pageNumber" extra.
 * Every error case shows a toast and leaves the inputs as they are, while a successful jump clears
 * both fields.
 */
package com.jallatix.hefzquran.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jallatix.hefzquran.R;

import utils.PreferenceStore;

public class GotoPageActivity extends Activity {
    public EditText paraInput;
    public EditText pageInput;
    public GotoPageActivity context;
    /**
     * Static, so the count survives across instances of this screen for the life of the process;
     * every fifth click (5, 10, ...) sets SuraView.awaitingNetwork.
     */
    public static int clickCount;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goto_page);
        context = this;
        PreferenceStore.getBoolean(GotoPageActivity.this, "TEST_FACEBOOK_NUMBER_OF_ADD_FIRST_TIME");
        paraInput = findViewById(R.id.paraNo);
        pageInput = findViewById(R.id.PageNo);
        Button gotoPage = findViewById(R.id.gotoPageButton);
        gotoPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount % 5 == 0) {
                    SuraView.awaitingNetwork = true;
                }
                // At least one field is empty: only the page-only case navigates, and the other
                // two cases just say what is missing.
                if (GotoPageActivity.this.paraInput.getText().toString().equals("") || GotoPageActivity.this.pageInput.getText().toString().equals("")) {
                    if (GotoPageActivity.this.paraInput.getText().toString().equals("") && !GotoPageActivity.this.pageInput.getText().toString().equals("")) {
                        int pageNumber;
                        try {
                            pageNumber = Integer.parseInt(GotoPageActivity.this.pageInput.getText().toString());
                        } catch (NumberFormatException e) {
                            // Non-numeric text becomes 0, which fails the range check below and
                            // shows the same toast.
                            pageNumber = 0;
                        }
                        if (pageNumber > 0 && pageNumber <= 610) {
                            // Stored with an offset of two, e.g. page 5 is saved as 7.
                            PreferenceStore.setInt(pageNumber + 2, GotoPageActivity.this.context, "PREVIOUS_PAGE_NUMBER");
                            MainActivity.previousSessionFlag = "YES";
                            startActivity(new Intent(GotoPageActivity.this.context, SuraView.class));
                            paraInput.setText("");
                            pageInput.setText("");
                            return;
                        }
                        Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Sorry! Page number less than 610", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!paraInput.getText().toString().equals("") && GotoPageActivity.this.pageInput.getText().toString().equals("")) {
                        Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Sorry! Insert page number", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Sorry! Insert para and page number", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                try {
                    int checkPara;
                    int diff;
                    int paraNumber = Integer.parseInt(GotoPageActivity.this.paraInput.getText().toString());
                    int pageNumberInt = Integer.parseInt(GotoPageActivity.this.pageInput.getText().toString());
                    int option = 0;
                    // Offset added to the index: 0 for para 1, 1 for paras 2..29 and 5 for paras
                    // above 29. A para of 0 or below keeps 0 and is rejected further down.
                    if (paraNumber > 1 && paraNumber <= 29) {
                        option = 1;

                    } else if (paraNumber > 29) {
                        option = 5;
                    }
                    // Absolute page index from para and page within the para
                    int pageIndex = pageNumberInt + ((paraNumber - 1) * 20) + option;
                    if (paraNumber < 1 || paraNumber > 30) {
                        Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Check activity_paralist number. Enter 1-30.", Toast.LENGTH_LONG).show();
                    } else if (pageNumberInt < 1 || pageNumberInt > 25) {
                        Toast paramsError;
                        if (paraNumber == 1) {
                            paramsError = Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Check page number. Enter 1-21", Toast.LENGTH_LONG);
                        } else if (paraNumber < 2 || paraNumber > 28) {
                            if (paraNumber == 29) {
                                paramsError = Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Check page number. Enter 1-24", Toast.LENGTH_LONG);
                            } else {
                                paramsError = Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Check page number. Enter 1-25", Toast.LENGTH_LONG);
                            }
                        } else {
                            paramsError = Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Check page number. Enter 1-20", Toast.LENGTH_LONG);

                        }
                        paramsError.show();
                    } else if (paraNumber >= 30 || ((checkPara = paraNumber + 1) > 1 && checkPara <= 29 ? (checkPara - 1) * 20 + 1 + 1 > pageIndex : !(checkPara > 29 && (checkPara - 1) * 20 + 1 + 5 <= pageIndex))) {
                        if (pageIndex > 612) {
                            Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Sorry! Wrong input.", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent gotoPageIntent = new Intent(GotoPageActivity.this, SuraView.class);
                        // All three extras are strings: sura and para carry "-1" and the page
                        // carries the computed index.
                        gotoPageIntent.putExtra("suraNumber", "-1");
                        gotoPageIntent.putExtra("paraNumber", "-1");
                        gotoPageIntent.putExtra("pageNumber", "" + pageIndex);
                        startActivity(gotoPageIntent);
                        paraInput.setText("");
                        pageInput.setText("");
                    } else {
                        // The page lies beyond the end of the entered para
                        if (paraNumber == 1) {
                            diff = 21;
                        } else if (paraNumber < 2 || paraNumber > 28) {
                            diff = paraNumber == 29 ? 24 : 25;
                        } else {
                            diff = 20;
                        }
                        Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Check page number. Enter 1-" + diff, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.d("Exception message: ", "Para or page number can not be read");
                    Toast.makeText(GotoPageActivity.this.getApplicationContext(), "Sorry! Wrong input.", Toast.LENGTH_LONG).show();
                }
            }
        });
        PreferenceStore.getBoolean(context, "Lock");

    }
}
