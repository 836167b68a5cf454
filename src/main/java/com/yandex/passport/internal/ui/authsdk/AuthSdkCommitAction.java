/*
 * Commits an Auth SDK authorization for a chosen account and turns the server's token grant into
 * the next state. It holds the submit result, whose id is sent as request_id, and the account
 * whose master token authorizes the call. nextState sends the commit request through the
 * presenter's ApiContext, parses the reply with parseTokenGrant, and hands the grant and the
 * account's uid to AuthSdkTokenAction. Any failure is reported to the presenter and yields null.
 * Both fields go through a Parcel so the state can be saved and restored.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.request.RequestFactory;
import com.yandex.passport.internal.tracking.LinkedAccounts;
import com.yandex.passport.internal.util.BundleHelper;

final class AuthSdkCommitAction extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<AuthSdkCommitAction> CREATOR = new Parcelable.Creator<AuthSdkCommitAction>() {
        @Override
        public final AuthSdkCommitAction createFromParcel(Parcel parcel) {
            return new AuthSdkCommitAction(parcel);
        }

        @Override
        public final AuthSdkCommitAction[] newArray(int size) {
            return new AuthSdkCommitAction[size];
        }
    };
    private final LinkedAccounts authResult;
    private final MasterAccount account;

    private AuthSdkCommitAction(Parcel parcel) {
        // Reads back in the order writeToParcel wrote: the submit result first, then the account
        // data, which is turned back into a MasterAccount.
        this.authResult = (LinkedAccounts) parcel.readParcelable(LinkedAccounts.class.getClassLoader());
        this.account = BundleHelper.requireNonNull(((MasterAccountData) parcel.readParcelable(MasterAccountData.class.getClassLoader())).toMasterAccount());
    }

    AuthSdkCommitAction(LinkedAccounts submitResult, MasterAccount masterAccount) {
        this.authResult = submitResult;
        this.account = masterAccount;
    }

    @Override
    public final AuthSdkState nextState(AuthSdkPresenter authSdkPresenter) {
        // Every exception is caught here and reported, including runtime ones from building or
        // running the request, and no state follows.
        try {
            ApiContext apiContext = authSdkPresenter.tokenRequester;
            NullableString masterToken = this.account.getMasterToken();
            String requestId = this.authResult.id;
            BackendClient backendClient = apiContext.backendClient;
            RequestFactory requestFactory = apiContext.requestFactory;
            String tokenValue = masterToken.value;
            return new AuthSdkTokenAction(backendClient.parseTokenGrant(apiContext.execute(requestFactory.newRequest().path("/2/authorize/commit").header("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(tokenValue))).param("request_id", requestId).build())), this.account.getUid());
        } catch (Exception e) {
            authSdkPresenter.reportError(e);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.authResult, flags);
        parcel.writeParcelable(this.account.getMasterAccountData(), flags);
    }
}
