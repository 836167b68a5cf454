/*
 * Builds its arguments from the session and the account list, then in onViewCreated seeds the view
 * model's list from those arguments the first time and may reload it. An observer renders the list
 * as one sorted button per account, and a tap goes to the view model's selectAccount. Results and
 * removal requests are observed only between onStart and onStop. A result finishes the activity
 * through AccountSelectorView, and a removal request opens a dialog whose OK removes the account.
 * An error shows the retry button, which hides itself again and reloads.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.yandex.passport.R;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;

import java.util.Collections;
import java.util.List;

/**
 * The accounts on the device to pick from; a pick gets the account's token, another account opens
 * the sign-in, and an account whose token can't be had any more is offered for removal.
 */
public class AccountSelectorFragment extends DomikBaseFragment<AccountSelectorViewModel, DomikResult> {

    public static final String TAG = "com.yandex.passport.internal.ui.domik.selector.AccountSelectorFragment";

    private LinearLayout accountsLayout;
    private Button retryButton;

    /** The given accounts are shown at once; with loadAccounts they are read again from the store. */
    public static AccountSelectorFragment create(DomikSession properties, List<MasterAccount> accounts, boolean loadAccounts) {
        // The cast relies on the creator's call returning an AccountSelectorFragment.
        AccountSelectorFragment fragment = (AccountSelectorFragment) newInstance(DomikResult.create(properties), AccountSelectorFragmentCreator.getInstance());
        // The accounts travel as bundles inside the arguments, so fromBundleList in onViewCreated
        // can rebuild them after recreation.
        fragment.getArguments().putAll(MasterAccount.MasterAccountBundles.toBundleList(accounts));
        fragment.getArguments().putBoolean("load_accounts", loadAccounts);
        return fragment;
    }

    @Override
    protected AccountSelectorViewModel createViewModel(AppComponent component) {
        return new AccountSelectorViewModel(component.getAccounts(), track.properties, component.getAccountRetriever(),
                component.getAccountWriter(), component.getTokenProvider(), component.getAccountCache());
    }

    @Override
    protected boolean isActionSupported(String action) {
        // No error code counts as actionable on this screen.
        return false;
    }

    @Override
    public Analytics.AnalyticsScreen getMode() {
        return Analytics.AnalyticsScreen.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passport_fragment_account_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accountsLayout = view.findViewById(R.id.layout_accounts);
        retryButton = view.findViewById(R.id.button_retry);
        retryButton.setOnClickListener(SelectorRetryClickListener.create(this));
        view.findViewById(R.id.button_other_account).setOnClickListener(SelectorSecondaryClickListener.create(this));
        // Bound to the view's lifecycle, so the observer goes away with the view and a new view
        // adds its own.
        viewModel.accountsLiveData.observe(getViewLifecycleOwner(), AccountsListObserver.create(this));
        // A non-null value means an earlier pass already filled the list, so the arguments are
        // read only when it is still empty.
        if (viewModel.accountsLiveData.getValue() == null) {
            viewModel.accountsLiveData.setValue(MasterAccount.MasterAccountBundles.fromBundleList(getNonNullArguments()));
            // A restored fragment shows the accounts from its arguments without reloading; only a
            // fresh start with load_accounts reads the store again.
            if (savedInstanceState == null && getNonNullArguments().getBoolean("load_accounts")) {
                viewModel.reload();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observed with the fragment as owner and removed in onStop, so results and removal
        // requests are acted on only while the fragment is started.
        viewModel.loginResult2.observe(this, AccountResultObserver.create(this));
        viewModel.accountForRemoval.observe(this, SelectedAccountObserver.create(this));
    }

    @Override
    public void onStop() {
        viewModel.loginResult2.removeObservers(this);
        viewModel.accountForRemoval.removeObservers(this);
        super.onStop();
    }

    @Override
    public void handleAction(ErrorCode errorCode) {
        super.handleAction(errorCode);
        // Every error that reaches here also brings up the retry button.
        retryButton.setVisibility(View.VISIBLE);
    }

    static void retry(AccountSelectorFragment fragment) {
        // The button stays hidden until the next error, and the old error is cleared before the
        // reload starts.
        fragment.retryButton.setVisibility(View.GONE);
        fragment.hideError();
        fragment.viewModel.reload();
    }

    /**
     * The hosting activity must implement AccountSelectorView, or the cast throws
     * ClassCastException.
     */
    static void showAccountSelector(AccountSelectorFragment fragment) {
        ((AccountSelectorView) fragment.requireActivity()).showAccountSelector();
    }

    static void showAccounts(AccountSelectorFragment fragment, List<MasterAccount> accounts) {
        // With no account left, the sign-in opens in place of the selector.
        if (accounts.isEmpty()) {
            showAccountSelector(fragment);
            return;
        }
        // Sorts the given list in place, so the list that was passed in is reordered as well.
        Collections.sort(accounts, new AccountComparator());
        // Old buttons are removed first, so each new list replaces the previous one rather than
        // adding to it.
        fragment.accountsLayout.removeAllViews();
        for (MasterAccount account : accounts) {
            Button button = new Button(fragment.requireContext());
            button.setText(account.getName());
            // Each button captures its own account, so a tap selects exactly the account it shows.
            button.setOnClickListener(v -> fragment.viewModel.selectAccount(account));
            fragment.accountsLayout.addView(button);
        }
    }

    /**
     * Hands the result's account and token to the activity, which must implement
     * AccountSelectorView.
     */
    static void finishWithResult(AccountSelectorFragment fragment, AuthRepository.LoginResult result) {
        ((AccountSelectorView) fragment.requireActivity()).finishWithResult(result.masterAccount, result.token);
    }

    /**
     * The dialog is titled with the account's name; cancel has no listener and only closes it.
     */
    static void showRemoveAccountDialog(AccountSelectorFragment fragment, MasterAccount account) {
        fragment.trackDialog(new AlertDialog.Builder(fragment.requireContext())
                .setTitle(account.getName())
                .setMessage(R.string.passport_delete_account_dialog_text)
                .setPositiveButton(android.R.string.ok, RemoveAccountDialogListener.create(fragment, account))
                .setNegativeButton(R.string.passport_reg_cancel, null)
                .show());
    }

    /**
     * Only the dialog's OK listener leads here, so removal always follows a confirmation.
     */
    static void removeAccount(AccountSelectorFragment fragment, MasterAccount account) {
        fragment.viewModel.removeAccount(account);
    }
}
