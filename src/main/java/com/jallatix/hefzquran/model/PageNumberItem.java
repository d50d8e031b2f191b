package com.jallatix.hefzquran.model;

/**
 * One bookmark row: position is the stored page less 2, time the date it was added, label the
 * "<sura> Para: P, Page: Q" text.
 */
public class PageNumberItem {
    public int position;
    public String time;
    public String label;

    public int getPageNumber() {
        return position;
    }

    public String getDate() {
        return time;
    }

    public String getParaPageNumber() {
        return label;
    }
}
