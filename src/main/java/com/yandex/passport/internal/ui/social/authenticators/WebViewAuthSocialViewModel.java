/*
 * Runs social login in a web view. It opens the SOCIAL_AUTH page for the configured provider with
 * request code 100 and, on RESULT_OK, logs in asynchronously with the returned cookie result. The
 * account or error goes to onSuccess or onFailure, and RESULT_CANCELED goes to onCancel.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.CookieAuthRequest;
import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.async.Requests;

import java.util.concurrent.Callable;

public class WebViewAuthSocialViewModel extends AuthSocialViewModel {

  /**
   * Package-visible so that the static authorizeByCookie can call loginByCookie through the model
   * argument.
   */
  final AuthRepository socialAuthFactory;

  public WebViewAuthSocialViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AuthRepository socialAuthFactory, AccountCache accountCache, Bundle domikOptions, boolean startedFromBrowser) {
    super(domikSession, socialConfiguration, accountCache, domikOptions, startedFromBrowser);
    this.socialAuthFactory = socialAuthFactory;
  }

  @Override
  protected final void start() {
    super.start();
    // Environment and theme are read inside the lambda, at launch time, and the provider
    // configuration is passed under "social-provider".
    showActivity(new ActivityLauncher(context -> {
      PassportTheme theme = domikSession.getTheme();
      WebViewActivity.WebCaseType type = WebViewActivity.WebCaseType.SOCIAL_AUTH;
      Environment environment = domikSession.getEnvironment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("social-provider", socialConfiguration);
      return WebViewActivity.createIntent(environment, context, theme, type, bundle);
    }, 100));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 100, the code used in start, is handled here; other codes are left to the
    // superclass.
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        final CookieAuthRequest response = CookieAuthRequest.fromIntent(data);
        // The cast types the raw Callable as a MasterAccount source for onSuccess, and the
        // subscription is handed to trackCanceller.
        trackCanceller(Requests.fromCallable((Callable<MasterAccount>) WebViewAuthSocialCallable.create(this, response)).subscribe(this::onSuccess, this::onFailure));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        onCancel();
      }
    }
  }

  // Resolves the web view result into an account.
  static MasterAccount authorizeByCookie(WebViewAuthSocialViewModel model, CookieAuthRequest request) throws Exception {
    // The SOCIAL_WEBVIEW event and the "social_webview" string label this login; the final
    // argument is passed as false.
    return model.socialAuthFactory.loginByCookie(request, AnalyticsEvents.Auth.SOCIAL_WEBVIEW, "social_webview", false);
  }

}
