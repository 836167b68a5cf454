/*
 * Runs a permission-grant flow for a calling app. It reads the client id, scopes, account name and
 * social-binding app from the activity intent, drives the step machine held in SdkLoginState, and
 * returns a token or error messages through setResult. onStateUpdated dispatches on state.step: it
 * obtains an account through the account list or relogin (request 1), loads and shows the
 * permissions, and either returns a token or launches PKCE web auth for social binding (request
 * 2). onActivityResult feeds these results back into the state. The screen toggles among progress,
 * content and error views.
 */
package com.yandex.auth.loginsdk;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yandex.auth.AccountListActivity;
import com.yandex.auth.AmHelper;
import com.yandex.auth.AuthenticatorActivity;
import com.yandex.auth.R;
import com.yandex.auth.WebViewActivity;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.base.BaseFragment2;
import com.yandex.auth.loginsdk.entity.SocialAppInfo;
import com.yandex.auth.loginsdk.entity.TokenResult;
import com.yandex.auth.loginsdk.network.PermissionsInfo;
import com.yandex.auth.ob.AuthUrlBuilder;
import com.yandex.auth.ob.ImageLoader;
import com.yandex.auth.sdk_permission.network.PermissionsAdapter;
import com.yandex.auth.social.PkceGenerator;
import com.yandex.auth.ui.drawable.avatar.AvatarDrawable;
import com.yandex.auth.util.CollectionUtils2;

import java.util.ArrayList;

public class SdkLoginFragment extends BaseFragment2<SdkLoginState> {
    private View progressView;
    private View contentView;
    private View errorView;

    private ListView permissionsList;
    private View headerView;

    /**
     * Client id whose header and adapter are currently in the list; showPermissions rebuilds them
     * only when this changes or no adapter is set.
     */
    private String lastClientId;
    /**
     * Built once and reused, so repeated ERROR_ACCEPT updates never stack dialogs; it is shown
     * only when not already showing.
     */
    private AlertDialog retryDialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.am_fragment_sdk_login, container, false);
        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressView = view.findViewById(R.id.am_progress);
        contentView = view.findViewById(R.id.am_permissions_content);
        errorView = view.findViewById(R.id.am_permissions_error);

        permissionsList = (ListView) view.findViewById(R.id.am_permissions_list);
        Button permissionsAcceptButton = (Button) view.findViewById(R.id.am_permissions_accept_button);
        Button permissionsDeclineButton = (Button) view.findViewById(R.id.am_permissions_decline_button);
        Button permissionsRetryButton = (Button) view.findViewById(R.id.am_permissions_retry_button);

        permissionsAcceptButton.setOnClickListener(AcceptClickListener.create(this));
        permissionsDeclineButton.setOnClickListener(DeclineClickListener.create(this));
        permissionsRetryButton.setOnClickListener(RetryClickListener.create(this));
    }

    static void onAcceptClicked(SdkLoginFragment fragment) {
        // Sends the account's getPassword() value and the social-binding flag to the state. Its
        // outcome comes back through onStateUpdated, and a failure lands in ERROR_ACCEPT, where
        // onRetry repeats this same call.
        fragment.state.acceptPermissions(fragment.state.account.getPassword(), fragment.hasBindSocialApp());
    }

    static void onDeclineClicked(SdkLoginFragment fragment) {
        // Decline is reported as RESULT_OK with the error flag and a single "access_denied"
        // message, so the caller receives an error result rather than a cancellation.
        Analytics.reportPermissionsDeclined(fragment.getClientId());
        fragment.hideProgress();
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[]{"access_denied"});
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }

    static void onChangeAccountClicked(SdkLoginFragment fragment) {
        // Passing false shows the list even when only one account exists, since the user asked to
        // switch.
        fragment.startAccountList(false);
    }

    static void showIcon(ImageView icon, Bitmap bitmap) {
        icon.setVisibility(View.VISIBLE);
        icon.setImageBitmap(bitmap);
    }

    @Override
    protected final Class<SdkLoginState> getStateClass() {
        return SdkLoginState.class;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the account list or relogin; request 2 is the web auth screen.
        switch (requestCode) {
            case 1:
                // On OK the chosen account is loaded. On cancel the current account is reloaded if
                // there is one; otherwise the flow cannot continue and the activity finishes.
                if (resultCode == Activity.RESULT_OK) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    state.loadAccount(accountName);
                } else {
                    YandexAccount account = state.account;
                    if (account != null) {
                        state.loadAccount(account.name);
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    // Web auth returns a ret_path URL; its task_id query parameter is passed to
                    // the state as the completion code.
                    String retPath = data.getStringExtra("ret_path");
                    Uri uri = Uri.parse(retPath);
                    String code = uri.getQueryParameter("task_id");
                    state.onTaskCompleted(code);
                } else {
                    // Any non-OK result from web auth is forwarded unchanged to the caller, and
                    // the activity finishes.
                    Activity activity = getActivity();
                    activity.setResult(resultCode);
                    activity.finish();
                }
                break;
            }
        }
    }

    @Override
    protected final void onStateUpdated() {
        final SdkLoginState state = this.state;
        switch (state.step) {
            case INITIAL: {
                Analytics.reportLoginStarted(getClientId());
                // An account name passed in the intent is loaded directly; otherwise the account
                // list opens and may skip itself when only one account exists.
                if (getExtraAccountName() != null) {
                    this.state.loadAccount(getExtraAccountName());
                } else {
                    showProgress();
                    startAccountList(true);
                }
                break;
            }
            case ACCOUNT_REQUESTED: {
                showProgress();
                break;
            }
            case ACCOUNT_LOADED: {
                // Social binding without a client id skips the permission screen and starts web
                // auth with no auth code. Otherwise permissions are requested in the language
                // taken from a string resource.
                if (hasBindSocialApp() && getClientId() == null) {
                    startWebAuth(null);
                } else {
                    showProgress();
                    final Resources resources = state.getResources();
                    final String language = resources.getString(R.string.parmissions_request_language);
                    state.loadPermissions(state.account.getPassword(), getClientId(), getScopes(), hasBindSocialApp(), language);
                }
                break;
            }
            case PERMISSIONS_LOADING: {
                showProgress();
                break;
            }
            case PERMISSIONS_LOADED: {
                showPermissions(state.permissions);
                break;
            }
            case PERMISSIONS_ACCEPTING: {
                showPermissions(state.permissions);
                // showPermissions hides progress, so it is turned back on afterwards to overlay
                // the list while the accept request runs.
                progressView.setVisibility(View.VISIBLE);
                break;
            }
            case PERMISSIONS_ACCEPTED: {
                // In this step result.data holds a TokenResult; its token, type and expiry go back
                // to the caller as the OK result.
                TokenResult tokenResult = (TokenResult) state.result.data;
                Analytics.reportPermissionsAccepted(getClientId());
                Intent intent = new Intent();
                intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", tokenResult.token);
                intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", tokenResult.tokenType);
                intent.putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", tokenResult.expiresIn);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
            }
            case BIND_SOCIAL_APP_PERMISSIONS_ACCEPTED: {
                hideProgress();
                // Accepting with social binding yields a SocialAppInfo whose authCode is added to
                // the web auth URL.
                startWebAuth((SocialAppInfo) state.result.data);
                break;
            }
            case ERROR_LIST: {
                // A non-null state.error keeps the user here on the error view, whose retry button
                // calls onRetry. A null error means the server returned error codes, which are
                // passed back to the caller.
                if (state.error != null) {
                    progressView.setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    finishWithErrors(state.permissions.errors);
                }
                break;
            }
            case ERROR_ACCEPT: {
                showPermissions(state.permissions);
                // The same split applies as for ERROR_LIST, but the list stays visible and retry
                // is offered through the dialog, whose positive button is built by
                // RetryDialogListener with this fragment.
                if (state.error != null) {
                    hideProgress();
                    if (retryDialog == null) {
                        retryDialog = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.error_network)
                                .setMessage(R.string.reg_try_again)
                                .setPositiveButton(android.R.string.yes, RetryDialogListener.create(this))
                                .setNegativeButton(android.R.string.no, null)
                                .create();
                    }
                    if (!retryDialog.isShowing()) {
                        retryDialog.show();
                    }
                } else {
                    finishWithErrors(state.result.errors);
                }
                break;
            }
            case ERROR_UNAUTHORIZED: {
                // requestAccount runs before the relogin screen starts, and the name is read from
                // state afterwards. The result comes back as request 1, which reloads the account.
                state.requestAccount();
                String accountName = state.accountName;
                Intent intent = new Intent(getActivity(), AuthenticatorActivity.class);
                intent.setAction("com.yandex.auth.intent.RELOGIN");
                intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName);
                startActivityForResult(intent, 1);
                break;
            }
        }
    }

    private void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    private void showPermissions(final PermissionsInfo info) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        // The header and adapter are rebuilt only the first time or when the client id changes.
        // Otherwise only visibility changes, which keeps the existing list and avoids loading the
        // icon again.
        if (permissionsList.getAdapter() == null || !CollectionUtils2.areEqual(lastClientId, info.clientId)) {
            if (headerView != null) {
                // The old header is removed together with the adapter, so below addHeaderView runs
                // before setAdapter, an order older ListView versions require.
                permissionsList.setAdapter(null);
                permissionsList.removeHeaderView(headerView);
            }

            View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.am_item_sdk_login_header, null);
            TextView title = (TextView) headerView.findViewById(R.id.am_item_sdk_login_header_app_title);
            ImageView icon = (ImageView) headerView.findViewById(R.id.am_item_sdk_login_header_app_icon);
            TextView accountName = (TextView) headerView.findViewById(R.id.am_item_sdk_login_header_account_name);
            ImageView accountAvatar = (ImageView) headerView.findViewById(R.id.am_item_sdk_login_header_account_avatar);
            TextView accountChange = (TextView) headerView.findViewById(R.id.am_item_sdk_login_header_account_change);

            title.setText(getString(R.string.sdk_ask_access, info.appTitle));
            accountName.setText(info.account.displayName);
            accountChange.setOnClickListener(ChangeAccountClickListener.create(this));
            if (info.account.hasAvatar) {
                // The avatar URL comes from the state's account, while the name shown comes from
                // the permissions response.
                accountAvatar.setImageDrawable(new AvatarDrawable(getActivity(), state.account.getAvatarUrl()));
            }

            if (info.iconUrl != null) {
                Bitmap bitmap = ImageLoader.getInstance().load(getActivity(), info.iconUrl,
                        new ImageLoader.BitmapCallback(new IconLoadCallback(icon)), null, R.drawable.ui_kit_icon_auth_en);
                // A bitmap returned immediately is shown here; otherwise the icon view is left to
                // IconLoadCallback.
                if (bitmap != null) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageBitmap(bitmap);
                }
            }

            // The new header is kept in the field so the next rebuild can remove it from the list.
            this.headerView = headerView;
            permissionsList.addHeaderView(this.headerView);
            PermissionsAdapter adapter = new PermissionsAdapter(getActivity(), info.scopes);
            permissionsList.setAdapter(adapter);

            lastClientId = info.clientId;
        }
    }

    final void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    private void startAccountList(boolean skipSingleAccount) {
        // The state moves into its account-requested step before the list opens; the chosen
        // account returns as request 1.
        state.requestAccount();
        Intent accountListIntent = new Intent(getActivity(), AccountListActivity.class);
        accountListIntent.putExtra("com.yandex.auth.SKIP_SINGLE_ACCOUNT", skipSingleAccount);
        accountListIntent.putExtra("com.yandex.auth.CLIENT_ID", getClientId());
        startActivityForResult(accountListIntent, 1);
    }

    private void startWebAuth(@Nullable final SocialAppInfo appInfo) {
        // A fresh PKCE code verifier is stored in the state, and only its S256 challenge goes into
        // the URL. The auth code parameter is added only when appInfo supplies one.
        String codeVerifier = PkceGenerator.generateCodeVerifier();
        state.setCodeVerifier(codeVerifier);

        AuthUrlBuilder builder = AuthUrlBuilder.create("", getAuthActivity().getAffinity());
        String socialAppName = getBindSocialApplication();
        String yandexAuthCode = appInfo != null ? appInfo.authCode : null;
        Uri.Builder url = builder
                .newUriBuilder("authz_in_app/start")
                .appendQueryParameter("application_name", socialAppName)
                .appendQueryParameter("code_challenge", AmHelper.computeCodeChallenge(codeVerifier))
                .appendQueryParameter("code_challenge_method", "S256");

        if (yandexAuthCode != null) {
            url.appendQueryParameter("yandex_auth_code", yandexAuthCode);
        }

        Intent intentWebAuth = WebViewActivity.createSocialBindIntent(getContext(), url.build().toString());
        startActivityForResult(intentWebAuth, 2);
    }

    /**
     * Server error codes are turned into messages by SdkLoginState.toErrorMessages; the result is
     * still RESULT_OK, and the error flag marks the failure.
     */
    private void finishWithErrors(String[] errors) {
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", SdkLoginState.toErrorMessages(errors));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Intent extras are read on every call and are null when absent. hasBindSocialApp is true
     * exactly when the binding extra is present.
     */
    final String getClientId() {
        return getActivity().getIntent().getStringExtra("com.yandex.auth.CLIENT_ID");
    }

    private ArrayList<String> getScopes() {
        return getActivity().getIntent().getStringArrayListExtra("com.yandex.auth.SCOPES");
    }

    final boolean hasBindSocialApp() {
        return getBindSocialApplication() != null;
    }

    private String getBindSocialApplication() {
        return getActivity().getIntent().getStringExtra("com.yandex.auth.BIND_SOCIAL_APPLICATION");
    }

    private String getExtraAccountName() {
        return getActivity().getIntent().getStringExtra("com.yandex.auth.EXTRA_ACCOUNT_NAME");
    }

    /**
     * Repeats only the step that failed: loading permissions from ERROR_LIST, or accepting them
     * from ERROR_ACCEPT. Other steps are ignored.
     */
    final void onRetry() {
        final SdkLoginState state = this.state;
        if (state.step == SdkLoginState.SdkLoginStep.ERROR_LIST) {
            final Resources resources = state.getResources();
            final String language = resources.getString(R.string.parmissions_request_language);
            state.loadPermissions(state.account.getPassword(), getClientId(), getScopes(), hasBindSocialApp(), language);
        } else if (state.step == SdkLoginState.SdkLoginStep.ERROR_ACCEPT) {
            state.acceptPermissions(state.account.getPassword(), hasBindSocialApp());
        }
    }

    /**
     * In ERROR_ACCEPT, or in ERROR_LIST with a non-null error, sets an error result with no
     * messages. Any other step leaves the result untouched, and nothing here finishes the
     * activity.
     */
    public final void finishWithCancel() {
        SdkLoginState.SdkLoginStep step = state.step;
        if (step == SdkLoginState.SdkLoginStep.ERROR_ACCEPT ||
                (step == SdkLoginState.SdkLoginStep.ERROR_LIST && state.error != null)) {
            Intent intent = new Intent();
            intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
