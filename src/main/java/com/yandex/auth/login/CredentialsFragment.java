/*
 * Login form. A tap on sign-in checks the fields and the network on the main thread, then runs the
 * login on the runner's request pool. There a token request is made with the credentials, and its
 * token is used to fetch user info; if that second step fails, a bare ExtraData holding the
 * token's uid is used instead. The outcome comes back to the main thread through a handler. A
 * built Account2 goes to AuthenticatorActivity, and any failure becomes an error text.
 */
package com.yandex.auth.login;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yandex.auth.AmConfig;
import com.yandex.auth.AmTypes;
import com.yandex.auth.AuthenticatorActivity;
import com.yandex.auth.Credentials;
import com.yandex.auth.ExtraData;
import com.yandex.auth.R;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.base.AmActivity;
import com.yandex.auth.login.requests.ErrorResponse;
import com.yandex.auth.login.requests.TokenRequest;
import com.yandex.auth.login.requests.UserInfoRequest;
import com.yandex.auth.ob.Account2;
import com.yandex.auth.util.AuthUtils;
import com.yandex.auth.util.LoadingListener;
import com.yandex.auth.widget.AmEditText;

import java.util.concurrent.ExecutionException;

/**
 * Login and password: they are traded for the account's xtoken, the server tells whose account it
 * is, and the login screen stores the account. A relogin starts with the account's name filled in.
 */
public class CredentialsFragment extends Fragment implements View.OnClickListener {
    /**
     * Main-looper handler that carries worker results back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AmEditText loginView;
    private AmEditText passwordView;
    private TextView errorView;
    private View progressView;
    private View signInButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.am_fragment_credentials, container, false);
        loginView = (AmEditText) view.findViewById(R.id.am_login);
        passwordView = (AmEditText) view.findViewById(R.id.am_password);
        errorView = (TextView) view.findViewById(R.id.am_error);
        progressView = view.findViewById(R.id.am_progress);
        signInButton = view.findViewById(R.id.am_sign_in);
        signInButton.setOnClickListener(this);
        View signUp = view.findViewById(R.id.am_sign_up);
        // Sign-up is offered only inside AuthenticatorActivity, because its click handler casts
        // the activity to that type.
        if (getActivity() instanceof AuthenticatorActivity) {
            signUp.setOnClickListener(this);
        } else {
            signUp.setVisibility(View.GONE);
        }
        String accountName = getActivity().getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // Filled only on first creation, so a recreated view keeps what the user typed instead of
        // the intent's name.
        if (savedInstanceState == null && accountName != null) {
            loginView.setText(accountName);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.am_sign_up) {
            ((AuthenticatorActivity) getActivity()).startRegistration();
            return;
        }
        // The login is trimmed; the password is taken exactly as typed.
        final String login = loginView.getText().toString().trim();
        final String password = passwordView.getText().toString();
        // Clears earlier error marks before the fields are checked again.
        loginView.setState(0);
        passwordView.setState(0);
        // When both fields are empty, only the login field is marked.
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            (TextUtils.isEmpty(login) ? loginView : passwordView).setErrorState();
            return;
        }
        // Read on the main thread and captured, so the worker never reaches into the activity for
        // it.
        final AmConfig config = ((AmActivity) getActivity()).config;
        // Checked before the loading state is set, so an offline tap shows an error without a
        // spinner.
        if (!AuthUtils.isNetworkAvailable(getActivity())) {
            showError(R.string.error_network);
            return;
        }
        setLoading(true);
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                logIn(config, new Credentials(login, password));
            }
        });
    }

    private void logIn(AmConfig config, Credentials credentials) {
        int error;
        Account2 account = null;
        try {
            // Both requests block this worker thread; an ExecutionException carries the request's
            // own failure as its cause.
            ErrorResponse token = TokenRequest.obtain(config, AmTypes.Service.LOGIN, credentials);
            ExtraData data;
            try {
                data = UserInfoRequest.fetch(config, token.payload.token);
            } catch (ExecutionException e) {
                data = new ExtraData();
                data.uid = token.payload.uid;
            }
            // The server's login wins; the trimmed typed text is used only when the server gave no
            // login.
            String name = data.login != null ? data.login : credentials.login;
            account = new Account2(name, token.payload.token, "login", config.getAffinity(), data);
            // 0 marks success; every failure path sets a string resource id instead, and such ids
            // are never 0.
            error = 0;
        } catch (ExecutionException e) {
            // The cause, not the wrapper, decides which message is shown.
            error = messageFor(e.getCause());
        } catch (InterruptedException e) {
            error = R.string.am_error_try_again;
        }
        final Account2 result = account;
        final int message = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been removed while the request ran; in that case nothing
                // is shown.
                if (!isAdded()) {
                    return;
                }
                setLoading(false);
                if (result != null) {
                    ((AuthenticatorActivity) getActivity()).handleLoginSuccess(result);
                } else {
                    showError(message);
                    // Only the credentials message also marks the password field.
                    if (message == R.string.am_error_credentials) {
                        passwordView.setErrorState();
                    }
                }
            }
        });
    }

    private static int messageFor(Throwable cause) {
        // A missing connection and a timeout both count as a network problem.
        if (cause instanceof NoConnectionError || cause instanceof TimeoutError) {
            return R.string.error_network;
        }
        // Only an error that carries a server response is parsed; its body is decoded and read as
        // an ErrorResponse.
        if (cause instanceof VolleyError && ((VolleyError) cause).networkResponse != null) {
            VolleyError error = (VolleyError) cause;
            ErrorResponse response = new ErrorResponse(error.networkResponse.statusCode,
                    AuthUtils.bytesToString(error.networkResponse.data));
            // An EXPIRED_TOKEN answer is shown as wrong credentials; every other case gets the
            // try-again message.
            if (response.type == ErrorResponse.ErrorType.EXPIRED_TOKEN) {
                return R.string.am_error_credentials;
            }
        }
        return R.string.am_error_try_again;
    }

    private void showError(int message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    private void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        signInButton.setEnabled(!loading);
        // Starting a new attempt hides the previous error; ending the load leaves any new error
        // visible.
        if (loading) {
            errorView.setVisibility(View.GONE);
        }
        // The host activity is told as well when it implements LoadingListener.
        if (getActivity() instanceof LoadingListener) {
            ((LoadingListener) getActivity()).setLoading(loading);
        }
    }
}
