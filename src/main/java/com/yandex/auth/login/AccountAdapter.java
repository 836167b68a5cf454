/*
 * Builds the item views of an account picker once, in its constructor. Each account gets an avatar
 * item whose clicks report its list position to the listener, and the last view is the add-account
 * item. Positions in views match indexes in the accounts list, which is why addAccountPosition
 * equals the account count. The list passed in is kept as it is and read again by getAccount and
 * updateSelection.
 */
package com.yandex.auth.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.auth.R;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.ui.drawable.avatar.StrokedAvatarDrawable;
import com.yandex.auth.ui.view.AccountItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * One avatar view per account and, after them, the add-account item; with no accounts, no views.
 * A tap on an account chooses it, a long tap asks for its details, a tap on the add item goes to
 * the listener's onClick.
 */
public class AccountAdapter {
    public final List<View> views = new ArrayList<>();
    public final int addAccountPosition;
    private final List<YandexAccount> accounts;

    public AccountAdapter(Context context, List<YandexAccount> accounts, final OnAccountActionListener listener) {
        this.accounts = accounts;
        // Set before the empty check, so with no accounts it is 0 even though no add view exists.
        this.addAccountPosition = accounts.size();
        if (accounts.isEmpty()) {
            return;
        }
        for (int i = 0; i < accounts.size(); i++) {
            // A final copy of i for the listeners, so each item reports the index it was built
            // with; the third account always reports 2.
            final int position = i;
            AccountItemView item = newItem(context, accounts.get(i).getAvatarUrl());
            item.setContentDescription(accounts.get(i).name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAccountChosen(position);
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onAccountDetailsRequested(position);
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
            });
            views.add(item);
        }
        AccountItemView add = newItem(context, null);
        // AccountBaseFragment.onClick checks this id to tell the add item from the others.
        add.setId(R.id.amAddAccountItem);
        add.setContentDescription(context.getString(R.string.am_add_account));
        add.avatarImageView.setImageResource(android.R.drawable.ic_input_add);
        // The listener itself handles this click, which is why OnAccountActionListener extends
        // View.OnClickListener.
        add.setOnClickListener(listener);
        views.add(add);
    }

    private static AccountItemView newItem(Context context, String avatarUrl) {
        AccountItemView item = new AccountItemView(context);
        // Wrap-content sizing in both directions.
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.avatarDrawable = new StrokedAvatarDrawable(context, avatarUrl);
        item.avatarImageView.setImageDrawable(item.avatarDrawable);
        return item;
    }

    /**
     * Null for the add item and for positions outside the list.
     */
    public YandexAccount getAccount(int position) {
        return position >= 0 && position < accounts.size() ? accounts.get(position) : null;
    }

    /**
     * Rings the avatar of the selected account.
     */
    public void updateSelection(int position) {
        // Walks only the account views, so the add item is never marked; a position of -1 or one
        // past the end clears every ring.
        for (int i = 0; i < accounts.size(); i++) {
            ((AccountItemView) views.get(i)).setActive(i == position);
        }
    }

    public interface OnAccountActionListener extends View.OnClickListener {
        void onAccountChosen(int position);

        void onAccountDetailsRequested(int position);
    }
}
