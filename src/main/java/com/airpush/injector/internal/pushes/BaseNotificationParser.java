/*
 * Turns a JSON ad response into the common fields of a BaseNotificationCreative and decides how
 * long to wait before the next request. validateBaseFields only checks that nextmessagecheck is
 * present. fillBaseFields supplies defaults for missing keys and picks the click action from
 * adtype. checkDelay handles responses that carry no ad: an empty adtype together with a positive
 * nextmessagecheck yields a Delay.
 */
package com.airpush.injector.internal.pushes;

import com.airpush.injector.internal.ads.actions.CallAction;
import com.airpush.injector.internal.ads.actions.OnAdClickAction;
import com.airpush.injector.internal.ads.actions.SmsAction;
import com.airpush.injector.internal.ads.actions.UrlAction;
import com.airpush.injector.internal.ads.types.BaseJsonCreativeParser;
import com.airpush.injector.internal.parser.Delay;
import com.airpush.injector.internal.statistics.StatisticsEvent;

import org.json.JSONObject;

public abstract class BaseNotificationParser extends BaseJsonCreativeParser {

    /**
     * Fallback for nextmessagecheck; fillBaseFields multiplies it by 1000 in the same way as a
     * value read from the JSON.
     */
    static final long DEFAULT_NEXT_MESSAGE_CHECK = 3600000L;

    protected final String AD_TYPE_WEB = "W";
    protected final String AD_TYPE_APP = "A";
    protected final String AD_TYPE_CM = "CM";
    protected final String AD_TYPE_CC = "CC";
    protected final String BP_AD_TYPE_WEB = "BPW";
    protected final String BP_AD_TYPE_APP = "BPA";
    protected final String BP_AD_TYPE_CM = "BPCM";
    protected final String BP_AD_TYPE_CC = "BPCC";
    protected final String AD_TYPE_BPNW = "BPNW";
    protected final String AD_TYPE_BPNA = "BPNA";
    protected final String AD_TYPE_BPNCC = "BPNCC";
    protected final String AD_TYPE_BPNCM = "BPNCM";

    protected boolean validateBaseFields(JSONObject json) {
        // isNull is true both for a missing key and for a JSON null, so either one rejects the
        // response.
        if (json.isNull("nextmessagecheck")) {
            return false;
        }
        return true;
    }

    protected void fillBaseFields(BaseNotificationCreative result, JSONObject json) {
        // The superclass fills its own fields first; every key below has an opt default, so
        // missing keys never throw.
        super.fillBaseFields(result, json);
        result.setNotificationTitle(json.optString("title", "New message"));
        result.setNotificationText(json.optString("text", "Click here for details!"));

        result.setCampaignId(json.optString("campaignid", ""));
        result.setCreativeId(json.optString("creativeid", ""));
        result.setHeader(json.optString("header", "Advertisment"));
        result.setAction(getAction(json));

        result.setExpiryTime(json.optLong("expirytime", 86400000L));
        result.setBannerImageUrl(json.optString("adimage", ""));
        result.setOnShowEvent(StatisticsEvent.createThirdPartyEvent(json.optString("beacon")));
        result.setAdOptOut(json.optBoolean("daa_optout", false));
        // Seconds to milliseconds: a nextmessagecheck of 1800 gives 1800000.
        result.setDelayMills(json.optLong("nextmessagecheck", DEFAULT_NEXT_MESSAGE_CHECK) * 1000L);
    }

    /**
     * Maps each adtype code, in its plain, BP and BPN forms, to an action: web and app codes open
     * url, CM codes send the sms text to number, and CC codes call number; a missing number
     * becomes "0".
     */
    private OnAdClickAction getAction(JSONObject json) {
        String adType = json.optString("adtype", "");
        if (adType.equals(AD_TYPE_WEB) || adType.equals(BP_AD_TYPE_WEB)
                || adType.equals(AD_TYPE_BPNW)) {
            return new UrlAction(json.optString("url", ""));
        } else if (adType.equals(AD_TYPE_APP) || adType.equals(BP_AD_TYPE_APP)
                || adType.equals(AD_TYPE_BPNA)) {
            return new UrlAction(json.optString("url", ""));
        } else if (adType.equals(AD_TYPE_CM) || adType.equals(BP_AD_TYPE_CM)
                || adType.equals(AD_TYPE_BPNCM)) {
            return new SmsAction(json.optString("number", "0"), json.optString("sms", ""));
        } else if (adType.equals(AD_TYPE_CC) || adType.equals(BP_AD_TYPE_CC)
                || adType.equals(AD_TYPE_BPNCC)) {
            return new CallAction(json.optString("number", "0"));
        }
        return null;
    }

    @Override
    public Delay checkDelay(Object rawData) {
        JSONObject json = (JSONObject) rawData;
        // Only a response without an adtype counts as a wait; for example, {"nextmessagecheck":
        // 600} gives a 600000 ms Delay, while any adtype, or a zero or negative value, gives null.
        if (json.optString("adtype").isEmpty()) {
            if (json.optLong("nextmessagecheck") > 0) {
                return new Delay(json.optLong("nextmessagecheck") * 1000L);
            } else {
                return null;
            }
        }
        return null;
    }
}
