/*
 * Captures an activity, a gimap state and an app component so that MailGIMAPActivity.performLogin
 * can run later through the Callable interface. Nothing runs at construction, and each call
 * repeats the login with the same three captured values.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.di.component.AppComponent;

import java.util.concurrent.Callable;

final class ActivityCallable implements Callable {

    private final MailGIMAPActivity mailGIMAPActivity;

    private final GimapState state;

    private final AppComponent component;

    private ActivityCallable(MailGIMAPActivity mailGIMAPActivity,
                             GimapState state, AppComponent appComponent) {
        this.mailGIMAPActivity = mailGIMAPActivity;
        this.state = state;
        this.component = appComponent;
    }

    public static Callable create(MailGIMAPActivity mailGIMAPActivity,
                                  GimapState state, AppComponent appComponent) {
        return new ActivityCallable(mailGIMAPActivity, state, appComponent);
    }

    @Override
    public final Object call() throws Exception {
        // Whatever performLogin returns or throws passes unchanged to the caller of call.
        return MailGIMAPActivity.performLogin(this.mailGIMAPActivity, this.state, this.component);
    }
}
