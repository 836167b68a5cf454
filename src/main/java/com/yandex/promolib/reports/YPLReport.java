/*
 * Holds one campaign reaction in memory and turns it into a string map keyed by report field
 * names. The data source fills it from database rows and builds insert, update and delete values
 * from its getters. toMap renames those values to the report field keys and works out the reaction
 * time in seconds.
 */
package com.yandex.promolib.reports;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * YPLReport is a storage of information to be sent to the server
 * about the reactions (click, close) on the campaign
 */

public class YPLReport {

    /* Report Actions */
    public static final String YPL_REPORT_EXTRA_KEY_ACTION              = "REPORT_ACTION";
    /**
     * Each action flag is a separate bit: 1, 2 and 4.
     */
    public static final int YPL_REPORT_ACTION_DB                        = 0x00000001;
    public static final int YPL_REPORT_ACTION_SEND                      = 0x00000002;
    public static final int YPL_REPORT_ACTION_SEND_ALL                  = 0x00000004;
    /* Extras'es Keys*/
    public static final String YPL_REPORT_EXTRA_KEY_CAMPAIGN_ID         = "REPORT_CAMPAIGN_ID";
    public static final String YPL_REPORT_EXTRA_KEY_TYPE                = "REPORT_TYPE";
    public static final String YPL_REPORT_EXTRA_KEY_PKG                 = "REPORT_PKG";
    public static final String YPL_REPORT_EXTRA_KEY_START_TIME          = "REPORT_START_TIME";
    public static final String YPL_REPORT_EXTRA_KEY_FINISH_TIME         = "REPORT_FINISH_TIME";
    public static final String YPL_REPORT_EXTRA_KEY_REPORT_URL          = "REPORT_URL";
    public static final String YPL_REPORT_EXTRA_KEY_EXPOSURE_NUM        = "REPORT_EXPOSURE_NUM";

    /* Report Types */
    public static final String YPL_REPORT_TYPE_NONE = "NONE";
    public static final String YPL_REPORT_TYPE_CLICK = "CLICK";
    public static final String YPL_REPORT_TYPE_CLOSE = "CLOSE";

    @SuppressWarnings("unused")
    private final static String TAG = YPLReport.class.getSimpleName();

    private String mCampaignID;
    private String mType;
    private String mPkg;
    private long mStartTime;
    private long mFinishTime;
    private int mCampaignExposures;

    /**
     * The defaults match the column defaults of the reports table, and campaign ID and package
     * start as empty strings rather than null.
     */
    public YPLReport() {
        mCampaignID = "";
        mCampaignExposures = -1;
        mType = YPL_REPORT_TYPE_NONE;
        mPkg = "";
        mStartTime = 0;
        mFinishTime = 0;
    }

    public int getCampaignExposures() {
        return mCampaignExposures;
    }

    public String getCampaignID() {
        return mCampaignID;
    }

    public long getFinishTime() {
        return mFinishTime;
    }

    public String getPkg() {
        return mPkg;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getType() {
        return mType;
    }

    public void setCampaignExposures(int campaignExposures) {
        mCampaignExposures = campaignExposures;
    }

    public void setCampaignID(String campaignID) {
        mCampaignID = campaignID;
    }

    public void setFinishTime(long finishTime) {
        mFinishTime = finishTime;
    }

    public void setPkg(String pkg) {
        mPkg = pkg;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Reaction time is in whole seconds, truncated and never below 0: start 10000 and finish 13500
     * give 3500 / 1000 = 3, and a finish before the start gives 0. The uuid is added only when it
     * is non-empty, and type must be non-null for toLowerCase to work. The double-brace map is an
     * anonymous HashMap subclass that keeps a reference to this report.
     */
    public Map toMap(final String uuid) {
        return new HashMap<String, String>() {{
            put(ReportFields.CAMPAIGN_ID, getCampaignID());

            if (!TextUtils.isEmpty(uuid)) {
                put(ReportFields.UUID, uuid);
            }

            put(ReportFields.APP_ID, getPkg());
            put(ReportFields.REACTION, getType().toLowerCase());
            put(ReportFields.REACTION_TIME, String.valueOf(Math.max((getFinishTime() - getStartTime()) / 1000, 0)));
            put(ReportFields.EXPOSURE_NUM, String.valueOf(getCampaignExposures()));
        }};
    }

    /**
     * Keys of the map that toMap builds. Package and type appear as app_id and reaction, not under
     * their database column names.
     */
    private interface ReportFields {
        public static final String CAMPAIGN_ID = "campaign_id";
        public static final String UUID = "uuid";
        public static final String APP_ID = "app_id";
        public static final String REACTION = "reaction";
        public static final String REACTION_TIME = "reaction_time";
        public static final String EXPOSURE_NUM = "exposure_num";
    }
}
