/*
 * Defers creation of the social registration SMS screen: it stores a SocialRegTrack and a long
 * value, and hands both to BaseDomikViewModel.newSocialRegSmsFragment from call().
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

import java.util.concurrent.Callable;

public final class SocialTimeoutCallable implements Callable {
    private final SocialRegTrack track;
    /**
     * Passed through as it is; its unit and range are left to newSocialRegSmsFragment.
     */
    private final long timeout;

    private SocialTimeoutCallable(SocialRegTrack track, long timeout) {
        this.track = track;
        this.timeout = timeout;
    }

    public static Callable create(SocialRegTrack track, long timeout) {
        return new SocialTimeoutCallable(track, timeout);
    }

    @Override
    public final Object call() throws Exception {
        return BaseDomikViewModel.newSocialRegSmsFragment(this.track, this.timeout);
    }
}
