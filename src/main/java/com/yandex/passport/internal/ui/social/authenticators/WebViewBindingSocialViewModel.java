/*
 * Binds a social provider to an existing account through a web view. It opens the BIND_SOCIAL_WEB
 * page with request code 106, passing the provider configuration and the account's master token.
 * The activity result alone decides the outcome: RESULT_OK calls onBindSuccess and anything else
 * calls onCancel. No result data is read.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.Environment;

public class WebViewBindingSocialViewModel extends BindingSocialViewModel {

  public WebViewBindingSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AccountCache accountCache, MasterAccount masterAccount, Bundle domikOptions) {
    super(domikSession, socialConfiguration, accountCache, masterAccount, domikOptions);
  }

  @Override
  protected final void start() {
    super.start();
    showActivity(new ActivityLauncher(context -> {
      final Environment environment = domikSession.getEnvironment();
      PassportTheme theme = domikSession.getTheme();
      WebViewActivity.WebCaseType type = WebViewActivity.WebCaseType.BIND_SOCIAL_WEB;
      Bundle bundle = new Bundle();
      bundle.putParcelable("social-provider", socialConfiguration);
      // masterToken comes from the superclass and lets the web page act on behalf of the account
      // being bound.
      bundle.putString("master-token", masterToken.value);
      return WebViewActivity.createIntent(
          environment,
          context,
          theme,
          type,
          bundle
      );
    }, 106));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 106, the one used in start, is handled here.
    if (requestCode == 106) {
      if (resultCode == Activity.RESULT_OK) {
        onBindSuccess();
      } else {
        onCancel();
      }
    }
  }
}
