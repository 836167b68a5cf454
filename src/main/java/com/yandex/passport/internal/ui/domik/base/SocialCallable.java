/*
 * Defers creation of the social registration username screen by passing the stored SocialRegTrack
 * to BaseDomikViewModel.newSocialUsernameInputFragment when call() runs.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

import java.util.concurrent.Callable;

final class SocialCallable implements Callable {
    private final SocialRegTrack track;

    private SocialCallable(SocialRegTrack track) {
        this.track = track;
    }

    public static Callable create(SocialRegTrack track) {
        return new SocialCallable(track);
    }

    @Override
    public final Object call() throws Exception {
        // The track is fixed at construction and reused on every call.
        return BaseDomikViewModel.newSocialUsernameInputFragment(this.track);
    }
}
