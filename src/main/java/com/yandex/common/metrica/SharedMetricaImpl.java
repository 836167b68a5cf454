/*
 * Reports each event twice: to a dedicated SDK reporter under the API key, and through the
 * inherited path with an optional prefix on the event name. initialize tags the reporter with the
 * host package and version, then starts the same uuid request as the parent, without configuring
 * the SDK itself. reportEvent and reportEventValue reach the reportEventJson override here through
 * the parent's calls.
 */
package com.yandex.common.metrica;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.yandex.common.app.AppConfig;
import com.yandex.common.util.Logger;
import com.yandex.common.util.TextUtils;
import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;

/**
 * Reports through its own reporter and also through the app's Metrica instance, using an optional event prefix.
 */
public class SharedMetricaImpl extends CommonMetricaImpl {
	private IReporterInternal reporter;

	private String prefix;

	@Override
	public void initialize(Context context) {
		logger = Logger.create("SharedMetricaImpl");

		Context ctx = context.getApplicationContext();

		String apkVersion = ctx.getPackageName();
		try {
			final PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(apkVersion, 0);
			// The tag looks like "package-versionName-versionCode". If the lookup fails it stays
			// the bare package name.
			apkVersion = apkVersion + "-" + pkgInfo.versionName + "-" + pkgInfo.versionCode;
		} catch (Exception e) {
			// NOP
		}

		reporter = YandexMetricaInternal.getReporter(ctx, AppConfig.getMetricaApiKey());
		reporter.putAppEnvironmentValue("parent_app", apkVersion);

		startUuidRequest(ctx);
	}

	@Override
	public void setPrefix(final String prefix) {
		// Empty input is stored as null, so no prefix is added rather than an empty one.
		this.prefix = TextUtils.isEmpty(prefix) ? null : prefix;
	}

	@Override
	public void reportError(final String event, final Throwable error) {
		// The filter sees the unprefixed name here. super.reportError checks it again with the
		// prefixed name, so either check can block the inherited report.
		if (eventFilter == null || eventFilter.acceptError(event, error)) {
			reporter.reportError(event, error);
			String eventWithPrefix = prefix != null ? prefix + event : event;
			super.reportError(eventWithPrefix, error);
		}
	}

	@Override
	public void reportEventJson(final String event, final String json) {
		if (eventFilter == null || eventFilter.acceptEventJson(event, json)) {
			// The reporter gets the raw name. A null json, from reportEvent, reaches the reporter
			// as null, while the parent routes it through its plain-event branch.
			reporter.reportEvent(event, json);
			String eventWithPrefix = prefix != null ? prefix + event : event;
			super.reportEventJson(eventWithPrefix, json);
		}
	}
}
