/*
 * Packs one social registration commit as a Runnable. It captures the interactor, the
 * SocialRegTrack and three strings, first, second and third, and running it calls
 * SocialRegInteractor.commitSocialRegistration with them in that same order.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

final class SocialAuthRunnable implements Runnable {
    private final SocialRegInteractor interactor;
    private final SocialRegTrack track;
    private final String first;
    private final String second;
    private final String third;

    private SocialAuthRunnable(final SocialRegInteractor interactor, final SocialRegTrack track, final String first, final String second, final String third) {
        this.interactor = interactor;
        this.track = track;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Argument order matters: the three strings are passed on positionally, so swapping them at a
     * call site changes what the commit receives.
     */
    public static Runnable create(final SocialRegInteractor socialRegInteractor, final SocialRegTrack socialRegTrack, final String first, final String second, final String third) {
        return new SocialAuthRunnable(socialRegInteractor, socialRegTrack, first, second, third);
    }

    @Override
    public final void run() {
        SocialRegInteractor.commitSocialRegistration(this.interactor, this.track, this.first, this.second, this.third);
    }
}
