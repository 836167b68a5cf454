/*
 * An ids provider that prefers a uuid stored under key_uuid in the migrated local preferences. The
 * stored value is read once and cached. While it is null, each call falls back to the wrapped
 * provider. Clid requests always go straight to the wrapped provider.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.preferences.LocalPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Log;

class StandaloneIdsProviderWrapper implements IdsProvider {

    private static final String TAG = "[SL:StandaloneIdsProvider]";

    private final IdsProvider provider;
    private final LocalPreferencesHelper preferencesHelper;

    private final Object lock = new Object();
    /**
     * Both fields are volatile so the unlocked checks in readUuid see the values written under the
     * lock.
     */
    private volatile String uuid = null;
    private volatile boolean uuidLoaded = false;

    StandaloneIdsProviderWrapper(IdsProvider provider, LocalPreferencesHelper preferencesHelper) {
        this.provider = provider;
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public final String getUuid() {
        String uuid = readUuid();
        if (uuid == null) {
            Log.debug(TAG, "Uuid is null. Trying to get uuid from provider");
            // The provider's uuid is not cached, so the provider is asked again on every call
            // while the stored uuid is missing.
            uuid = provider.getUuid();
            if (uuid != null) {
                Log.debug(TAG, "Successfully got uuid from provider");
            } else {
                Log.debug(TAG, "Provider return null uuid");
            }
        }
        return uuid;
    }

    @Override
    public final String getClid() {
        return provider.getClid();
    }

    private String readUuid() {
        // Double-checked so the preferences are read only once per wrapper; a null stored uuid is
        // also marked as loaded, so it is never read again.
        if (!uuidLoaded) {
            synchronized (lock) {
                if (!uuidLoaded) {
                    LocalPreferences preferences = preferencesHelper.getMigratedPreferences();
                    String localUuid = preferences.sharedPreferences.getString("key_uuid", null);
                    uuid = localUuid;
                    uuidLoaded = true;
                }
            }
        }
        return uuid;
    }
}
