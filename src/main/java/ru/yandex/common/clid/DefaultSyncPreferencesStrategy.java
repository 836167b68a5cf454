/*
 * Pulls shared preferences from other installed apps into a local CommonPreferences, and hands a
 * bundle to a service connector. syncFromPackages runs two passes. The first reads each clidable
 * package's preference files directly through a package context. The second asks each service
 * package's content provider for its preferences. Both passes apply their results through
 * applyBundleUpdates, and both touch only packages that are also in the clid manager's search-lib
 * set. A provider failure is logged and reported through AsyncReporter on a background executor,
 * so the loop goes on to the next package.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.ContentQueryWrapper;
import ru.yandex.searchlib.SearchLibContentProvider;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.Utils;

public class DefaultSyncPreferencesStrategy
    implements SyncPreferencesStrategy
{
    private static final String logTag = "DefaultSyncPreferencesStrategy";
    private final Context context;
    private final MetricaLogger metricaLogger;

    public DefaultSyncPreferencesStrategy(Context context, MetricaLogger metricaLogger) {
        // The application context is kept rather than the caller's, so this object does not hold
        // on to an activity.
        this.context = context.getApplicationContext();
        this.metricaLogger = metricaLogger;
    }

    @Override
    public final void syncFromPackages(
        final String commonPrefsPackage,
        final String commonPrefsName,
        final CommonPreferences commonPrefs)
    {
        try {
            // This set acts as an allow-list for both passes: a package is synced only if it also
            // appears here.
            final Set<String> searchLibPackages = SearchLibInternalCommon.getClidManager().getSearchLibPackages();
            Set<String> clidPackages = null;
            try {
                // A failure here only skips the direct-file pass; the provider pass below still
                // runs.
                clidPackages = ClidUtils.getClidablePackagesWithoutServices(context);
            } catch (final IncompatibleAppException e) {
                SearchLibInternalCommon.logException(e);
            }
            if (clidPackages != null) {
                // The own package is removed, so it never reads its own preferences back into
                // itself.
                clidPackages.remove(context.getPackageName());
                for (final String app : clidPackages) {
                    if (app == null) {
                        // A null entry is logged and skipped rather than ending the whole loop.
                        SearchLibInternalCommon.logException(new RuntimeException("null application in db"));
                        continue;
                    }
                    if (!searchLibPackages.contains(app)) {
                        continue;
                    }
                    String packageName = context.getPackageName();
                    try {
                        Log.debug(logTag, packageName + "." + commonPrefsName + " UPDATE PREFS FROM " + app + "." + commonPrefsName);
                        Context mimicContext;
                        try {
                            // A NullPointerException is rethrown as NameNotFoundException, so the
                            // catch below treats it like a missing package and the loop goes on.
                            mimicContext = context.createPackageContext(app, 0);
                        } catch (final NullPointerException e) {
                            SearchLibInternalCommon.logException(e);
                            throw new PackageManager.NameNotFoundException(app);
                        }
                        // Example: app "a.b" with name "prefs" gives "a.b.prefs", the name that
                        // both openPreferences and openTimePreferences use inside the other app's
                        // context.
                        final String fullCommonPrefsName = app + "." + commonPrefsName;
                        final SharedPreferences appPrefs = CommonPreferences.openPreferences(mimicContext, fullCommonPrefsName);
                        final SharedPreferences timePref = CommonPreferences.openTimePreferences(mimicContext, fullCommonPrefsName,
                            1);
                        Map<String, ?> all = appPrefs.getAll();
                        if (Log.isEnabled()) {
                            Log.debug(logTag, packageName + " ALL PREFERENCES " + fullCommonPrefsName + " " + all.keySet().toString());
                        }
                        final Bundle bundle = new Bundle();
                        // fillBundle gets the value map, the time map and the source package name,
                        // and fills the bundle that applyBundleUpdates then takes in.
                        CommonPreferences.fillBundle(appPrefs.getAll(), timePref.getAll(), bundle, mimicContext.getPackageName());
                        commonPrefs.applyBundleUpdates(bundle);
                    }
                    catch (final PackageManager.NameNotFoundException e) {
                        // A missing package is logged, and the loop continues with the next app.
                        Log.error(logTag, packageName + " package " + app + " not found", e);
                    }
                    catch (final SecurityException e) {
                        // A SecurityException from reading another app's files is logged here, and
                        // the loop continues with the next app.
                        Log.error(logTag, "Couldn't read external shared preferences with "
                            + "WORLD_READABLE, use another source to sync prefs with them", e);
                    }
                }
            }

            Set<String> itemsPackages = null;
            try {
                itemsPackages = ClidUtils.getServicePackages(context);
            } catch (final IncompatibleAppException e) {
                SearchLibInternalCommon.logException(e);
            }
            if (itemsPackages != null) {
                // The own package is dropped here too, so its provider is never queried.
                itemsPackages.remove(context.getPackageName());
                syncFromProviders(commonPrefs, itemsPackages, searchLibPackages, commonPrefsPackage);
            }
        }
        catch (final InterruptedException e) {
            // Setting the interrupt flag again lets callers see the interruption, since the rest
            // of the sync is abandoned.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void syncWithService(final String commonPrefsPackage, final Bundle bundle) {
        final ClidServiceConnector clidServiceConnector = SearchLibInternalCommon.getClidServiceConnector();
        try {
            // The item packages come from the connector's manager, and the connector's own package
            // is removed so it does not target itself.
            final Set<String> itemPackages = clidServiceConnector.manager.getItemPackages();
            itemPackages.remove(clidServiceConnector.context.getPackageName());
            // The work is handed to Utils.execute, so this method can return before any package
            // receives the bundle.
            Utils.execute(new ClidServiceConnector$2(clidServiceConnector, commonPrefsPackage, bundle, itemPackages));
        } catch (final InterruptedException e) {
            // Unlike syncFromPackages, an interruption is only logged here, and the thread's
            // interrupt flag is not set again.
            SearchLibInternalCommon.logException(e);
        }
    }

    /**
     * For each service package that is also in appsPackages, calls its content provider with
     * method GET_COMMON_PREFERENCES and commonPrefsPackage as the argument.
     */
    private void syncFromProviders(
        final CommonPreferences commonPrefs,
        final Set<String> itemsPackages,
        final Set<String> appsPackages,
        final String commonPrefsPackage)
    {
        for (final String pkg : itemsPackages) {
            if (!appsPackages.contains(pkg)) {
                continue;
            }
            try {
                final Bundle prefsBundle = ContentQueryWrapper.call(context.getContentResolver(), SearchLibContentProvider.buildUri(pkg),
                    "GET_COMMON_PREFERENCES", commonPrefsPackage);
                // A null reply applies nothing.
                if (prefsBundle != null) {
                    commonPrefs.applyBundleUpdates(prefsBundle);
                }
            }
            catch (final Throwable e) {
                // Throwable is caught, so any failure, including a runtime error from the provider
                // call, is confined to that one package.
                SearchLibInternalCommon.logException(e);

                final String exceptionName = e.getClass().getName();
                final String finalPkg = pkg;
                // A new reporter is made for each failure; the report runs on the background
                // executor, so the package lookups do not slow this loop.
                new AsyncReporter(metricaLogger, SearchLibInternalCommon.getBackgroundExecutor())
                    .reportAsync(context, exceptionName, finalPkg);
            }
        }
    }

    /**
     * Gathers details about a package whose provider call failed and reports them through the
     * metrica logger, away from the calling thread.
     */
    public static final class AsyncReporter {
        MetricaLogger metricaLogger;
        /*package*/ Executor executor;

        public AsyncReporter(final MetricaLogger metricaLogger, final Executor executor) {
            this.metricaLogger = metricaLogger;
            this.executor = executor;
        }

        public void reportAsync(
            final Context context,
            final String exceptionName,
            final String finalPkg)
        {
            // Everything below runs later on the executor; the runnable captures the context and
            // arguments.
            executor.execute(new Runnable() {
                @Override
                public final void run()
                {
                    PackageManager packageManager = context.getPackageManager();

                    final String pkg = finalPkg;
                    PackageInfo packageInfo = null;
                    try {
                        // GET_PROVIDERS fills packageInfo.providers, so the search below can find
                        // the provider entry.
                        packageInfo = packageManager.getPackageInfo(pkg,
                            PackageManager.GET_PROVIDERS);
                    } catch (final PackageManager.NameNotFoundException e) {
                        // Do nothing
                    }

                    // These defaults describe a package that is not installed:
                    // NameNotFoundException leaves packageInfo null, so installed and enabled stay
                    // false and provider stays null.
                    boolean installed = false;
                    boolean enabled = false;
                    String provider = null;
                    if (packageInfo != null) {
                        installed = true;
                        enabled = packageInfo.applicationInfo.enabled;
                        if (packageInfo.providers != null) {
                            for (final ProviderInfo info : packageInfo.providers) {
                                // Only the first provider whose class name equals
                                // SearchLibContentProvider is described; any others are ignored.
                                if (info.name.equals(SearchLibContentProvider.class.getName())) {
                                    provider = providerInfoToJson(info).toString();
                                    break;
                                }
                            }
                        }
                    }

                    // Example: a package that is not installed gives installed=false,
                    // enabled=false and provider=null, next to the exception class name.
                    ParamsBuilder paramsBuilder = MetricaLogger.params(4)
                        .put("exception", exceptionName)
                        .put("package", pkg)
                        .put("installed", installed)
                        .put("enabled", enabled)
                        .put("provider", provider);

                    metricaLogger.report("searchlib_sync_preferences_error", paramsBuilder);
                }
            });
        }

        /**
         * Null string fields are written as JSONObject.NULL, so the key is kept; org.json's put
         * removes a key when given null.
         */
        public static JSONObject providerInfoToJson(final ProviderInfo info) {
            try {
                return new JSONObject()
                    .put("authority", info.authority != null ? info.authority : JSONObject.NULL)
                    .put("uri_permissions", info.grantUriPermissions)
                    .put("write_permissions", info.writePermission != null ? info.writePermission : JSONObject.NULL)
                    .put("read_permissions", info.readPermission != null ? info.readPermission : JSONObject.NULL)
                    .put("enabled", info.enabled);
            }
            catch (final JSONException e) {
                // ignore, can't happen
            }
            // Reached only if building the object threw; the caller then gets an empty object.
            return new JSONObject();
        }
    }
}
