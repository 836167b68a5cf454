/*
 * Keeps clid records in two lists guarded by one lock. The package's own records are read once,
 * lazily, by ensureInitialized. The other packages' records are replaced on each
 * onOtherItemsRetrieved call. Every getter first makes sure the own records are read, then looks
 * up items under the lock. findMaxVersionItem picks the winning record per type across both lists,
 * and getClid returns that winner's clid after waiting briefly for the other packages. Listeners
 * hear about both the ready state and changes of the winning package per type.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Log;

/**
 * Keeps the clids of every application on the device that carries the library: this
 * application's own ones (from its manifest or resources) and the ones that the other
 * applications publish (fetched by {@link ClidRetriever}). Of the applications that hold a clid
 * of a type, the one with the highest library version (the earliest installed on a tie) is the
 * active one: only it shows the bar, and its clids go into the requests.
 */
public class ClidManager implements ClidProvider {

    private static final String TAG = "[SL:ClidManager]";

    /**
     * Values returned by getReadyState; readyState starts at STATE_NOT_READY and each retrieval
     * sets it to READY or ERROR, never back.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_NOT_READY = 0;
    public static final int STATE_READY = 1;

    /** Clid type of each entry point. */
    public static final Map<AppEntryPoint.Type, String> CLIDS;
    /** Clid type of each one-letter prefix in the short form of a clid string ("b123-w456"). */
    public static final Map<Character, String> TYPES_BY_PREFIX;

    static {
        // Both maps are built once here and wrapped unmodifiable.
        final Map<AppEntryPoint.Type, String> clids = new EnumMap<>(AppEntryPoint.Type.class);
        clids.put(AppEntryPoint.Type.BAR, "bar");
        clids.put(AppEntryPoint.Type.WIDGET, "widget");
        clids.put(AppEntryPoint.Type.LABEL, "label");
        clids.put(AppEntryPoint.Type.APPLICATION, "application");
        CLIDS = Collections.unmodifiableMap(clids);
        final Map<Character, String> types = new HashMap<>();
        // Keys are first letters, b, w, l and a here; a type whose name began with a letter
        // already taken would replace the earlier entry.
        for (final String type : clids.values()) {
            types.put(type.charAt(0), type);
        }
        TYPES_BY_PREFIX = Collections.unmodifiableMap(types);
    }

    public interface OnReadyStateListener {
        void onReadyState();
    }

    public interface OnMaxVersionApplicationChangedListener {
        void onMaxVersionApplicationChanged(String identity, String type, String newMaxVersionApplication);
    }

    /** The entry point of the search that runs now; requests take their clid from it. */
    @NonNull
    public volatile AppEntryPoint appEntryPoint = AppEntryPoint.DEFAULT;

    /**
     * Called synchronously on the thread that delivers the retrieved clids, outside the lock;
     * copy-on-write lets listeners be added or removed while a notification loops.
     */
    public final List<OnMaxVersionApplicationChangedListener> maxVersionApplicationListeners =
            new CopyOnWriteArrayList<>();

    @NonNull
    final Context context;
    @NonNull
    private final String identity;
    @NonNull
    private final Executor executor;
    @NonNull
    private final NotificationPreferences notificationPreferences;
    @NonNull
    private final LocalClidParser localClidParser;
    @NonNull
    private final ClidManagerBehavior behavior;

    private final List<OnReadyStateListener> readyStateListeners = new CopyOnWriteArrayList<>();
    /**
     * Insertion-ordered and synchronized; an entry point added twice is kept once, by
     * AppEntryPoint.equals.
     */
    private final Set<AppEntryPoint> entryPoints = Collections.synchronizedSet(new LinkedHashSet<AppEntryPoint>());
    /**
     * Guards initialized, localItems, otherItems, readyState and maxVersionApplications; the lists
     * are replaced, never changed in place, so copies taken under the lock stay consistent.
     */
    private final Object lock = new Object();
    private boolean initialized;
    private List<ClidItem> localItems = Collections.emptyList();
    private List<ClidItem> otherItems = Collections.emptyList();
    private int readyState = STATE_NOT_READY;
    /**
     * Clid type to the package that won it at the last successful retrieval, or null; used to
     * report only real changes.
     */
    private final Map<String, String> maxVersionApplications = new HashMap<>();

    public ClidManager(@NonNull final Context context,
                       @NonNull final String identity,
                       @NonNull final Executor executor,
                       @NonNull final NotificationPreferences notificationPreferences,
                       @NonNull final LocalPreferencesHelper localPreferencesHelper,
                       @NonNull final ClidManagerBehavior behavior) {
        this.context = context;
        this.identity = identity;
        this.executor = executor;
        this.notificationPreferences = notificationPreferences;
        this.localClidParser = new LocalClidParser(context, new InstallTimeCache(), localPreferencesHelper);
        this.behavior = behavior;
    }

    /**
     * Reads this application's own clids once: from the manifest meta-data, else from the
     * resources.
     */
    private void ensureInitialized() throws InterruptedException {
        synchronized (lock) {
            if (initialized) {
                return;
            }
            // Set before the reading, so the manifest and resources are read at most once, even if
            // the reading throws.
            initialized = true;
            final List<String> sources = Collections.singletonList(identity);
            // Resources are consulted only when the manifest gives no clid at all for this
            // identity.
            List<ClidItem> items = localClidParser.getClidsFromManifest(sources);
            if (items.isEmpty()) {
                items = localClidParser.getClidsFromResources(sources);
            }
            // Only types the behavior handles are kept; a clid of any other type is dropped here.
            final Set<String> handled = behavior.getClids();
            final List<ClidItem> own = new ArrayList<>(items.size());
            for (final ClidItem item : items) {
                if (handled.contains(item.type)) {
                    own.add(item);
                }
            }
            localItems = own;
        }
        // Runs outside the lock and only for the first caller, since later ones return above;
        // other threads can thus proceed before it finishes, and it can call back into this
        // manager without the lock held.
        behavior.initialize(context, this, this);
    }

    /**
     * @return {@link #STATE_READY} once the clids of the other applications were fetched,
     * {@link #STATE_NOT_READY} before, {@link #STATE_ERROR} when fetching them failed
     */
    public int getReadyState() throws InterruptedException {
        ensureInitialized();
        synchronized (lock) {
            return readyState;
        }
    }

    public void addOnReadyStateListener(@NonNull final OnReadyStateListener listener) {
        readyStateListeners.add(listener);
    }

    public void removeOnReadyStateListener(@NonNull final OnReadyStateListener listener) {
        readyStateListeners.remove(listener);
    }

    /**
     * Takes the clids that the other applications published; called by {@link ClidRetriever}.
     * A null list means that they couldn't be read.
     */
    void onOtherItemsRetrieved(@Nullable final List<ClidItem> items) throws InterruptedException {
        ensureInitialized();
        final Map<String, String> changed = new HashMap<>();
        synchronized (lock) {
            // A failed retrieval keeps the previous other-package list and winner map; only the
            // state changes.
            if (items == null) {
                readyState = STATE_ERROR;
            } else {
                final List<ClidItem> others = new ArrayList<>(items.size());
                for (final ClidItem item : items) {
                    // Records of this package are dropped because its own ones already sit in
                    // localItems; keeping both would list them twice.
                    if (!context.getPackageName().equals(item.application)) {
                        others.add(item);
                    }
                }
                otherItems = others;
                readyState = STATE_READY;
                // Recomputes every type's winner; a type is reported only when a winner exists and
                // differs from the last, so bar moving from package A to B reports (bar, B), while
                // a winner that vanishes reports nothing.
                for (final String type : CLIDS.values()) {
                    final ClidItem max = findMaxVersionItem(type);
                    final String application = max != null ? max.application : null;
                    final String previous = maxVersionApplications.put(type, application);
                    if (application != null && !application.equals(previous)) {
                        changed.put(type, application);
                    }
                }
            }
        }
        Log.debug(TAG, context.getPackageName() + " clids ready: state " + readyState);
        // Notification happens after the lock is released, so slow listeners don't keep other
        // threads out of the getters.
        for (final Map.Entry<String, String> entry : changed.entrySet()) {
            for (final OnMaxVersionApplicationChangedListener listener : maxVersionApplicationListeners) {
                listener.onMaxVersionApplicationChanged(identity, entry.getKey(), entry.getValue());
            }
        }
        // Ready listeners are notified on both READY and ERROR; the callback carries no state, so
        // getReadyState tells them which.
        for (final OnReadyStateListener listener : readyStateListeners) {
            executor.execute(new ReadyStateNotification(listener));
        }
    }

    @Nullable
    private ClidItem findMaxVersionItem(@NonNull final String type) {
        ClidItem best = null;
        for (final ClidItem item : allItems()) {
            if (!type.equals(item.type)) {
                continue;
            }
            // Higher version wins, then earlier time, then the smaller package name, so the result
            // doesn't depend on list order; e.g. (v5, t100) beats (v4, t50), and (v5, t90) beats
            // (v5, t100).
            if (best == null
                    || item.version > best.version
                    || item.version == best.version && item.time < best.time
                    || item.version == best.version && item.time == best.time
                    && item.application.compareTo(best.application) < 0) {
                best = item;
            }
        }
        return best;
    }

    private List<ClidItem> allItems() {
        final List<ClidItem> all = new ArrayList<>(localItems.size() + otherItems.size());
        all.addAll(localItems);
        all.addAll(otherItems);
        return all;
    }

    /**
     * @return every clid known on the device, this application's first
     */
    @Override
    @NonNull
    public List<ClidItem> getClidItems() throws InterruptedException {
        ensureInitialized();
        synchronized (lock) {
            // Returns a fresh copy, so callers may keep or change it without touching the
            // manager's lists.
            return allItems();
        }
    }

    /**
     * @return this application's own clids, which it publishes to the others
     */
    @NonNull
    public List<ClidItem> getLocalClidItems() throws InterruptedException {
        ensureInitialized();
        synchronized (lock) {
            return new ArrayList<>(localItems);
        }
    }

    /**
     * @return this application's clid of the type: the one that the bar was turned on with, else
     * the one of its manifest
     */
    @Nullable
    public ClidItem getClidItem(@NonNull final String type) throws InterruptedException {
        // The stored record is read before ensureInitialized and used only when it belongs to this
        // package; one stored for another package falls through to the own records.
        final ClidItem stored = notificationPreferences.getClidItem(type);
        if (stored != null && context.getPackageName().equals(stored.application)) {
            return stored;
        }
        ensureInitialized();
        synchronized (lock) {
            for (final ClidItem item : localItems) {
                if (type.equals(item.type)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * @return the package of the application that shows the bar now; this one until the others
     * are known
     */
    @NonNull
    public String getActiveApplication() throws InterruptedException {
        ensureInitialized();
        synchronized (lock) {
            // Before any retrieval only the own records count, so this package wins if it has a
            // bar clid; with no bar clid anywhere, the own package name is returned.
            final ClidItem max = findMaxVersionItem(CLIDS.get(AppEntryPoint.Type.BAR));
            return max != null ? max.application : context.getPackageName();
        }
    }

    @NonNull
    public String getActivePackageName() throws InterruptedException {
        return getActiveApplication();
    }

    /**
     * @return the application that shows the bar, or null while the clids are not ready
     */
    @Nullable
    public String getActiveBarApplication() throws InterruptedException {
        // Null also when the last retrieval failed, not only before the first one.
        return getReadyState() == STATE_READY ? getActiveApplication() : null;
    }

    /**
     * @return the clid for the entry point: of the active application of its type, else this
     * application's own one; waits up to the timeout for the clids of the other applications
     */
    @Nullable
    public String getClid(@NonNull final AppEntryPoint entryPoint, final long timeoutSeconds)
            throws InterruptedException {
        // Polls every 50 ms until the state leaves NOT_READY or the deadline passes: a 2-second
        // timeout allows about 40 checks, 0 seconds none; an ERROR state ends the wait at once.
        final long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timeoutSeconds);
        while (getReadyState() == STATE_NOT_READY && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        final String type = CLIDS.get(entryPoint.type);
        synchronized (lock) {
            // The winner may be another package's record; the own records count too, so the
            // fallback below runs only when no record of this type is known, and it can still find
            // one stored in the notification preferences.
            final ClidItem max = findMaxVersionItem(type);
            if (max != null) {
                return max.clid;
            }
        }
        return getLocalClid(entryPoint);
    }

    /**
     * @return the clid of the bar's active application as it is known now, without waiting
     */
    @Nullable
    public String getClid() {
        synchronized (lock) {
            // Takes the type from the current appEntryPoint and doesn't call ensureInitialized, so
            // before any other call has read the own clids it returns null.
            final ClidItem max = findMaxVersionItem(CLIDS.get(appEntryPoint.type));
            return max != null ? max.clid : null;
        }
    }

    /**
     * @return this application's own clid for the entry point
     */
    @Nullable
    public String getLocalClid(@NonNull final AppEntryPoint entryPoint) throws InterruptedException {
        final ClidItem item = getClidItem(CLIDS.get(entryPoint.type));
        return item != null ? item.clid : null;
    }

    /**
     * Remembers a widget instance so that its searches count for it.
     */
    public void registerEntryPoint(@NonNull final AppEntryPoint entryPoint) throws InterruptedException {
        ensureInitialized();
        entryPoints.add(entryPoint);
    }

    /**
     * Takes the entry point that a launch intent carries as the one of the current search.
     */
    public void handleIntent(@Nullable final Intent intent) {
        // An intent without a readable entry point leaves the current one unchanged rather than
        // resetting it to DEFAULT.
        final AppEntryPoint entryPoint = AppEntryPoint.fromIntent(intent);
        if (entryPoint != null) {
            appEntryPoint = entryPoint;
        }
    }

    /**
     * @return whether the package is one of the applications that publish clids, or this one
     */
    public boolean isTrusted(@NonNull final String packageName) throws InterruptedException {
        // True for this package or for any package owning at least one known clid record;
        // getItemPackages goes through getClidItems, so the own clids are read first.
        return context.getPackageName().equals(packageName) || getItemPackages().contains(packageName);
    }

    /**
     * @return the packages of the applications whose clids are known, this one included
     */
    @NonNull
    public Set<String> getItemPackages() throws InterruptedException {
        final Set<String> packages = new HashSet<>();
        for (final ClidItem item : getClidItems()) {
            packages.add(item.application);
        }
        packages.add(context.getPackageName());
        return packages;
    }

    /**
     * @return the applications with clids, this one included
     */
    @NonNull
    public Collection<String> getApplications() throws InterruptedException {
        return getItemPackages();
    }

    /**
     * @return the packages that carry the library: those that publish the clids provider
     */
    @NonNull
    public Set<String> getSearchLibPackages() throws InterruptedException {
        final Set<String> packages = new HashSet<>();
        try {
            // A failure to list the service packages is logged and leaves only this package in the
            // result, never an exception.
            packages.addAll(ClidUtils.getServicePackages(context));
        } catch (final IncompatibleAppException e) {
            SearchLibInternalCommon.logException(e);
        }
        packages.add(context.getPackageName());
        return packages;
    }

    private static final class ReadyStateNotification implements Runnable {
        private final OnReadyStateListener listener;

        ReadyStateNotification(final OnReadyStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onReadyState();
        }
    }
}
