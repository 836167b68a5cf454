/*
 * Declares the dependency graph for the bus activity: createComponent combines the activity,
 * navigation and map modules with the nested Module to produce one Component. Module holds one
 * piece of mutable state, a subject into which every CardStateListener it creates pushes card
 * states, so screens can report card changes while other code observes them through
 * cardStateObservable. Its static helpers build a file store for route details and pick the main
 * map proxy, and the factory classes in this package call those helpers. Component extends many
 * per-screen injector interfaces, so a single component instance can inject all those screens and
 * the activity itself.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.content.Context;

import java.io.File;

import ru.yandex.yandexbus.inhouse.account.AchievementsSummaryInjector;
import ru.yandex.yandexbus.inhouse.account.ProfileInjector;
import ru.yandex.yandexbus.inhouse.account.SettingDialogFragment;
import ru.yandex.yandexbus.inhouse.account.SettingsInjector;
import ru.yandex.yandexbus.inhouse.account.di.AchievementDetailsInjector;
import ru.yandex.yandexbus.inhouse.account.settings.about.AboutInjector;
import ru.yandex.yandexbus.inhouse.account.settings.advert.AdvertSettingsInjector;
import ru.yandex.yandexbus.inhouse.account.settings.regions.RegionsInjector;
import ru.yandex.yandexbus.inhouse.blocking.interstitial.BlockingInjector;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.common.dialog.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.di.component.OverlayComponent;
import ru.yandex.yandexbus.inhouse.di.component.ZenKitManagerComponent;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.favorites.transport.FavoriteTransportInjector;
import ru.yandex.yandexbus.inhouse.guidance.GuidanceInjector;
import ru.yandex.yandexbus.inhouse.fragment.settingsvehiclefilters.VehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.intro.eula.EulaInjector;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector;
import ru.yandex.yandexbus.inhouse.mapsforward.interstitial.MapsForwardInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector;
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardFragment;
import ru.yandex.yandexbus.inhouse.organization.card.promo.GeoProductPromoFragment;
import ru.yandex.yandexbus.inhouse.passengerinfo.PassengerInfoInjector;
import ru.yandex.yandexbus.inhouse.place.card.UserPlacesCardInjector;
import ru.yandex.yandexbus.inhouse.promocode.open.PromoCodeDetailsInjector;
import ru.yandex.yandexbus.inhouse.promocode.view.PromoCodesInjector;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector;
import ru.yandex.yandexbus.inhouse.road.events.settings.RoadEventsSettingsInjector;
import ru.yandex.yandexbus.inhouse.route.filters.RouteVehicleFiltersInjector;
import ru.yandex.yandexbus.inhouse.route.pointpicker.SelectMapPointFragment;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteSetupInjector;
import ru.yandex.yandexbus.inhouse.route.searchaddress.SearchAddressFragment;
import ru.yandex.yandexbus.inhouse.route.time.TimeSelectionInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchResultPlaceCardInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.storage.FileStorage;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector;
import ru.yandex.yandexbus.inhouse.transport.settings.TransportSettingsInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.blocked.BlockedInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.emergency.ui.Transport2MapsEmergencyInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui.Transport2MapsRotationInjector;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.ReminderDialog;
import ru.yandex.yandexbus.inhouse.transport2maps.timer.TimerInjector;
import ru.yandex.yandexbus.inhouse.travelcard.TopUpTravelCardsInjector;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsFragment;
import ru.yandex.yandexbus.inhouse.utils.time.DatePickerFragment;
import ru.yandex.yandexbus.inhouse.utils.time.TimePickerFragment;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsNavigator;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;
import ru.yandex.yandexbus.inhouse.view.webview.NewsFeedInjector;

import rx.Observable;
import rx.subjects.PublishSubject;

public interface BusActivityInjector {
    /**
     * The fourth argument is the Module whose subject all card-state listeners of the built
     * component share, so reporters and observers only meet when they come from the same Module
     * instance.
     */
    Component createComponent(
            ActivityModule activityModule,
            NavigationModule navigationModule,
            MapModule mapModule,
            Module busActivityInjector
    );

    /**
     * The instance methods share cardStateSubject, so each Module instance forms its own
     * card-state channel; the static helpers need no instance state.
     */
    class Module {
        /**
         * PublishSubject sends each state only to subscribers present at that moment, so a
         * subscriber that arrives after a change never sees that earlier state.
         */
        private PublishSubject<CardStateListener.CardState> cardStateSubject = PublishSubject.create();

        /**
         * Exposed with the Observable type, so holders can subscribe to states but cannot push
         * states into the subject themselves.
         */
        final Observable<CardStateListener.CardState> cardStateObservable = cardStateSubject;

        private void emitCardState(CardStateListener.CardState cardState) {
            cardStateSubject.onNext(cardState);
        }

        /**
         * Every listener returned here forwards into the same subject; e.g. if two screens each
         * get a listener and one reports a state, each subscriber of cardStateObservable receives
         * that state once.
         */
        final CardStateListener createCardStateListener() {
            return cardState -> emitCardState(cardState);
        }

        /**
         * Puts a route_details directory inside the directory that getDir returns; MODE_PRIVATE
         * limits access to this app. Being static, it reads no Module state.
         */
        static FileStorage createFileStorage(Context context) {
            return new FileStorage(new File(context.getDir("", Context.MODE_PRIVATE), "route_details"));
        }

        /**
         * Always asks for the MAIN scope, so anything bound to this helper gets the main map's
         * proxy rather than a proxy for another scope.
         */
        static MapProxy getMainMapProxy(MapController mapController) {
            return mapController.proxyFor(MapScope.MAIN);
        }

        /**
         * Hands back the concrete buttons controller typed as the Interactor contract, so
         * dependents ask for the contract and receive this same object.
         */
        MainMapControlsContract.Interactor provideMapControlsInteractor(MapButtonsController mapButtonsController) {
            return mapButtonsController;
        }

        /**
         * Same pattern for navigation: the argument comes back unchanged, typed as the Navigator
         * contract.
         */
        MainMapControlsContract.Navigator provideMapControlsNavigator(MainMapControlsNavigator navigator) {
            return navigator;
        }
    }

    /**
     * Extending every per-screen injector lets each screen's code accept this one component
     * through its own narrow injector type.
     */
    interface Component extends AchievementsSummaryInjector,
            ProfileInjector,
            SettingDialogFragment.Injector,
            SettingsInjector,
            AchievementDetailsInjector,
            AboutInjector,
            AdvertSettingsInjector,
            RegionsInjector,
            BlockingInjector,
            ResultDialogFragment.Injector,
            FavoritesInjector,
            FavoriteTransportInjector,
            VehicleFiltersInjector,
            EulaInjector,
            MapContextMenuInjector,
            MapsForwardInjector,
            MapRootInjector,
            OrganizationCardFragment.OrganizationCardInjector,
            GeoProductPromoFragment.GeoProductPromoInjector,
            PassengerInfoInjector,
            UserPlacesCardInjector,
            PromoCodeDetailsInjector,
            PromoCodesInjector,
            RoadEventAddInjector,
            RoadEventCardInjector,
            RoadEventsSettingsInjector,
            RouteVehicleFiltersInjector,
            SelectMapPointFragment.Injectors,
            RouteSetupInjector,
            SearchAddressFragment.Injectors,
            TimeSelectionInjector,
            SearchResultPlaceCardInjector,
            SearchListInjector,
            SearchSuggestInjector,
            StopCardFragment.Injectors,
            TransportCardInjector,
            TransportSettingsInjector,
            BlockedInjector,
            Transport2MapsEmergencyInjector,
            Transport2MapsRotationInjector,
            ReminderDialog.Injector,
            TimerInjector,
            TopUpTravelCardsInjector,
            RouteDetailsFragment.Injectors,
            DatePickerFragment.Injector,
            TimePickerFragment.Injector,
            VelobikeCardInjector,
            NewsFeedInjector,
            GuidanceInjector,
            OverlayComponent,
            ZenKitManagerComponent {
        // Injects the activity itself, alongside the screen injection methods inherited above.
        void inject(BusActivity busActivity);

        /**
         * Several screens' injectors name their getter getComponent() or component(), each with its
         * own component type; one type that extends all of them serves each of those screens.
         */
        @Override
        SharedGetComponent getComponent();

        // The return type is narrowed, so SharedComponent must extend every inherited component()
        // return type or this override would not compile.
        @Override
        SharedComponent component();

        // Adding a screen whose injector declares getComponent() means adding its Component type
        // to this list, because the override's return type must be a subtype of every inherited
        // one.
        interface SharedGetComponent extends AdvertSettingsInjector.Component, RegionsInjector.Component,
                FavoriteTransportInjector.Component, PassengerInfoInjector.Component, TransportSettingsInjector.Component,
                GeoProductPromoFragment.GeoProductPromoInjector.Component, AboutInjector.Component {
        }

        // The same rule applies to component(): the Component types of the promo code, travel card
        // top-up and road event settings injectors are merged here so one return type fits all
        // three.
        interface SharedComponent extends PromoCodesInjector.Component, TopUpTravelCardsInjector.Component,
                RoadEventsSettingsInjector.Component {
        }
    }
}
