/*
 * Exposes two notification settings: rival-app checking and the default ask-for-turn-off flag.
 */
package ru.yandex.searchlib;

public interface NotificationConfig {
    boolean shouldCheckOnRivalApplications();

    boolean getDefaultIsAskForTurnOff();
}
