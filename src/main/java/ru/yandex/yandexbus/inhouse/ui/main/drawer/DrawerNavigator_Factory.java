/*
 * Builds a DrawerNavigator from six providers captured by create. Each get call pulls one value
 * from every provider and passes them to a new DrawerNavigator, so the providers, not this
 * factory, decide whether those values are shared or fresh.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.account.achievements.summary.AchievementsNavigator;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.service.auth.ActivityAuthHelper;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

public final class DrawerNavigator_Factory implements Factory<DrawerNavigator> {
    private final Provider<AchievementsNavigator> achievementsNavigator;
    private final Provider<FragmentActivity> activity;
    private final Provider<ActivityAuthHelper> authHelper;
    private final Provider<LocationService> locationService;
    private final Provider<RootNavigator> rootNavigator;
    private final Provider<SettingsService> settingsService;

    /**
     * The parameters are not in field declaration order: provider goes to rootNavigator, provider2
     * to achievementsNavigator, and so on, which is the same order get passes them to the
     * constructor.
     */
    private DrawerNavigator_Factory(Provider<RootNavigator> provider, Provider<AchievementsNavigator> provider2, Provider<FragmentActivity> provider3, Provider<SettingsService> provider4, Provider<LocationService> provider5, Provider<ActivityAuthHelper> provider6) {
        this.rootNavigator = provider;
        this.achievementsNavigator = provider2;
        this.activity = provider3;
        this.settingsService = provider4;
        this.locationService = provider5;
        this.authHelper = provider6;
    }

    @Override
    public final DrawerNavigator get() {
        // Arguments follow the DrawerNavigator constructor's order: root navigator, achievements
        // navigator, activity, settings, location, auth helper.
        return new DrawerNavigator(this.rootNavigator.get(), this.achievementsNavigator.get(), this.activity.get(), this.settingsService.get(), this.locationService.get(), this.authHelper.get());
    }

    /**
     * The constructor is private, so instances come only from here, and each call makes a new
     * factory.
     */
    public static DrawerNavigator_Factory create(Provider<RootNavigator> provider, Provider<AchievementsNavigator> provider2, Provider<FragmentActivity> provider3, Provider<SettingsService> provider4, Provider<LocationService> provider5, Provider<ActivityAuthHelper> provider6) {
        return new DrawerNavigator_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
