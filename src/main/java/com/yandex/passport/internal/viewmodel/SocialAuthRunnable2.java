/*
 * Defers SocialUsernameInteractor.loadLoginSuggestions for one social registration track, so the
 * call can run later as a Runnable.
 */
package com.yandex.passport.internal.viewmodel;

import com.yandex.passport.internal.ui.domik.social.SocialRegTrack;

final class SocialAuthRunnable2 implements Runnable {
    private final SocialUsernameInteractor viewModel;
    private final SocialRegTrack socialAccount;

    private SocialAuthRunnable2(SocialUsernameInteractor viewModel, SocialRegTrack socialAccount) {
        this.viewModel = viewModel;
        this.socialAccount = socialAccount;
    }

    public static Runnable create(SocialUsernameInteractor viewModel, SocialRegTrack socialAccount) {
        return new SocialAuthRunnable2(viewModel, socialAccount);
    }

    @Override
    public void run() {
        // The static method receives the interactor explicitly, and this runnable keeps no state
        // between runs.
        SocialUsernameInteractor.loadLoginSuggestions(viewModel, socialAccount);
    }
}
