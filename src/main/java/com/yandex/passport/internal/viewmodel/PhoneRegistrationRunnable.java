/*
 * Wraps one phone registration request as a Runnable for SmsSender's dispatcher. It captures the
 * sender, the router factory, the locale and the raw phone number, and running it calls
 * SmsSender.doRegisterPhone with them in that order.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.DomikRouterFactory;

final class PhoneRegistrationRunnable implements Runnable {
    private final SmsSender smsSender;
    private final DomikRouterFactory track;
    private final String locale;
    private final String phoneNumber;

    private PhoneRegistrationRunnable(final SmsSender smsSender, final DomikRouterFactory track, final String locale, final String phoneNumber) {
        this.smsSender = smsSender;
        this.track = track;
        this.locale = locale;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The factory passes locale before phoneNumber, matching the private constructor and
     * doRegisterPhone.
     */
    public static Runnable create(final SmsSender smsSender, final DomikRouterFactory domikRouterFactory, final String locale, final String phoneNumber) {
        return new PhoneRegistrationRunnable(smsSender, domikRouterFactory, locale, phoneNumber);
    }

    @Override
    public final void run() {
        SmsSender.doRegisterPhone(this.smsSender, this.track, this.locale, this.phoneNumber);
    }
}
