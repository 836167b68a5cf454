/*
 * Abstracts how a notification refresh is started and stopped; Params carries the target package
 * together with the updatePreferences and forceUpdateNotification flags. Params is immutable, and
 * package-private callers fill a Builder and call build to get one.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;

public interface NotificationStarter {

    void start(Context context, Params params);
    void stop(Context context);

    final class Params {

        /**
         * The null package means the current app. This default asks for a preferences update but
         * does not force the notification to be redrawn.
         */
        public static final Params DEFAULT = new Params(null, true, false);

        final String packageName;
        final boolean updatePreferences;
        final boolean forceUpdateNotification;

        Params(String packageName, boolean updatePreferences, boolean forceUpdateNotification) {
            this.packageName = packageName;
            this.updatePreferences = updatePreferences;
            this.forceUpdateNotification = forceUpdateNotification;
        }

        /**
         * Any field left unset builds as null or false. For example, an empty builder targets the
         * current app with both flags off.
         */
        public static final class Builder {
            String packageName;
            boolean updatePreferences;
            boolean forceUpdateNotification;

            final Params build() {
                return new Params(packageName, updatePreferences, forceUpdateNotification);
            }
        }

    }

}
