/*
 * Stores clid items on top of CommonPreferences. Each item is kept as JSON under a prefixed key,
 * so it gets a write time and syncs like any other string. Items stored by type and by identity
 * share one prefix, so a type and an identity with the same text overwrite each other.
 */
package ru.yandex.common.clid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Common preferences that also keep clid items, each under its type or identity.
 */
public class ClidableCommonPreferences extends CommonPreferences {
    private static final String CLID_KEY_PREFIX = "clid-item-";

    public ClidableCommonPreferences(@NonNull final Context context, @NonNull final String name) {
        super(context, name);
    }

    public ClidableCommonPreferences(@NonNull final Context context,
                                     @NonNull final String name,
                                     @NonNull final SyncPreferencesStrategy syncStrategy) {
        super(context, name, syncStrategy);
    }

    /**
     * @return the item stored by type with {@link Editor#putClidItem}
     */
    @Nullable
    public ClidItem getClidItem(@NonNull final String type) {
        // The stored JSON is parsed on every call; nothing is cached.
        return ClidItem.fromJson(getString(CLID_KEY_PREFIX + type, null));
    }

    /**
     * @return the item stored by identity with {@link Editor#putClid}
     */
    @Nullable
    public ClidItem getClid(@NonNull final String identity) {
        return ClidItem.fromJson(getString(CLID_KEY_PREFIX + identity, null));
    }

    @Override
    public Editor edit() {
        // Overridden so every editor, including one from the base class's createEditor, has the
        // clid methods.
        return new Editor();
    }

    public Editor editClidable() {
        return edit();
    }

    public class Editor extends CommonPreferences.Editor {

        public Editor putClidItem(@NonNull final ClidItem item) {
            // Goes through putString, so the write is timestamped; nothing is stored until apply.
            putString(CLID_KEY_PREFIX + item.type, item.toJson());
            return this;
        }

        public Editor removeClidItem(@NonNull final String type) {
            // Removes the value and its write time together. The export carries only stored keys,
            // so a later update from an app that still holds this key adds it back.
            remove(CLID_KEY_PREFIX + type);
            return this;
        }

        public Editor putClid(@NonNull final ClidItem item) {
            putString(CLID_KEY_PREFIX + item.identity, item.toJson());
            return this;
        }

        public Editor removeClid(@NonNull final String identity) {
            remove(CLID_KEY_PREFIX + identity);
            return this;
        }
    }
}
