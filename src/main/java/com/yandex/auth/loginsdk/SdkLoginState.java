/*
 * Holds the state of one app login and moves it through SdkLoginStep. loadAccount checks the
 * chosen account, loadPermissions asks the registrator what the app wants, and acceptPermissions
 * or onTaskCompleted obtains the result. Each network step first moves to a busy step and then
 * runs on the AsyncTaskRunner. It stores its outcome in the public fields and sets the final step,
 * and setStep notifies observers after every change. The calls must come in that order, because
 * accepting reads the permissions' request id and building the permissions reads the account.
 */
package com.yandex.auth.loginsdk;

import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.yandex.auth.AmHelper;
import com.yandex.auth.AmTypes;
import com.yandex.auth.YandexAccount;
import com.yandex.auth.async.AsyncTaskRunner;
import com.yandex.auth.base.BaseFragment2;
import com.yandex.auth.base.request.RequestResult;
import com.yandex.auth.loginsdk.entity.SocialAppInfo;
import com.yandex.auth.loginsdk.entity.TokenResult;
import com.yandex.auth.loginsdk.network.PermissionsInfo;
import com.yandex.auth.network.RequestQueueFactory;
import com.yandex.auth.network.TokenUrlBuilder;
import com.yandex.auth.util.AccountNameUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The steps of an app's login through this account manager: the account, the permissions that the
 * app asks for it (authorize/submit), and their acceptance (authorize/commit), which gives the
 * app's token, or a code when a social app is to be bound. The requests go to the registrator host
 * with the account's xtoken.
 */
public class SdkLoginState extends BaseFragment2.State {
    /**
     * ERROR_UNAUTHORIZED means the xtoken was refused or missing, ERROR_LIST means a failure while
     * loading permissions, and ERROR_ACCEPT means a failure while accepting them.
     */
    public enum SdkLoginStep {
        INITIAL, ACCOUNT_REQUESTED, ACCOUNT_LOADED, PERMISSIONS_LOADING, PERMISSIONS_LOADED, PERMISSIONS_ACCEPTING,
        PERMISSIONS_ACCEPTED, BIND_SOCIAL_APP_PERMISSIONS_ACCEPTED, ERROR_LIST, ERROR_ACCEPT, ERROR_UNAUTHORIZED
    }

    /**
     * The error code with which the registrator rejects the xtoken; any request that returns it
     * moves the state to ERROR_UNAUTHORIZED.
     */
    private static final String UNAUTHORIZED = "oauth_token.invalid";

    /**
     * The background runners write this field, and volatile lets a reader on another thread see
     * the latest step.
     */
    public volatile SdkLoginStep step = SdkLoginStep.INITIAL;
    public YandexAccount account;
    public String accountName;
    public PermissionsInfo permissions;
    /**
     * Set by acceptPermissions and onTaskCompleted: a TokenResult or SocialAppInfo on success, or
     * the error codes on refusal.
     */
    public RequestResult result;
    /**
     * The failure of a request that got no answer; null when the server answered with errors.
     */
    public Exception error;
    /**
     * Set before onTaskCompleted through setCodeVerifier; a null verifier is simply left out of
     * the token request.
     */
    private String codeVerifier;

    public void requestAccount() {
        setStep(SdkLoginStep.ACCOUNT_REQUESTED);
    }

    /**
     * An account that is missing or has no xtoken needs a login first.
     */
    public void loadAccount(String name) {
        // The name is kept even when no account is found, so it is still there after the
        // unauthorized step.
        accountName = name;
        account = AmHelper.createContract(context, config).getAccount(name);
        // A missing account and one failing hasValidPassword both end in ERROR_UNAUTHORIZED rather
        // than ACCOUNT_LOADED.
        setStep(account != null && account.hasValidPassword() ? SdkLoginStep.ACCOUNT_LOADED : SdkLoginStep.ERROR_UNAUTHORIZED);
    }

    public void setCodeVerifier(String codeVerifier) {
        this.codeVerifier = codeVerifier;
    }

    public void loadPermissions(final String xtoken, final String clientId, final List<String> scopes,
                                final boolean bindSocialApp, final String language) {
        setStep(SdkLoginStep.PERMISSIONS_LOADING);
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(Pair.create("client_id", clientId));
                params.add(Pair.create("language", language));
                params.add(Pair.create("force_confirm", "true"));
                // Binding a social app asks for a code instead of a token; acceptPermissions later
                // reads the matching answer.
                params.add(Pair.create("response_type", bindSocialApp ? "code" : "token"));
                if (scopes != null) {
                    for (String scope : scopes) {
                        // Each scope is sent as its own requested_scopes parameter, so scopes a
                        // and b give requested_scopes=a&requested_scopes=b.
                        params.add(Pair.create("requested_scopes", scope));
                    }
                }
                try {
                    JSONObject json = post(backend("3/authorize/submit"), xtoken, params);
                    String[] errors = errorsOf(json);
                    // A rejected xtoken takes precedence over other errors and leaves the
                    // permissions and error fields as they were.
                    if (isUnauthorized(errors)) {
                        setStep(SdkLoginStep.ERROR_UNAUTHORIZED);
                        return;
                    }
                    error = null;
                    // When there are errors, the PermissionsInfo still carries the client id, the
                    // account and the error codes, but no request id and no scopes.
                    permissions = errors != null ? new PermissionsInfo(clientId, null, null, null,
                            Collections.<String>emptyList(), accountInfo(), errors) : parsePermissions(clientId, json);
                    setStep(errors != null ? SdkLoginStep.ERROR_LIST : SdkLoginStep.PERMISSIONS_LOADED);
                } catch (Exception e) {
                    // A failed request, a non-JSON answer or a missing field in the client block
                    // all land here, with the exception kept and the permissions unchanged.
                    error = e;
                    setStep(SdkLoginStep.ERROR_LIST);
                }
            }
        });
    }

    public void acceptPermissions(final String xtoken, final boolean bindSocialApp) {
        setStep(SdkLoginStep.PERMISSIONS_ACCEPTING);
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Pair<String, String>> params = new ArrayList<>();
                // Needs the request id from a successful loadPermissions; a null id is dropped
                // from the body.
                params.add(Pair.create("request_id", permissions.requestId));
                try {
                    JSONObject json = post(backend("2/authorize/commit"), xtoken, params);
                    String[] errors = errorsOf(json);
                    // Cleared first so that an answered request never shows a stale exception; the
                    // unauthorized branch sets no result.
                    error = null;
                    if (isUnauthorized(errors)) {
                        setStep(SdkLoginStep.ERROR_UNAUTHORIZED);
                    } else if (errors != null) {
                        result = new RequestResult(json.optString("status"), null, errors);
                        setStep(SdkLoginStep.ERROR_ACCEPT);
                    } else if (bindSocialApp || !json.has("access_token")) {
                        result = new RequestResult("ok", new SocialAppInfo(json.getString("code")), null);
                        setStep(SdkLoginStep.BIND_SOCIAL_APP_PERMISSIONS_ACCEPTED);
                    } else {
                        // A missing token_type gives an empty string and a missing expires_in
                        // gives 0, so {"access_token":"t"} becomes a token of type "" that expires
                        // in 0.
                        result = new RequestResult("ok", new TokenResult(json.getString("access_token"),
                                json.optString("token_type"), json.optLong("expires_in")), null);
                        setStep(SdkLoginStep.PERMISSIONS_ACCEPTED);
                    }
                } catch (Exception e) {
                    error = e;
                    setStep(SdkLoginStep.ERROR_ACCEPT);
                }
            }
        });
    }

    /**
     * The social app's binding finished in the web view: its task id is traded, with the PKCE
     * verifier of the web login, for the app's token.
     */
    public void onTaskCompleted(final String taskId) {
        setStep(SdkLoginStep.PERMISSIONS_ACCEPTING);
        AsyncTaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(Pair.create("grant_type", "authorization_code"));
                params.add(Pair.create("code", taskId));
                params.add(Pair.create("code_verifier", codeVerifier));
                // The permissions supply the client id; without them the client_id parameter is
                // left out.
                params.add(Pair.create("client_id", permissions != null ? permissions.clientId : null));
                try {
                    // Goes to the OAuth token URL of the LOGIN service, not to the registrator,
                    // and carries no xtoken header.
                    JSONObject json = post(new TokenUrlBuilder(config, AmTypes.Service.LOGIN).build("token"), null, params);
                    error = null;
                    if (json.has("access_token")) {
                        result = new RequestResult("ok", new TokenResult(json.getString("access_token"),
                                json.optString("token_type"), json.optLong("expires_in")), null);
                        setStep(SdkLoginStep.PERMISSIONS_ACCEPTED);
                    } else {
                        // The single error code is the answer's error field, or "" when it has
                        // none.
                        result = new RequestResult("error", null, new String[]{json.optString("error")});
                        setStep(SdkLoginStep.ERROR_ACCEPT);
                    }
                } catch (Exception e) {
                    error = e;
                    setStep(SdkLoginStep.ERROR_ACCEPT);
                }
            }
        });
    }

    /**
     * The error codes as the caller gets them; none gives an empty array.
     */
    public static String[] toErrorMessages(String[] errors) {
        return errors != null ? errors : new String[0];
    }

    private void setStep(SdkLoginStep step) {
        // The step is written before the notification so that observers read the new step; callers
        // set result, permissions and error before calling this.
        this.step = step;
        notifyChanged();
    }

    private PermissionsInfo.AccountInfo accountInfo() {
        // Needs the account from loadAccount; the avatar flag only records whether the account has
        // a non-empty avatar URL.
        return new PermissionsInfo.AccountInfo(AccountNameUtil.getDisplayLogin(account), !TextUtils.isEmpty(account.getAvatarUrl()));
    }

    /**
     * The scopes are grouped by section, each scope with its title.
     */
    private PermissionsInfo parsePermissions(String clientId, JSONObject json) throws JSONException {
        // For {"scopes":{"s":{"a":{"title":"Read"},"b":{"title":"Write"}}}} the titles are
        // ["Read","Write"]; section and scope keys are dropped, and the order follows the JSON key
        // iteration.
        JSONObject client = json.getJSONObject("client");
        List<String> titles = new ArrayList<>();
        JSONObject sections = client.optJSONObject("scopes");
        if (sections != null) {
            for (Iterator<String> s = sections.keys(); s.hasNext(); ) {
                JSONObject section = sections.getJSONObject(s.next());
                for (Iterator<String> k = section.keys(); k.hasNext(); ) {
                    titles.add(section.getJSONObject(k.next()).getString("title"));
                }
            }
        }
        // request_id is required and throws when absent; title and icon_url may be null.
        return new PermissionsInfo(clientId, json.getString("request_id"), client.optString("title", null),
                client.optString("icon_url", null), titles, accountInfo(), null);
    }

    private static String[] errorsOf(JSONObject json) throws JSONException {
        JSONArray errors = json.optJSONArray("errors");
        // With no errors array the status decides: {"status":"ok"} or no status gives null, and
        // {"status":"error"} gives ["error"]. A non-empty array is returned as it is, whatever the
        // status.
        if (errors == null || errors.length() == 0) {
            return "ok".equals(json.optString("status", "ok")) ? null : new String[]{json.optString("status")};
        }
        String[] codes = new String[errors.length()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = errors.getString(i);
        }
        return codes;
    }

    private static boolean isUnauthorized(String[] errors) {
        // Null, the no-error case, is never unauthorized.
        if (errors != null) {
            for (String error : errors) {
                if (UNAUTHORIZED.equals(error)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String backend(String path) {
        return "https://" + config.getRegistratorHost() + "/" + path;
    }

    /**
     * Blocking; the parameters may repeat a name, and without an xtoken no authorization is sent.
     */
    private JSONObject post(String url, final String xtoken, final List<Pair<String, String>> params) throws Exception {
        RequestFuture<String> future = RequestFuture.newFuture();
        RequestQueueFactory.create(config).add(new StringRequest(Request.Method.POST, url, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                // The xtoken goes in Ya-Consumer-Authorization, not in Authorization.
                return xtoken == null ? Collections.<String, String>emptyMap()
                        : Collections.singletonMap("Ya-Consumer-Authorization", "OAuth " + xtoken);
            }

            @Override
            public byte[] getBody() {
                StringBuilder body = new StringBuilder();
                try {
                    for (Pair<String, String> param : params) {
                        // Form-encodes the pairs in list order, keeping repeated names and
                        // skipping null values; for example, (client_id,"c") and (language,null)
                        // give "client_id=c".
                        if (param.second != null) {
                            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(param.first, "UTF-8"))
                                    .append('=').append(URLEncoder.encode(param.second, "UTF-8"));
                        }
                    }
                    return body.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is supported on every Java platform, so this line is not reached in
                    // practice.
                    throw new IllegalStateException(e);
                }
            }
        });
        // An HTTP failure surfaces from get as an ExecutionException and a non-JSON answer as a
        // JSONException; both reach the callers' catch blocks.
        return new JSONObject(future.get());
    }
}
