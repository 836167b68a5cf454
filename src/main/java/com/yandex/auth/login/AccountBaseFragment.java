/*
 * Drives an account-choosing screen on top of BaseFragment2 and keeps the accounts in an
 * AccountListState that survives recreation. Each state update first rebuilds the views if the
 * accounts changed. Then, once per fragment object, it decides whether to act without the user: by
 * a selection the subclass restores, by starting the add-account login for an empty list, or by
 * taking a single account at once when the config asks to skip it. A chosen account ends in
 * submitAccount, which fetches a token when the config has a client id and then finishes the
 * activity with the result.
 */
package com.yandex.auth.login;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.yandex.auth.AmHelper;
import com.yandex.auth.ConfigBuilder;
import com.yandex.auth.Consts;
import com.yandex.auth.R;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.base.BaseFragment2;

/**
 * The account list's logic: shows the accounts when they change, logs in to add one when there is
 * none, takes the only one when asked to skip a single account, and answers the activity with the
 * chosen account's name, type and token.
 */
public abstract class AccountBaseFragment extends BaseFragment2<AccountListState> implements View.OnClickListener {
    /**
     * Request code that onActivityResult uses to recognise the add-account login's answer.
     */
    private static final int REQUEST_ADD_ACCOUNT = 1;

    /**
     * Starts true so that the first update builds the views; it is set again whenever the views or
     * the accounts are new.
     */
    protected boolean accountsChanged = true;
    /**
     * Makes the automatic choice below run at most once for this fragment object, however many
     * updates follow.
     */
    private boolean selectionChecked;

    /**
     * Rebuilds the account views from the state.
     */
    protected abstract void updateAccounts();

    /**
     * True when an account that the caller named was taken at once.
     */
    protected abstract boolean restoreSelection();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already made or kept the state; the accounts are loaded only when the
        // state has none yet.
        if (state.accounts == null) {
            state.loadAccounts();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the views are new: they get the accounts again
        accountsChanged = true;
    }

    @Override
    protected void onStateUpdated() {
        if (accountsChanged) {
            accountsChanged = false;
            updateAccounts();
        }
        if (!selectionChecked) {
            selectionChecked = true;
            // Order matters: a restored selection wins, then an empty list opens the login, then
            // the single-account skip. With two or more accounts and nothing restored, the user
            // chooses.
            if (!restoreSelection()) {
                if (state.accounts.isEmpty()) {
                    addAccount();
                } else if (state.config.config.mSkipSingleAccount && state.accounts.size() == 1) {
                    submitAccount(state.accounts.get(0));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.amAddAccountItem) {
            addAccount();
        }
    }

    private void addAccount() {
        // The explicit class name targets the authenticator activity by its manifest name, and the
        // state's config is put into the intent for it.
        Intent intent = new Intent(Consts.Action.ADD_ACCOUNT)
                .setClassName(getActivity(), Consts.Manifest.Component.AUTHENTICATOR_ACTIVITY);
        ConfigBuilder.putToIntent(state.config, intent);
        startActivityForResult(intent, REQUEST_ADD_ACCOUNT);
    }

    /**
     * A new account is taken at once; giving up the login with no account to choose gives up the
     * list too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ADD_ACCOUNT) {
            return;
        }
        // The device's accounts may have changed whatever the result, so the list is reloaded and
        // the views are rebuilt on the next update.
        accountsChanged = true;
        state.loadAccounts();
        // The new account's name is looked up in the reloaded list. A RESULT_OK for a name at
        // index 1 gives added = 1; a cancel, missing data or unknown name gives -1.
        int added = resultCode == Activity.RESULT_OK && data != null
                ? state.indexOf(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)) : -1;
        if (added >= 0) {
            state.selectedIndex = added;
            submitAccount(state.accounts.get(added));
        } else if (state.accounts.isEmpty()) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        } else {
            // Otherwise only an update is posted, so that the rebuilt list is shown.
            state.notifyChanged();
        }
    }

    /**
     * Asks the account's token for the client and finishes with it; without a token, or a client id
     * to ask it for, the activity still answers with the account.
     */
    protected void submitAccount(final YandexAccount account) {
        final Intent result = new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        // Without a client id no token is requested, and the result holds only the name and type.
        if (TextUtils.isEmpty(state.config.getClientId())) {
            finishWith(result);
            return;
        }
        AmHelper.createContract(getActivity(), state.config).getAuthToken(account, new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                try {
                    // A bundle without a token stores a null extra; only a thrown failure leaves
                    // the key out altogether.
                    result.putExtra(AccountManager.KEY_AUTHTOKEN, future.getResult().getString(AccountManager.KEY_AUTHTOKEN));
                } catch (Exception ignored) {
                    // the client asks for the token again later
                }
                finishWith(result);
            }
        }, state.config);
    }

    private void finishWith(Intent result) {
        Activity activity = getActivity();
        // Null once the fragment is detached, for instance when the token answer arrives after the
        // screen has closed.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
