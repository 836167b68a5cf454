/*
 * Static helpers that read app and device state from a Context: package name, version name, the
 * debug flag, locale, the secure Android id, whether this package owns the top task and whether
 * the device is provisioned. No state is kept. A missing package, a missing activity service or a
 * denied permission comes back as null or false.
 */
package com.yandex.passport.internal.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.yandex.passport.internal.provider.InternalProvider;

import java.util.List;
import java.util.Locale;

public class AppUtils {

  private AppUtils() {
  }

  public static boolean isProviderAvailable() {
    return InternalProvider.isAvailable();
  }

  public static ClassLoader getClassLoader() {
    return AppUtils.class.getClassLoader();
  }

  public static String getPackageName(Context context) {
    return context.getPackageName();
  }

  public static String getVersionName(Context context) {
    try {
      // Returns null when the package manager cannot find this app's own package.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static boolean isDebuggable(Context context) {
    // Masks the application flags with FLAG_DEBUGGABLE; a set bit means true.
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  @TargetApi(Build.VERSION_CODES.N)
  public static Locale getLocale(Context context) {
    // From API 24 the configuration holds a locale list, and its first entry is the primary
    // locale; older versions only have the single locale field.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return context.getResources().getConfiguration().getLocales().get(0);
    } else {
      return context.getResources().getConfiguration().locale;
    }
  }

  @SuppressLint("HardwareIds")
  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Проверяет, находится ли приложение на переднем плане.
   *
   * Считаем, что если текущий пакет в топе задач, то мы на переднем плане.
   *
   * @param context контекст
   * @return true, если приложение на переднем плане
   */
  public static boolean isAppInForeground(Context context) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) {
      return false;
    }
    List<ActivityManager.RunningTaskInfo> list;
    try {
      // Asks only for the single top task; a SecurityException is taken to mean not in the
      // foreground.
      list = am.getRunningTasks(1);
    } catch (SecurityException e) {
      // недостаточно прав
      return false;
    }
    if (list == null || list.size() == 0) {
      return false;
    }
    // In the foreground means the top task's top activity belongs to this package; a null
    // component gives false.
    ComponentName componentName = list.get(0).topActivity;
    if (componentName == null) {
      return false;
    }
    return TextUtils.equals(componentName.getPackageName(), context.getPackageName());
  }

  public static boolean isDeviceProvisioned(Context context) {
    // Below API 17 the global DEVICE_PROVISIONED setting is not read, and the device counts as
    // provisioned.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return true;
    }
    // A missing setting defaults to 0, which reads as not provisioned.
    return Settings.Global.getInt(context.getContentResolver(),
        Settings.Global.DEVICE_PROVISIONED, 0) == 1;
  }
}
