package com.yandex.auth.state;

import android.support.annotation.Nullable;

import java.util.List;

public class AuthlibVersion {
    private final float version;
    @Nullable
    private final List<Exception> exceptions;

    /**
     * New instance with authlib version and without exceptions
     * @param version application's authlib version
     */
    public AuthlibVersion(float version) {
        this.version = version;
        this.exceptions = null;
    }

    /**
     * New instance with exceptions list and undefined version. Used exclusively in case, when
     * we don't have any information except exceptions.
     * @param exceptions exceptions which show why we can't detect the version of authlib
     */
    public AuthlibVersion(@Nullable List<Exception> exceptions) {
        this.version = YandexAccountsStateProvider.AUTH_LIB_UNKNOWN_VERSION;
        this.exceptions = exceptions;
    }

    public float getVersion() {
        return this.version;
    }

    /**
     * Never actually null: a holder is always created, though its list may be null or empty.
     */
    @Nullable
    public AuthlibVersionExceptionsHolder getExceptions() {
        return new AuthlibVersionExceptionsHolder(this.exceptions);
    }
}
