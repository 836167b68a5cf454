/*
 * Dagger factory that builds a new ServicesContainer on each get call. It takes the alarm
 * notifications controller from its provider at that moment, not when the factory is created.
 */
package ru.yandex.yandexbus.inhouse;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ui.main.alarm.AlarmNotificationsController;

public final class ServicesContainer_Factory implements Factory {
    private final Provider<AlarmNotificationsController> alarmNotificationsProvider;

    private ServicesContainer_Factory(Provider<AlarmNotificationsController> alarmNotificationsProvider) {
        this.alarmNotificationsProvider = alarmNotificationsProvider;
    }

    @Override
    public final Object get() {
        return new ServicesContainer(this.alarmNotificationsProvider.get());
    }

    /**
     * The only way to get a factory, because the constructor is private.
     */
    public static ServicesContainer_Factory create(Provider<AlarmNotificationsController> alarmNotificationsProvider) {
        return new ServicesContainer_Factory(alarmNotificationsProvider);
    }
}
