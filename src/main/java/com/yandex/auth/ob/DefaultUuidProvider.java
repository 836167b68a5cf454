/*
 * Answers the UuidProvider request by reading the uuid through AmHelper on every call instead of
 * holding it. AppContextProvider must therefore be set up before the first call.
 */
package com.yandex.auth.ob;

import com.yandex.auth.AmHelper;
import com.yandex.auth.util.AppContextProvider;
import com.yandex.sslpinning.core.UuidProvider;

/**
 * The account manager's own uuid (kept in its preferences), read when it is asked for, after
 * AppContextProvider.init.
 */
public class DefaultUuidProvider implements UuidProvider {
    @Override
    public String getUuid() {
        return AmHelper.getUuid(AppContextProvider.getInstance());
    }
}
