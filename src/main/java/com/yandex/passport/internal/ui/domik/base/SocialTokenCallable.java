/*
 * Defers creation of the social registration password creation screen, passing the stored
 * SocialRegTrack to BaseDomikViewModel.newSocialRegPasswordCreationFragment when call() runs.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

import java.util.concurrent.Callable;

final class SocialTokenCallable implements Callable {
    private final SocialRegTrack track;

    private SocialTokenCallable(SocialRegTrack track) {
        this.track = track;
    }

    public static Callable create(SocialRegTrack track) {
        return new SocialTokenCallable(track);
    }

    @Override
    public final Object call() throws Exception {
        // A new fragment is requested on every call().
        return BaseDomikViewModel.newSocialRegPasswordCreationFragment(this.track);
    }
}
