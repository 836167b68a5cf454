/*
 * Supplies the component that injects PassengerInfoFragment; the fragment casts whatever component
 * it receives to Component.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

public interface PassengerInfoInjector {

    interface Component {

        void inject(PassengerInfoFragment fragment);
    }

    Component getComponent();
}
