package com.yandex.promolib.impl;

import com.yandex.promolib.campaign.Banner;
import com.yandex.promolib.reports.YPLReport;

/**
 * The report that a banner was refused by the host application.
 */
public class DisplayFailureEvent extends YPLReport {
    public static final String YPL_REPORT_TYPE_DISPLAY_FAILURE = "DISPLAY_FAILURE";

    public DisplayFailureEvent(final Banner banner, final String packageName) {
        setType(YPL_REPORT_TYPE_DISPLAY_FAILURE);
        setPkg(packageName);
        setCampaignID(banner.getCampaignID());
        setCampaignExposures(banner.getCampaignExposures());
        setStartTime(System.currentTimeMillis());
        setFinishTime(getStartTime());
    }
}
