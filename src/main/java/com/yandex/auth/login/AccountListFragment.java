/*
 * Shows the accounts held in the shared state as views in a scrolling gallery, keeps
 * state.selectedIndex in step with the gallery position, and fills the header with the current
 * login, its details and whether it is the logged-in one. The base class calls updateAccounts to
 * rebuild the adapter views, which needs the views bound in onViewCreated first. Gallery callbacks
 * split the work: a position change updates the header, and a settled position updates the adapter
 * highlight. The select button submits the current account, and asking for details on the current
 * item opens an AccountSelectDialog that shares accountCallback.
 */
package com.yandex.auth.login;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.auth.AmHelper;
import com.yandex.auth.R;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.base.ResultCallback;
import com.yandex.auth.ui.view.AccountGalleryView;
import com.yandex.auth.util.AccountNameUtil;

public class AccountListFragment extends AccountBaseFragment
        implements AccountAdapter.OnAccountActionListener, AccountGalleryView.Listener {
    private TextView loginTextView;
    private TextView detailsTextView;
    private TextView stateView;
    private ViewGroup accountContainer;
    private AccountGalleryView accountGallery;
    private View selectButton;

    private AccountAdapter accountAdapter;
    /**
     * One callback instance handed to every AccountSelectDialog this fragment opens, including a
     * dialog found again after recreation.
     */
    private ResultCallback<YandexAccount, Exception> accountCallback = new AccountResultCallback(this);

    /**
     * Flags the accounts as changed, reloads them into the state, then notifies, so observers see
     * the new list rather than the old one.
     */
    static void reloadAccounts(AccountListFragment fragment) {
        fragment.accountsChanged = true;
        fragment.state.loadAccounts();
        fragment.state.notifyChanged();
    }

    @Override
    protected final Class<AccountListState> getStateClass() {
        return AccountListState.class;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.am_fragment_account_list, container, false);
        return root;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loginTextView = (TextView) view.findViewById(R.id.amLoginTextView);
        detailsTextView = (TextView) view.findViewById(R.id.amDetailsTextView);
        stateView = (TextView) view.findViewById(R.id.amStateTextView);
        accountContainer = (ViewGroup) view.findViewById(R.id.amAccountContainerView);
        accountGallery = (AccountGalleryView) view.findViewById(R.id.amAccountGalleryView);
        accountGallery.setListener(this);

        selectButton = view.findViewById(R.id.amSelectButton);
        selectButton.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // A dialog added earlier under TAG is found again after recreation and gets this
        // instance's callback and the current selection.
        Fragment dialogFragment = getFragmentManager().findFragmentByTag(AccountSelectDialog.TAG);
        if (dialogFragment != null) {
            ((AccountSelectDialog) dialogFragment).setCallback(accountCallback)
                    .selectedAccount = getSelectedAccount();
        }
    }

    @Override
    protected final void updateAccounts() {
        // Clearing first keeps repeated calls from adding duplicate views; a fresh adapter
        // replaces the previous one each time.
        this.accountContainer.removeAllViews();
        this.accountAdapter = new AccountAdapter(getActivity(), this.state.accounts, this);
        for (View view : this.accountAdapter.views) {
            this.accountContainer.addView(view);
        }

        // With accounts, the clamped index drives the gallery scroll, the header and the highlight
        // together. With none, the header is blanked and pos -1 is passed, which shows the
        // logged-in notice only if loggedInIndex is also -1.
        if (!this.accountAdapter.views.isEmpty()) {
            int currentIndex = getCurrentIndex();
            this.accountGallery.scrollToItem(currentIndex);
            selectAccount(currentIndex);
            this.accountAdapter.updateSelection(currentIndex);
            this.selectButton.setEnabled(true);
        } else {
            updateHeader("", "", -1);
            this.selectButton.setEnabled(false);
        }
    }

    @Override
    protected final boolean restoreSelection() {
        boolean selected = false;
        if (!getAuthActivity().config.config.mShowSelectedAccount && getAuthActivity().config.config.mSelectedAccount != null) {
            final YandexAccount selectedAccount = getSelectedAccount();
            if (selectedAccount != null) {
                selected = true;
                submitAccount(selectedAccount);
            }
        }
        return selected;
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);

        if (view.getId() == R.id.amSelectButton) {
            submitSelectedAccount();
        }
    }

    @Override
    public final void onPositionChanged(final int position) {
        // Fires while scrolling: only the header and state.selectedIndex follow, and positions
        // where the adapter has no account are ignored.
        if (accountAdapter.getAccount(position) != null) {
            selectAccount(position);
        }
    }

    @Override
    public final void onPositionSettled(final int position) {
        // The adapter highlight moves only once scrolling stops, not on every intermediate
        // position.
        if (accountAdapter.getAccount(position) != null) {
            accountAdapter.updateSelection(position);
        }
    }

    /**
     * The index is stored in state before the header is built, so getCurrentIndex and
     * getSelectedAccount see the new position right away.
     */
    private void selectAccount(int pos) {
        state.selectedIndex = pos;
        final YandexAccount account = accountAdapter.getAccount(pos);
        updateHeader(
                AccountNameUtil.getDisplayLogin(account),
                getString(AccountNameUtil.getDetailsStringRes(account.name, account.getAccountType())),
                pos
        );
    }

    private void updateHeader(String headline, String details, int pos) {
        loginTextView.setText(AmHelper.formatLogin((Context) this.getActivity(), headline));
        detailsTextView.setText(details);
        // The header says "already logged in" only when pos equals the state's loggedInIndex;
        // otherwise it asks the user to choose an account.
        if (pos == state.loggedInIndex) {
            stateView.setText(R.string.am_already_loggedin);
        } else {
            stateView.setText(R.string.am_choose_account_for_enter);
        }
    }

    private void submitSelectedAccount() {
        final YandexAccount selectedAccount = getSelectedAccount();
        if (selectedAccount != null) {
            submitAccount(selectedAccount);
        }
    }

    /**
     * Clamps only from above and writes the result back to state. For example, 5 accounts with
     * selectedIndex 7 gives 4; an empty list gives -1.
     */
    private int getCurrentIndex() {
        if (this.state.selectedIndex >= this.state.accounts.size()) {
            this.state.selectedIndex = this.state.accounts.size() - 1;
        }
        return this.state.selectedIndex;
    }

    /**
     * May be null; callers treat null as nothing to submit.
     */
    private YandexAccount getSelectedAccount() {
        int index = getCurrentIndex();
        return accountAdapter.getAccount(index);
    }

    @Override
    public final void onAccountChosen(final int position) {
        // Choosing the item at addAccountPosition submits the current selection. Any other item is
        // only scrolled to, and the gallery callbacks that follow do the selecting.
        if (position == accountAdapter.addAccountPosition) {
            submitSelectedAccount();
        } else {
            accountGallery.smoothScrollToItem(position);
        }
    }

    @Override
    public final void onAccountDetailsRequested(final int position) {
        // Details open only for the item that is already current; a request for any other position
        // is ignored. Adding the dialog under TAG lets onViewStateRestored find it again.
        if (getCurrentIndex() == position) {
            final YandexAccount selectedAccount = getSelectedAccount();
            if (selectedAccount != null) {
                final AccountSelectDialog dialog = new AccountSelectDialog();
                dialog.selectedAccount = selectedAccount;
                dialog.setCallback(accountCallback);
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(dialog, AccountSelectDialog.TAG);
                transaction.commit();
            }
        }
    }
}
