/*
 * One shared instance serves as a Callable factory: every call builds a new fragment, so the
 * instance holds no state and nothing is reused between screens.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import java.util.concurrent.Callable;

/**
 * Shared factory that creates a new CaptchaFragment on each call.
 */
final class CaptchaFragmentCreator implements Callable {

    private static final CaptchaFragmentCreator INSTANCE = new CaptchaFragmentCreator();

    private CaptchaFragmentCreator() {
    }

    public static Callable create() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return new CaptchaFragment();
    }
}
