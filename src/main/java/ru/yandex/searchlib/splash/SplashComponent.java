/*
 * Lets a splash component write its state into a NotificationPreferences editor, either directly
 * or with an explicit enabled flag, the latter returning a boolean.
 */
package ru.yandex.searchlib.splash;

import ru.yandex.searchlib.notification.NotificationPreferences;

interface SplashComponent {
    void saveState(NotificationPreferences.Editor editor);

    boolean saveStateWithFlag(NotificationPreferences.Editor editor, boolean enabled);
}
