/*
 * Registers an account from a login and password. onClick checks the fields, builds the parameters
 * through overridable hooks and runs register on a background thread. register calls post, which
 * blocks on a Volley request to the registrator host and turns a non-"ok" status into
 * ServerErrors. A success is stored through AccountStore and returned to the caller as the
 * activity result. Every outcome is posted back to the main thread and ignored once the fragment
 * is detached. Subclasses change the account type, path and parameters, and reuse post, showError
 * and setLoading. Typing a password updates the strength bar.
 */
package com.yandex.auth.reg;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.yandex.auth.AmConfig;
import com.yandex.auth.AmHelper;
import com.yandex.auth.AmTypes;
import com.yandex.auth.Consts;
import com.yandex.auth.ExtraData;
import com.yandex.auth.R;
import com.yandex.auth.analytics.Analytics;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.base.AmActivity;
import com.yandex.auth.network.RequestQueueFactory;
import com.yandex.auth.ob.Account2;
import com.yandex.auth.ob.AccountStore;
import com.yandex.auth.widget.AmEditText;
import com.yandex.auth.widget.PasswordStrengthBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Registers a new account with a login and password on the registrator host; the server answers
 * with its uid and xtoken, the account is stored and the login screen gets its name and type. A
 * registration that could not reach the server is kept to resume.
 */
public class StartRegistrationFragment extends Fragment implements View.OnClickListener, TextWatcher {
    /**
     * Returns results from the background thread to the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Protected, so subclasses can retarget the login field and reveal or fill the code field.
     */
    protected AmEditText loginView;
    protected AmEditText codeView;
    protected AmEditText passwordView;
    protected View sendCodeButton;
    private PasswordStrengthBar strengthBar;
    private TextView errorView;
    private View progressView;
    private View submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.am_fragment_registration, container, false);
        loginView = (AmEditText) view.findViewById(R.id.am_reg_login);
        codeView = (AmEditText) view.findViewById(R.id.am_reg_code);
        passwordView = (AmEditText) view.findViewById(R.id.am_reg_password);
        sendCodeButton = view.findViewById(R.id.am_reg_send_code);
        strengthBar = (PasswordStrengthBar) view.findViewById(R.id.am_reg_strength);
        errorView = (TextView) view.findViewById(R.id.am_error);
        progressView = view.findViewById(R.id.am_progress);
        submitButton = view.findViewById(R.id.am_reg_submit);
        submitButton.setOnClickListener(this);
        // Both buttons share this listener, and onClick tells them apart by view id.
        sendCodeButton.setOnClickListener(this);
        passwordView.addTextChangedListener(this);
        return view;
    }

    /**
     * Account type written into the stored account. Subclasses override it.
     */
    protected String getAccountType() {
        return "login";
    }

    protected String getRegisterPath() {
        return "1/bundle/mobile/register/";
    }

    /**
     * The map is mutable because post adds the client id and secret to it.
     */
    protected Map<String, String> getRegisterParams(String login, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("password", password);
        return params;
    }

    @Override
    public void onClick(View view) {
        // The send-code button is ignored here and handled only where a subclass overrides
        // onClick.
        if (view.getId() != R.id.am_reg_submit) {
            return;
        }
        final String login = loginView.getText().toString().trim();
        // The login is trimmed but the password is not, so spaces in the password are kept.
        final String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            (TextUtils.isEmpty(login) ? loginView : passwordView).setErrorState();
            return;
        }
        final AmConfig config = ((AmActivity) getActivity()).config;
        // The parameters are built on the main thread, because a subclass reads its code field
        // while building them.
        final Map<String, String> params = getRegisterParams(login, password);
        final Context context = getActivity().getApplicationContext();
        setLoading(true);
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                register(context, config, login, params);
            }
        });
    }

    /**
     * Runs on a background thread and blocks in post. The success values and the error message are
     * handed to the main thread once, at the end.
     */
    private void register(Context context, AmConfig config, String login, Map<String, String> params) {
        Account2 account = null;
        String error;
        try {
            JSONObject json = post(config, getRegisterPath(), params);
            ExtraData data = new ExtraData();
            data.uid = json.getString("uid");
            data.login = login;
            // The name is the typed login and the token is the server's x_token. A missing uid or
            // x_token throws JSONException before anything is stored.
            account = new Account2(login, json.getString("x_token"), getAccountType(), config.getAffinity(), data);
            AccountStore.get(context).addAccount(account);
            // A success clears any saved login, so the resume screen no longer offers it.
            CellProviderUtil.clearSavedRegistration(AmHelper.getPreferences());
            error = null;
        } catch (ExecutionException e) {
            // Volley failures arrive wrapped by future.get. Only a lost connection or a timeout
            // counts as a network failure and saves the login to resume; other causes get the
            // retry text.
            boolean network = e.getCause() instanceof NoConnectionError || e.getCause() instanceof TimeoutError;
            if (network) {
                CellProviderUtil.saveRegistration(AmHelper.getPreferences(), login);
            }
            error = context.getString(network ? R.string.error_network : R.string.am_error_try_again);
        } catch (ServerErrors e) {
            // Server error codes are shown as they came.
            error = e.getMessage();
        } catch (JSONException | InterruptedException e) {
            error = context.getString(R.string.am_error_try_again);
        }
        final Account2 result = account;
        final String message = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If the fragment was detached meanwhile, nothing is shown and no result is set.
                if (!isAdded()) {
                    return;
                }
                setLoading(false);
                if (result != null) {
                    Analytics.trackAccount(result, "registration");
                    // The calling screen gets RESULT_OK with the new account's type and name under
                    // the AccountManager keys.
                    getActivity().setResult(Activity.RESULT_OK, new Intent(Consts.Action.AuthenticatorActivity.RETURN_NEW_ACCOUNT)
                            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, result.type)
                            .putExtra(AccountManager.KEY_ACCOUNT_NAME, result.name));
                    getActivity().finish();
                } else {
                    showError(message);
                }
            }
        });
    }

    /**
     * POSTs the params with the client's credentials; an answer whose status isn't "ok" is thrown
     * with its error codes.
     */
    static JSONObject post(AmConfig config, String path, final Map<String, String> params)
            throws ExecutionException, InterruptedException, JSONException, ServerErrors {
        // The client credentials are written into the caller's map, so the same map sent again
        // already holds them.
        params.put("client_id", config.getClientId(AmTypes.Service.LOGIN));
        params.put("client_secret", config.getClientSecret(AmTypes.Service.LOGIN));
        // The future serves as both the success and the error listener. Its get call blocks the
        // calling thread, so post must never run on the main thread.
        RequestFuture<String> future = RequestFuture.newFuture();
        RequestQueueFactory.create(config).add(new StringRequest(Request.Method.POST,
                "https://" + config.getRegistratorHost() + "/" + path, future, future) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> sent = new HashMap<>();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries whose value is null are left out of the form.
                    if (entry.getValue() != null) {
                        sent.put(entry.getKey(), entry.getValue());
                    }
                }
                return sent;
            }
        });
        JSONObject json = new JSONObject(future.get());
        // A missing status counts as not "ok", just like an error status.
        if (!"ok".equals(json.optString("status"))) {
            JSONArray errors = json.optJSONArray("errors");
            // The errors ["login.taken","password.weak"] join to "login.taken", "password.weak",
            // and removing the quotes gives login.taken, password.weak. With no errors array, the
            // status text itself becomes the message.
            throw new ServerErrors(errors != null ? errors.join(", ").replace("\"", "") : json.optString("status"));
        }
        return json;
    }

    protected void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the submit button is disabled while loading. Starting to load also hides the previous
     * error.
     */
    protected void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!loading);
        if (loading) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int strength = strengthOf(s.toString());
        strengthBar.setPasswordStrength(strength);
        // The bar receives the strength and a progress value one below it.
        strengthBar.setProgress(strength - 1);
    }

    /**
     * Counts the kinds of characters (lower, upper, digit, other): shorter than 8 or of one kind is
     * weak, 10 or longer with three kinds is strong.
     */
    static int strengthOf(String password) {
        // An empty password returns NONE before any counting. The password must not be null.
        if (password.isEmpty()) {
            return PasswordStrengthBar.Strength.NONE;
        }
        boolean lower = false, upper = false, digit = false, other = false;
        // Each character sets every kind it belongs to. A letter that is neither lower nor upper
        // case counts toward no kind.
        for (char c : password.toCharArray()) {
            lower |= Character.isLowerCase(c);
            upper |= Character.isUpperCase(c);
            digit |= Character.isDigit(c);
            other |= !Character.isLetterOrDigit(c);
        }
        int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
        // "abcdefgh" is 8 long but has one kind, so it is WEAK; "abcdefg1" has two kinds and is
        // MEDIUM.
        if (password.length() < 8 || kinds <= 1) {
            return PasswordStrengthBar.Strength.WEAK;
        }
        // "Abcdefgh12" is 10 long with three kinds, so it is STRONG. "Abcdefg1!" has four kinds
        // but only 9 characters, so it is MEDIUM.
        return password.length() >= 10 && kinds >= 3 ? PasswordStrengthBar.Strength.STRONG
                : PasswordStrengthBar.Strength.MEDIUM;
    }

    /**
     * The server's error codes.
     */
    static final class ServerErrors extends Exception {
        /**
         * The message is either the server's error codes joined with commas or, without them, its
         * status text.
         */
        ServerErrors(String message) {
            super(message);
        }
    }
}
