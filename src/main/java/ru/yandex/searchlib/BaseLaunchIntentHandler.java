/*
 * Decides what a tap on a search bar notification, a widget or a searchlib link should open, and
 * opens it. launch sends settings taps to the settings screen, show_bar links to the bar, and
 * everything else to the search activity, logging the click where it applies. Intents are
 * classified by the scheme, authority and query parameters of their data URI, as written by the
 * launch intent builder. Subclasses supply buildSearchIntents, and buildLaunchIntent points an
 * intent at the search app's main activity with a URI chosen by entry point type.
 */
package ru.yandex.searchlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.util.Log;

/**
 * Суперкласс для класса, обрабатывающего {@link Intent} и открывающего активити приложения поиска.
 **/
abstract class BaseLaunchIntentHandler<Logger extends MetricaLogger> implements DefaultLaunchIntentConstants,
        LaunchIntentHandler {

    private static final String TAG = BaseLaunchIntentHandler.class.getName();

    @NonNull
    protected final Logger metricaLogger;

    @NonNull
    private final InformersSettings informersSettings;
    @NonNull
    private final UiConfig uiConfig;

    protected BaseLaunchIntentHandler(@NonNull InformersSettings informersSettings, @NonNull Logger metricaLogger,
                                      @NonNull UiConfig uiConfig) {
        this.informersSettings = informersSettings;
        this.metricaLogger = metricaLogger;
        this.uiConfig = uiConfig;
    }

    /**
     * True only when the data URI's authority is "notification", which bar intents carry;
     * isLaunchIntent below applies the same test for "widget".
     */
    @Override
    public boolean canHandle(@Nullable Intent intent) {
        return hasAuthority(intent, "notification");
    }

    @Override
    public boolean isLaunchIntent(@Nullable Intent intent) {
        return hasAuthority(intent, "widget");
    }

    public boolean isAskForTurnOff(@Nullable Intent intent) {
        return getBooleanQueryParam(intent, "ask_for_turn_off", false);
    }

    @Override
    @Nullable
    public String getReferrer(@Nullable Intent intent) {
        return getQueryParam(intent, "trend_query");
    }

    @Override
    public boolean isFromWidget(@Nullable Intent intent) {
        // Both conditions are needed. For example, source=search_button&trend_query=weather gives
        // true, while source=search_button alone gives false.
        return "search_button".equals(getQueryParam(intent, "source")) && !TextUtils.isEmpty(getReferrer(intent));
    }

    public void convertSearchButtonIntent(@Nullable Intent intent) {
        // Rewrites source=search_button to source=query in place and keeps the other parameters;
        // any other source leaves the intent untouched.
        if ("search_button".equals(getQueryParam(intent, "source"))) {
            replaceQueryParam(intent, "source", "query");
        }
    }

    @Override
    public boolean isFromSearchLib(@Nullable Intent launchIntent) {
        return "mic_button".equals(getQueryParam(launchIntent, "source"));
    }

    @NonNull
    protected Intent buildLaunchIntent(@Nullable Intent launchIntent, @NonNull AppEntryPoint entryPoint,
                                       boolean isAskForTurnOff, @NonNull String packageName) {
        Intent intent;
        // Copying the incoming intent keeps its action and extras, while component, data and flags
        // are overwritten below.
        if (launchIntent != null) {
            intent = new Intent(launchIntent);
        } else {
            intent = new Intent();
        }
        Uri intentUri;
        switch (entryPoint.getType()) {
            case BAR:
                intentUri = notificationUri;
                break;
            case WIDGET:
                intentUri = widgetUri;
                break;
            case LABEL:
                intentUri = labelUri;
                break;
            default:
                intentUri = otherUri;
                break;
        }

        if (isFromSearchLib(launchIntent)) {
            intentUri = intentUri.buildUpon().appendQueryParameter("voice", Boolean.TRUE.toString()).build();
        }
        // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the activity and
        // delivers the intent to it, instead of stacking a new copy.
        intent.setComponent(new ComponentName(packageName, "ru.yandex.searchplugin.MainActivity"))
                .setData(intentUri)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXTRA_IS_ASK_FOR_TURN_OFF", isAskForTurnOff);
        entryPoint.putTo(intent);
        return intent;
    }

    /** Запускает активити поиска; возвращает true, если запуск удался. */
    protected boolean startSearchActivity(@NonNull Context context, @Nullable Intent launchIntent) {
        AppEntryPoint entryPoint;
        // An intent with no stored entry point falls back to AppEntryPoint.DEFAULT, so
        // buildSearchIntents always receives a non-null entry point.
        entryPoint = AppEntryPoint.fromIntent(launchIntent);
        if (entryPoint == null) {
            entryPoint = AppEntryPoint.DEFAULT;
        }
        Intent[] intents = buildSearchIntents(context, launchIntent, entryPoint, isAskForTurnOff(launchIntent));
        boolean success = false;

        if (intents.length > 0) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // Only the first intent needs it, because startActivities stacks the rest on top of
            // it.
            if (!(context instanceof Activity)) {
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                // Only ActivityNotFoundException is caught and logged; an empty intent array skips
                // the start and the method returns false.
                context.startActivities(intents);
                success = true;
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "Search activity is failed!", e);
            }
        }

        return success;
    }

    /** Открывает активити поиска и осуществляет трекинг */
    @Override
    public void launch(@NonNull Context context, @Nullable Intent launchIntent) {
        // The settings check runs before the show_bar check. Only the settings and default
        // branches track anything here; the show_bar branch logs no click.
        if (isSettingsButton(launchIntent)) {
            openSplashPrefs(context);
            trackSettingsOpened(launchIntent);
        } else if (isShowBarIntent(launchIntent)) {
            openSearchLibInternal(context, launchIntent);
        } else {
            startSearchActivity(context, launchIntent);
            trackSearchOpened(launchIntent);
        }
    }

    @NonNull
    protected abstract Intent[] buildSearchIntents(@NonNull Context context, @Nullable Intent launchIntent,
                                                   @NonNull AppEntryPoint entryPoint, boolean isAskForTurnOff);

    private void openSearchLibInternal(@NonNull Context context, @Nullable Intent launchIntent) {
        SearchLibInternalCommon.showBar(context);
    }

    private boolean isShowBarIntent(@Nullable Intent intent) {
        // Needs both the searchlib scheme and show_bar=true; a missing show_bar parameter counts
        // as false.
        return hasScheme(intent, "searchlib") && getBooleanQueryParam(intent, "show_bar", false);
    }

    private void openSplashPrefs(@NonNull Context context) {
        Intent intent = uiConfig.getSettingsIntent(context);
        context.startActivity(intent);
    }

    private void trackSettingsOpened(@Nullable Intent intent) {
        if (intent != null && canHandle(intent)) {
            metricaLogger.reportBarElementClicked("settings");
        }
    }

    private void trackSearchOpened(@Nullable Intent intent) {
        // Clicks are reported only for notification-authority intents, so widget taps are never
        // counted as bar clicks here.
        if (intent != null && canHandle(intent)) {
            metricaLogger.reportBarClicked(informersSettings, getReferrer(intent), isFromWidget(intent),
                    isFromSearchLib(intent));
        }
    }

    private boolean isSettingsButton(Intent launchIntent) {
        return "settings_button".equals(getQueryParam(launchIntent, "source"));
    }

    private boolean hasAuthority(@Nullable Intent intent, @NonNull String authority) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                return authority.equals(data.getAuthority());
            }
        }
        return false;
    }

    private boolean hasScheme(@Nullable Intent intent, @NonNull String scheme) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                return scheme.equals(data.getScheme());
            }
        }
        return false;
    }

    @Nullable
    private String getQueryParam(@Nullable Intent intent, @NonNull String name) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                return data.getQueryParameter(name);
            }
        }

        return null;
    }

    /**
     * With no intent or no data URI the result is false. Otherwise Uri returns defaultValue for a
     * missing parameter, false for "false" or "0" in any case, and true for any other value.
     */
    private boolean getBooleanQueryParam(@Nullable Intent intent, @NonNull String name, boolean defaultValue) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                return data.getBooleanQueryParameter(name, defaultValue);
            }
        }

        return false;
    }

    /**
     * Rebuilds the query in the order getQueryParameterNames gives, putting one new value in place
     * of every value of the named parameter and keeping repeated values of the other names.
     * Example: source=search_button&trend_query=a becomes source=query&trend_query=a. The method
     * returns false when there is no intent or no data URI.
     */
    private boolean replaceQueryParam(@Nullable Intent intent, @NonNull String name, @Nullable String value) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                Set<String> names = data.getQueryParameterNames();
                boolean hasParam = names.contains(name);

                List<Pair<String, String>> queryParams = new ArrayList<>(names.size());
                for (String paramName : names) {
                    if (hasParam && name.equals(paramName)) {
                        queryParams.add(new Pair<>(name, value));
                    } else {
                        List<String> paramValues = data.getQueryParameters(paramName);
                        for (String paramValue : paramValues) {
                            queryParams.add(new Pair<>(paramName, paramValue));
                        }
                    }
                }

                // A name that was not present is appended at the end, so the method can also add a
                // parameter.
                if (!hasParam) {
                    queryParams.add(new Pair<>(name, value));
                }

                // clearQuery drops the old query, and appendQueryParameter re-encodes each value
                // as it is added back.
                Uri.Builder builder = data.buildUpon().clearQuery();
                for (Pair<String, String> param : queryParams) {
                    builder.appendQueryParameter(param.first, param.second);
                }

                intent.setData(builder.build());

                return true;
            }
        }

        return false;
    }

}
