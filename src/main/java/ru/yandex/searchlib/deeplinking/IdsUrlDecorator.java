/*
 * Supplies the identifier query parameters that UrlParamsDecorator adds to a URL: "uuid" from the
 * provider's getUuid and "did" from its getClid, each only when non-empty.
 */
package ru.yandex.searchlib.deeplinking;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Map;

import ru.yandex.searchlib.IdsProvider;

public class IdsUrlDecorator extends UrlParamsDecorator {

    private final IdsProvider provider;
    private final boolean didEnabled;
    private final boolean uuidEnabled;

    /**
     * uuid is always on; didEnabled controls only the "did" parameter, and the one-argument
     * constructor turns it on.
     */
    public IdsUrlDecorator(IdsProvider provider, boolean didEnabled) {
        this.provider = provider;
        this.uuidEnabled = true;
        this.didEnabled = didEnabled;
    }

    public IdsUrlDecorator(IdsProvider provider) {
        this(provider, true);
    }

    @NonNull
    @Override
    protected final Map<String, String> buildParams() {
        // The map is sized for the two possible entries; it comes back empty when both ids are
        // missing, or when uuid is missing and "did" is disabled.
        final Map<String, String> result = new ArrayMap<>(2);
        if (uuidEnabled) {
            String uuid = provider.getUuid();
            if (!TextUtils.isEmpty(uuid)) {
                result.put("uuid", uuid);
            }
        }
        if (didEnabled) {
            // The provider's getClid gives the device id (the app's provider hands over
            // Metrica's), as the suggest SDK's user identity reads it too.
            String did = provider.getClid();
            if (!TextUtils.isEmpty(did)) {
                result.put("did", did);
            }
        }
        return result;
    }
}
