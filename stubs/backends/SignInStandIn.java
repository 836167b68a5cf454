// Stands in for the passport's sign-in server (a sign-in service, not rebuilt): a plain stand-in that
// lets the passport's own sign-in run here. It answers, under passport/ of the backends' stand-in
// server, the requests that the passport's password sign-in sends (com.yandex.passport's
// RequestBuilder2, TokenProvider) for the accounts of backends-data.json (login, password, display
// name), and refuses a wrong password with the error codes that the passport's BackendClient
// parses. Tracks and tokens are kept for the process.
package backends;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignInStandIn {
    private final JSONArray accounts;
    /** The login that each track signs in, and the login of each master and client token given out. */
    private final Map<String, String> tracks = new ConcurrentHashMap<>();
    private final Map<String, String> masterTokens = new ConcurrentHashMap<>();
    private final Map<String, String> clientTokens = new ConcurrentHashMap<>();

    SignInStandIn(JSONArray accounts) {
        this.accounts = accounts;
    }

    void serve() {
        BackendsStandIn.serve("/passport/1/bundle/suggest/mobile_language/", (params, authorization) ->
                new JSONObject().put("status", "ok").put("language", params.containsKey("language") ? params.get("language") : "en"));
        BackendsStandIn.serve("/passport/1/track/", (params, authorization) -> ok().put("track_id", newTrack(null)));
        BackendsStandIn.serve("/passport/1/bundle/mobile/start/", (params, authorization) -> start(params.get("login")));
        BackendsStandIn.serve("/passport/1/bundle/mobile/password/", this::password);
        BackendsStandIn.serve("/passport/1/token", this::token);
        BackendsStandIn.serve("/passport/1/bundle/account/short_info/", (params, authorization) -> {
            JSONObject account = account(authorization == null ? null : masterTokens.get(authorization.replace("OAuth ", "")));
            return account == null ? error("oauth_token.invalid") : info(account);
        });
    }

    /** The login whose client token this is; null for none. */
    String loginOfClientToken(String token) {
        return token == null ? null : clientTokens.get(token);
    }

    /** An account of the data can sign in with its password, on a new track; other logins are not found. */
    private JSONObject start(String login) throws JSONException {
        JSONObject account = account(login);
        if (account == null) return error("account.not_found").put("track_id", newTrack(null));
        return ok().put("track_id", newTrack(login)).put("can_authorize", true).put("can_register", false)
                .put("auth_methods", new JSONArray().put("password")).put("primary_alias_type", 1);
    }

    /** The track's login signs in with its password: a master token, the client token of client_id and the account's info. */
    private JSONObject password(Map<String, String> params, String authorization) throws JSONException {
        JSONObject account = account(params.get("track_id") == null ? null : tracks.get(params.get("track_id")));
        if (account == null) return error("track.not_found");
        if (!account.getString("password").equals(params.get("password"))) return error("password.not_matched");
        String login = account.getString("login");
        return info(account).put("x_token", giveToken(masterTokens, login)).put("access_token", giveToken(clientTokens, login));
    }

    /** The token endpoint: a client token for a master token (x-token), a master token for a login and password. */
    private JSONObject token(Map<String, String> params, String authorization) throws JSONException {
        if ("x-token".equals(params.get("grant_type"))) {
            String login = params.get("access_token") == null ? null : masterTokens.get(params.get("access_token"));
            if (login == null) return grantError("expired_token");
            return new JSONObject().put("access_token", giveToken(clientTokens, login)).put("token_type", "bearer")
                    .put("uid", uid(account(login)));
        }
        if ("password".equals(params.get("grant_type"))) {
            JSONObject account = account(params.get("username"));
            if (account == null || !account.getString("password").equals(params.get("password"))) {
                return grantError("login or password is not valid");
            }
            return new JSONObject().put("access_token", giveToken(masterTokens, account.getString("login"))).put("uid", uid(account));
        }
        return new JSONObject().put("error", "unsupported_grant_type").put("error_description", String.valueOf(params.get("grant_type")));
    }

    private JSONObject account(String login) throws JSONException {
        for (int i = 0; login != null && i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("login").equalsIgnoreCase(login)) return accounts.getJSONObject(i);
        }
        return null;
    }

    /** The uids of the data's accounts follow their order. */
    private long uid(JSONObject account) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i) == account) return 1_000_001L + i;
        }
        throw new JSONException("no account " + account);
    }

    /** The account's info, as the passport's UserInfo reads it. */
    private JSONObject info(JSONObject account) throws JSONException {
        String login = account.getString("login");
        return ok().put("uid", uid(account)).put("display_name", account.getString("display_name"))
                .put("display_login", login).put("normalized_display_login", login).put("primary_alias_type", 1)
                .put("avatar_url", "").put("is_avatar_empty", true).put("has_password", true);
    }

    private String newTrack(String login) {
        String track = UUID.randomUUID().toString();
        tracks.put(track, login == null ? "" : login);
        return track;
    }

    private static String giveToken(Map<String, String> tokens, String login) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, login);
        return token;
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("status", "error").put("errors", new JSONArray().put(code));
    }

    private static JSONObject grantError(String description) throws JSONException {
        return new JSONObject().put("error", "invalid_grant").put("error_description", description);
    }
}
