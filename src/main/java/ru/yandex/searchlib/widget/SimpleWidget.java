/*
 * Drives a 4x1 home-screen search widget: each update shows the first cached trend query or a
 * default label, wires tap targets to launch intents, and registers each widget id as an entry
 * point. Enabling and disabling flips a stored enabled flag and starts or stops a daily usage
 * report, sent by a one-shot RTC alarm whose broadcast comes back through onReceive, which reports
 * if due and arms the alarm again. Installs or removals of two specific search app packages
 * refresh every placed widget through requestUpdate. Trend data is read only from the retriever's
 * cache; a cache miss starts a background fetch and shows the default label for now.
 */
package ru.yandex.searchlib.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.LaunchIntentBuilder;
import ru.yandex.searchlib.R;
import ru.yandex.searchlib.SearchLibInternal;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.informers.TrendResponse;
import ru.yandex.searchlib.informers.TrendRetriever;
import ru.yandex.searchlib.preferences.LocalPreferences;

public class SimpleWidget extends AppWidgetProvider {

    public static final String tag = SimpleWidget.class.getSimpleName();

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled; the switch below only handles the extra actions.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_REMOVED: {
                    Uri uri = intent.getData();
                    // Package broadcasts carry a package: URI, so the scheme-specific part is the
                    // bare package name compared below.
                    String packageName = uri.getEncodedSchemeSpecificPart();
                    if ("ru.yandex.searchplugin.dev".equals(packageName)
                            || "ru.yandex.searchplugin".equals(packageName)) {
                        requestUpdate(context);
                    }
                    break;
                }
                case Intent.ACTION_BOOT_COMPLETED:
                // Both paths go through scheduleReport, which reports if due and arms the alarm
                // again while any widget is placed, or cancels the alarm when none is left; arming
                // again matters because the report intent is one-shot.
                case DAILY_REPORT: {
                    scheduleReport(context);
                    break;
                }
            }
        }
    }

    @Override
    public void onUpdate(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager,
                         @NonNull int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // One RemoteViews is built and, when several ids are updated, cloned per id so each widget
        // gets its own click intents; a single id uses the original directly.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.searchlib_simple_widget);

        String providerName = SimpleWidget.class.getName();

        LaunchIntentBuilder launchIntentBuilder = SearchLibInternalCommon.getLaunchIntentBuilder();

        ClidManager clidManager = SearchLibInternalCommon.getClidManager();
        for (int appWidgetId : appWidgetIds) {
            RemoteViews clone = appWidgetIds.length == 1 ? remoteViews : remoteViews.clone();

            // Null when offline, when trends are off or when nothing is cached yet; the same value
            // drives the label and is passed into the content click intent.
            String trendQuery = getTrendQuery();
            bindTrendQuery(clone, trendQuery);
            final PendingIntent activityIntent = launchIntentBuilder.createPendingIntent(context, providerName,
                    appWidgetId, "content", trendQuery);
            clone.setOnClickPendingIntent(R.id.yandex_bar_click_area, activityIntent);

            // The voice button is shown and wired only when the launch builder reports it is
            // available, otherwise it is removed from the layout with GONE.
            if (launchIntentBuilder.isAvailable(context)) {
                clone.setViewVisibility(R.id.yandex_bar_voice_button, View.VISIBLE);
                PendingIntent voiceIntent = launchIntentBuilder.createPendingIntent(context, providerName,
                        appWidgetId, "mic_button", null);
                clone.setOnClickPendingIntent(R.id.yandex_bar_voice_button, voiceIntent);
            } else {
                clone.setViewVisibility(R.id.yandex_bar_voice_button, View.GONE);
            }

            try {
                // An interrupt while registering is rethrown unchecked, which also stops the loop,
                // so ids after the failing one are not updated in this pass.
                clidManager.registerEntryPoint(AppEntryPoint.of(providerName, appWidgetId));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            appWidgetManager.updateAppWidget(appWidgetId, clone);
        }
    }

    @Nullable
    private String getTrendQuery() {
        TrendRetriever trendRetriever = SearchLibInternalCommon.getTrendRetriever();
        TrendSettings trendSettings = SearchLibInternalCommon.getTrendSettings();
        if (trendRetriever.isOnline() && trendSettings.isEnabled()) {
            TrendResponse trendResponse = trendRetriever.getCachedTrendResponse();
            if (trendResponse != null) {
                return trendResponse.getFirstQuery();
            } else {
                refreshTrends(trendRetriever);
            }
        }
        return null;
    }

    private void refreshTrends(@NonNull final TrendRetriever trendRetriever) {
        // retrieve runs on the shared AsyncTask pool so the broadcast thread is not blocked;
        // nothing here waits for it.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                trendRetriever.retrieve();
            }
        });
    }

    /**
     * @param trendQuery текст запроса или null, если трендов нет.
     */
    private void bindTrendQuery(@NonNull RemoteViews views, @Nullable String trendQuery) {
        views.setTextViewText(R.id.yandex_bar_trend_query, trendQuery);
        // TextUtils.isEmpty treats null and a zero-length query alike, so both fall back to the
        // default label.
        if (!TextUtils.isEmpty(trendQuery)) {
            views.setViewVisibility(R.id.yandex_text, View.GONE);
            views.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.yandex_text, View.VISIBLE);
            views.setViewVisibility(R.id.yandex_bar_trend_query, View.GONE);
        }
    }

    @Override
    public void onEnabled(@NonNull Context context) {
        super.onEnabled(context);
        SearchLibInternal.getMetricaLogger().logEnableWidget(true, "4x1");
        // Storing the current time as the next report time makes the report due at once, so
        // reportAndSchedule sends it immediately; the count is 1 because onEnabled runs when the
        // first widget instance is added.
        long installTime = System.currentTimeMillis();
        SearchLibInternal.getPreferencesManager().getLocalPreferences().setNextDailyReportTime(installTime);
        reportAndSchedule(context, 1);
        SearchLibInternalCommon.getPreferencesManager().getLocalPreferences().setWidgetEnabled(true);
    }

    @Override
    public void onDisabled(@NonNull Context context) {
        // The flag is cleared first so requestUpdate ignores package broadcasts from here on; then
        // the alarm is cancelled and the stored time cleared, so a later onEnabled starts fresh.
        SearchLibInternalCommon.getPreferencesManager().getLocalPreferences().setWidgetEnabled(false);
        cancelDailyAlarm(context);
        SearchLibInternal.getPreferencesManager().getLocalPreferences().clearDailyReportTime();
        SearchLibInternal.getMetricaLogger().logEnableWidget(false, "4x1");
        super.onDisabled(context);
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE with all current ids to this provider, which the base class
     * routes to onUpdate; nothing is sent when the enabled flag is off or no widgets are placed.
     */
    public static void requestUpdate(@NonNull Context context) {
        if (SearchLibInternalCommon.getPreferencesManager().getLocalPreferences().isWidgetEnabled()) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, SimpleWidget.class);

            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

            if ((appWidgetIds != null) && (appWidgetIds.length > 0)) {
                Intent intent = new Intent(context, SimpleWidget.class)
                        .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Action of the report alarm; createReportIntent builds the same intent for setting and
     * cancelling, which is what lets the cancel match the pending alarm.
     */
    private static final String DAILY_REPORT = "ru.yandex.searchlib.widget.DAILY_REPORT";

    public static void scheduleReport(@NonNull Context context) {
        int[] appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, SimpleWidget.class));
        // With zero placed widgets the length is 0 and the alarm is cancelled instead of reported.
        int widgetsCount = appWidgetIds.length;
        if (widgetsCount > 0) {
            reportAndSchedule(context, widgetsCount);
        } else {
            cancelDailyAlarm(context);
        }
    }

    private static PendingIntent createReportIntent(@NonNull Context context) {
        Intent intent = new Intent(context, SimpleWidget.class).setAction(DAILY_REPORT);
        // Request code 0 and the identical explicit intent make each call match the same
        // PendingIntent; FLAG_UPDATE_CURRENT keeps that match and FLAG_ONE_SHOT lets it fire only
        // once, so each delivery must arm it again.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void scheduleDailyAlarm(@NonNull Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long triggerAtMillis = SearchLibInternal.getPreferencesManager().getLocalPreferences().getNextDailyReportTime();
        // RTC does not wake the device, so a due alarm is delivered when the device is next awake;
        // a trigger time already in the past fires soon after set.
        alarmManager.set(AlarmManager.RTC, triggerAtMillis, createReportIntent(context));
    }

    private static void cancelDailyAlarm(@NonNull Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createReportIntent(context));
    }

    private static void sendDailyReport(int widgetsCount) {
        LocalPreferences localPreferences = SearchLibInternal.getPreferencesManager().getLocalPreferences();

        long currentTime = System.currentTimeMillis();
        long reportTime = localPreferences.getNextDailyReportTime();
        // Reports only once the stored time is reached, so an early boot or alarm just arms the
        // alarm again. Example: stored 1000, now 999 gives no report; now 1000 reports.
        if (currentTime >= reportTime) {
            // The last report time is stored before logging, with the same currentTime that goes
            // into the log call.
            localPreferences.setLastDailyReportTime(currentTime);
            SearchLibInternal.getMetricaLogger().logDayuseWidget(
                    localPreferences,
                    currentTime,
                    widgetsCount,
                    SearchLibInternalCommon.getIdsProvider().getUuid(),
                    SearchLibInternalCommon.getTrendSettings().isEnabled()
                            && SearchLibInternalCommon.getTrendRetriever().getCachedTrendResponse() != null
            );
        }
    }

    private static void reportAndSchedule(@NonNull Context context, int widgetsCount) {
        // The alarm time is read from preferences after the report step, so anything that step
        // changes there is reflected in the alarm.
        sendDailyReport(widgetsCount);
        scheduleDailyAlarm(context);
    }
}
