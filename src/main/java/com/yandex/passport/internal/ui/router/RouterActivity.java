/*
 * Entry activity that turns the caller's intent into login properties and asks its view model to
 * start login. When the view model reports accounts, the activity launches the next screen with
 * request code 1. That screen's result either restarts login with a new login hint and social
 * configuration, or becomes a result intent with the uid, account name, account type, optional
 * token and phone number. Other outcomes pass the child's result code and intent straight back. A
 * progress bar fades in on first creation and is hidden when accounts arrive.
 */
package com.yandex.passport.internal.ui.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.api.PassportSocialConfiguration;
import com.yandex.passport.internal.LoginResultImpl;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.PassportConstants;
import com.yandex.passport.internal.PassportFilters;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.ViewModelFactory;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.social.gimap.GimapConfiguration;
import com.yandex.passport.internal.util.BundleHelper;
import com.yandex.passport.internal.util.DimensionUtils;
import com.yandex.passport.internal.util.StringUtils2;

import java.util.List;
import java.util.Map;

public class RouterActivity extends BaseActivity {
    /**
     * Rebuilt from the intent in every onCreate and replaced on relogin; getAnimationTheme reads
     * it.
     */
    DomikSession loginProperties;
    ProgressBar progressBar;
    Analytics statefulReporter;
    private RouterViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, RouterActivity.class);
    }

    public static Intent createIntent(Context context, DomikSession properties) {
        Intent intent = createIntent(context);
        intent.putExtras(properties.toBundle());
        return intent;
    }

    public static DomikSession.LoginPropertiesBuilder getLoginPropertiesBuilder() {
        return PassportFilters.defaultBuilder();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent component = DomikComponentProvider.getComponent();
        loginProperties = PassportFilters.restrictFilterForPackage(this, PassportFilters.fromIntent(getIntent(), component.getAccounts()));
        statefulReporter = component.getAnalytics();
        viewModel = ViewModelFactory.getForActivity(this, RouterViewModel.class,
                RouterViewModelCallable.create(component)
        );
        setContentView(R.layout.passport_activity_router);
        progressBar = (ProgressBar) findViewById(android.R.id.progress);
        DimensionUtils.tintProgressBar(this, progressBar, R.color.passport_progress_bar);
        // A null bundle means a fresh creation, so only then does login start and the bar fade in;
        // a recreated activity does not start login again.
        if (bundle == null) {
            viewModel.startLogin(loginProperties);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(0f);
            // The fade lasts 1500 / 5 = 300 ms and starts after 500 / 5 = 100 ms.
            progressBar.animate().alpha(1f).setDuration(1500 / 5L).setStartDelay(500 / 5L).setInterpolator(new DecelerateInterpolator()).start();
        }
        // Observation is set on every creation, so results are delivered whether or not login was
        // started in this instance.
        viewModel.result.observe(this, RouterResultObserver.create(this));
    }

    /**
     * Called by RouterResultObserver. It hides the progress bar, resets the reporter and gives it
     * the current social configuration, then launches the next screen with request code 1, the
     * only code onActivityResult accepts.
     */
    static void onAccountsResult(RouterActivity activity, RouterViewModel.AccountsResult accountResult) {
        activity.progressBar.setVisibility(View.GONE);
        MasterAccount masterAccount = accountResult.account;
        List<MasterAccount> list = accountResult.masterAccounts;
        activity.statefulReporter.reset();
        activity.statefulReporter.socialConfiguration = activity.loginProperties.socialConfiguration;
        activity.startActivityForResult(RouterViewModel.createIntent(activity, masterAccount, list, activity.loginProperties), 1);
        activity.overrideOpenAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (1 == requestCode) {
            // Read before the result check because a non-OK result may still carry the skip flag;
            // a null intent counts as not skipped.
            boolean authSkipped = intent != null && intent.getBooleanExtra("com.yandex.passport.AUTH_SKIPPED", false);
            // Success also needs a non-null intent with extras.
            if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                // A relogin request updates both the properties and the activity's own intent, so
                // a recreated activity reads the new hint and configuration. Login then starts
                // again and the activity does not finish.
                if (extras.containsKey("configuration_to_relogin_with")) {
                    String accountName = extras.getString("authAccount");
                    GimapConfiguration gimapConfiguration = (GimapConfiguration) extras.getSerializable("configuration_to_relogin_with");
                    String login = BundleHelper.extractLogin(accountName);
                    PassportSocialConfiguration passportSocialConfiguration = gimapConfiguration.socialConfiguration;
                    DomikSession.LoginPropertiesBuilder sessionBuilder = new DomikSession.LoginPropertiesBuilder(loginProperties);
                    sessionBuilder.loginHint = login;
                    sessionBuilder.socialConfiguration = passportSocialConfiguration;
                    loginProperties = sessionBuilder.build();
                    getIntent().putExtras(loginProperties.toBundle());
                    viewModel.startLogin(loginProperties);
                    return;
                }
                MasterAccount masterAccount = MasterAccount.MasterAccountBundles.fromBundle(extras);
                Token2 token = Token2.fromBundle(extras);
                String stringExtra = intent.getStringExtra("phone-number");
                LoginResultImpl authResult = LoginResultImpl.fromUid(masterAccount.getUid());
                Intent resultIntent = new Intent();
                resultIntent.putExtras(authResult.toBundle());
                Bundle bundle = new Bundle();
                bundle.putString("accountType", PassportConstants.PackageName.getPackageName());
                bundle.putString("authAccount", masterAccount.getName());
                // Token and phone number are added only when present, so their keys are absent
                // otherwise.
                if (token != null) {
                    bundle.putString("authtoken", token.getValue());
                }
                if (stringExtra != null) {
                    bundle.putString("phone-number", stringExtra);
                }
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                // True only when a token exists and its value is non-empty; a token with an empty
                // value reports false.
                boolean clientTokenPresent = (token == null || StringUtils2.nullIfEmpty(token.getValue()) == null) ? false : true;
                long uid = masterAccount.getUid().getValue();
                Map<String, String> map = new ArrayMap<>();
                map.put("uid", Long.toString(uid));
                map.put("clientTokenIsNotNullNorEmpty", Boolean.toString(clientTokenPresent));
                accountCache.tracker.reportEvent(Events.Auth2.RETURN_ACCOUNT, map);
                finishAnimated();
            } else {
                setResult(resultCode, intent);
                // Only a skipped auth finishes with the animation; any other non-OK result
                // finishes directly.
                if (authSkipped) {
                    finishAnimated();
                } else {
                    finish();
                }
            }
        } else {
            // Request code 1 is the only one this activity starts, so any other code throws.
            throw new IllegalStateException("Unknown requestCode");
        }
    }

    @Override
    public final PassportAnimationTheme getAnimationTheme() {
        return loginProperties.getAnimationTheme();
    }
}
