/*
 * Shows the suspicious sign-in push and routes its buttons to the view model. The push payload in
 * the arguments builds the view model. onCreateView binds the views, observes the model's events
 * and, on a fresh start, posts a start runnable so that the first load runs after the view is
 * attached. State changes decide which of the progress, content and error panels is visible. Once
 * the change-password URL is ready, the fragment opens it in a web view and finishes the activity
 * when that screen reports success.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.passport.R;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.network.auth.ApiRequestFactory;
import com.yandex.passport.internal.push.PushEvent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseActivity;
import com.yandex.passport.internal.ui.base.BaseFragment;
import com.yandex.passport.internal.ui.webview.UrlWebCase;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.util.DimensionUtils;

/**
 * Tells about a sign-in to the account that looked suspicious: the user says it was them, or
 * changes the password on the account's page.
 */
public class SuspiciousFragment extends BaseFragment<SuspiciousEnterViewModel> {

    /**
     * These views are bound in onCreateView, and the static callbacks reach them through the
     * fragment, so they are usable only while the view exists.
     */
    private View content;
    private View progress;
    private View errorLayout;
    private TextView errorText;
    private TextView accountText;

    static SuspiciousFragment newInstance(Bundle extras) {
        SuspiciousFragment fragment = new SuspiciousFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected SuspiciousEnterViewModel createViewModel(AppComponent appComponent) {
        // The arguments must hold a PushEvent under "push_payload"; getNonNullArguments and the
        // cast both expect it to be there.
        return new SuspiciousEnterViewModel(appComponent, (PushEvent) getNonNullArguments().getParcelable("push_payload"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passport_fragment_suspicious_enter, container, false);
        content = view.findViewById(R.id.layout_content);
        progress = view.findViewById(R.id.progress);
        errorLayout = view.findViewById(R.id.layout_error);
        errorText = view.findViewById(R.id.text_error_message);
        accountText = view.findViewById(R.id.text_account);
        ((TextView) view.findViewById(R.id.text_title)).setText(viewModel.pushEvent.title);
        ((TextView) view.findViewById(R.id.text_message)).setText(viewModel.pushEvent.body);
        view.findViewById(R.id.button_ok).setOnClickListener(SuspiciousDismissClickListener.create(this));
        view.findViewById(R.id.button_change_password).setOnClickListener(SuspiciousRetryClickListener.create(this));
        view.findViewById(R.id.button_retry).setOnClickListener(SuspiciousRetryClickListener.create(this));
        // The observers use the view's lifecycle owner, so they are dropped with the view and
        // registered again for each new view.
        viewModel.account.observeOnce(getViewLifecycleOwner(), SuspiciousAccountListener.create(this));
        viewModel.avatar.observeOnce(getViewLifecycleOwner(), SuspiciousBitmapListener.create((ImageView) view.findViewById(R.id.image_avatar)));
        viewModel.error.observeOnce(getViewLifecycleOwner(), SuspiciousErrorListener.create(this));
        viewModel.changePasswordReady.observeOnce(getViewLifecycleOwner(), SuspiciousReadyListener.create(this));
        viewModel.state.observeOnce(getViewLifecycleOwner(), SuspiciousStateListener.create(this));
        // This runs only on a first creation, so a restored fragment does not repeat the load, and
        // posting it defers the load until the view is attached.
        if (savedInstanceState == null) {
            view.post(SuspiciousStartRunnable.create(this));
        }
        return view;
    }

    @Override
    protected void setProgressVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handleAction(ErrorCode errorCode) {
        // This shows the same error text as the model's error event does.
        onError(this, errorCode);
    }

    void close() {
        ((BaseActivity) requireActivity()).accountCache.tracker.reportEvent(Events.SecurePush.OK_BUTTON, new ArrayMap<String, String>());
        requireActivity().finish();
    }

    static void onAccount(SuspiciousFragment fragment, MasterAccount account) {
        fragment.accountText.setText(account.getName());
    }

    static void onChangePasswordReady(SuspiciousFragment fragment) {
        // The account is read back from the view model; loadAccount set it before the URL could be
        // fetched.
        MasterAccount account = fragment.viewModel.account.getValue();
        Intent intent = WebViewActivity.createIntent(account.getUid().environment, fragment.requireContext(),
                ((BaseActivity) fragment.requireActivity()).getPassportTheme(), WebViewActivity.WebCaseType.CHANGE_PASSWORD,
                UrlWebCase.createBundle(fragment.viewModel.changePasswordUrl, returnUrl(fragment)));
        // onActivityResult checks for request code 1.
        fragment.startActivityForResult(intent, 1);
    }

    private static String returnUrl(SuspiciousFragment fragment) {
        // The same close URL goes to changePassword and to the web case, so the page comes back to
        // the address that the web view is watching for.
        return ApiRequestFactory.getCloseWebviewUrl(DimensionUtils.getLocale(fragment.requireContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful change-password screen ends the activity; a cancelled one leaves this
        // screen up for another try.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            requireActivity().finish();
        }
    }

    static void onError(SuspiciousFragment fragment, ErrorCode errorCode) {
        // The code is matched against the exact string that the view model sets. Every other code,
        // including account.not_found, shows the unknown-error text.
        fragment.errorText.setText("network error".equals(errorCode.code)
                ? R.string.passport_error_network_fail : R.string.passport_error_unknown);
    }

    static void onChangePasswordClick(SuspiciousFragment fragment) {
        fragment.viewModel.changePassword(returnUrl(fragment));
    }

    static void onStartLoading(SuspiciousFragment fragment) {
        fragment.viewModel.loadAccount();
    }

    static void onState(SuspiciousFragment fragment, SuspiciousEnterViewModel.State state) {
        // Exactly one of the three panels is visible for any state.
        fragment.progress.setVisibility(state == SuspiciousEnterViewModel.State.PROGRESS ? View.VISIBLE : View.GONE);
        fragment.content.setVisibility(state == SuspiciousEnterViewModel.State.CONTENT ? View.VISIBLE : View.GONE);
        fragment.errorLayout.setVisibility(state == SuspiciousEnterViewModel.State.ERROR ? View.VISIBLE : View.GONE);
    }
}
