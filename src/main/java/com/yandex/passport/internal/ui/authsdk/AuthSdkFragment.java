/*
 * Screen of the SDK login flow that asks the user to let an app access an account. Its presenter
 * runs a state machine and emits actions. onResume subscribes to those actions and to
 * activity-launch events, and each action calls one AuthSdkView method here to show progress, the
 * consent content or an error, or to finish the activity with a result. Button and menu clicks
 * become presenter calls: accept turns a report state into a commit, decline emits access denied,
 * retry restarts the machine, and change account opens the router. Router results come back
 * through onActivityResult under request code 400 and seed a new AccountState.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.AccountFilter;
import com.yandex.passport.internal.DomikSession;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.LoginResultImpl;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.Uid2;
import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.async.Consumer;
import com.yandex.passport.internal.core.accounts.AccountRetriever;
import com.yandex.passport.internal.core.accounts.AccountWriter;
import com.yandex.passport.internal.di.DomikComponentProvider;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.network.api.ImageLoader;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.tracking.ExternalAccount;
import com.yandex.passport.internal.tracking.LinkedAccounts;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.ProgressDialogFactory;
import com.yandex.passport.internal.ui.base.ActivityLauncher;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.util.BundleHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AuthSdkFragment extends BaseFragment implements AuthSdkView {

    /**
     * Logging tag for icon-loading and SDK error messages.
     */
    static final String TAG = "a";

    /**
     * Used when the arguments carry no accounts filter, so only production-environment accounts
     * are offered.
     */
    public static final AccountFilter DEFAULT_ACCOUNT_FILTER = new AccountFilter.FilterBuilder().setPrimaryEnvironment(Environment.PRODUCTION).build();
    private Button acceptButton;
    private View contentView;
    private View errorView;
    private TextView errorText;
    /**
     * Read from the arguments. When true, the change-account menu item is hidden.
     */
    private boolean disallowAccountChange;
    /**
     * Client id from the arguments. It reaches the presenter as its reporter value and tags accept
     * and decline events.
     */
    private String clientId;
    /**
     * Instance state from onCreate. createViewModel hands it to the presenter, which restores the
     * saved state from it when non-null.
     */
    private Bundle savedArguments;
    /**
     * Created in onCreateView. hideAll dismisses it, so showing any other panel also hides
     * progress.
     */
    private Dialog progressDialog;
    private TextView appNameText;
    private ImageView appIconView;
    private RecyclerView permissionsList;
    /**
     * One adapter for the permissions list, refilled by each showContent call.
     */
    private final ScopesAdapter scopesAdapter = new ScopesAdapter();
    private ImageLoader imageLoader;

    public static AuthSdkFragment newInstance(Bundle bundle) {
        AuthSdkFragment fragment = new AuthSdkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createViewModel reads clientId and savedArguments, so they are assigned before
        // super.onCreate runs.
        this.imageLoader = DomikComponentProvider.getComponent().getImageLoader();
        this.clientId = BundleHelper.requireNonNull(getNonNullArguments().getString("com.yandex.auth.CLIENT_ID"));
        this.disallowAccountChange = getNonNullArguments().getBoolean("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE");
        this.savedArguments = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the change-account item can be added.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.passport_fragment_sdk_login, container, false);
        this.contentView = v.findViewById(R.id.layout_content);
        this.errorView = v.findViewById(R.id.layout_error);
        // The dialog is made per view. showProgress shows it and hideAll dismisses it.
        this.progressDialog = ProgressDialogFactory.createProgressDialog(requireContext());
        this.appNameText = v.findViewById(R.id.text_app_name);
        this.appIconView = v.findViewById(R.id.image_app_icon);
        this.permissionsList = v.findViewById(R.id.recycler_permissions);
        this.permissionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.permissionsList.setAdapter(this.scopesAdapter);
        // With nested scrolling off, the list moves with its parent layout instead of scrolling on
        // its own.
        this.permissionsList.setNestedScrollingEnabled(false);
        this.errorText = v.findViewById(R.id.text_error);
        this.acceptButton = v.findViewById(R.id.button_accept);
        // Decline and retry are wired here. Accept waits for showContent so it has a state to act
        // on.
        v.findViewById(R.id.button_decline).setOnClickListener(DeclineClickListener.create(this));
        v.findViewById(R.id.button_retry).setOnClickListener(RetryClickListener.create(this));
        return v;
    }

    /**
     * Emits access denied with setValue, so the observer finishes the activity with the error
     * result. It then reports a decline event tagged with the client id as reporter.
     */
    static void declineAccess(AuthSdkFragment fragment) {
        AuthSdkPresenter p = (AuthSdkPresenter) fragment.viewModel;
        p.actions.setValue(new AuthSdkPresenter.AccessDeniedAction((byte) 0));
        AccountCache accountCache = p.eventReporter;
        String reporter = p.reporter;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("reporter", reporter);
        accountCache.tracker.reportEvent(Events.LoginSdk.DECLINE, arrayMap);
    }

    /**
     * Re-runs the state machine from the current state, as the error screen's retry button needs.
     */
    static void retry(AuthSdkFragment fragment) {
        ((AuthSdkPresenter) fragment.viewModel).start();
    }

    @Override
    public void onResume() {
        // Observers are attached here and removed in onPause, so actions and launch requests reach
        // only a resumed fragment.
        super.onResume();
        ((AuthSdkPresenter) this.viewModel).actions.observeNonNull(this, ActionObserver.create(this));
        ((AuthSdkPresenter) this.viewModel).startActivityEvents.observeOnce(this, StartActivityObserver.create(this));
    }

    /**
     * The action picks which AuthSdkView method runs on this fragment.
     */
    static void performAction(AuthSdkFragment fragment, AuthSdkPresenter.Action action) {
        action.perform(fragment);
    }

    /**
     * Starts the launcher's intent for result under its request code. chooseAccount uses 400,
     * which is the code onActivityResult handles.
     */
    static void launchActivity(AuthSdkFragment fragment, ActivityLauncher launcher) {
        fragment.startActivityForResult(launcher.createIntent(fragment.requireContext()), launcher.requestCode);
    }

    @Override
    public void onPause() {
        ((AuthSdkPresenter) this.viewModel).actions.removeObservers(this);
        ((AuthSdkPresenter) this.viewModel).startActivityEvents.removeObservers(this);
        // Observers are removed before the base pause, so no action is delivered while the
        // fragment pauses.
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the router result. Example: the user picks an account, the result holds its uid,
        // and a new AccountState(uid) restarts the machine, which finds that account and submits
        // it.
        AuthSdkPresenter p = (AuthSdkPresenter) this.viewModel;
        // Only chooseAccount's launcher uses 400. Any other code is reported as an error and
        // otherwise ignored.
        if (requestCode != 400) {
            Logger2.reportError(new IllegalStateException("Unknown request or illegal state"));
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            LoginResultImpl result = LoginResultImpl.fromBundle(data.getExtras());
            p.state = new AccountState(result.uid);
            p.start();
        } else {
            // Any other result lands here. The current state is the finish state left by
            // chooseAccount or AccountState. With no uid, or with isTemporaryError set, the flow
            // ends with access denied and the event reporter is cancelled. Otherwise the machine
            // returns to the account the finish state holds.
            AuthSdkFinishAction action = (AuthSdkFinishAction) p.state;
            if (action.uid == null || action.isTemporaryError) {
                p.actions.setValue(new AuthSdkPresenter.AccessDeniedAction((byte) 0));
                p.eventReporter.cancel();
                return;
            }
            p.state = new AccountState(action.uid);
            p.start();
            Logger2.d(AuthSdkPresenter.TAG, "Change account cancelled");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.passport_auth_sdk, menu);
        // The change-account item stays in the menu but is hidden when the caller disallows
        // account change.
        if (this.disallowAccountChange) {
            menu.findItem(R.id.action_change_account).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Passing true clears the preselected uid, login hint and saved account, so the router
        // opens for a free choice.
        if (item.getItemId() == R.id.action_change_account) {
            ((AuthSdkPresenter) this.viewModel).chooseAccount(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setProgressVisible(boolean visible) {
    }

    @Override
    public final void showProgress() {
        // Everything is hidden first, so progress never overlaps the content or error panel.
        hideAll();
        this.progressDialog.show();
    }

    @Override
    public final void showContent(LinkedAccounts scopes, final MasterAccount masterAccount) {
        hideAll();
        this.contentView.setVisibility(View.VISIBLE);
        // The secondary text of the scopes response serves as the app icon URL. The primary text
        // is the app name in the prompt.
        final String iconUrl = scopes.secondary;
        if (!TextUtils.isEmpty(iconUrl)) {
            // Tagging the view with the URL lets onAppIconLoaded drop a bitmap meant for an
            // earlier URL.
            this.appIconView.setTag(iconUrl);
            AuthSdkPresenter authSdkPresenter = (AuthSdkPresenter) this.viewModel;
            // The bitmap is delivered through mainThread, and failures go to IconErrorCallback.
            // The subscription is handed to the presenter's trackCanceller.
            authSdkPresenter.trackCanceller(this.imageLoader.loadBitmap(iconUrl).mainThread().subscribe(new Consumer() {
                @Override
                public final void accept(Object bitmap) {
                    AuthSdkFragment.this.onAppIconLoaded(iconUrl, (Bitmap) bitmap);
                }
            }, IconErrorCallback.instance()));
        }
        // The login fills the second slot of the prompt text and is bolded below.
        String login = masterAccount.getLogin();
        String text = getString(R.string.passport_sdk_ask_access_text, scopes.primary, login);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Bolds the login, which is assumed to end the formatted text. Example: for text "App asks
        // user" (13 chars) and login "user" (4), the span covers 9..13, inclusive at both ends.
        builder.setSpan(new StyleSpan(Typeface.BOLD), text.length() - login.length(), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        this.appNameText.setText(builder);
        // Replaces the adapter's items in full and redraws every row, so rows from an earlier
        // account do not linger.
        ScopesAdapter scopesAdapter = this.scopesAdapter;
        List<LinkedAccounts.Entry> list = scopes.items;
        scopesAdapter.items.clear();
        scopesAdapter.items.addAll(list);
        scopesAdapter.notifyDataSetChanged();
        // The accept listener is attached only when content is shown.
        this.acceptButton.setOnClickListener(AcceptClickListener.create(this));
    }

    /**
     * Icon failures are only logged. The prompt still works without an icon.
     */
    static void logIconError(Throwable error) {
        Logger2.e(TAG, "Error loading app icon", error);
    }

    /**
     * Only a report state can be accepted. It is replaced by a commit state holding the same auth
     * result and account, and the machine restarts from it. In any other state the click changes
     * nothing, but it is still reported as an accept event with the client id as reporter.
     */
    static void acceptAccess(AuthSdkFragment fragment) {
        AuthSdkPresenter p = (AuthSdkPresenter) fragment.viewModel;
        if (p.state instanceof AuthSdkReportAction) {
            AuthSdkReportAction action = (AuthSdkReportAction) p.state;
            p.state = new AuthSdkCommitAction(action.authResult, action.account);
            p.start();
        }
        AccountCache accountCache = p.eventReporter;
        String reporter = p.reporter;
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("reporter", reporter);
        accountCache.tracker.reportEvent(Events.LoginSdk.ACCEPT, arrayMap);
    }

    @Override
    public final void handleAction(ErrorCode errorCode) {
        // Shows the error panel with its retry button. IOException picks the network message, and
        // every other exception the generic try-again text.
        Throwable exception = errorCode.exception;
        Logger2.e(TAG, "Auth sdk error", exception);
        hideAll();
        this.errorView.setVisibility(View.VISIBLE);
        if (exception instanceof IOException) {
            this.errorText.setText(R.string.passport_error_network);
        } else {
            this.errorText.setText(R.string.passport_am_error_try_again);
        }
    }

    /**
     * Resets the screen to show nothing. Each caller then reveals exactly one panel or the dialog.
     */
    private void hideAll() {
        this.contentView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.progressDialog.dismiss();
    }

    @Override
    public final void finishWithToken(ExternalAccount tokenResponse, Uid2 uid) {
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", tokenResponse.uid);
        intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", tokenResponse.login);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", tokenResponse.timestamp);
        intent.putExtra("com.yandex.passport.AUTHORIZATION_CODE", tokenResponse.token);
        intent.putExtras(LoginResultImpl.fromUid(uid).toBundle());
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public final void finishWithError() {
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[]{"access_denied"});
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public final BaseViewModel createViewModel(AppComponent component) {
        // Missing scopes become an empty list.
        List arrayList = getNonNullArguments().getStringArrayList("com.yandex.auth.SCOPES");
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        // The response type defaults to "token" when absent.
        String responseType = getNonNullArguments().getString("com.yandex.passport.RESPONSE_TYPE", "token");
        AccountFilter filter = (AccountFilter) getNonNullArguments().getParcelable("com.yandex.passport.ACCOUNTS_FILTER");
        if (filter == null) {
            filter = DEFAULT_ACCOUNT_FILTER;
        }
        // The theme is stored as an ordinal, so a missing value, 0, picks the first PassportTheme
        // constant.
        PassportTheme theme = PassportTheme.values()[getNonNullArguments().getInt("com.yandex.passport.THEME", 0)];
        // A uid bundle takes precedence. The uid value argument is the fallback, and only a
        // positive value counts. For example, 0 or -1 leaves uid null, so AccountState falls back
        // to the filter.
        Uid2 uid = Uid2.fromBundle(getNonNullArguments());
        if (uid == null && getNonNullArguments().containsKey("com.yandex.auth.UID_VALUE")) {
            long uidValue = getNonNullArguments().getLong("com.yandex.auth.UID_VALUE");
            if (uidValue > 0) {
                uid = Uid2.ofValue(uidValue);
            }
        }
        String loginHint = getNonNullArguments().getString("com.yandex.auth.LOGIN_HINT");
        AccountCache clientSettings = component.getAccountCache();
        AccountRetriever coreSettings = component.getAccountRetriever();
        AccountWriter coreStorage = component.getAccountWriter();
        // The token requester is the auth client for the filter's environment. With the default
        // filter, that is production.
        ApiContext apiContext = component.getAccountRepository().getAuthClient(filter.environment);
        ClientConfig clientConfig = component.getClientConfig();
        Application application = requireActivity().getApplication();
        DomikSession.LoginPropertiesBuilder builder = new DomikSession.LoginPropertiesBuilder();
        // forceChooseAccount is part of the properties that chooseAccount(false) reuses for the
        // router.
        builder.forceChooseAccount = true;
        DomikSession.LoginPropertiesBuilder filteredBuilder = builder.setFilter(filter).setTheme(theme);
        filteredBuilder.loginHint = loginHint;
        DomikSession loginProperties = filteredBuilder.uid(uid).build();
        Bundle bundle = this.savedArguments;
        // savedArguments is non-null only on recreation, which decides between a fresh
        // AccountState and the parcelled state.
        return new AuthSdkPresenter(clientSettings, coreSettings, coreStorage, apiContext, clientConfig, this.clientId, arrayList, application, responseType, loginProperties, uid, bundle);
    }

    /**
     * Sets the bitmap only if the view is still tagged with this URL.
     */
    private void onAppIconLoaded(String iconUrl, Bitmap bitmap) {
        if (TextUtils.equals((String) this.appIconView.getTag(), iconUrl)) {
            this.appIconView.setImageBitmap(bitmap);
        }
    }

    /**
     * Shows one row per scope entry, with the entry's url as the title and its tags below.
     */
    static final class ScopesAdapter extends RecyclerView.Adapter {
        final List<LinkedAccounts.Entry> items;

        private ScopesAdapter() {
            this.items = new ArrayList();
        }

        ScopesAdapter(byte b2) {
            this();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ScopeViewHolder holderTyped = (ScopeViewHolder) holder;
            LinkedAccounts.Entry scope = this.items.get(position);
            holderTyped.scopeText.setText(scope.url);
            // Tags are joined one per line. Example: [read, write] shows as two lines.
            holderTyped.permissionsText.setText(TextUtils.join("\n", scope.tags));
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ScopeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.passport_item_scope, parent, false));
        }
    }

    /**
     * Holds the two text views of a scope row, so binding does not look them up again.
     */
    static final class ScopeViewHolder extends RecyclerView.ViewHolder {

        final TextView scopeText;

        final TextView permissionsText;

        ScopeViewHolder(View itemView) {
            super(itemView);
            this.scopeText = (TextView) itemView.findViewById(R.id.text_scope);
            this.permissionsText = (TextView) itemView.findViewById(R.id.text_permissions);
        }
    }
}
