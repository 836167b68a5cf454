/*
 * Static helpers used across the library: locale lookup, quiet closing of streams and cursors,
 * package and process checks, main-thread dispatch, a background executor and a cached
 * JobScheduler decision. The locale helpers read the resources' configuration, using the first
 * LocaleList entry on Nougat and later and the legacy locale field before that; isRussianLocale
 * builds on getLocale. The only mutable state is the cached scheduler version.
 */
package ru.yandex.searchlib.util;


import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.common.R;

public class Utils {

    public static boolean isRussianLocale(final Context context) {
        // Only the language is compared, so "ru" with any country matches.
        return "ru".equals(getLocale(context).getLanguage());
    }

    public static Locale getLocale(final Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        final Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleList localeList = configuration.getLocales();
            // An empty locale list falls back to the JVM default locale, so on Nougat and later
            // the result is not null.
            locale = localeList.isEmpty() ? Locale.getDefault() : localeList.get(0);
        } else {
            //noinspection deprecation
            locale = configuration.locale;
        }
        return locale;
    }

    /**
     * Get locale tag (e.g. "en-US" or "en").
     * @return Locale tag, or null if the locale list is empty on Android Nougat and newer.
     */
    public static String getLocaleTag(final Context context) {
        final String tag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleList localeList = context.getResources().getConfiguration().getLocales();
            final Locale locale = localeList.isEmpty() ? null : localeList.get(0);
            tag = locale != null ? locale.toLanguageTag() : null;
        } else {
            final Locale locale = context.getResources().getConfiguration().locale;
            final String country = locale.getCountry();
            // Older releases build the tag by hand: language "en" with country "US" gives "en-US",
            // and an empty country gives just "en".
            tag = locale.getLanguage() +
                (TextUtils.isEmpty(country) ? "" : ("-" + country));
        }
        return tag;
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Close failures are logged rather than thrown, so this can be called inside
                // finally blocks.
                Log.errorWithThrowable("SearchLib:Utils", "", e);
            }
        }
    }

    public static void closeCursor(final Cursor cursor) {
        // Checking isClosed first lets this be called more than once on the same cursor.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Get info for a package name or null if not installed.
     */
    @Nullable
    private static ApplicationInfo getAppInfoOrNull(final Context context, final String packageName) {
        ApplicationInfo result;
        try {
            result = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException nnfe) {
            Log.debug("SearchLib:Utils", "Package not installed " + packageName);
            result = null;
        }
        return result;
    }

    /**
     * Check if an application is installed and enabled in settings.
     */
    public static boolean isAppEnabled(final Context context, final String packageName) {
        final ApplicationInfo ai = getAppInfoOrNull(context, packageName);
        // A missing app and an installed but disabled app both give false.
        return ai != null && ai.enabled;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName();
        // If the process name cannot be read, the process counts as the main one. Otherwise only a
        // process named exactly like the package is main, so "pkg:remote" is not.
        return processName == null || (processName.equals(context.getPackageName()));
    }

    @Nullable
    private static String getProcessName() {
        // The kernel exposes each process's command line at /proc/<pid>/cmdline, and its first
        // entry is the process name.
        String fileName = "/proc/" + android.os.Process.myPid() + "/cmdline";
        BufferedReader bufferedReader = null;
        try {
            File procFile = new File(fileName);
            if (procFile.exists()) {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(procFile), "UTF-8"));
                String processName = bufferedReader.readLine();
                if (processName != null) {
                    // trim also strips the trailing NUL separators of cmdline, since it removes
                    // every char at or below a space.
                    return processName.trim();
                }
            }
        } catch (IOException ignored) {
            // unreadable, the process name stays unknown
        } finally {
            closeQuietly(bufferedReader);
        }
        return null;
    }

    public static boolean isMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    public static void runOnMainThread(@NonNull final Runnable runnable) {
        // On the main thread the runnable runs inline and finishes before this returns; from any
        // other thread it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * -1 means not yet computed. The first shouldUseJobScheduler call fills it from resources, and
     * the value is then reused for the life of the process.
     */
    private static int cachedJobSchedulerVersion = -1;

    /**
     * Checks if this device should use JobScheduler for task scheduling.
     * @param context Context instance
     * @return true, if and only if we should use JobSchedule in this environment to schedule tasks.
     */
    public static boolean shouldUseJobScheduler(@NonNull Context context) {
        // the preferred version comes from a resource, but is never below 24
        if (cachedJobSchedulerVersion == -1) {
            final int preferred = context.getResources().getInteger(R.integer.searchlib_job_scheduler_preferred_version);
            @SuppressWarnings("MagicNumber") final int mostRecentSupported = 24;
            // Example: a resource value of 21 gives 24, and a value of 26 gives 26.
            cachedJobSchedulerVersion = Math.max(preferred, mostRecentSupported);
        }
        // The device's API level and the app's targetSdkVersion must both reach the version; with
        // 24, a device on 26 with target 23 gives false.
        return Build.VERSION.SDK_INT >= cachedJobSchedulerVersion
            && context.getApplicationInfo().targetSdkVersion >= cachedJobSchedulerVersion;
    }

    /**
     * Runs the task on the shared background pool.
     */
    public static void execute(@NonNull final Runnable runnable) {
        // Tasks share this pool with other AsyncTask work and can run in parallel with it.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        try {
            // Unlike isAppEnabled, this ignores whether the app is disabled.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @return the id under which this application talks to the speech services
     */
    public static String getClientId(final Context context) {
        return context.getPackageName();
    }

    /**
     * @return whether the search screen shows the trend query
     */
    public static boolean supportsTrends(final Context context) {
        return SearchLibInternalCommon.getTrendSettings().isEnabled();
    }
}
