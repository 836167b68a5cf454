/*
 * Holds the core component, the account cache and the client configuration that it is built with;
 * all three are final and set only by the constructor, and the class has no other members.
 */
package com.yandex.passport.internal.images.cache;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.core.accounts.CoreComponent;

/**
 * The accounts' avatars that the passport keeps; the screens load avatars through ImageLoader.
 */
public class ImageCache {
    private final CoreComponent coreComponent;
    private final AccountCache accountCache;
    private final ClientConfig clientConfig;

    public ImageCache(CoreComponent coreComponent, AccountCache accountCache, ClientConfig clientConfig) {
        this.coreComponent = coreComponent;
        this.accountCache = accountCache;
        this.clientConfig = clientConfig;
    }
}
