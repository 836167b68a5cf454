/*
 * Fixed NotificationConfig that turns off rival application checks and makes the ask-for-turn-off
 * preference default to false.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.NotificationConfig;

public class NotificationConfigImpl implements NotificationConfig {
    @Override
    public boolean shouldCheckOnRivalApplications() {
        return false;
    }

    @Override
    public boolean getDefaultIsAskForTurnOff() {
        return false;
    }
}
