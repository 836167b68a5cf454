/*
 * Starts the mail login activity with request code 103 and turns its result into an account. The
 * returned uid is looked up among stored accounts. A match reports success, missing intent data or
 * extras report failure, and any non-OK result code reports cancel.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.ui.social.MailPasswordLoginActivity;
import com.yandex.passport.internal.DomikSession;

public class NativeMailPasswordViewModel extends AuthSocialViewModel {

  /**
   * Source of the accounts snapshot used to resolve the uid returned by the login activity.
   */
  private final AccountRetriever accountHelper;
  /**
   * May be null; when present, its login prefills the login screen.
   */
  private final MasterAccount masterAccount;

  public NativeMailPasswordViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AccountRetriever accountHelper, MasterAccount masterAccount, AccountCache accountCache, Bundle domikOptions, boolean startedFromBrowser) {
    super(domikSession, socialConfiguration, accountCache, domikOptions, startedFromBrowser);
    this.accountHelper = accountHelper;
    this.masterAccount = masterAccount;
  }

  @Override
  protected final void start() {
    super.start();
    // Passing a null login when there is no master account lets the screen open with an empty
    // field, without a null dereference.
    showActivity(new ActivityLauncher(context ->
        MailPasswordLoginActivity.createIntent(context, domikSession, masterAccount == null ? null : masterAccount.getLogin()), 103));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results with other request codes are left to the superclass call above.
    if (requestCode == 103) {
      if (resultCode == Activity.RESULT_OK) {
        if (data == null) {
          onFailure(new RuntimeException("Intent data null"));
          return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
          onFailure(new RuntimeException("No extras in bundle"));
          return;
        }
        Uid2 uid = Uid2.fromBundle(bundle);
        // The account comes from the local snapshot, so it is found only if the login activity
        // stored it before returning.
        MasterAccount account = accountHelper.getAccountsSnapshot().findByUid(uid);
        // If no stored account has this uid, none of onSuccess, onFailure or onCancel is called
        // here.
        if (account != null) {
          onSuccess(account);
        }
      } else {
        // Any result other than RESULT_OK, not just RESULT_CANCELED, counts as a cancel.
        onCancel();
      }
    }
  }
}
