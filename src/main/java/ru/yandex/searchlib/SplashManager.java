/*
 * Decides whether to launch SplashActivity and records when, and from which package, it last ran.
 * showSplashScreen waits 500 ms on the main looper, then maybeShowSplash moves the work onto the
 * executor. There isSplashNeeded and the clid manager's ready state gate it, and while that state
 * is 0 a listener reruns the check once the manager calls back. When ready, isLocalTimeout and
 * showSplash compare the stored splash time with per-status periods, and startSplashScreen stores
 * the new time and package. initMaxSplashCount, also run on the executor, fills mMaxSplashCount
 * for isSplashNeeded.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.util.Calendar;
import java.util.concurrent.Executor;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.ClidService;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.notification.SplashActivity;
import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Log;

class SplashManager {
    @NonNull
    private final Executor mExecutor;
    @NonNull
    private final ClidManager mClidManager;
    /**
     * Non-null only while waiting for the clid manager; kept so the listener is added once and can
     * later be removed.
     */
    @Nullable
    private ClidManagerReadyStateListener mClidManagerReadyStateListener;
    @NonNull
    private final Context mContext;
    @NonNull
    private final NotificationPreferencesWrapper mNotificationPreferences;
    /**
     * Stays -1 unless manifest meta-data or a resource supplies a value; with -1, a stored count
     * of zero or more never defers the splash.
     */
    private int mMaxSplashCount = -1;
    @NonNull
    private final LocalPreferencesHelper mLocalPreferencesHelper;

    SplashManager(@NonNull final Context context,
                  @NonNull final NotificationPreferencesWrapper notificationPreferences,
                  @NonNull final ClidManager clidManager,
                  @NonNull final Executor executor,
                  @NonNull LocalPreferencesHelper localPreferencesHelper) {
        mContext = context;
        mNotificationPreferences = notificationPreferences;
        mClidManager = clidManager;
        mExecutor = executor;
        mLocalPreferencesHelper = localPreferencesHelper;
    }

    /**
     * Returns at once; isSplashNeeded sees -1 until this task has run.
     */
    void initMaxSplashCount() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                initMaxSplashCountSync();
            }
        });
    }

    @WorkerThread
    private boolean isSplashNeeded() {
        if (NotificationStarterHelper.hasOldClidablePackages(mContext)) {
            return false;
        }
        if (!isBarStartEnabled()) {
            return false;
        }

        final LocalPreferences localPreferences = mLocalPreferencesHelper.getMigratedPreferences();
        int splashScreenCount = localPreferences.getShowSplashScreenCount();
        if (splashScreenCount < mMaxSplashCount) {
            localPreferences.setShowSplashScreenCount(splashScreenCount + 1);
            return false;
        }
        return true;
    }

    /**
     * The whole check runs on mExecutor, whether triggered by the delayed handler or by the
     * ready-state listener. A splash is considered only when isSplashNeeded holds and
     * notifications are disabled.
     */
    @WorkerThread
    private void maybeShowSplash() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("SearchLib:SplashManager", "maybeShowSplash");
                    final boolean splashNeeded = isSplashNeeded();
                    if (splashNeeded && !mNotificationPreferences.isNotificationEnabled()) {
                    	Log.d("SearchLib:SplashManager", "maybeShowSplash splashNeeded");
                        // State -1 drops any waiting listener; 0 registers one listener and asks
                        // ClidService to update, so the check reruns from onReadyState; 1 goes on
                        // to the time checks.
                        switch (mClidManager.getReadyState()) {
                            case -1:
                                if (mClidManagerReadyStateListener != null) {
                                    mClidManager.removeOnReadyStateListener(mClidManagerReadyStateListener);
                                    mClidManagerReadyStateListener = null;
                                }
                                break;
                            case 0:
                                if (mClidManagerReadyStateListener == null) {
                                    mClidManagerReadyStateListener = new ClidManagerReadyStateListener();
                                    mClidManager.addOnReadyStateListener(mClidManagerReadyStateListener);
                                    ClidService.startToUpdate(mContext);
                                }
                                break;
                            case 1:
                            	Log.d("SearchLib:SplashManager", "maybeShowSplash " + "inReadyState");
                                try {
                                    // Any state other than 1 on this second read ends the run and
                                    // leaves the listener in place.
                                    if (mClidManager.getReadyState() != 1) {
                                        Log.d("SearchLib:SplashManager", "maybeShowSplash: clid manager is not ready");
                                        return;
                                    }
                                } catch (InterruptedException e) {
                                    // Re-sets the thread's interrupt status before abandoning this
                                    // run.
                                    Thread.currentThread().interrupt();
                                    return;
                                }

                                final int notificationStatusCode = mNotificationPreferences.getNotificationStatusCode();
                                // The status period (3 months for 3, 1 day for 4, 7 days
                                // otherwise) must have passed since the stored splash time before
                                // the preferences are refreshed and showSplash is asked.
                                if (isLocalTimeout(notificationStatusCode)) {
                                    mNotificationPreferences.update();

                                    Log.d("SearchLib:SplashManager", "2. SPLASH TIME: " + mNotificationPreferences.getSplashTime());
                                    if (showSplash()) {
                                    	Log.d("SearchLib:SplashManager", "WILL SHOW SPLASH");
                                        startSplashScreen();
                                    }

                                    // Removed once the period has passed, whether or not a splash
                                    // was started.
                                    if (mClidManagerReadyStateListener != null) {
                                        mClidManager.removeOnReadyStateListener(mClidManagerReadyStateListener);
                                        mClidManagerReadyStateListener = null;
                                    }
                                }
                                break;
                        }
                    } else {
                    	Log.d("SearchLib:SplashManager", "maybeShowSplash not needed");
                    }
                } catch (InterruptedException e) {
                    SearchLibInternalCommon.logException(e);
                }
            }
        });
    }

    void showSplashScreen() {
        // Only the delay runs on the main looper; maybeShowSplash hands the work back to
        // mExecutor.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                maybeShowSplash();
            }
        }, 500);
    }

    /**
     * Manifest meta-data wins, and the integer resource is tried only when that yields -1. A
     * missing resource gets id 0 from getIdentifier, so getInteger throws NotFoundException and
     * the count falls back to -1.
     */
    @WorkerThread
    private void initMaxSplashCountSync() {
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            mMaxSplashCount = ai.metaData != null ? ai.metaData.getInt("ru.yandex.nbar.splash.count", -1) : -1;
        } catch (PackageManager.NameNotFoundException e) {
            mMaxSplashCount = -1;
            Log.e("SearchLib:SplashManager", "Splash count is not found in AndroidManifest", e);
        }

        try {
            if (mMaxSplashCount == -1) {
                final int id = mContext.getResources().getIdentifier("ru_yandex_nbar_splash_count", "integer", mContext.getPackageName());
                mMaxSplashCount = mContext.getResources().getInteger(id);
            }
        } catch (Resources.NotFoundException e) {
            mMaxSplashCount = -1;
            Log.e("SearchLib:SplashManager", "Splash count is not found in Resources", e);
        }
    }

    private boolean isBackTimeout() {
        return isTimeout(Calendar.DATE, 1);
    }

    private boolean isNoTimeoutInAnotherApp() {
        return isTimeout(Calendar.DATE, 7);
    }

    private boolean isNoTimeout() {
        return isTimeout(Calendar.MONTH, 3);
    }

    private boolean isOffTimeout() {
        return isTimeout(Calendar.MONTH, 6);
    }

    private boolean isUnknownTimeout() {
        return isTimeout(Calendar.DATE, 7);
    }

    private boolean isLocalTimeout(final int notificationStatusCode) {
        switch (notificationStatusCode) {
            case 3:
                return isNoTimeout();
            case 4:
                return isBackTimeout();
            default:
                return isUnknownTimeout();
        }

    }

    /**
     * The first matching rule wins. Long.MAX_VALUE means no splash recorded and always shows.
     * After that, status 4 needs 1 day; status 3 needs 7 days if the last splash came from another
     * package, or 3 months otherwise; status 0 needs 7 days. Disabled notifications need 6 months.
     * Example: status 3 with a splash 10 days ago from another package gives true, but from this
     * package gives false.
     */
    private boolean showSplash() {
        final long splashTime = mNotificationPreferences.getSplashTime();
        if (splashTime == Long.MAX_VALUE)
            Log.d("SearchLib:SplashManager", "SPLASH WAS NOT SHOWN BEFORE");
        else
            Log.d("SearchLib:SplashManager", "SPLASH LAST TIME SHOWN: " + splashTime);
        final int notificationStatusCode = mNotificationPreferences.getNotificationStatusCode();
        Log.d("SearchLib:SplashManager", "SPLASH STATUS CODE: " + notificationStatusCode);

        if (splashTime == Long.MAX_VALUE) {
            Log.d("SearchLib:SplashManager", "SHOW SPLASH FIRST TIME: " + splashTime);
            return true;
        }

        if (notificationStatusCode == 4 && isBackTimeout()) {
            Log.d("SearchLib:SplashManager", "SHOW SPLASH BACK TIMEOUT: " + splashTime);
            return true;
        }

        if (notificationStatusCode == 3 && isNoTimeoutInAnotherApp()
                && !mContext.getPackageName().equals(mNotificationPreferences.getLastSplashApplication())) {
            Log.d("SearchLib:SplashManager", "SHOW SPLASH NO TIMEOUT (ANOTHER APP): " + splashTime);
            return true;
        }

        if (notificationStatusCode == 3 && isNoTimeout()) {
            Log.d("SearchLib:SplashManager", "SHOW SPLASH NO TIMEOUT: " + splashTime);
            return true;
        }

        if (notificationStatusCode == 0 && isUnknownTimeout()) {
            Log.d("SearchLib:SplashManager", "SHOW SPLASH UNKNOWN TIMEOUT");
            return true;
        }

        if (!mNotificationPreferences.isNotificationEnabled() && isOffTimeout()) {
            return true;
        }

        return false;
    }

    /**
     * Shifts the stored splash time by value units of field and reports whether that moment is
     * already past. With DATE and 1, a splash 25 hours ago gives true and one 23 hours ago gives
     * false.
     */
    private boolean isTimeout(final int field, final int value) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mNotificationPreferences.getSplashTime());
        calendar.add(field, value);
        return calendar.before(Calendar.getInstance());
    }

    /**
     * Only the exact string false disables. A missing enable_bar gets id 0, so getString throws
     * NotFoundException and the bar counts as enabled.
     */
    private boolean isBarStartEnabled() {
        try {
            final int enableBarResId = mContext.getResources().getIdentifier("enable_bar", "string", mContext.getPackageName());
            return !"false".equals(mContext.getString(enableBarResId));
        } catch (Resources.NotFoundException e) {
            Log.e("SearchLib:SplashManager", "enable_bar string resource not found, assuming true");
            return true;
        }
    }

    /**
     * The time and package stored here feed isTimeout and the another-package rule in showSplash
     * on later checks.
     */
    private void startSplashScreen() {
        SplashActivity.launch(mContext);

        final NotificationPreferencesWrapper preferencesWrapper = mNotificationPreferences;
        preferencesWrapper.setSplashTime(Calendar.getInstance().getTimeInMillis());
        preferencesWrapper.setLastSplashApplication(mContext.getPackageName());
    }

    /**
     * Reruns the whole check when the clid manager calls back.
     */
    private class ClidManagerReadyStateListener implements ClidManager.OnReadyStateListener {
        @Override
        public void onReadyState() {
            maybeShowSplash();
        }
    }

}
