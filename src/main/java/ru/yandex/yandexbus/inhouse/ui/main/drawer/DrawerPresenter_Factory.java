/*
 * Builds a DrawerPresenter from eleven providers captured by create. Each get call pulls a value
 * from every provider in the presenter constructor's order and returns a new presenter, so this
 * factory holds no state beyond the providers. Two of those providers yield a
 * DrawerAnalyticsSender and a DrawerNavigator, which the factories for those types in this package
 * can supply.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.SchedulerProvider;
import ru.yandex.yandexbus.inhouse.badge.UnvisitedPromocodesNotificationSource;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.ShowcaseCardService;

public final class DrawerPresenter_Factory implements Factory<DrawerPresenter> {
    private final Provider<AwardService> awardService;
    private final Provider<DrawerAnalyticsSender> drawerAnalyticsSender;
    private final Provider<DrawerNavigator> drawerNavigator;
    private final Provider<FeatureManager> featureManager;
    private final Provider<RootNavigator> rootNavigator;
    private final Provider<ScreenChangesNotifier> screenChangesNotifier;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<ShowcaseCardService> showcaseCardService;
    private final Provider<RegionSettings> regionSettings;
    private final Provider<UnvisitedPromocodesNotificationSource> unvisitedPromocodesNotificationSource;
    private final Provider<UserManager> userManager;

    /**
     * Fields are filled by the assignments below, not by their declaration order; create takes the
     * providers in this same order, and get forwards them in this order too.
     */
    private DrawerPresenter_Factory(Provider<UserManager> provider, Provider<AwardService> provider2, Provider<DrawerNavigator> provider3, Provider<ScreenChangesNotifier> provider4, Provider<FeatureManager> provider5, Provider<RegionSettings> provider6, Provider<DrawerAnalyticsSender> provider7, Provider<RootNavigator> provider8, Provider<UnvisitedPromocodesNotificationSource> provider9, Provider<SchedulerProvider> provider10, Provider<ShowcaseCardService> provider11) {
        this.userManager = provider;
        this.awardService = provider2;
        this.drawerNavigator = provider3;
        this.screenChangesNotifier = provider4;
        this.featureManager = provider5;
        this.regionSettings = provider6;
        this.drawerAnalyticsSender = provider7;
        this.rootNavigator = provider8;
        this.unvisitedPromocodesNotificationSource = provider9;
        this.schedulerProvider = provider10;
        this.showcaseCardService = provider11;
    }

    @Override
    public final DrawerPresenter get() {
        // Argument order: user manager, award service, drawer navigator, screen changes notifier,
        // feature manager, region settings, analytics sender, root navigator, unvisited promocodes
        // source, scheduler provider, showcase card service. If any provider throws, no presenter
        // is built.
        return new DrawerPresenter(this.userManager.get(), this.awardService.get(), this.drawerNavigator.get(), this.screenChangesNotifier.get(), this.featureManager.get(), this.regionSettings.get(), this.drawerAnalyticsSender.get(), this.rootNavigator.get(), this.unvisitedPromocodesNotificationSource.get(), this.schedulerProvider.get(), this.showcaseCardService.get());
    }

    /**
     * The only way to obtain this factory, since its constructor is private; each call creates a
     * new factory instance.
     */
    public static DrawerPresenter_Factory create(Provider<UserManager> provider, Provider<AwardService> provider2, Provider<DrawerNavigator> provider3, Provider<ScreenChangesNotifier> provider4, Provider<FeatureManager> provider5, Provider<RegionSettings> provider6, Provider<DrawerAnalyticsSender> provider7, Provider<RootNavigator> provider8, Provider<UnvisitedPromocodesNotificationSource> provider9, Provider<SchedulerProvider> provider10, Provider<ShowcaseCardService> provider11) {
        return new DrawerPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }
}
