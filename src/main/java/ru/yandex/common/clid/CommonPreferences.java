/*
 * Wraps two SharedPreferences files, one for values and one for the millisecond write time of each
 * key, and keeps them in step through its Editor. The export packs every value with its time and
 * this app's package into a bundle. The sync strategy carries that bundle to other apps and brings
 * theirs into applyBundleUpdates, which takes a key only when the incoming value is newer. reset
 * stamps every key with the current time so this app's values win elsewhere.
 */
package ru.yandex.common.clid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * Preferences that the applications with the library share: each value keeps the time it was
 * written at (in a second file), and of two values of one key the later one wins when the
 * applications exchange them ({@link SyncPreferencesStrategy}). The files are named after the
 * application's package: "{package}.{name}" and "{package}.{name}_time".
 */
public class CommonPreferences {
    private static final String TIME_SUFFIX = "_time";
    /**
     * Keys of the inner bundle built for each preference; sender and receiver must use the same
     * names. The package entry is written, but applyBundleUpdates doesn't read it.
     */
    private static final String BUNDLE_VALUE = "value";
    private static final String BUNDLE_TIME = "time";
    private static final String BUNDLE_PACKAGE = "package";

    @NonNull
    final Context context;
    @NonNull
    private final String name;
    @NonNull
    private final SharedPreferences values;
    @NonNull
    private final SharedPreferences times;
    @NonNull
    private final SyncPreferencesStrategy syncStrategy;

    public CommonPreferences(@NonNull final Context context, @NonNull final String name) {
        this(context, name, SyncPreferencesStrategy.EMPTY);
    }

    public CommonPreferences(@NonNull final Context context,
                             @NonNull final String name,
                             @NonNull final SyncPreferencesStrategy syncStrategy) {
        // Keeps the application context so a long-lived instance doesn't hold an activity. The
        // given context is used only when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        final String fullName = getFullName(this.context, name);
        this.values = openPreferences(this.context, fullName);
        this.times = openTimePreferences(this.context, fullName, Context.MODE_PRIVATE);
        this.syncStrategy = syncStrategy;
    }

    private static String getFullName(final Context context, final String name) {
        return context.getPackageName() + "." + name;
    }

    public static SharedPreferences openPreferences(final Context context, final String fullName) {
        return context.getSharedPreferences(fullName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences openTimePreferences(final Context context, final String fullName, final int mode) {
        return context.getSharedPreferences(fullName + TIME_SUFFIX, mode);
    }

    /**
     * Puts each value with its time and the package that wrote it into the bundle, one inner
     * bundle per key.
     */
    public static void fillBundle(final Map<String, ?> values,
                                  final Map<String, ?> times,
                                  final Bundle bundle,
                                  final String packageName) {
        // Only the types putValue handles are exported, so a string set is skipped. A key with no
        // recorded time is sent with time 0. That loses to the same key anywhere it already
        // exists, but is still taken where the key is missing.
        for (final Map.Entry<String, ?> entry : values.entrySet()) {
            final Bundle item = new Bundle();
            if (!putValue(item, entry.getValue())) {
                continue;
            }
            final Object time = times.get(entry.getKey());
            // A time entry that isn't a Long also falls back to 0.
            item.putLong(BUNDLE_TIME, time instanceof Long ? (Long) time : 0L);
            item.putString(BUNDLE_PACKAGE, packageName);
            // One inner bundle per key, stored under the preference key itself.
            bundle.putBundle(entry.getKey(), item);
        }
    }

    /**
     * Returns false for an unsupported type so fillBundle can skip the key. Of the types
     * SharedPreferences can store, only a string set isn't handled.
     */
    private static boolean putValue(final Bundle bundle, final Object value) {
        if (value instanceof Boolean) {
            bundle.putBoolean(BUNDLE_VALUE, (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt(BUNDLE_VALUE, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(BUNDLE_VALUE, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(BUNDLE_VALUE, (Float) value);
        } else if (value instanceof String) {
            bundle.putString(BUNDLE_VALUE, (String) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Writes nothing for a null value or an unsupported type.
     */
    @SuppressWarnings("unchecked")
    private static void putValue(final SharedPreferences.Editor editor, final String key, final Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
    }

    /**
     * Takes each value of the bundle ({@link #fillBundle}) that is newer than the one stored here.
     */
    public void applyBundleUpdates(@NonNull final Bundle bundle) {
        final SharedPreferences.Editor valuesEditor = values.edit();
        final SharedPreferences.Editor timesEditor = times.edit();
        boolean changed = false;
        // Keys are compared one by one, but all winners are written in one apply per file.
        for (final String key : bundle.keySet()) {
            // An entry that isn't a bundle reads as null and is skipped.
            final Bundle item = bundle.getBundle(key);
            if (item == null) {
                continue;
            }
            final long time = item.getLong(BUNDLE_TIME, 0L);
            // The newest write wins. Against a stored time of 900, an incoming 1000 is taken,
            // while 900 or 800 is not, so ties keep the local value. A key absent here is always
            // taken, whatever its time.
            if (values.contains(key) && time <= times.getLong(key, 0L)) {
                continue;
            }
            putValue(valuesEditor, key, item.get(BUNDLE_VALUE));
            // Stores the incoming time, not the local clock, so every app agrees on the key's time
            // and the value isn't sent back and forth.
            timesEditor.putLong(key, time);
            changed = true;
        }
        // Nothing is written when no key won.
        if (changed) {
            valuesEditor.apply();
            timesEditor.apply();
        }
    }

    public void exportToBundle(@NonNull final Bundle bundle) {
        // Times come from the times file's own snapshot, taken separately from the values
        // snapshot.
        fillBundle(values.getAll(), times.getAll(), bundle, context.getPackageName());
    }

    /**
     * Pushes these preferences to the other applications.
     *
     * @param commonPrefsPackage which preferences these are for the other side
     */
    public void notifySync(@NonNull final String commonPrefsPackage) {
        final Bundle bundle = new Bundle();
        exportToBundle(bundle);
        // How the bundle reaches other apps is left to the strategy given at construction.
        syncStrategy.syncWithService(commonPrefsPackage, bundle);
    }

    /**
     * Takes the newer values of the other applications.
     */
    public void update(@NonNull final String commonPrefsPackage) {
        // Passes the unprefixed name and this instance; what is fetched and applied is up to the
        // strategy.
        syncStrategy.syncFromPackages(commonPrefsPackage, name, this);
    }

    /**
     * Makes every value stored here the newest one and pushes them all to the other applications.
     */
    public void reset(@NonNull final String commonPrefsPackage) {
        // One timestamp for all keys, so each beats any older copy elsewhere. For example, a key
        // stamped 5000 here replaces one stamped 4000 in another app.
        final long now = System.currentTimeMillis();
        final SharedPreferences.Editor timesEditor = times.edit();
        // Only keys with a stored value are stamped again.
        for (final String key : values.getAll().keySet()) {
            timesEditor.putLong(key, now);
        }
        // apply updates the in-memory copy at once, so the export in notifySync already sees the
        // new times.
        timesEditor.apply();
        notifySync(commonPrefsPackage);
    }

    public boolean contains(final String key) {
        return values.contains(key);
    }

    @Nullable
    public String getString(final String key, @Nullable final String defValue) {
        return values.getString(key, defValue);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return values.getBoolean(key, defValue);
    }

    public int getInt(final String key, final int defValue) {
        return values.getInt(key, defValue);
    }

    public long getLong(final String key, final long defValue) {
        return values.getLong(key, defValue);
    }

    @NonNull
    public Set<String> getKeys() {
        // Keys of the values file only.
        return values.getAll().keySet();
    }

    public Editor edit() {
        return new Editor();
    }

    /**
     * Final, and always goes through the overridable edit; that is how ClidableCommonPreferences
     * hands out its own Editor.
     */
    public final Editor createEditor() {
        return edit();
    }

    /**
     * Deletes both files of the preferences.
     */
    public static void dropFiles(@NonNull final Context context, @NonNull final String name) {
        final String fullName = getFullName(context, name);
        // Clearing first empties the copies this process holds for these names. commit finishes
        // that write before the files are deleted.
        openPreferences(context, fullName).edit().clear().commit();
        openTimePreferences(context, fullName, Context.MODE_PRIVATE).edit().clear().commit();
        // Uses the standard shared_prefs directory under the app's data dir and the ".xml" file
        // names SharedPreferences gives its files.
        final File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        // The delete results are ignored, so a missing file is no error.
        new File(dir, fullName + ".xml").delete();
        new File(dir, fullName + TIME_SUFFIX + ".xml").delete();
    }

    /**
     * Deletes the stored files, for one that can't be read any more.
     */
    public static void removeStoredPreferences(@NonNull final Context context, @NonNull final String name) {
        // Unlike dropFiles, this never opens the preferences through the framework, so a file that
        // can't be loaded is never parsed. Copies this process already holds stay as they are.
        final String fullName = getFullName(context, name);
        final File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        new File(dir, fullName + ".xml").delete();
        new File(dir, fullName + TIME_SUFFIX + ".xml").delete();
    }

    /**
     * Writes values with the time of the write.
     */
    public class Editor {
        /**
         * Both editors are taken when the Editor is created; changes land only on apply.
         */
        private final SharedPreferences.Editor valuesEditor = values.edit();
        private final SharedPreferences.Editor timesEditor = times.edit();

        protected Editor() {
        }

        private Editor stamp(final String key) {
            // Stamped with the wall clock at the put, not at apply, so the device clock decides
            // which app's value wins.
            timesEditor.putLong(key, System.currentTimeMillis());
            return this;
        }

        public Editor putString(final String key, @Nullable final String value) {
            if (value == null) {
                // A null string removes the key and its time instead of storing null.
                return remove(key);
            }
            valuesEditor.putString(key, value);
            return stamp(key);
        }

        public Editor putBoolean(final String key, final boolean value) {
            valuesEditor.putBoolean(key, value);
            return stamp(key);
        }

        public Editor putInt(final String key, final int value) {
            valuesEditor.putInt(key, value);
            return stamp(key);
        }

        public Editor putLong(final String key, final long value) {
            valuesEditor.putLong(key, value);
            return stamp(key);
        }

        public Editor remove(final String key) {
            valuesEditor.remove(key);
            // The time is removed with the value, so neither file keeps a key the other lacks.
            timesEditor.remove(key);
            return this;
        }

        public void apply() {
            // Two separate applies: the two files aren't updated as one atomic step.
            valuesEditor.apply();
            timesEditor.apply();
        }
    }
}
