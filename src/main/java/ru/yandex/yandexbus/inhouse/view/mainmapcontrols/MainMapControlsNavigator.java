/*
 * Implements the main map controls' navigation by asking the root navigator to show the favorites
 * screen.
 */
package ru.yandex.yandexbus.inhouse.view.mainmapcontrols;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class MainMapControlsNavigator implements MainMapControlsContract.Navigator {
    @NonNull
    private final RootNavigator rootNavigator;
    @NonNull
    private final ScreenChangesNotifier screenChangesNotifier;

    public MainMapControlsNavigator(@NonNull RootNavigator rootNavigator, @NonNull ScreenChangesNotifier screenChangesNotifier) {
        this.rootNavigator = rootNavigator;
        this.screenChangesNotifier = screenChangesNotifier;
    }

    @Override
    public void openFavorites() {
        // Switches screens through the root navigator; the screen-change notifier is not involved
        // in this call.
        rootNavigator.showScreen(Screen.FAVORITES);
    }
}
