/*
 * Sends a promo report as an analytics event named "report", with parameters built by
 * YPLReport.toMap(uuid). The Bundle overload first turns the bundle into a YPLReport through
 * Utils.reportFromBundle and then delegates.
 */
package com.yandex.promolib.tasks;

import android.os.Bundle;

import com.yandex.android.appanalytics.AppAnalyticsTracker;
import com.yandex.promolib.reports.YPLReport;
import com.yandex.promolib.utils.Utils;

public class ReportHelper {
	
	private static final String TAG = ReportHelper.class.getSimpleName();
	
	public static final void report (AppAnalyticsTracker analyticsTrecker, String uuid, Bundle data){
		YPLReport report = Utils.reportFromBundle(data);		
		report(analyticsTrecker, uuid, report);		
	}
	
	public static final void report(AppAnalyticsTracker analyticsTrecker, String uuid, YPLReport ypReport) {
		analyticsTrecker.reportEventWithParams("report", ypReport.toMap(uuid));
	}
}
