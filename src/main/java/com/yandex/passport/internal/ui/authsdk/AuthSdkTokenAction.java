/*
 * Final step of a successful Auth SDK authorization. It takes the commit result and the uid of the
 * account that authorized it, and checks that the account still exists locally. It then records an
 * auth success and posts a TokenSuccessAction to the presenter's actions LiveData. It returns null
 * afterwards, so no state follows. Both fields are parcelled with the commit result first and the
 * uid second.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.tracking.ExternalAccount;

final class AuthSdkTokenAction extends AuthSdkState implements Parcelable {
    public static final Parcelable.Creator<AuthSdkTokenAction> CREATOR = new Parcelable.Creator<AuthSdkTokenAction>() {
        @Override
        public final AuthSdkTokenAction createFromParcel(Parcel parcel) {
            return new AuthSdkTokenAction(parcel);
        }

        @Override
        public final AuthSdkTokenAction[] newArray(int size) {
            return new AuthSdkTokenAction[size];
        }
    };
    private final ExternalAccount commitResult;
    private final Uid2 uid;

    private AuthSdkTokenAction(Parcel parcel) {
        this.commitResult = (ExternalAccount) parcel.readParcelable(ExternalAccount.class.getClassLoader());
        this.uid = (Uid2) parcel.readParcelable(Uid2.class.getClassLoader());
    }

    AuthSdkTokenAction(ExternalAccount commitResult, Uid2 uid) {
        this.commitResult = commitResult;
        this.uid = uid;
    }

    @Override
    public final AuthSdkState nextState(AuthSdkPresenter authSdkPresenter) {
        ExternalAccount result = this.commitResult;
        Uid2 accountUid = this.uid;
        // The lookup uses a fresh snapshot of the accounts, so an account removed since the commit
        // is not found.
        MasterAccount masterAccount = authSdkPresenter.accountsRepository.getAccountsSnapshot().findByUid(accountUid);
        if (masterAccount == null) {
            // This exception is not caught here and leaves nextState.
            throw new IllegalStateException("Token result received, but no account for given uid!");
        }
        authSdkPresenter.eventReporter.reportAuthSuccess(masterAccount, true);
        authSdkPresenter.actions.postValue(new AuthSdkPresenter.TokenSuccessAction(result, accountUid));
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.commitResult, flags);
        parcel.writeParcelable(this.uid, flags);
    }
}
