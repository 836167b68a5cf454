/*
 * First state of the presenter's state machine, which settles the stored account the consent flow
 * will use. With a uid, it looks that account up in the current accounts snapshot. Without one, it
 * applies the login filter and goes on only when exactly one account matches. In every other case
 * it opens account selection and moves to a finish state. The uid is the only data written to and
 * read from the parcel.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;

import java.util.List;

final class AccountState extends AuthSdkState implements Parcelable {
    /**
     * Rebuilds the state from a parcel written by writeToParcel. The uid is the only field
     * restored.
     */
    public static final Parcelable.Creator<AccountState> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AccountState(parcel, (byte) 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AccountState[size];
        }
    };

    private final Uid2 uid;

    AccountState(Parcel parcel, byte b) {
        this(parcel);
    }

    AccountState(Uid2 uid) {
        this.uid = uid;
    }

    @Override
    public final AuthSdkState nextState(AuthSdkPresenter presenter) {
        Uid2 uid = this.uid;
        if (uid == null) {
            List<MasterAccount> matched = presenter.loginProperties.filter.filter(presenter.accountsRepository.getAccountsSnapshot().getUsers());
            // Zero matches or several, such as two accounts that pass the filter, cannot be picked
            // silently, so the user chooses through the router screen.
            if (matched.size() != 1) {
                presenter.chooseAccount(false);
                // this.uid is null on this path, so a cancelled chooser later ends the flow with
                // access denied.
                return new AuthSdkFinishAction(this.uid);
            }
            return new AuthSdkSubmitAction(matched.get(0));
        }
        // Progress is shown before the snapshot lookup for the requested uid.
        presenter.actions.postValue(presenter.loadingAction);
        MasterAccount masterAccount = presenter.accountsRepository.getAccountsSnapshot().findByUid(uid);
        // A uid whose account is not in the snapshot gets a finish state with no uid.
        // onActivityResult treats that as nothing to fall back to.
        if (masterAccount == null) {
            presenter.chooseAccount(false);
            return new AuthSdkFinishAction(null);
        }
        return new AuthSdkSubmitAction(masterAccount);
    }

    /**
     * Reads the same single parcelable that writeToParcel writes, so the two must stay in step.
     */
    private AccountState(Parcel parcel) {
        super((byte) 0);
        this.uid = (Uid2) parcel.readParcelable(Uid2.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.uid, flags);
    }
}
