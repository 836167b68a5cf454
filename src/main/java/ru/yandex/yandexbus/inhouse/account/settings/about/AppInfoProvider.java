/*
 * Supplies app info for the About screen. The version name is read from the package manager, with
 * a string resource as the fallback. The build date is a fixed timestamp returned as a Date.
 */
package ru.yandex.yandexbus.inhouse.account.settings.about;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Date;

import ru.yandex.yandexbus.R;

import timber.log.Timber;

public class AppInfoProvider {
  private final Context context;

  /**
   * Keeps the Application as its context, so this provider never holds an Activity.
   */
  public AppInfoProvider(Application context) {
    this.context = context;
  }

  public final String getVersionName() {
    String version;
    try {
      version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Timber.d("Failed to find versionName. Default version will be used");
      version = context.getString(R.string.about_default_version);
    }
    return version;
  }

  /**
   * Static and independent of the context; each call returns a new Date for the same fixed
   * instant.
   */
  public static Date getBuildDate() {
    final Calendar calendar = Calendar.getInstance();
    // fixed build time in milliseconds since the epoch
    calendar.setTimeInMillis(1588002007349L);
    return calendar.getTime();
  }
}
