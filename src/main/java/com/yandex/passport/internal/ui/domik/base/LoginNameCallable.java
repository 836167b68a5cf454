/*
 * Defers creation of the captcha screen: it holds a DomikResult and a string, and passes both to
 * BaseDomikViewModel.newCaptchaFragment when call() runs.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.DomikResult;

import java.util.concurrent.Callable;

final class LoginNameCallable implements Callable {
    private final DomikResult result;
    /**
     * Passed as the second argument of newCaptchaFragment; nothing here checks it for null.
     */
    private final String loginName;

    private LoginNameCallable(DomikResult result, String loginName) {
        this.result = result;
        this.loginName = loginName;
    }

    public static Callable create(DomikResult result, String loginName) {
        return new LoginNameCallable(result, loginName);
    }

    @Override
    public final Object call() throws Exception {
        return BaseDomikViewModel.newCaptchaFragment(this.result, this.loginName);
    }
}
