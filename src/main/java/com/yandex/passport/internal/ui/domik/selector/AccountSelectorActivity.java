/*
 * Hosts the account selector over a transparent theme and returns the chosen account and token to
 * its caller. Session properties and the account list arrive together as intent extras. With no
 * accounts it opens login directly; otherwise it adds the selector fragment once. Login runs as a
 * child activity: request code 1 covers the general and preselected-account flows, and code 2
 * covers login for a social account. A successful child result is relayed through
 * finishWithResult. The analytics session hash is saved and restored across recreation.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.SocialRegistrationProperties;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.Analytics;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.ui.BaseAccountSelectorActivity;
import com.yandex.passport.internal.ui.domik.DomikActivity;
import com.yandex.passport.internal.util.BundleHelper;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectorActivity extends BaseAccountSelectorActivity implements AccountSelectorView {

    /**
     * Assigned in onCreate and read in onSaveInstanceState, so it is non-null only after onCreate
     * has run.
     */
    private Analytics reporter;

    private DomikSession properties;

    public static Intent createIntent(Context context, DomikSession properties, List<MasterAccount> masterAccounts) {
        Intent intent = new Intent(context, AccountSelectorActivity.class);
        // Properties and accounts share one extras bundle; onCreate reads both back from
        // getIntent().getExtras().
        intent.putExtras(properties.toBundle());
        intent.putExtras(MasterAccount.MasterAccountBundles.toBundleList(masterAccounts));
        return intent;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        properties = DomikSession.fromBundle(BundleHelper.requireNonNull(getIntent().getExtras()));

        // The theme is applied before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(R.style.PassportNext_Theme_Light_Transparent_Paranja);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_activity_account_selector);
        // Tapping the background finishes without calling setResult, so the caller gets
        // RESULT_CANCELED unless a result was set earlier.
        findViewById(R.id.container).setOnClickListener(CloseClickListener.create(this));

        reporter = DomikComponentProvider.getComponent().getAnalytics();
        List<MasterAccount> masterAccounts = MasterAccount.MasterAccountBundles.fromBundleList(getIntent().getExtras());
        // Navigation happens only on first creation. After recreation, the fragment manager
        // restores any selector fragment itself, and only the analytics session is restored here.
        if (savedInstanceState == null) {
            if (masterAccounts.isEmpty()) {
                // With an empty list the selector is skipped entirely and login opens with no
                // accounts.
                startDomik(new ArrayList<MasterAccount>());
            } else if (getSupportFragmentManager().findFragmentByTag(AccountSelectorFragment.TAG) == null) {
                getSupportFragmentManager().beginTransaction().add(
                        R.id.container,
                        AccountSelectorFragment.create(properties, masterAccounts, true),
                        AccountSelectorFragment.TAG)
                        .commit();
            }
        } else {
            Bundle reporterSessionHash = savedInstanceState.getBundle("reporter_session_hash");
            reporter.restoreSessionHash(reporterSessionHash);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 with a usable result relays it. On cancel, the activity closes only if no
        // selector fragment is present. For example, if login was opened because the list was
        // empty, the activity finishes; if the selector is still shown, the user returns to it.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                finishWithResult(MasterAccount.MasterAccountBundles.fromBundle(data.getExtras()), Token2.fromBundle(data.getExtras()));
            } else if (getSupportFragmentManager().findFragmentByTag(AccountSelectorFragment.TAG) == null) {
                finish();
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                finishWithResult(MasterAccount.MasterAccountBundles.fromBundle(data.getExtras()), Token2.fromBundle(data.getExtras()));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back when savedInstanceState is non-null.
        Bundle reporterSessionHash = reporter.getSessionHash();
        outState.putBundle("reporter_session_hash", reporterSessionHash);
    }

    @Override
    public final void showAccountSelector() {
        // Removes the selector fragment, if present, and opens login with an empty account list.
        // Because the fragment is gone, a later cancel from that login finishes this activity.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AccountSelectorFragment.TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        startDomik(new ArrayList<MasterAccount>());
    }

    @Override
    public final void finishWithResult(MasterAccount masterAccount, Token2 token2) {
        Intent result = new Intent();
        result.putExtras(MasterAccount.MasterAccountBundles.toBundle(masterAccount));
        if (token2 != null) {
            result.putExtras(token2.toBundle());
        }
        setResult(Activity.RESULT_OK, result);
        finishWithAnimation();
    }

    @Override
    public final void startDomikForAccounts(List<MasterAccount> masterAccounts) {
        startDomik(masterAccounts);
    }

    @Override
    public final void startDomikWithSelectedAccount(List<MasterAccount> masterAccounts, MasterAccount selectedAccount) {
        // Like startDomik, but it passes the selected account and true for the fifth argument.
        // Both flows return through request code 1.
        Intent loginIntent = DomikActivity.createIntent(this, properties, masterAccounts, selectedAccount, true, false);
        startActivityForResult(loginIntent, 1);
        overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
    }

    private void startDomik(List<MasterAccount> masterAccounts) {
        Intent authIntent = DomikActivity.createIntent(this, properties, masterAccounts, null, false, false);
        startActivityForResult(authIntent, 1);
        overridePendingTransition(R.anim.passport_slide_right_in, R.anim.passport_slide_right_out);
    }

    @Override
    @NonNull
    public final PassportAnimationTheme getAnimationTheme() {
        return properties.getAnimationTheme();
    }

    @Override
    public final void startDomikForLogin(List<MasterAccount> masterAccounts, MasterAccount socialAccount, boolean relogin) {
        // Copies the session, replacing its social registration properties with a copy of the
        // current ones whose uid is set to the social account's uid. The result returns under
        // request code 2.
        DomikSession loginProperties = new DomikSession.LoginPropertiesBuilder(properties)
                .setSocialRegistrationProperties(new SocialRegistrationProperties.Builder(properties.socialRegistrationProperties)
                        .setUid(socialAccount.getUid())
                        .build())
                .build();
        Intent fillIntent = DomikActivity.createIntent(this, loginProperties, masterAccounts, null, false, false);
        startActivityForResult(fillIntent, 2);
    }
}
