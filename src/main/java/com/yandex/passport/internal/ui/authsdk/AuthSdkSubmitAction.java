/*
 * Sends the Auth SDK authorize submit request for one account and picks the next state from the
 * outcome. The request carries the account's master token as an OAuth header, plus the client id,
 * UI language, response type, analytics parameters and each requested scope, with confirmation
 * forced. A parsed reply becomes an AuthSdkReportAction. A MissingValueException invalidates the
 * master token, asks the presenter to open the router screen for this uid and ends in a
 * temporary-error AuthSdkFinishAction. I/O, JSON and server errors are reported and give null.
 * Only the account is parcelled.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.R;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.RequestBuilder;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.network.request.RequestFactory;
import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.util.BundleHelper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

final class AuthSdkSubmitAction extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<AuthSdkSubmitAction> CREATOR = new Parcelable.Creator<AuthSdkSubmitAction>() {
        @Override
        public final AuthSdkSubmitAction createFromParcel(Parcel parcel) {
            return new AuthSdkSubmitAction(parcel);
        }

        @Override
        public final AuthSdkSubmitAction[] newArray(int size) {
            return new AuthSdkSubmitAction[size];
        }
    };
    private final MasterAccount account;

    private AuthSdkSubmitAction(Parcel parcel) {
        this.account = BundleHelper.requireNonNull(((MasterAccountData) parcel.readParcelable(MasterAccountData.class.getClassLoader())).toMasterAccount());
    }

    AuthSdkSubmitAction(MasterAccount masterAccount) {
        this.account = masterAccount;
    }

    @Override
    public final AuthSdkState nextState(AuthSdkPresenter authSdkPresenter) {
        try {
            // The language is resolved by the token requester, with the app's passport_ui_language
            // string passed as the second argument.
            String language = authSdkPresenter.tokenRequester.getLanguage((String) null, authSdkPresenter.application.getString(R.string.passport_ui_language));
            ApiContext apiContext = authSdkPresenter.tokenRequester;
            NullableString masterToken = this.account.getMasterToken();
            String clientId = authSdkPresenter.reporter;
            List<String> scopes = authSdkPresenter.scopes;
            String responseType = authSdkPresenter.responseType;
            Map<String, String> analyticsParams = authSdkPresenter.analytics.getRequestParams(null, null);
            RequestFactory requestFactory = apiContext.requestFactory;
            String tokenValue = masterToken.value;
            RequestBuilder requestBuilder = requestFactory.newRequest().path("/3/authorize/submit").header("Ya-Consumer-Authorization", "OAuth ".concat(String.valueOf(tokenValue))).param("client_id", clientId).param("language", language).param("force_confirm", "true").param("response_type", responseType).params(analyticsParams);
            // Each scope becomes its own requested_scopes parameter, so scopes "a" and "b" add the
            // parameter twice and an empty list adds none.
            for (String scope : scopes) {
                requestBuilder.param("requested_scopes", scope);
            }
            return new AuthSdkReportAction(BackendClient.parseClientInfo(apiContext.execute(requestBuilder.build())), this.account);
        } catch (MissingValueException exception) {
            // Invalidating the master token first means a later attempt does not reuse the token
            // that was sent with this request.
            authSdkPresenter.authRepository.invalidateMasterToken(this.account);
            Uid2 uid = this.account.getUid();
            // The launcher builds the router intent for this uid only when given a context, and
            // carries request code 400.
            authSdkPresenter.startActivityEvents.postValue(new ActivityLauncher(context -> AuthSdkPresenter.createRouterIntentForUid(authSdkPresenter, uid, context), 400));
            return new AuthSdkFinishAction(this.account.getUid(), true);
        } catch (IOException | JSONException | ServerResponseException e) {
            authSdkPresenter.reportError(e);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.account.getMasterAccountData(), flags);
    }
}
