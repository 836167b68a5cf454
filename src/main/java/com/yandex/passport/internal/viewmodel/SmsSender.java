/*
 * Sends a phone confirmation SMS for registration or login and reports the result through the
 * inherited loading and errors LiveData and a PhoneRegistrationListener. registerPhone sets
 * loading and dispatches a PhoneRegistrationRunnable, which calls doRegisterPhone on the
 * background side. Without a track id, the phone is first registered through AuthRepository to
 * obtain a track and a formatted number. With a track id, the number is validated against the
 * backend instead. Both paths then request the SMS and pass the router factory, updated with
 * track, phone and language, to the listener.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.Logger2;
import com.yandex.passport.internal.async.Requests;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.network.BackendClient;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.network.auth.ApiContext;
import com.yandex.passport.internal.network.error.ServerResponseException;
import com.yandex.passport.internal.network.tracking.RegistrationResult;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.DomikErrors;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

import java.io.IOException;

import org.json.JSONException;

public class SmsSender extends com.yandex.passport.internal.viewmodel.Interaction {
    private static final String TAG = "ad";
    final AccountRepository apiClient;
    final AuthRepository authRepository;
    final DomikErrors errorFormatter;
    final PhoneRegistrationListener listener;

    public SmsSender(final AccountRepository apiClient, final AuthRepository authRepository, final DomikErrors errorFormatter, final PhoneRegistrationListener listener) {
        this.apiClient = apiClient;
        this.authRepository = authRepository;
        this.errorFormatter = errorFormatter;
        this.listener = listener;
    }

    public final void registerPhone(final DomikRouterFactory domikRouterFactory, final String phoneNumber, final String locale) {
        this.loading.postValue(true);
        // Loading is posted before dispatch; every path through doRegisterPhone that reaches a
        // result or a caught error sets it back to false.
        this.dispatch(Requests.fromRunnable(PhoneRegistrationRunnable.create(this, domikRouterFactory, locale, phoneNumber)));
    }

    static void doRegisterPhone(final SmsSender smsSender, final DomikRouterFactory domikRouterFactory, final String locale, final String phoneNumber) {
        final Environment environment = domikRouterFactory.getEnvironment();
        final ApiContext authClient = smsSender.apiClient.getAuthClient(environment);
        try {
            String trackId = domikRouterFactory.trackId;
            // Language is resolved before branching, with the current track id, which may be null,
            // and the caller's locale. Both branches and the SMS request use it.
            final String language = authClient.getLanguage(trackId, locale);
            String formattedPhoneNumber;
            if (trackId == null) {
                // No track yet: register the phone number first to obtain one
                final RegistrationResult registrationResult = smsSender.authRepository.register(environment, phoneNumber, true, language,
                        domikRouterFactory.properties.userCredentials, domikRouterFactory.properties.isRegistrationOnlyRequired);
                // Registration goes on only when isRetry is true. Otherwise the first server error
                // message is posted, or "unknown error" when the list is null or empty.
                if (!registrationResult.isRetry) {
                    if (registrationResult.errors != null && !registrationResult.errors.isEmpty()) {
                        smsSender.errors.postValue(new ErrorCode(registrationResult.errors.get(0)));
                    }
                    else {
                        smsSender.errors.postValue(new ErrorCode("unknown error"));
                    }
                    smsSender.loading.postValue(false);
                    return;
                }
                trackId = registrationResult.trackId;
                formattedPhoneNumber = registrationResult.formattedPhoneNumber;
                // Without a formatted number the SMS cannot be addressed, so the failure is logged
                // through Logger2 and the flow stops with a generic error.
                if (formattedPhoneNumber == null) {
                    Logger2.report(new RuntimeException("Formatted phone number null"));
                    smsSender.errors.postValue(new ErrorCode("unknown error"));
                    smsSender.loading.postValue(false);
                    return;
                }
                if (!registrationResult.isRetry) {
                    Logger2.report(new RuntimeException("Can't register"));
                    smsSender.errors.postValue(new ErrorCode("unknown error"));
                    smsSender.loading.postValue(false);
                    return;
                }
                // A successful registration that still has no track id is treated the same way:
                // logged, then a generic error.
                if (trackId == null) {
                    Logger2.report(new RuntimeException("track_id null"));
                    smsSender.errors.postValue(new ErrorCode("unknown error"));
                    smsSender.loading.postValue(false);
                    return;
                }
            }
            else {
                final ApiContext validationClient = smsSender.apiClient.getAuthClient(environment);
                // An existing track only needs the number checked. The
                // /1/bundle/mobile/validate/phone_number/ response gives the formatted number used
                // for the SMS.
                formattedPhoneNumber = BackendClient.parsePhoneNumber(validationClient.execute(validationClient.requestFactory.newRequest()
                        .path("/1/bundle/mobile/validate/phone_number/").param("track_id", trackId)
                        .param("phone_number", phoneNumber).build()));
            }
            // The app's package name is sent with the SMS request; the fourth argument is always
            // null here.
            final SmsCodeResult smsCodeResult = authClient.sendSmsCode(trackId, formattedPhoneNumber, language, null, smsSender.authRepository.context.getPackageName());
            smsSender.loading.postValue(false);
            // Built before the outcome is checked, but only the two listener branches use it.
            final DomikRouterFactory updatedTrack = domikRouterFactory.withTrackId(trackId).withPhoneNumber(formattedPhoneNumber).withLanguage(language);
            // Outcomes are checked in this order: isRetry means sent and moves on, isRequired
            // becomes the limit-exceeded error, a server message becomes its own error, and
            // anything else goes to onRegisteredWithStatus with the full result.
            if (smsCodeResult.isRetry) {
                smsSender.listener.onRegistered(updatedTrack);
            }
            else if (smsCodeResult.isRequired) {
                smsSender.errors.postValue(new ErrorCode("confirmation_code.limit_exceeded"));
            }
            else if (smsCodeResult.message != null) {
                smsSender.errors.postValue(new ErrorCode(smsCodeResult.message));
            }
            else {
                smsSender.listener.onRegisteredWithStatus(updatedTrack, smsCodeResult);
            }
            smsSender.loading.postValue(false);
        }
        catch (JSONException | IOException | ServerResponseException ex) {
            domikRouterFactory.withPhoneNumber(phoneNumber);
            smsSender.loading.postValue(false);
            smsSender.errors.postValue(smsSender.errorFormatter.exceptionToErrorCode(ex));
        }
    }

    public interface PhoneRegistrationListener
    {
        void onRegistered(final DomikRouterFactory track);

        void onRegisteredWithStatus(final DomikRouterFactory track, final SmsCodeResult smsCodeResult);
    }
}
