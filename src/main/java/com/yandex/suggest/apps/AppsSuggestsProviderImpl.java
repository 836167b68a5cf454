/*
 * Process-wide cache of launchable applications as suggests, kept current by package broadcasts.
 * getApps loads the full list on first use and afterwards returns the cached list. Two receivers
 * share cachedApps under cacheLock. While paused, CacheInvalidateReceiver drops the cache on any
 * package add, replace or removal, so the next getApps reloads everything. While resumed,
 * CacheUpdateReceiver reloads just the changed package on a background HandlerThread and splices
 * it into the cache. The constructor registers the invalidating receiver, and onResume and onPause
 * then swap which receiver is registered.
 */
package com.yandex.suggest.apps;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import com.yandex.suggest.SuggestFactory;
import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestResponse.ApplicationSuggest;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class AppsSuggestsProviderImpl implements AppsSuggestsProvider {

    /**
     * Maps a launcher activity to an ApplicationSuggest through a SuggestFactoryImpl created with
     * "APPLICATIONS".
     */
    static final class AppSuggestMapper implements ApplicationUtils.ItemMapper<ApplicationSuggest> {

        private final SuggestFactory factory = new SuggestFactoryImpl("APPLICATIONS");

        @Override
        public ApplicationSuggest toItem(final ActivityInfo info, final PackageManager pm) {
            return factory.createApplicationSuggest(info, pm);
        }
    }

    private static final String LOG_TAG = "[SSDK:AppsSuggestsProviderImpl]";
    private static final IntentFilter packageFilter;

    static {
        // Package broadcasts carry a package: URI, so the filter must name that data scheme to
        // match them.
        packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
    }

    private static final Object instanceLock = new Object();
    private static volatile AppsSuggestsProviderImpl instance = null;

    /**
     * Double-checked locking on instanceLock, where volatile lets threads that skip the lock see a
     * fully built instance. Only the first caller's context is ever used.
     */
    public static AppsSuggestsProviderImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance =  new AppsSuggestsProviderImpl(context);
                }
            }
        }
        return instance;
    }

    private final Application.ActivityLifecycleCallbacks lifecycleListener;

    private AppsSuggestsProviderImpl(final Context context) {
        // Receivers are registered on the application context, so registration does not depend on
        // the lifetime of an activity passed in.
        final Context appContext = context.getApplicationContext();

        invalidateReceiver = new CacheInvalidateReceiver();
        updateReceiver = new CacheUpdateReceiver();

        // The invalidating receiver starts registered, so package changes drop the cache until the
        // first onResume.
        invalidateReceiver.register(true, appContext);

        // Calls this provider's onResume and onPause from activity lifecycle callbacks.
        lifecycleListener = new ActivityLifecycleListener(this);
    }

    @Override
    public final void onResume(final Context context) {
        switchReceiver(context, invalidateReceiver, updateReceiver);
    }

    @Override
    public final void onPause(final Context context) {
        switchReceiver(context, updateReceiver, invalidateReceiver);
    }

    /**
     * Unregisters o and registers n only if o is currently registered, so repeated calls in the
     * same direction do nothing. For example, the first onResume after construction moves from the
     * invalidating receiver to the updating one, and a second onResume finds the invalidating
     * receiver unregistered and does nothing. The swap holds cacheLock, which
     * CacheUpdateReceiver.register may take again when it clears the cache; Java monitors are
     * reentrant, so this nesting is allowed.
     */
    private void switchReceiver(Context context, PackageChangeReceiver o, PackageChangeReceiver n) {
        final Context appContext = context.getApplicationContext();
        if (appContext != null) {
            synchronized (cacheLock) {
                if (o.registered) {
                    o.register(false, appContext);
                    n.register(true, appContext);
                }
            }
        }
    }

    /**
     * Null means the list is not loaded or has been invalidated. The update handler assigns a new
     * list instead of removing entries from the old one, so a list already returned by getApps
     * keeps its entries.
     */
    volatile List<ApplicationSuggest> cachedApps;
    final AppSuggestMapper mapper = new AppSuggestMapper();
    /**
     * Guards writes to cachedApps and the swapping of receivers.
     */
    final Object cacheLock = new Object();
    private final PackageChangeReceiver invalidateReceiver;
    private final PackageChangeReceiver updateReceiver;

    @Override
    public final Collection<ApplicationSuggest> getApps(final Context context) {
        // The volatile field is read once, so the null check and the return use the same list.
        final List<ApplicationSuggest> apps = cachedApps;
        if (apps == null) {
            final PackageManager pm = context.getPackageManager();
            if (pm != null) {
                // The full load runs outside the lock, so several threads hitting an empty cache
                // may each load. Under the lock only the first stored result is kept, and every
                // caller returns that one.
                final List<ApplicationSuggest> updatedApps = ApplicationUtils.loadApplications(pm, null, mapper);
                synchronized (cacheLock) {
                    if (cachedApps == null) {
                        cachedApps = updatedApps;
                    }
                    return cachedApps;
                }
            } else {
                // Without a PackageManager an empty list is returned and nothing is cached, so a
                // later call tries again.
                return Collections.emptyList();
            }
        } else {
            return apps;
        }
    }

    /**
     * Shared base of both receivers. registered records the last requested state, and
     * switchReceiver checks it.
     */
    static abstract class PackageChangeReceiver extends BroadcastReceiver {
        boolean registered;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)
                    || Intent.ACTION_PACKAGE_REMOVED.equals(action)) {

                final long t = System.currentTimeMillis();

                // The scheme-specific part of the data URI is the package name, so
                // "package:com.example.app" gives "com.example.app".
                final String packageName = intent.getData().getEncodedSchemeSpecificPart();

                if (Log.isEnabled()) {
                    Log.debug(LOG_TAG, getClass().getSimpleName() + " recieved broadcast " + action + " " + packageName);
                }

                if (!registered) {
                    register(true, context.getApplicationContext());
                }

                onPackageChanged(context, packageName);

                if (Log.isEnabled()) {
                    final long dt = System.currentTimeMillis() - t;
                    Log.debug(LOG_TAG, "recieved broadcast processing time - " + dt);
                }
            }
        }

        /**
         * The flag is set before the attempt, and any registration or unregistration error is only
         * logged.
         */
        protected void register(boolean enable, final Context context) {
            registered = enable;
            if (registered) {
                try {
                    context.registerReceiver(this, packageFilter);
                } catch (Exception e) {
                    Log.errorWithThrowable(LOG_TAG, "Can not register reciever for apps", e);
                }
            } else {
                try {
                    context.unregisterReceiver(this);
                } catch (Exception e) {
                    Log.errorWithThrowable(LOG_TAG, "Can not unregister reciever for apps", e);
                }
            }
        }

        protected abstract void onPackageChanged(Context context, String packageName);
    }

    /**
     * Used while paused: a package change just drops the cache and leaves the reload to the next
     * getApps.
     */
    final class CacheInvalidateReceiver extends PackageChangeReceiver {
        @Override
        protected void onPackageChanged(Context context, String packageName) {
            synchronized (cacheLock) {
                cachedApps = null;
                if (Log.isEnabled()) {
                    Log.debug(LOG_TAG, "Cache is invalidated " + packageName);
                }
            }
        }
    }

    /**
     * Used while resumed: each package change is queued to a private HandlerThread, which reloads
     * only that package.
     */
    final class CacheUpdateReceiver extends PackageChangeReceiver {
        private static final int MSG_UPDATE = 1;

        @Override
        protected void register(boolean enable, Context context) {
            super.register(enable, context);
            // The handler thread exists only while this receiver is enabled; disabling it quits
            // the looper and clears the reference.
            if (enable && handler == null) {
                handler = createHandler();
            } else if (!enable && handler != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // quitSafely still handles messages that are already due before it stops, so
                    // queued updates are not lost.
                    handler.getLooper().quitSafely();
                } else {
                    // pending updates are dropped by quit(), so the cache can no longer be trusted
                    if (handler.hasMessages(MSG_UPDATE)) {
                        synchronized (cacheLock) {
                            cachedApps = null;
                        }
                    }
                    handler.getLooper().quit();
                }
                handler = null;
            }
        }

        @Override
        protected void onPackageChanged(final Context context, final String packageName) {
            // A broadcast can arrive while no handler exists, for example after disabling, so one
            // is created on demand.
            if (handler == null) {
                handler = createHandler();
            }
            // The context and the package name travel together as the message payload.
            handler.sendMessage(handler.obtainMessage(MSG_UPDATE, new Pair<>(context, packageName)));
        }

        private Handler createHandler() {
            final HandlerThread thread = new HandlerThread("APPS_PROVIDER_UPDATER_HANDLER");
            thread.start();
            return new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what != MSG_UPDATE) {
                        return;
                    }
                    final Pair<Context, String> p = (Pair<Context, String>) msg.obj;
                    final Context context = p.first;
                    final String packageName = p.second;
                    // With no cache there is nothing to patch, and the next getApps does a full
                    // load.
                    if (cachedApps != null) {
                        if (Log.isEnabled()) {
                            Log.debug(LOG_TAG, "updatePackageEntriesCache " + packageName);
                        }
                        // The per-package query runs outside the lock, so the cache may be
                        // invalidated in the meantime, which is why cachedApps is checked for null
                        // again below.
                        final List<ApplicationSuggest> packageApps =
                            ApplicationUtils.loadApplications(context.getPackageManager(), packageName, mapper);
                        synchronized (cacheLock) {
                            if (cachedApps != null) {
                                // Copies every entry of other packages, compared ignoring case,
                                // and then appends the freshly loaded entries. For a cache [a.one,
                                // b.old] and an update of b that loads [b.new], the result is
                                // [a.one, b.new]. For a removal the load is empty, so the result
                                // is [a.one].
                                final List<ApplicationSuggest> updatedApps =
                                    new ArrayList<>(cachedApps.size() + packageApps.size());
                                for (ApplicationSuggest app : cachedApps) {
                                    if (!app.packageName.equalsIgnoreCase(packageName)) {
                                        updatedApps.add(app);
                                    }
                                }
                                cachedApps = updatedApps;
                                if (!packageApps.isEmpty()) {
                                    cachedApps.addAll(packageApps);
                                }
                            }
                        }
                    }
                    if (Log.isEnabled()) {
                        Log.debug(LOG_TAG, "Cache is updated for " + p.second);
                    }
                }
            };
        }

        private Handler handler;
    }

    /**
     * Forwards only resume and pause to the provider; the other lifecycle callbacks do nothing.
     */
    public static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        private final AppsSuggestsProvider provider;

        ActivityLifecycleListener(final AppsSuggestsProvider provider) {
            this.provider = provider;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            provider.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            provider.onPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
