/*
 * Holds one icon ad: its text, click URL, image URL, campaign and creative IDs, and the bitmap
 * downloaded from the image URL. The package-private setters fill the fields, and getIcon()
 * returns null until prepare() has run and succeeded.
 */
package com.airpush.injector.internal.icons;

import android.graphics.Bitmap;

import com.airpush.injector.internal.common.ImagesDownloader;

public class IconData {

    private String text;

    private String url;
    private String imgUrl;
    private Bitmap icon;
    private String campaignId;
    private String creativeId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    private String getImgUrl() {
        return imgUrl;
    }

    void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getCampaignId() {
        return campaignId;
    }

    void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * Downloads the bitmap synchronously from the stored image URL through ImagesDownloader and
     * returns false when no bitmap comes back, which leaves icon null.
     */
    public boolean prepare() {
        icon = new ImagesDownloader().download(getImgUrl());
        if (icon == null) {
            return false;
        }
        return true;
    }

}
