package com.yandex.passport.internal.ui.domik.phone_number;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.analytics.AccountCache;
import com.yandex.passport.internal.viewmodel.SmsSender;
import com.yandex.passport.internal.repository.AuthRepository;
import com.yandex.passport.internal.network.auth.AccountRepository;
import com.yandex.passport.internal.tracking.SmsCodeResult;
import com.yandex.passport.internal.ui.domik.DomikRouterFactory;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

/**
 * View model for phone number entry; the SMS sender's outcomes are turned into screen changes.
 */
class PhoneNumberViewModel extends BaseDomikViewModel {


    public final SmsSender smsSender;

    PhoneNumberViewModel(@NonNull AuthRepository authRepository,
                         @NonNull AccountCache environment,
                         @NonNull AccountRepository accountNetwork) {
        super(environment);

        // postValue is used so callbacks may arrive on any thread.
        SmsSender.PhoneRegistrationListener listener = new SmsSender.PhoneRegistrationListener() {
            @Override
            public void onRegistered(@NonNull DomikRouterFactory domikRouterFactory) {
                // Success with no code sent moves straight to the next screen.
                screenChanges.postValue(createUsernameScreen(domikRouterFactory));
            }

            @Override
            public void onRegisteredWithStatus(@NonNull DomikRouterFactory domikRouterFactory, @NonNull SmsCodeResult result) {
                // When a code was sent, the SMS code screen receives the send result along with
                // the track.
                screenChanges.postValue(createSmsScreen(domikRouterFactory, result));
            }
        };
        smsSender = registerInteraction(
                new SmsSender(accountNetwork, authRepository, errorHandler, listener));
    }
}
