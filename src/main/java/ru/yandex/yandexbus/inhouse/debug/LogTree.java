/*
 * A Timber tree that sends only assert-priority log calls to Crashlytics as exceptions and ignores
 * every other priority.
 */
package ru.yandex.yandexbus.inhouse.debug;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public class LogTree extends Timber.Tree {

    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ASSERT) {
            if (t != null) {
                // With a tag, the throwable is wrapped in a new Throwable whose message is the
                // tag, so the report carries both.
                if (tag != null) {
                    Crashlytics.logException(new Throwable(tag, t));
                } else {
                    Crashlytics.logException(t);
                }
            } else {
                // With no throwable, a bare Throwable carrying the tag, which may be null, is
                // reported.
                Crashlytics.logException(new Throwable(tag));
            }
        }
    }
}
