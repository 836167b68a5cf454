/*
 * Login screen whose layout onCreate picks from the configured account type and theme:
 * registration only, music-themed, or the standard credentials form. handleLoginSuccess stores the
 * logged-in account and returns its name and type. Results reach the caller as an activity result
 * and, when an AccountAuthenticatorResponse came with the intent, through that response in finish,
 * which uses the resultBundle a successful login sets. Registration runs through a
 * RegistrationController, and its results arrive in onActivityResult.
 */
package com.yandex.auth;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.analytics.ErrorTracker;
import com.yandex.auth.base.AmActivity;
import com.yandex.auth.external.ExternalService;
import com.yandex.auth.external.ExternalServices;
import com.yandex.auth.login.AlternateLoginFragment;
import com.yandex.auth.login.CredentialsFragment;
import com.yandex.auth.login.DebugLogoFragment;
import com.yandex.auth.login.SocialListFragment;
import com.yandex.auth.music.MusicAuthFragment;
import com.yandex.auth.ob.Account2;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.reg.RegistrationController;
import com.yandex.auth.util.LoadingListener;

import java.util.List;

public class AuthenticatorActivity extends AmActivity implements LoadingListener {
	static {
		AmHelper.initClass(AuthenticatorActivity.class);
	}

	private RegistrationController regController;
	public ExternalService externalService;

	/**
	 * Kept until finish reports to it; finish then sets it to null, so the response is answered at
	 * most once.
	 */
	private AccountAuthenticatorResponse authenticatorResponse = null;
	private Bundle resultBundle = null;

	private ViewGroup socialListContainer;
	private View debugLogo;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		socialListContainer = (ViewGroup) findViewById(R.id.am_social_list_fragment_container);
		regController = new RegistrationController(config);

		// external service
		final Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("com.yandex.auth.EXTRA_EXTERNAL_SERVICE_ID")) {
			final int externalServiceId = extras.getInt("com.yandex.auth.EXTRA_EXTERNAL_SERVICE_ID");
			// An id of 0 is skipped, which leaves externalService null.
			if (externalServiceId != 0) {
				externalService = ExternalServices.get(externalServiceId);
			}
		}

		authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
		if (authenticatorResponse != null) {
			// Tells the account manager that this UI is still handling the request.
			authenticatorResponse.onRequestContinued();
		}

		// Account type 16 opens registration directly; when there is saved state, the flow is not
		// started a second time.
		if (config.getAccountType() == 16) {
			if (savedInstanceState == null) {
				startRegistration();
			}
		} else if (config.getTheme() == AmTypes.Theme.MUSIC) {
			final FragmentManager fragmentManager = getSupportFragmentManager();
			final FragmentTransaction transaction = fragmentManager.beginTransaction();

			// The music_extra_reg extra picks sign-up or sign-in; only sign-in adds the
			// credentials fragment into music_auth.
			final boolean isRegistration = getIntent().getBooleanExtra("music_extra_reg", false);
			setHeaderText(isRegistration ? R.string.am_signup_music : R.string.am_signin_music);

			final Fragment root = MusicAuthFragment.newInstance(isRegistration,
					AccountType.hasFlag(config.getAccountType(), 16));

			replaceFragment(R.id.music_root, root, fragmentManager, transaction);

			if (!isRegistration) {
				replaceFragment(R.id.music_auth, new CredentialsFragment(), fragmentManager, transaction);
			}

			// Every fragment replacement in this branch goes through this one transaction,
			// committed here.
			transaction.commit();
		} else {
			final ViewGroup mainContent = (ViewGroup) findViewById(R.id.am_credentials_wrapper);
			final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			// The theme-resolved credentials layout is inflated into the wrapper before the
			// fragments that target its containers are placed.
			inflater.inflate(ThemeResources.resolve(R.layout.am_credentials_main_fragment), mainContent);

			debugLogo = findViewById(R.id.am_credentials_debug_logo);

			final FragmentManager fragmentManager = getSupportFragmentManager();
			final FragmentTransaction transaction = fragmentManager.beginTransaction();

			replaceFragment(R.id.am_credentials_debug_logo, new DebugLogoFragment(),
					fragmentManager, transaction);

			replaceFragment(R.id.am_credentials_main_content, new CredentialsFragment(),
					fragmentManager, transaction);

			if (shouldShowSocialList()) {
				// Flag 8 of the account type picks the social list; otherwise flag 32 alone leads
				// to the alternate login fragment.
				final Fragment fragment = isSocialLoginAvailable() ?
						new SocialListFragment() : new AlternateLoginFragment();

				replaceFragment(R.id.am_social_list_fragment_container, fragment,
						fragmentManager, transaction);

				socialListContainer.setVisibility(View.VISIBLE);
			} else {
				socialListContainer.setVisibility(View.GONE);
			}
			transaction.commit();
		}

		runSyncCommands();

		// Runs after every branch, so this header replaces the one set in the music branch.
		setHeaderText(ThemeResources.resolve(R.string.reg_phonish_header));
	}

	@Override
	protected final int getLayoutResId() {
		return ThemeResources.resolve(R.layout.am_credentials);
	}

	@Override
	public final boolean showBackButton() {
		return true;
	}

	public final void startRegistration() {
		regController.start(this);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A successful result for request 6425 is passed unchanged to this activity's caller.
		if (resultCode == RESULT_OK && requestCode == 6425) {
			setResult(resultCode, data);
			finish();
		} else {
			final RegistrationController controller = regController;
			// For request 2, a RETURN_NEW_ACCOUNT result is cut down to the account type and name
			// extras before finishing; a key that is absent is left out of the bundle.
			if (requestCode == 2) {
				if (resultCode == RESULT_OK) {
					if ("com.yandex.auth.intent.RETURN_NEW_ACCOUNT".equals(data.getAction())) {
						final Bundle extras = data.getExtras();

						if (extras != null) {
							final String[] keys =
									{AccountManager.KEY_ACCOUNT_TYPE, AccountManager.KEY_ACCOUNT_NAME};
							final Bundle bundle = new Bundle();

							for (int i = 0; i < keys.length; i++) {
								if (extras.containsKey(keys[i])) {
									bundle.putString(keys[i], extras.getString(keys[i]));
								}
							}

							setResult(RESULT_OK, new Intent().putExtras(bundle));
							finish();
						}
					}
				} else if (resultCode == RESULT_CANCELED &&
						controller.config.getAccountType() == 16) {
					// A cancel in registration-only mode also finishes, since onCreate placed no
					// login fragments in that mode.
					finish();
				}
			}
		}
	}

    @Override
	public void finish() {
		// With no resultBundle, the response gets a canceled error instead of a result.
		if (authenticatorResponse != null) {
			if (resultBundle != null) {
				authenticatorResponse.onResult(resultBundle);
			} else {
				authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
			}
			authenticatorResponse = null;
		}
        super.finish();
	}

	public final void handleLoginSuccess(final Account2 account) {
		final AccountStore store = AmHelper.getAccountStore(this, config);

		// If the store already has accounts with this uid, the first one takes in the new
		// account's data and is saved in place of the new object.
		final List<Account2> list = store.findByUid(account.getUid());
		final Account2 newAccount;
		if (list.size() > 0) {
			newAccount = list.get(0);
			newAccount.mergeFrom(account);
		} else {
			newAccount = account;
		}

		store.addAccount(newAccount);

		Analytics.trackAccount(newAccount, "xtoken");

		// When the config requires a uid and the account has none, the error is reported and
		// shown, and the activity stays open.
		if (config.config.isUidRequired() && newAccount.getUid() == null) {
			new StringBuilder("Required UID is null for account: ").append(newAccount.name)
					.append("(").append(newAccount.type).append(")");

			ErrorTracker.report("onLoginSuccess");

			Toast.makeText(this, R.string.am_error_try_again, Toast.LENGTH_LONG)
					.show();
		} else {
			final Intent intent = getIntent();
			if (intent != null && intent.hasExtra("com.yandex.auth.CLIENT_ID")) {
				final String clientId = intent.getStringExtra("com.yandex.auth.CLIENT_ID");
				Analytics.trackClientId(clientId);
			}

			final String accountName = newAccount.name;
			final String accountType = newAccount.type;

			final Bundle bundle = new Bundle();
			bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
			bundle.putString(AccountManager.KEY_ACCOUNT_NAME, accountName);

			// Must be set before finish, which passes it to the authenticator response.
			resultBundle = bundle;

			setResult(RESULT_OK, new Intent().putExtras(bundle));

			finish();

			// finish only schedules the close, so the tracking and logging below still run.
			Analytics.trackLoginSuccess(newAccount.type);
			new StringBuilder("Successful login with account ").append(newAccount.name)
					.append("(").append(newAccount.type).append(")");
		}
	}

	private boolean isSocialLoginAvailable() {
		return AccountType.hasFlag(config.getAccountType(), 8);
	}

	/**
	 * @return true when no external service is set and either social login
	 * is available or the account type has flag 32
	 */
	private boolean shouldShowSocialList() {
		return !hasExternalService() && (isSocialLoginAvailable()
				|| AccountType.hasFlag(config.getAccountType(), 32));
	}

	public final boolean hasExternalService() {
		return externalService != null;
	}

	@Override
	public final void setLoading(final boolean isLoading) {
		// While loading, the social list and debug logo are hidden; debugLogo is null outside the
		// standard layout branch, hence the null check.
		if (shouldShowSocialList() && socialListContainer != null) {
			socialListContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		}
		if (debugLogo != null) {
			debugLogo.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		}
	}
}
