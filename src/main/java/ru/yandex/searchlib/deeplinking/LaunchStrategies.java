/*
 * Holds the step types that LaunchStrategy runs in order; each returns a name for the launch, or
 * null to let the next step try. Most are intent steps. BaseIntentHandlerStep resolves the intent,
 * starts it and reports the single resolving package or "other". Its subclasses build the intent:
 * a VIEW/BROWSABLE URI, a URI forced to an installed browser package, a map URI with traffic
 * parameters, or a searchapp intent carrying entry point and clid extras.
 * PreferMyPackageLaunchStep wraps several intent steps and favors one that this app can handle
 * itself. Intent steps keep one Intent object, so changes made through getIntent persist into
 * launch.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.search.SearchUi;
import ru.yandex.searchlib.stat.ApplicationLaunchStat;
import ru.yandex.searchlib.util.CollectionUtils;

public final class LaunchStrategies {

    /**
     * This is the navigator variant of the traffic step. It has no coordinates, always adds the
     * no-balloon and traffic_on flags, and has its finished URI signed by NaviUriSignDecorator.
     */
    static class NaviTrafficLaunchStep extends TrafficLaunchStep {

        NaviTrafficLaunchStep(Uri uri) {
            super(uri, null, null);
        }

        @Override
        protected final Uri.Builder addTrafficParams(@NonNull Uri.Builder uriBuilder) {
            return super.addTrafficParams(uriBuilder)
                    .appendQueryParameter("no-balloon", "1")
                    .appendQueryParameter("traffic_on", "1");
        }

        @Override
        protected final Uri buildUri(@NonNull Uri.Builder uriBuilder) {
            // Signing runs on the fully built URI, after the traffic parameters, because the
            // signature covers the whole URI string.
            return NaviUriSignDecorator.INSTANCE.decorate(super.buildUri(uriBuilder));
        }
    }

    public static class TrafficLaunchStep extends UriHandlerStep {
        private final String latitude;
        private final String longitude;
        /**
         * Guards getIntent. PreferMyPackageLaunchStep, UriHandlerStep.launch and
         * BaseIntentHandlerStep.launch each call it on the same Intent, and without the flag the
         * parameters would be appended again on every call.
         */
        private boolean trafficParamsApplied;

        TrafficLaunchStep(Uri uri, String latitude, String longitude) {
            // The base URI is UTM-decorated once here; the traffic parameters are added later, on
            // the first getIntent call.
            super(uri, UtmUrlDecorator.INSTANCE);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        final Intent getIntent() {
            final Intent intent = super.getIntent();
            if (trafficParamsApplied) {
                return intent;
            }
            trafficParamsApplied = true;
            // The URI is rebuilt from the already decorated one, so the order is the UTM
            // parameters, then the traffic parameters, then the buildUri hook.
            Uri uri = intent.getData();
            Uri.Builder builder = uri.buildUpon();
            builder = addTrafficParams(builder);
            uri = buildUri(builder);
            intent.setData(uri);
            return intent;
        }

        @NonNull
        protected Uri.Builder addTrafficParams(@NonNull Uri.Builder uriBuilder) {
            // Both coordinates are required. With lat "55.75" and lon "37.62" it appends lat, lon,
            // z=14 and l=trf; if either is missing it adds nothing.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                return uriBuilder
                        .appendQueryParameter("lat", latitude)
                        .appendQueryParameter("lon", longitude)
                        .appendQueryParameter("z", "14")
                        .appendQueryParameter("l", "trf");
            }
            return uriBuilder;
        }

        @NonNull
        protected Uri buildUri(@NonNull Uri.Builder uriBuilder) {
            return uriBuilder.build();
        }
    }

    public static class LaunchSearchUiStep implements LaunchStrategy.Step {
        private final SearchUi searchUi;
        private final AppEntryPoint entryPoint;
        private final String query;
        private final boolean voice;
        private final String initiator;
        private final Bundle extras;

        public LaunchSearchUiStep(@NonNull SearchUi searchUi, @NonNull AppEntryPoint entryPoint,
                                  @Nullable String query, boolean voice, @Nullable String initiator) {
            this(searchUi, entryPoint, query, voice, initiator, null);
        }

        public LaunchSearchUiStep(@NonNull SearchUi searchUi, @NonNull AppEntryPoint entryPoint,
                                  @Nullable String query, boolean voice, @Nullable String initiator,
                                  @Nullable Bundle extras) {
            this.searchUi = searchUi;
            this.entryPoint = entryPoint;
            this.query = query;
            this.voice = voice;
            this.initiator = initiator;
            this.extras = extras;
        }

        /**
         * Both branches report a fixed label rather than a package name, since the search UI is
         * started directly instead of being resolved as an intent.
         */
        @Override
        public final String launch(@NonNull Context context) {
            if (voice) {
                searchUi.startTextSearch(context, entryPoint, query, buildExtras());
                return "VoiceSearchUi";
            }
            searchUi.startSearch(context, entryPoint, query, buildExtras());
            return "TextSearchUi";
        }

        /**
         * When a Bundle is given it is used itself, so "initiator" is written into the caller's
         * Bundle; a null initiator is stored as a null string value.
         */
        protected Bundle buildExtras() {
            final Bundle bundle = extras != null ? extras : new Bundle();
            bundle.putString("initiator", initiator);
            return bundle;
        }
    }

    public static class ApplicationLaunchListener implements LaunchStrategy.LaunchListener {

        private final ApplicationLaunchStat stat;
        protected final String statName;
        private final String statCategory;
        private final String statAction;
        private final String statLabel;

        ApplicationLaunchListener(@NonNull ApplicationLaunchStat stat, @NonNull String statParam,
                                  @NonNull String category, @NonNull String action, @NonNull String label) {
            this.stat = stat;
            this.statName = statParam;
            this.statCategory = category;
            this.statAction = action;
            this.statLabel = label;
        }

        @Override
        public void onLaunched(@NonNull String packageName) {
            stat.reportLaunch(statName, packageName, statCategory, statAction, statLabel);
        }
    }

    public static class FindPackageDelegate {
        private final Iterable<String> packageNames;

        private FindPackageDelegate(Iterable<String> packageNames) {
            this.packageNames = packageNames;
        }

        public FindPackageDelegate(String[] packageNames) {
            this(Arrays.asList(packageNames));
        }

        /**
         * Checks the names in their given order and returns the first installed one, so earlier
         * names take priority. Uninstalled packages are skipped through NameNotFoundException, and
         * null means none is installed.
         */
        @Nullable
        public final String findInstalledPackage(@NonNull Context context) {
            for (String packageName : packageNames) {
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    if (packageInfo != null)
                        return packageInfo.packageName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            return null;
        }
    }

    public static class PreferMyPackageLaunchStep implements LaunchStrategy.Step {
        private final List<BaseIntentHandlerStep> steps;

        public PreferMyPackageLaunchStep(@NonNull BaseIntentHandlerStep... steps) {
            this.steps = Arrays.asList(steps);
        }

        /**
         * Works in two passes. Each step whose intent resolves is checked for an activity in this
         * app's own package; the first match is pinned to that component and launched at once.
         * Otherwise the resolvable steps are launched in their given order until one reports a
         * name. Steps whose intents resolve to nothing are dropped.
         */
        @Override
        public final String launch(@NonNull Context context) {
            if (steps.isEmpty()) {
                return null;
            }
            final String myPackage = context.getPackageName();
            final PackageManager pm = context.getPackageManager();
            final List<BaseIntentHandlerStep> otherSteps = new ArrayList<BaseIntentHandlerStep>();
            for (BaseIntentHandlerStep step : steps) {
                final Intent intent = step.getIntent();
                final List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
                if (!CollectionUtils.isEmpty(resolveInfos)) {
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        final ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo.packageName.equals(myPackage)) {
                            // Setting the component on the step's own Intent makes the launch that
                            // follows target this app's activity directly.
                            intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                            return step.launch(context);
                        }
                    }
                    otherSteps.add(step);
                }
            }
            if (!otherSteps.isEmpty()) {
                for (LaunchStrategy.Step step : otherSteps) {
                    final String name = step.launch(context);
                    if (name != null) {
                        return name;
                    }
                }
            }
            return null;
        }
    }

    public static class YBroLaunchStep extends UriHandlerStep {

        /**
         * Listed in priority order, so the first package is chosen over the beta one when both are
         * installed.
         */
        private static final String[] BROWSER_PACKAGES = new String[]{"com.yandex.browser", "com.yandex.browser.beta"};

        public YBroLaunchStep(Uri uri) {
            super(uri);
        }

        public YBroLaunchStep(Uri uri, UrlDecorator decorator) {
            super(uri, decorator);
        }

        @Override
        public final String launch(@NonNull Context context) {
            // With neither package installed the step yields null and the strategy moves on;
            // otherwise the shared Intent is locked to that package before the launch.
            final String browser = new FindPackageDelegate(BROWSER_PACKAGES).findInstalledPackage(context);
            if (TextUtils.isEmpty(browser)) {
                return null;
            }
            getIntent().setPackage(browser);
            return super.launch(context);
        }
    }

    public static class OpenSearchappUriLaunchStep extends OpenSearchappLaunchStep {
        public OpenSearchappUriLaunchStep(Uri uri, AppEntryPoint appEntryPoint, String overrideClid) {
            super(new Intent("android.intent.action.VIEW")
                    .addCategory("android.intent.category.BROWSABLE")
                    .setData(uri), appEntryPoint, overrideClid, (byte) 0);
        }

        /**
         * The byte argument is unused; it only tells this overload apart from the other
         * constructor.
         */
        public OpenSearchappUriLaunchStep(Uri uri, AppEntryPoint appEntryPoint, String overrideClid, byte ignored) {
            this(uri, appEntryPoint, overrideClid);
        }

        @Override
        public final String launch(@NonNull Context context) {
            // A null data URI skips this step rather than resolving an intent that has no data.
            if (getIntent().getData() == null) {
                return null;
            }
            return super.launch(context);
        }
    }

    public static class OpenSearchappLaunchStep extends BaseIntentHandlerStep {

        private final Intent intent;
        private final AppEntryPoint entryPoint;
        private final List<Intent> extraIntents;
        private final boolean askForTurnOff;
        private final String overrideClid;

        private OpenSearchappLaunchStep(Intent intent, AppEntryPoint appEntryPoint, String overrideClid) {
            this.intent = intent;
            this.entryPoint = appEntryPoint;
            this.overrideClid = overrideClid;
            // extraIntents is always null and askForTurnOff always false, so launch starts the
            // single intent and the turn-off extra is never set.
            this.extraIntents = null;
            this.askForTurnOff = false;
        }

        public OpenSearchappLaunchStep(Intent intent, AppEntryPoint appEntryPoint, String overrideClid, byte ignored) {
            this(intent, appEntryPoint, overrideClid);
        }

        @Override
        final List<Intent> getExtraIntents() {
            return extraIntents;
        }

        @Override
        final Intent getIntent() {
            // Runs on every getIntent call against the same Intent, re-applying the search-lib
            // mark, the optional clid override and the entry point. The flags bring an existing
            // target activity to the top instead of stacking a new instance.
            SearchLibInternalCommon.markFromSearchLib(intent);
            if (overrideClid != null) {
                intent.putExtra("EXTRA_OVERRIDE_CLID", overrideClid);
            }
            if (askForTurnOff) {
                intent.putExtra("EXTRA_IS_ASK_FOR_TURN_OFF", true);
            }
            entryPoint.putTo(intent);
            return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    public static class UriHandlerStep extends IntentHandlerStep {

        public UriHandlerStep(Uri uri) {
            this(uri, UrlDecorator.EMPTY);
        }

        public UriHandlerStep(Uri uri, UrlDecorator decorator) {
            // The decorator is applied once, at construction, so the Intent data is fixed from
            // then on apart from changes made by subclasses; UrlDecorator.EMPTY is the default
            // decorator.
            super(new Intent("android.intent.action.VIEW").
                    addCategory("android.intent.category.BROWSABLE")
                    .setData(decorator.decorate(uri)));
        }

        @Override
        public String launch(@NonNull Context context) {
            // A null URI, or a decorator that returns null, leaves the intent without data; such a
            // step reports no launch instead of firing a VIEW intent.
            if (getIntent().getData() == null) {
                return null;
            }
            return super.launch(context);
        }
    }

    public static class IntentHandlerStep extends BaseIntentHandlerStep {

        /**
         * getIntent returns this same object, so callers and subclasses change the stored Intent
         * rather than a copy.
         */
        protected final Intent intent;
        private final List<Intent> extraIntents;

        public IntentHandlerStep(Intent intent) {
            this(intent, (byte) 0);
        }

        public IntentHandlerStep(Intent intent, byte ignored) {
            this.intent = intent;
            this.extraIntents = null;
        }

        @Override
        Intent getIntent() {
            return intent;
        }

        @Override
        final List<Intent> getExtraIntents() {
            return extraIntents;
        }
    }

    public abstract static class BaseIntentHandlerStep implements LaunchStrategy.Step {

        @Override
        public String launch(@NonNull Context context) {
            // NEW_TASK is added because the context may not be an Activity, and starting an
            // activity from a non-Activity context requires that flag.
            return startIntent(context, getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), getExtraIntents());
        }

        @Nullable
        private static String startIntent(@NonNull Context context, @NonNull Intent intent,
                                          @Nullable List<Intent> extraIntents) {
            final PackageManager packageManager = context.getPackageManager();
            // Resolving first avoids starting an intent that nothing handles; when nothing matches
            // it returns null, so the strategy tries its next step.
            final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if(list == null || list.isEmpty()) {
                return null;
            }
            // The start can still throw ActivityNotFoundException after a successful resolve; that
            // case falls through and returns null.
            try {
                if (extraIntents != null) {
                    extraIntents.add(0, intent);
                    context.startActivities(extraIntents.toArray(new Intent[extraIntents.size()]));
                } else {
                    context.startActivity(intent);
                }
                // A single resolving activity reports its package; several matches, or a null
                // package, report "other".
                String packageName = list.size() == 1
                        ? list.get(0).activityInfo.packageName
                        : "other";
                return packageName != null ? packageName : "other";
            } catch (ActivityNotFoundException ignored) {
            }
            return null;
        }

        abstract Intent getIntent();

        /**
         * This is the default for steps with no follow-up intents, so startIntent calls
         * startActivity with the main intent alone.
         */
        List<Intent> getExtraIntents() {
            return null;
        }
    }
}
