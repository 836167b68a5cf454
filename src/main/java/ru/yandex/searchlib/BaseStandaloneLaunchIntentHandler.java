/*
 * Extends the launch handler for a standalone search library. launch tells the install manager
 * about the launch before opening anything, and logs widget taps afterwards. Launch intents gain a
 * local clid extra. Search intents go either to an installed search app or to the library's own
 * MainActivity. On the in-library path, a widget search button tap carrying a trend query is also
 * logged, counted, saved to history when history is enabled, and followed by the suggest item's
 * own intent.
 */
package ru.yandex.searchlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.items.SuggestSearchItem;
import ru.yandex.searchlib.lamesearch.MainActivity;
import ru.yandex.searchlib.stat.StandaloneMetricaLogger;
import ru.yandex.searchlib.stat.StatCounterSender;

abstract class BaseStandaloneLaunchIntentHandler extends BaseLaunchIntentHandler<StandaloneMetricaLogger> {

    @NonNull
    private final StatCounterSender statCounterSender;
    @NonNull
    private final ClidManager clidManager;
    @NonNull
    private final InstallManager installManager;
    /**
     * Both preference managers stay null until the first trend search, then are created once and
     * reused.
     */
    @Nullable
    private PreferencesManager preferencesManager;
    @Nullable
    private StandalonePreferencesManager standalonePreferencesManager;
    @NonNull
    private final UuidProvider uuidProvider;

    protected BaseStandaloneLaunchIntentHandler(@NonNull InformersSettings informersSettings,
                                                @NonNull StandaloneMetricaLogger metricaLogger,
                                                @NonNull StatCounterSender statCounterSender,
                                                @NonNull ClidManager clidManager,
                                                @NonNull InstallManager installManager,
                                                @NonNull UiConfig uiConfig,
                                                @NonNull UuidProvider uuidProvider) {
        super(informersSettings, metricaLogger, uiConfig);
        this.statCounterSender = statCounterSender;
        this.clidManager = clidManager;
        this.installManager = installManager;
        this.uuidProvider = uuidProvider;
    }

    @Override
    public void launch(@NonNull Context context, @Nullable Intent launchIntent) {
        installManager.onLaunch();

        super.launch(context, launchIntent);

        // Runs after super.launch, so a widget tap is logged whichever branch launch took.
        trackHandlerIntent(this, launchIntent);
    }

    private void trackHandlerIntent(@NonNull LaunchIntentHandler handler, @Nullable Intent launchIntent) {
        if (launchIntent != null) {
            if (handler.isLaunchIntent(launchIntent)) {
                metricaLogger.logWidgetClicked(getReferrer(launchIntent), handler.isFromSearchLib(launchIntent));
            }
        }
    }

    @Override
    @NonNull
    protected Intent buildLaunchIntent(@Nullable Intent launchIntent,
                                      @NonNull AppEntryPoint entryPoint,
                                      boolean isAskForTurnOff,
                                      @NonNull String packageName) {
        Intent intent = super.buildLaunchIntent(launchIntent, entryPoint, isAskForTurnOff, packageName);
        String overrideClid = null;
        // An interrupted lookup leaves overrideClid null, and the intent then goes out without
        // EXTRA_OVERRIDE_CLID.
        try {
            overrideClid = clidManager.getLocalClid(entryPoint);
        } catch (InterruptedException e) {
            // ignore
        }
        if (overrideClid != null) {
            intent.putExtra("EXTRA_OVERRIDE_CLID", overrideClid);
        }
        return intent;
    }

    @Override
    @NonNull
    protected Intent[] buildSearchIntents(@NonNull Context context, @Nullable Intent launchIntent,
                                          @NonNull AppEntryPoint entryPoint, boolean isAskForTurnOff) {
        ComponentName searchAppMainActivity = getSearchAppMainActivity(context);

        Intent[] intents;
        // A found search app receives a single intent built for its package; otherwise the copy is
        // redirected to MainActivity inside this app.
        if (searchAppMainActivity != null) {
            intents = new Intent[]{buildLaunchIntent(launchIntent, entryPoint, isAskForTurnOff,
                    searchAppMainActivity.getPackageName())};
        } else {
            Intent intent;
            if (launchIntent != null) {
                intent = new Intent(launchIntent);
            } else {
                intent = new Intent();
            }

            // setClass replaces any component copied from launchIntent, but the data URI stays,
            // and that URI is what canHandle and the query checks read next.
            intent.setClass(context, MainActivity.class);
            entryPoint.putTo(intent);
            // Example: an intent with source=search_button&trend_query=news passes both checks.
            // Its source is rewritten to query, and MainActivity is returned with the suggest
            // item's intent after it.
            if (canHandle(intent) || isLaunchIntent(intent)) {
                String query = getReferrer(intent);
                if (!TextUtils.isEmpty(query) && isFromWidget(intent)) {
                    convertSearchButtonIntent(intent);

                    metricaLogger.logSearchClicked("bar_trend", uuidProvider.getUuid());
                    statCounterSender.sendSearchCounter();

                    SuggestSearchItem suggestSearchItem =
                            new SuggestSearchItem(query, true);
                    if (preferencesManager == null) {
                        preferencesManager = SearchLibInternalCommon.getPreferencesManager();
                    }
                    if (preferencesManager.isHistoryEnabled()) {
                        if (standalonePreferencesManager == null) {
                            standalonePreferencesManager = new StandalonePreferencesManager(preferencesManager);
                        }
                        standalonePreferencesManager.addToHistory(suggestSearchItem);
                    }
                    // The suggest intent comes last, so startActivities places it on top of
                    // MainActivity.
                    return new Intent[]{intent, suggestSearchItem.getIntent()};
                }
            }
            // Any other intent, including a trend query from another source, opens MainActivity
            // with the single copied intent.
            intents = new Intent[]{intent};
        }

        return intents;
    }

    @Nullable
    protected abstract ComponentName getSearchAppMainActivity(@NonNull Context context);
}
