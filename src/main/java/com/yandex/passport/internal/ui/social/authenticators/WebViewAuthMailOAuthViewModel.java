/*
 * Runs mail OAuth in a web view. It opens the mail OAuth page with request code 100, reads task_id
 * from the return URL of the cookie result, and then asynchronously exchanges that id for a
 * mailish token and logs in with it. The resulting account goes to onSuccess, errors go to
 * onFailure, and a cancelled web view goes to onCancel.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.async.Requests;

import java.util.Map;
import java.util.concurrent.Callable;

public class WebViewAuthMailOAuthViewModel extends AuthSocialViewModel {

  /**
   * Package-visible so that the static authorizeByTaskId can reach it through the model argument.
   */
  final AuthRepository oAuthFactory;

  public WebViewAuthMailOAuthViewModel(DomikSession domikSession, SocialConfiguration socialConfiguration, AuthRepository oAuthFactory, AccountCache accountCache, Bundle domikOptions, boolean startedFromBrowser) {
    super(domikSession, socialConfiguration, accountCache, domikOptions, startedFromBrowser);
    this.oAuthFactory = oAuthFactory;
  }

  @Override
  public final void start() {
    super.start();
    // The intent is built inside the launcher lambda, so environment and theme are read from the
    // session when the activity is launched.
    showActivity(new ActivityLauncher(context -> {
      final Environment environment = domikSession.getEnvironment();
      PassportTheme theme = domikSession.getTheme();
      Bundle bundle = new Bundle();
      // The social configuration travels under the "social-provider" key, so the web view knows
      // which provider to open.
      bundle.putParcelable("social-provider", socialConfiguration);
      return WebViewActivity.createIntent(environment, context, theme, WebViewActivity.WebCaseType.MAIL_OAUTH, bundle);
    }, 100));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100) {
      if (resultCode == Activity.RESULT_OK) {
        // The return URL from the cookie result carries the task id as a query parameter; for
        // example, a URL ending in "?task_id=abc" yields "abc".
        final CookieAuthRequest response = CookieAuthRequest.fromIntent(data);
        Uri returnUrl = Uri.parse(response.getReturnUrl());
        String taskId = returnUrl.getQueryParameter("task_id");
        // A missing task_id parameter fails the flow before any network request is made.
        if (taskId == null) {
          onFailure(new RuntimeException("task_id not found"));
          return;
        }

        // The cast gives the raw Callable from create a MasterAccount result type, so onSuccess
        // receives an account. The subscription is passed to trackCanceller.
        trackCanceller(Requests.fromCallable((Callable<MasterAccount>) WebViewAuthMailOAuthCallable.create(this, taskId)).subscribe(this::onSuccess, this::onFailure));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        onCancel();
      }
    }
  }

  // Resolves the task id returned by the web view into an account.
  static MasterAccount authorizeByTaskId(WebViewAuthMailOAuthViewModel model, String taskId) throws Exception {
    AuthRepository repository = model.oAuthFactory;
    Environment environment = model.domikSession.getEnvironment();
    String code = model.socialConfiguration.getCode();
    // The auth client is chosen per environment, so the token request goes to the same environment
    // the web view used.
    ApiContext client = repository.accountRepository.getAuthClient(environment);
    // Both arguments are null here, so only the client config's default parameters are sent.
    Map<String, String> params = repository.clientConfig.getRequestParams(null, null);
    // The task id and provider code are first exchanged for a mailish token, which is then used to
    // log in, tagged MAILISH_WEBVIEW for analytics.
    return repository.loginByToken(environment, client.fetchMailishToken(taskId, code, params), AnalyticsEvents.Auth.MAILISH_WEBVIEW);
  }

}
