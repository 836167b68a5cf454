/*
 * Drives sign-ins against the backend and stores the result. Each login path first obtains a
 * master token: from an authorization code, from a session cookie traded for a code, from a
 * password, or from mail settings. All of them end in loginByToken, where createMasterAccount asks
 * the backend for the user info and tokenAuthorizer stores the account. authorize() skips both
 * requests, because the sign-in answer already holds the token and the user info. register and the
 * startAuthorization methods only talk to the backend and store nothing.
 */
package com.yandex.passport.internal.repository;

import android.content.Context;

import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.Accounts;
import com.yandex.passport.internal.ClientCredentials;
import com.yandex.passport.internal.CookieAuthRequest;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.MasterAccountImpl;
import com.yandex.passport.internal.NullableString;
import com.yandex.passport.internal.Token2;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.ClientConfig;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.core.accounts.AccountIdProvider;
import com.yandex.passport.internal.core.accounts.InternalException;
import com.yandex.passport.internal.db.CoreAccounts;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.auth.TokenRequests;
import com.yandex.passport.internal.network.error.ApiErrorException;
import com.yandex.passport.internal.network.error.MissingValueException;
import com.yandex.passport.internal.network.tracking.RegistrationResult;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.tracking.AuthChallenge;
import com.yandex.passport.internal.ui.social.gimap.MailProvider;
import com.yandex.passport.internal.util.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Signs accounts in: gets a master token for a code, a session cookie, a device code's token or a
 * password, loads the account's info with it and stores the account.
 */
public class AuthRepository {
    public final AccountRepository accountRepository;
    public final ClientConfig clientConfig;
    /**
     * Every stored account passes through its authorize(account, flow, source).
     */
    public final AccountIdProvider tokenAuthorizer;
    public final Accounts credentialsProvider;
    public final Context context;
    private final CoreAccounts coreAccounts;

    public AuthRepository(AccountRepository accountRepository, ClientConfig clientConfig, AccountIdProvider tokenAuthorizer,
                          Accounts credentialsProvider, Context context, CoreAccounts coreAccounts) {
        this.accountRepository = accountRepository;
        this.clientConfig = clientConfig;
        this.tokenAuthorizer = tokenAuthorizer;
        this.credentialsProvider = credentialsProvider;
        this.context = context;
        this.coreAccounts = coreAccounts;
    }

    /**
     * The application's client credentials for the environment; without them no master token can
     * be asked for, which counts as a missing value.
     */
    public static ClientCredentials getClientCredentials(Accounts accounts, Environment environment)
            throws MissingValueException {
        // A null from credentialsFor becomes a MissingValueException naming the environment, so
        // callers never get null.
        ClientCredentials credentials = accounts.credentialsFor(environment);
        if (credentials == null) {
            throw new MissingValueException("client credentials for " + environment);
        }
        return credentials;
    }

    /**
     * Stores the account of a sign-in answer; the client token it may hold goes along with it.
     */
    public LoginResult authorize(Environment environment,
                                 com.yandex.passport.internal.tracking.SessionDependencies answer, Events.EventBase flow, String source)
            throws InternalException {
        // No network call here: the account is built from the answer's token and user info and
        // handed straight to tokenAuthorizer with the caller's flow and source.
        return new LoginResult(tokenAuthorizer.authorize(MasterAccountImpl.createForLogin(environment, answer.masterToken,
                answer.userInfo, null), flow, source), answer.clientToken);
    }

    /**
     * Pairs the stored account with the client token from the same sign-in answer.
     */
    public static final class LoginResult {
        public final MasterAccount masterAccount;
        public final Token2 token;

        public LoginResult(MasterAccount masterAccount, Token2 token) {
            this.masterAccount = masterAccount;
            this.token = token;
        }
    }

    /**
     * An account for the master token, with the info the backend gives for it; it is not stored.
     */
    public MasterAccountImpl createMasterAccount(Environment environment, NullableString masterToken)
            throws IOException, JSONException, MissingValueException, ServerResponseException {
        // Makes one getUserInfo request per call, and its failures propagate unchanged. This
        // method itself writes nothing.
        return MasterAccountImpl.createForLogin(environment, masterToken,
                accountRepository.getAuthClient(environment).getUserInfo(masterToken), null);
    }

    /**
     * Trades an authorization code (with its PKCE verifier, when there is one) for a master token.
     */
    public MasterAccount loginByCode(Environment environment, String code, String codeVerifier, Events.EventBase flow,
                                     String source, boolean relogin)
            throws IOException, JSONException, MissingValueException, ServerResponseException, InternalException {
        ApiContext apiContext = accountRepository.getAuthClient(environment);
        // The same ApiContext builds and sends the token request. Source and relogin reach only
        // fetchToken, since loginByToken then stores the account with a null source. Two requests
        // follow in order, token then user info, before the account is stored.
        return loginByToken(environment, apiContext.fetchToken(TokenRequests.authorizationCode(apiContext, code, codeVerifier,
                clientConfig.getRequestParams(null, null)), source, relogin), flow);
    }

    /**
     * The session cookie is traded for an authorization code first, then the code for the master
     * token.
     */
    public MasterAccount loginByCookie(CookieAuthRequest request, Events.EventBase flow, String source, boolean relogin)
            throws IOException, JSONException, MissingValueException, ServerResponseException, InternalException {
        ApiContext apiContext = accountRepository.getAuthClient(request.environment);
        // With session id S and ssl session id T, the cookie header reads "Session_id=<S after
        // StringUtil.encode>; sessionid2=T". The client id and secret travel as parameters, and
        // parseCodeTrack pulls the code out of the answer.
        String code = apiContext.backendClient.parseCodeTrack(apiContext.execute(apiContext.requestFactory.newRequest()
                .path("/1/bundle/auth/oauth/code_for_am/")
                .header("Ya-Client-Cookie", "Session_id=" + StringUtil.encode(request.sessionId) + "; sessionid2=" + request.sslSessionId)
                .header("Ya-Client-Host", StringUtil.encode(request.host))
                .param("client_id", apiContext.clientCredentials.getClientId())
                .param("client_secret", apiContext.clientCredentials.getClientSecret())
                .build()), request.environment, null).value;
        // Passes no PKCE verifier, so the cookie path makes three requests in all: code, token and
        // user info.
        return loginByCode(request.environment, code, null, flow, source, relogin);
    }

    /**
     * Trades the login and password for a master token, then stores its account.
     */
    public MasterAccount loginByPassword(Environment environment, String login, String password, String captchaAnswer,
                                         String trackId, String source)
            throws IOException, JSONException, MissingValueException, ServerResponseException, ApiErrorException,
            InternalException {
        // The flow is always PASSWORD here; unlike the other logins, the backend's
        // ApiErrorException is declared as well.
        return loginByToken(environment, accountRepository.getAuthClient(environment)
                .authorizeByPassword(login, password, captchaAnswer, trackId), AnalyticsEvents.AuthFlow.PASSWORD);
    }

    public RegistrationResult register(Environment environment, String phoneNumber, boolean validate, String language,
                                       UserCredentials credentials, boolean isRegistration) throws IOException {
        // Only returns the backend's RegistrationResult and stores no account.
        return accountRepository.getAuthClient(environment).registerPhone(phoneNumber, validate, language, credentials,
                isRegistration);
    }

    /**
     * Stores the account of a master token that was obtained elsewhere.
     */
    public MasterAccount loginByToken(Environment environment, String masterToken, Events.EventBase flow)
            throws IOException, JSONException, MissingValueException, ServerResponseException, InternalException {
        // Passes a null source, so the source given to loginByCode is not recorded when the
        // account is stored.
        return tokenAuthorizer.authorize(createMasterAccount(environment, NullableString.of(masterToken)), flow, null);
    }

    /**
     * The mail (gimap) sign-ins: by address and password, or with the IMAP and SMTP servers too.
     */
    public MasterAccount loginWithCredentials(Environment environment, String email, String password, String provider)
            throws IOException, JSONException, MissingValueException, ServerResponseException, InternalException {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("provider", provider);
        // The three keys go to authorizeByMail unchanged through loginWithServerSettings, which
        // takes any caller-built map.
        return loginWithServerSettings(environment, params);
    }

    public MasterAccount loginWithServerSettings(Environment environment, Map<String, String> params)
            throws IOException, JSONException, MissingValueException, ServerResponseException, InternalException {
        // Mail sign-ins are recorded under the PASSWORD flow too.
        return loginByToken(environment, accountRepository.getAuthClient(environment).authorizeByMail(params),
                AnalyticsEvents.AuthFlow.PASSWORD);
    }

    public AuthChallenge startAuthorizationByLogin(Environment environment, String login, String language,
                                                   String packageName, String version) throws IOException, JSONException {
        // Sends a null phone and forceRegister false. The phone variant below sends a null login
        // instead; neither stores anything.
        return accountRepository.getAuthClient(environment).startAuthorization(login, null, false, language, packageName, version);
    }

    public AuthChallenge startAuthorizationByPhone(Environment environment, String phoneNumber, boolean forceRegister,
                                                   String language, String packageName, String version) throws IOException, JSONException {
        return accountRepository.getAuthClient(environment).startAuthorization(null, phoneNumber, forceRegister, language, packageName, version);
    }

    public MailProvider fetchMailProvider(Environment environment, String identifier) throws IOException {
        // MailProvider.from turns the backend's answer for the identifier into a MailProvider.
        return MailProvider.from(accountRepository.getAuthClient(environment).fetchMailProvider(identifier));
    }
}
