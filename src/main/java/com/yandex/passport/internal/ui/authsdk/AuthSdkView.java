/*
 * Screen callbacks that presenter actions invoke: show progress, consent content or an error, or
 * finish with a token or with access denied.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.tracking.ExternalAccount;
import com.yandex.passport.internal.tracking.LinkedAccounts;
import com.yandex.passport.internal.ui.ErrorCode;

interface AuthSdkView {
    void finishWithToken(ExternalAccount tokenResponse, Uid2 uid);

    void handleAction(ErrorCode errorCode);

    void finishWithError();

    void showContent(LinkedAccounts scopes, MasterAccount masterAccount);

    void showProgress();
}
