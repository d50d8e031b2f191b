/*
 * Base data for a push-notification ad: title, text, header, click action, banner image, campaign
 * and creative IDs, a show statistics event, an opt-out flag, a delay and an expiry. The parser in
 * this package fills the fields through package-private setters. prepare() then replaces
 * placeholders with values from the app and downloads the banner. Only a true result means the
 * banner bitmap is ready to show.
 */
package com.airpush.injector.internal.pushes;

import android.content.Context;
import android.graphics.Bitmap;

import com.airpush.injector.internal.ads.actions.OnAdClickAction;
import com.airpush.injector.internal.ads.types.BaseCreative;
import com.airpush.injector.internal.common.ImagesDownloader;
import com.airpush.injector.internal.common.utils.ApplicationInfoUtils;
import com.airpush.injector.internal.statistics.StatisticsEvent;

public abstract class BaseNotificationCreative extends BaseCreative {

    protected String header;

    /**
     * Milliseconds; the parser converts the JSON seconds value by multiplying it by 1000.
     */
    protected long delayMills;

    protected Bitmap bannerBitmap;

    /**
     * False until the parser copies daa_optout into it; containsOptOut() reports it.
     */
    protected boolean adOptOut;
    protected String campaignId;
    protected StatisticsEvent onShowEvent;
    protected String creativeId;

    protected String notificationTitle;

    protected String notificationText;

    /**
     * Null when the JSON adtype matches none of the parser's known codes.
     */
    protected OnAdClickAction action;

    protected String bannerImageUrl;
    /**
     * Copied as-is from the JSON, defaulting to 86400000 when the key is absent.
     */
    protected long expiryTime;

    public BaseNotificationCreative() {
        adOptOut = false;
    }

    @Override
    public boolean containsOptOut() {
        return adOptOut;
    }


    @Override
    public boolean prepare(Context context) {
        // Each placeholder is replaced everywhere it appears; for example, the title "Update
        // #APPNAME" becomes "Update " followed by the label from ApplicationInfoUtils. Title and
        // text must not be null here, and the parser sets both with non-null defaults.
        if (notificationTitle.contains("#APPNAME")) {
            notificationTitle = notificationTitle.replace("#APPNAME", ApplicationInfoUtils.getApplicationName(context));
        }
        if (notificationTitle.contains("#PACKAGENAME")) {
            notificationTitle = notificationTitle.replace("#PACKAGENAME", context.getPackageName());
        }
        if (notificationText.contains("#APPNAME")) {
            notificationText = notificationText.replace("#APPNAME", ApplicationInfoUtils.getApplicationName(context));
        }
        if (notificationText.contains("#PACKAGENAME")) {
            notificationText = notificationText.replace("#PACKAGENAME", context.getPackageName());
        }
        // A banner image is required; without one the creative is not ready
        if (bannerImageUrl == null || bannerImageUrl.isEmpty()) {
            return false;
        }
        // The download returns its bitmap directly, so it runs on the calling thread; a null
        // result, such as from a failed fetch, makes prepare return false and leaves bannerBitmap
        // null.
        bannerBitmap = new ImagesDownloader().download(bannerImageUrl);
        if (bannerBitmap == null) {
            return false;
        }
        return true;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public long getDelayMills() {
        return delayMills;
    }

    void setDelayMills(long delayMills) {
        this.delayMills = delayMills;
    }

    public Bitmap getBannerBitmap() {
        return bannerBitmap;
    }

    void setAdOptOut(boolean adOptOut) {
        this.adOptOut = adOptOut;
    }

    public String getCampaignId() {
        return campaignId;
    }

    void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public StatisticsEvent getOnShowEvent() {
        return onShowEvent;
    }

    void setOnShowEvent(StatisticsEvent onShowEvent) {
        this.onShowEvent = onShowEvent;
    }

    public String getCreativeId() {
        return creativeId;
    }

    void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public OnAdClickAction getAction() {
        return action;
    }

    public void setAction(OnAdClickAction action) {
        this.action = action;
    }

    void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
