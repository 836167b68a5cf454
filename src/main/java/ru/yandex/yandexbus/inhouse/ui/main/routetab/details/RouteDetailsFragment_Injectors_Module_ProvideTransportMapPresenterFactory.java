/*
 * Dagger factory for the transport map presenter shown in route details. Each get() pulls a
 * navigator, map proxy, award service, transport layer and settings service from five providers
 * and passes them, in that order, to the module's static provideTransportMapPresenter. That
 * method's non-null result becomes the contract Presenter. Instances are made only through create,
 * which hands its arguments unchanged to the private constructor.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;

public final class RouteDetailsFragment_Injectors_Module_ProvideTransportMapPresenterFactory implements Factory<TransportMapContract.Presenter> {
    private final Provider<AwardService> awardServiceProvider;
    private final Provider<MapProxy> mapProxyProvider;
    private final RouteDetailsFragment.Injectors.Module module;
    private final Provider<TransportMapNavigator> navigatorProvider;
    private final Provider<SettingsService> settingsServiceProvider;
    private final Provider<TransportLayer> transportLayerProvider;

    /**
     * Providers are stored as given and none is resolved until get() runs, so building the factory
     * creates no dependency.
     */
    private RouteDetailsFragment_Injectors_Module_ProvideTransportMapPresenterFactory(RouteDetailsFragment.Injectors.Module module2, Provider<TransportMapNavigator> navigatorProvider2, Provider<MapProxy> mapProxyProvider2, Provider<AwardService> awardServiceProvider2, Provider<TransportLayer> transportLayerProvider2, Provider<SettingsService> settingsServiceProvider2) {
        this.module = module2;
        this.navigatorProvider = navigatorProvider2;
        this.mapProxyProvider = mapProxyProvider2;
        this.awardServiceProvider = awardServiceProvider2;
        this.transportLayerProvider = transportLayerProvider2;
        this.settingsServiceProvider = settingsServiceProvider2;
    }

    @Override
    public final TransportMapContract.Presenter get() {
        // Every call queries all five providers again, left to right, before the module method
        // runs. checkNotNull then throws NullPointerException if the presenter came back null.
        return (TransportMapContract.Presenter) Preconditions.checkNotNull(RouteDetailsFragment.Injectors.Module.provideTransportMapPresenter(this.navigatorProvider.get(), this.mapProxyProvider.get(), this.awardServiceProvider.get(), this.transportLayerProvider.get(), this.settingsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments must follow the constructor's order. Each provider has a distinct generic type, so
     * swapping two of them fails to compile rather than binding the wrong dependency.
     */
    public static RouteDetailsFragment_Injectors_Module_ProvideTransportMapPresenterFactory create(RouteDetailsFragment.Injectors.Module module2, Provider<TransportMapNavigator> navigatorProvider2, Provider<MapProxy> mapProxyProvider2, Provider<AwardService> awardServiceProvider2, Provider<TransportLayer> transportLayerProvider2, Provider<SettingsService> settingsServiceProvider2) {
        return new RouteDetailsFragment_Injectors_Module_ProvideTransportMapPresenterFactory(module2, navigatorProvider2, mapProxyProvider2, awardServiceProvider2, transportLayerProvider2, settingsServiceProvider2);
    }
}
