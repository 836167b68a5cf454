/*
 * Wraps another link listener: when the clicked url matches one of three known urls, it reports an
 * event for the phone entry screen, then it always forwards the url to the wrapped listener.
 */
package com.yandex.passport.internal.util;

import android.text.TextUtils;

import com.yandex.passport.internal.analytics.Analytics;

/**
 * Класс, задача которого "доставить" нотификацию об открытии ссылке внешнему исполнителю.
 */
public final class LinkClickHandler implements LinkClickMovementMethod.OnUrlClickListener {

  private final String eulaUrl;
  private final Analytics analytics;
  private final String confidentialUrl;
  private final String moneyEulaUrl;
  private final LinkClickMovementMethod.OnUrlClickListener listener;

  public LinkClickHandler(
      final String eulaUrl,
      final Analytics analytics,
      final String confidentialUrl,
      final String moneyEulaUrl,
      final LinkClickMovementMethod.OnUrlClickListener listener
  ) {
    this.eulaUrl = eulaUrl;
    this.analytics = analytics;
    this.confidentialUrl = confidentialUrl;
    this.moneyEulaUrl = moneyEulaUrl;
    this.listener = listener;
  }

  @Override
  public final void onUrlClick(final String url) {
    // Checks run in order, and at most one event is reported; if two configured urls are equal,
    // only the first match counts. TextUtils.equals treats two nulls as equal.
    if (TextUtils.equals(url, eulaUrl)) {
      analytics.reportEvent(Analytics.AnalyticsScreen.PHONE_ENTRY, Analytics.AnalyticsEvent.EULA_CLICKED);
    } else if (TextUtils.equals(url, confidentialUrl)) {
      analytics.reportEvent(Analytics.AnalyticsScreen.PHONE_ENTRY, Analytics.AnalyticsEvent.CONFIDENTIAL_CLICKED);
    } else if (TextUtils.equals(url, moneyEulaUrl)) {
      analytics.reportEvent(Analytics.AnalyticsScreen.PHONE_ENTRY, Analytics.AnalyticsEvent.MONEY_EULA_CLICKED);
    }
    // Runs for every url, matched or not, after any reporting.
    listener.onUrlClick(url);
  }
}
