/*
 * Dialog click handler bound to one account. Whichever button triggers it, the fragment's static
 * removeAccount runs for that account, because the which argument is not checked. It should
 * therefore be attached only to the button that confirms removal.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.MasterAccount;

final class RemoveAccountDialogListener implements DialogInterface.OnClickListener {

    private final MasterAccount account;
    private final AccountSelectorFragment fragment;

    private RemoveAccountDialogListener(@NonNull AccountSelectorFragment fragment,
                                        @NonNull MasterAccount account) {
        this.fragment = fragment;
        this.account = account;
    }

    public static DialogInterface.OnClickListener create(@NonNull AccountSelectorFragment fragment,
                                                         @NonNull MasterAccount account) {
        return new RemoveAccountDialogListener(fragment, account);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountSelectorFragment.removeAccount(fragment, account);
    }
}
