/*
 * Hands the result of an authorization submit and its account to the UI, so the scopes the client
 * asks for can be shown. nextState posts an AccountAction with both values to the presenter's
 * actions LiveData. It also records a SHOW_SCOPES event tagged with the presenter's reporter
 * value. It then returns null, leaving the flow to wait for the UI. The two fields are parcelled
 * in a fixed order so the state survives being saved.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountData;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.tracking.LinkedAccounts;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.Map;

final class AuthSdkReportAction extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<AuthSdkReportAction> CREATOR = new Parcelable.Creator<AuthSdkReportAction>() {
        @Override
        public final AuthSdkReportAction createFromParcel(Parcel parcel) {
            return new AuthSdkReportAction(parcel);
        }

        @Override
        public final AuthSdkReportAction[] newArray(int size) {
            return new AuthSdkReportAction[size];
        }
    };
    final LinkedAccounts authResult;
    final MasterAccount account;

    private AuthSdkReportAction(Parcel parcel) {
        this.authResult = (LinkedAccounts) parcel.readParcelable(LinkedAccounts.class.getClassLoader());
        // The account travels as MasterAccountData and is rebuilt here. requireNonNull makes a
        // null rebuild fail at once instead of later in nextState.
        this.account = BundleHelper.requireNonNull(((MasterAccountData) parcel.readParcelable(MasterAccountData.class.getClassLoader())).toMasterAccount());
    }

    AuthSdkReportAction(LinkedAccounts submitResult, MasterAccount masterAccount) {
        this.authResult = submitResult;
        this.account = masterAccount;
    }

    @Override
    public final AuthSdkState nextState(AuthSdkPresenter authSdkPresenter) {
        LinkedAccounts submitResult = this.authResult;
        MasterAccount masterAccount = this.account;
        // postValue lets this run off the main thread, and observers receive the value on the main
        // thread.
        authSdkPresenter.actions.postValue(new AuthSdkPresenter.AccountAction(submitResult, masterAccount));
        AccountCache accountCache = authSdkPresenter.eventReporter;
        String clientId = authSdkPresenter.reporter;
        Map<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("reporter", clientId);
        accountCache.tracker.reportEvent(Events.LoginSdk.SHOW_SCOPES, arrayMap);
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.authResult, flags);
        parcel.writeParcelable(this.account.getMasterAccountData(), flags);
    }
}
