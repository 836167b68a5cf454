/*
 * Butter Knife view binding for AccountInfoView. The constructor looks up five child views by id
 * and stores them in the target's fields. unbind later clears those fields and forgets the target,
 * so it can run once.
 */
package ru.yandex.yandexbus.inhouse.account.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.yandex.yandexbus.R;

public final class AccountInfoView_ViewBinding implements Unbinder {
  private AccountInfoView target;

  @UiThread
  public AccountInfoView_ViewBinding(AccountInfoView target, View view) {
    this.target = target;

    // findViewById returns null for an id missing from the layout, and casting null succeeds, so a
    // missing child leaves its field null instead of failing here.
    target.avatar = (ImageView) view.findViewById(R.id.avatar);
    target.accountName = (TextView) view.findViewById(R.id.account_name);
    target.achievementsInfo = (TextView) view.findViewById(R.id.achievements_info);
    target.authAction = (TextView) view.findViewById(R.id.auth_action);
    target.accountInfo = view.findViewById(R.id.account_info);
  }

  @Override
  public final void unbind() {
    AccountInfoView target = this.target;
    // Clearing the target first makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.accountName = null;
    target.achievementsInfo = null;
    target.authAction = null;
    target.accountInfo = null;
  }
}
