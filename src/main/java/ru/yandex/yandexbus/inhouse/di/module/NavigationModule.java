/*
 * Holds the View used by the fragment controller factory, and provides static builders for the
 * RootNavigator and for a ScreenChangesNotifier that takes that navigator.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.navigation.ExtendedLifecycleInfoProvider;
import ru.yandex.yandexbus.inhouse.navigation.FragmentController;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public class NavigationModule {

    final View view;

    public NavigationModule(View view) {
        this.view = view;
    }

    /**
     * The activity must also implement ExtendedLifecycleInfoProvider; otherwise the cast throws a
     * ClassCastException when the navigator is built.
     */
    static RootNavigator createRootNavigator(FragmentActivity activity, AppStateNotifier appStateNotifier, FragmentController fragmentController) {
        return new RootNavigator(activity, appStateNotifier, fragmentController, (ExtendedLifecycleInfoProvider) activity);
    }

    static ScreenChangesNotifier createScreenChangesNotifier(RootNavigator rootNavigator) {
        return new ScreenChangesNotifier(rootNavigator);
    }
}
