/*
 * Extends the public PassportApi with internal operations. These cover signing in from user
 * credentials, building the Intent for an auto-login retry, and reading or changing a flag that
 * turns off auto-login from Smart Lock.
 */
package com.yandex.passport.api.internal;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.passport.internal.AutoLoginRequest;

public interface PassportInternalApi extends PassportApi {

    PassportAccount authorizeByUserCredentials(UserCredentials credentials)
            throws PassportRuntimeUnknownException, PassportIOException;

    /**
     * Gets the request and credentials so the returned Intent can carry them for the retry. The
     * boolean is passed through as showSmartLockEnableNnotify.
     */
    Intent createAutoLoginRetryIntent(Context context,
                                      AutoLoginRequest autoLoginRequest,
                                      UserCredentials credentials,
                                      boolean showSmartLockEnableNnotify);

    boolean isAutoLoginFromSmartlockDisabled() throws PassportRuntimeUnknownException;

    /**
     * Setter paired with isAutoLoginFromSmartlockDisabled. Both declare
     * PassportRuntimeUnknownException.
     */
    void setAutoLoginFromSmartlockDisabled(boolean disabled) throws PassportRuntimeUnknownException;

}
