/*
 * Submits a one-time password for a sign-in track and turns the answer into an auth result. call
 * builds the request from the client's base builder and sends it with client.execute. It then
 * passes the answer, with the track id and login, to BackendClient.parseAuthResult. The server,
 * response, IO and JSON exceptions it declares reach whoever runs it.
 */
package com.yandex.passport.internal.network.auth;

import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.error.ErrorResponseException;
import com.yandex.passport.internal.network.error.ServerException;
import com.yandex.passport.internal.network.error.ServerResponseException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class RfcOtpCallable implements Callable {
    private final ApiContext client;
    private final String trackId;
    private final String rfcOtp;
    private final String captchaAnswer;
    private final String login;

    @Override
    public final Object call() throws ErrorResponseException, ServerResponseException, ServerException, IOException, JSONException {
        // The track id is sent as a form field and is also handed to the parser along with the
        // login, which the request itself does not carry.
        return BackendClient.parseAuthResult(client.execute(client.requestBuilder.newBaseBuilder()
                .setPath("/1/bundle/mobile/auth/rfc_otp/")
                .addFormParam("track_id", trackId)
                .addFormParam("rfc_otp", rfcOtp)
                .addFormParam("captcha_answer", captchaAnswer)
                .build()), trackId, login);
    }

    /**
     * Private; instances come from create.
     */
    private RfcOtpCallable(ApiContext client, String trackId, String rfcOtp, String captchaAnswer, String login) {
        this.client = client;
        this.trackId = trackId;
        this.rfcOtp = rfcOtp;
        this.captchaAnswer = captchaAnswer;
        this.login = login;
    }

    /**
     * Returns a raw Callable, so callers get the parsed result as an Object.
     */
    public static Callable create(ApiContext client, String trackId, String rfcOtp, String captchaAnswer, String login) {
        return new RfcOtpCallable(client, trackId, rfcOtp, captchaAnswer, login);
    }
}
