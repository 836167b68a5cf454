/*
 * Turns a tapped GeoModel into navigation by wrapping it in EdadealCardArgs and asking the shared
 * RootNavigator to open the card screen.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardArgs;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class EdadealMapNavigator {

    @NonNull
    private final RootNavigator rootNavigator;

    /**
     * Package-private, so only code in this package, such as the factory, can build a navigator.
     */
    EdadealMapNavigator(@NonNull RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    public void openCard(@NonNull GeoModel model) {
        // Opens the card screen for the tapped model above the current screen.
        rootNavigator.openScreenWithArgs(Screen.CARD_EDADEAL, new EdadealCardArgs(model));
    }
}
