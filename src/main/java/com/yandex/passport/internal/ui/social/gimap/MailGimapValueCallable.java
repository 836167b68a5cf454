/*
 * Callable bound to one MailGIMAPActivity whose call() runs the static
 * MailGIMAPActivity.loadAccountEmail for that activity; any exception it throws propagates out of
 * call().
 */
package com.yandex.passport.internal.ui.social.gimap;

import java.util.concurrent.Callable;

final class MailGimapValueCallable implements Callable {
    private final MailGIMAPActivity activity;

    private MailGimapValueCallable(MailGIMAPActivity activity) {
        this.activity = activity;
    }

    public static Callable create(MailGIMAPActivity activity) {
        return new MailGimapValueCallable(activity);
    }

    @Override
    public final Object call() throws Exception {
        return MailGIMAPActivity.loadAccountEmail(activity);
    }
}
