/*
 * Callback contract for the identifier step. onResult carries the registered flag, a DomikResult,
 * a retry flag and login extras, and onError carries a PassportError.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.LoginExtras;
import com.yandex.passport.internal.PassportError;

public interface IdentifierCallbacks {
    void onResult(boolean registered, DomikResult smartLockEventNewStateEvent, boolean shouldRetryChallenge, LoginExtras extras);

    void onError(PassportError passportError);
}
