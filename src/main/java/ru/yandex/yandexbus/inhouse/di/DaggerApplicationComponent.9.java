package ru.yandex.yandexbus.inhouse.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import com.yandex.mapkit.MapKit;
import com.yandex.mapkit.masstransit.PedestrianRouter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.suggestservices.SuggestService;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.BusActivityInjector;
import ru.yandex.yandexbus.inhouse.activity.tab.MapTabInjector;
import ru.yandex.yandexbus.inhouse.carsharing.backend.CarsharingService;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardContract;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardFragment;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector_Module_ProvideCarIdFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardNavigator;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardPresenter;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.carsharing.map.CarsharingManager;
import ru.yandex.yandexbus.inhouse.carsharing.map.di.CarsharingMapModule;
import ru.yandex.yandexbus.inhouse.carsharing.model.ExtendedCarsharingModel;
import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.di.module.ActivityModule;
import ru.yandex.yandexbus.inhouse.di.module.IntentModule;
import ru.yandex.yandexbus.inhouse.di.module.IntroModule;
import ru.yandex.yandexbus.inhouse.di.module.MapModule;
import ru.yandex.yandexbus.inhouse.di.module.NavigationModule;
import ru.yandex.yandexbus.inhouse.di.module.PermissionsModule;
import ru.yandex.yandexbus.inhouse.di.module.PromolibModule;
import ru.yandex.yandexbus.inhouse.edadeal.backend.EdadealService;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardContract;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardFragment;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardNavigator;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardNavigator_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardPresenter;
import ru.yandex.yandexbus.inhouse.edadeal.card.EdadealCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.edadeal.card.delegates.ChainInfoDelegate;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.map.di.EdadealMapModule;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.guidance.ResultDialogFragment;
import ru.yandex.yandexbus.inhouse.intro.IntroSequenceFactory;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.mapcontrols.MapControlsService;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.RoadEventMapService;
import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardContract;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardFragment;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector_Module_ProvideGeoModelFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardPresenter;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.list.SearchListContract;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment;
import ru.yandex.yandexbus.inhouse.search.list.SearchListFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListNavigator;
import ru.yandex.yandexbus.inhouse.search.list.SearchListNavigator_Factory;
import ru.yandex.yandexbus.inhouse.search.list.SearchListPresenter;
import ru.yandex.yandexbus.inhouse.search.list.SearchListPresenter_Factory;
import ru.yandex.yandexbus.inhouse.search.map.di.SearchMapModule;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchBridge;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestContract;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestFragment;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestFragment_MembersInjector;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvideNavigatorFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector_Module_ProvidePresenterFactory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestNavigator_Factory;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestPresenter_Factory;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.AdvertSettings;
import ru.yandex.yandexbus.inhouse.service.settings.CarshareSettings;
import ru.yandex.yandexbus.inhouse.service.settings.MapSettings;
import ru.yandex.yandexbus.inhouse.service.settings.RouteSettings;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardInjector;
import ru.yandex.yandexbus.inhouse.stop.map.StopMapNavigator;
import ru.yandex.yandexbus.inhouse.stop.map.di.StopMapModule;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapContract;
import ru.yandex.yandexbus.inhouse.transport.map.TransportMapNavigator;
import ru.yandex.yandexbus.inhouse.transport.map.di.TransportMapModule;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.network.RxNetworkConnectivity;
import ru.yandex.yandexbus.inhouse.utils.util.SettingsManager;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardNavigator;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeContract;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeFacade;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.map.di.VelobikeMapModule;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

import rx.Observable;

/**
 * Holds the providers of the application scope. Nested components read these fields directly, so
 * they must be assigned before any child component is created.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private MembersInjector<ChainInfoDelegate> chainInfoDelegateInjector;

    private Provider<AwardService> awardService;

    private Provider<AdvertSettings> advertSettings;

    private Provider<Context> context;

    private Provider<LocationService> locationService;

    private Provider<Observable<RxNetworkConnectivity.Event>> networkConnectivityEvents;

    private Provider<RouteSettings> routeSettings;

    private Provider<SuggestService> suggestService;

    private Provider<CarsharingService> carsharingService;

    private Provider<RxMasstransitRouter> rxMasstransitRouter;

    private Provider<RxPedestrianRouter> rxPedestrianRouter;

    private Provider<SearchService> searchService;

    private Provider<MapSettings> mapSettings;

    private Provider<SettingsManager> settingsManager;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<FeatureManager> featureManager;

    private Provider<CarshareSettings> carshareSettings;

    private Provider<MapKit> mapKit;

    private Provider<DataSyncManager> dataSyncManager;

    private Provider<EdadealService> edadealService;

    private Provider<PedestrianRouter> pedestrianRouter;

    private Provider<CarsharingManager> carsharingManager;

    /**
     * Inner, not static, so children can reach the application providers through
     * DaggerApplicationComponent.this. The modules are final and set once per activity component.
     */
    private final class BusActivityInjector_ComponentImpl implements BusActivityInjector.Component {
        private final ActivityModule activityModule;

        private final NavigationModule navigationModule;

        private final MapModule mapModule;

        private final BusActivityInjector.Module busActivityModule;

        private final PermissionsModule permissionsModule;

        private final PromolibModule promolibModule;

        private final IntroModule introModule;

        private final IntentModule intentModule;

        private Provider<IntroSequenceFactory> introSequenceFactory;

        private Provider<FragmentActivity> fragmentActivity;

        private Provider<RootNavigator> rootNavigator;

        private Provider<BackNotificationService> backNotificationService;

        private Provider<CardStateListener> cardStateListener;

        private Provider<CameraController> cameraController;

        private Provider<MapButtonsController> mapButtonsController;

        private MembersInjector<BusActivity> busActivityInjector;

        private Provider<MapControlsService> mapControlsService;

        private Provider<MainMapControlsContract.Navigator> mainMapControlsContractNavigator;

        private MembersInjector<ResultDialogFragment> resultDialogFragmentInjector;

        /**
         * Child of the activity component. The map modules are created here with no arguments
         * rather than passed in, so they carry no per-instance state from callers.
         */
        private final class MapTabInjector_ComponentImpl implements MapTabInjector.Component {
            private final MapTabInjector.Module mapTabModule = new MapTabInjector.Module();

            private final VelobikeMapModule velobikeMapModule = new VelobikeMapModule();

            private final EdadealMapModule edadealMapModule = new EdadealMapModule();

            private final CarsharingMapModule carsharingMapModule = new CarsharingMapModule();

            private final SearchMapModule searchMapModule = new SearchMapModule();

            private final StopMapModule stopMapModule = new StopMapModule();

            private final TransportMapModule transportMapModule = new TransportMapModule();

            private Provider<MapProxy> mapProxy;

            private Provider<SearchQueryManager> searchQueryManager;

            private Provider<EdadealLayer> edadealLayer;

            private Provider<CarsharingLayer> carsharingLayer;

            private Provider<SearchLayer> searchLayer;

            private Provider<SearchBridge> searchBridge;

            private Provider<RoadEventMapService> roadEventMapService;

            private Provider<VelobikeLayer> velobikeLayer;

            private Provider<TransportLayer> transportLayer;

            private Provider<StopMapNavigator> stopMapNavigator;

            private Provider<TransportMapNavigator> transportMapNavigator;

            private Provider<TransportMapContract.Presenter> transportMapPresenter2;

            /**
             * Each create method builds a fresh child component around the given module. Nothing
             * is cached, so two calls give two independent object graphs that share only the
             * providers of this map tab, the activity and the application.
             */
            @Override
            public RoadEventCardInjector.Component createRoadEventCardComponent(RoadEventCardInjector.Module roadEventCardModule) {
                return new RoadEventCardInjector_ComponentImpl(roadEventCardModule);
            }

            @Override
            public TransportCardInjector.Component createTransportCardComponent(TransportCardInjector.Module transportCardModule) {
                return new TransportCardInjector_ComponentImpl(transportCardModule);
            }

            @Override
            public StopCardInjector.Component createStopCardComponent(StopCardInjector.Module stopCardModule) {
                return new StopCardInjector_ComponentImpl(stopCardModule);
            }

            @Override
            public RoadEventAddInjector.Component createRoadEventAddComponent(RoadEventAddInjector.Module roadEventAddModule) {
                return new RoadEventAddInjector_ComponentImpl(roadEventAddModule);
            }

            @Override
            public VelobikeCardInjector.Component createVelobikeCardComponent(VelobikeCardInjector.Module velobikeCardModule) {
                return new VelobikeCardInjector_ComponentImpl(velobikeCardModule);
            }

            @Override
            public EdadealCardInjector.Component createEdadealCardComponent(EdadealCardInjector.Module edadealCardModule) {
                return new EdadealCardInjector_ComponentImpl(edadealCardModule);
            }

            @Override
            public CarsharingCardInjector.Component createCarsharingCardComponent(CarsharingCardInjector.Module carsharingCardModule) {
                return new CarsharingCardInjector_ComponentImpl(carsharingCardModule);
            }

            @Override
            public SearchSuggestInjector.Component createSearchSuggestComponent(SearchSuggestInjector.Module searchSuggestModule) {
                return new SearchSuggestInjector_ComponentImpl(searchSuggestModule);
            }

            @Override
            public SearchCardInjector.Component createSearchCardComponent(SearchCardInjector.Module searchCardModule) {
                return new SearchCardInjector_ComponentImpl(searchCardModule);
            }

            @Override
            public SearchListInjector.Component createSearchListComponent(SearchListInjector.Module searchListModule) {
                return new SearchListInjector_ComponentImpl(searchListModule);
            }

            /**
             * A card component for one edadeal card. The module supplies the card's geo model and
             * chooses the navigator and presenter.
             */
            private final class EdadealCardInjector_ComponentImpl implements EdadealCardInjector.Component {
                private final EdadealCardInjector.Module edadealCardModule;

                private Provider<GeoModel> geoModel;

                private Provider<EdadealCardNavigator> edadealCardNavigatorImpl;

                private Provider<EdadealCardContract.Navigator> edadealCardContractNavigator;

                private Provider<EdadealCardPresenter> edadealCardPresenterImpl;

                private Provider<EdadealCardContract.Presenter> edadealCardContractPresenter;

                private MembersInjector<EdadealCardFragment> edadealCardFragmentMembersInjector;

                private EdadealCardInjector_ComponentImpl(EdadealCardInjector.Module edadealCardModule) {
                    // A null module fails here at once instead of later when a provider is first
                    // asked for a value. initialize() runs only after the module is stored,
                    // because every factory below reads it.
                    this.edadealCardModule = Preconditions.checkNotNull(edadealCardModule);
                    initialize();
                }

                /**
                 * Within this method each provider is assigned before any later line passes it on,
                 * since the factories keep the field values they receive. Reordering would hand a
                 * null provider to a factory.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // The geo model comes only from the module instance handed to
                    // createEdadealCardComponent, so each card component shows the model it was
                    // opened with. This must be assigned before the presenter factory reads it.
                    this.geoModel = EdadealCardInjector_Module_ProvideGeoModelFactory.create(this.edadealCardModule);
                    this.edadealCardNavigatorImpl = EdadealCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    // The module decides which navigator is exposed under the contract type; the
                    // concrete navigator is only a candidate it may return.
                    this.edadealCardContractNavigator = EdadealCardInjector_Module_ProvideNavigatorFactory.create(this.edadealCardModule, this.edadealCardNavigatorImpl);
                    // The presenter factory takes providers, not instances, so nothing is built
                    // here. MembersInjectors.noOp() means the presenter gets no field injection
                    // after construction; all its inputs arrive through the constructor. The
                    // navigator passed in is the contract-typed one from the previous line, so any
                    // override the module applies in its provide method reaches the presenter.
                    this.edadealCardPresenterImpl = EdadealCardPresenter_Factory.create(MembersInjectors.noOp(), this.geoModel, DaggerApplicationComponent.this.edadealService, this.edadealCardContractNavigator, DaggerApplicationComponent.this.locationService, BusActivityInjector_ComponentImpl.this.cameraController, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.edadealCardContractPresenter = EdadealCardInjector_Module_ProvidePresenterFactory.create(this.edadealCardModule, this.edadealCardPresenterImpl);
                    // The fragment receives the presenter and the edadeal layer in this argument
                    // order, so swapping them changes which provider fills which field. Both must
                    // already be assigned above, which is why this line comes last.
                    this.edadealCardFragmentMembersInjector = EdadealCardFragment_MembersInjector.create(this.edadealCardContractPresenter, MapTabInjector_ComponentImpl.this.edadealLayer);
                }

                @Override
                public void inject(EdadealCardFragment edadealCardFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize(). A new presenter instance may be built on each call, because
                    // these provider fields are not wrapped for caching here.
                    this.edadealCardFragmentMembersInjector.injectMembers(edadealCardFragment);
                }
            }

            /**
             * A component for the search list. It takes the query manager from the map tab and
             * navigation from the activity.
             */
            private final class SearchListInjector_ComponentImpl implements SearchListInjector.Component {
                private final SearchListInjector.Module searchListModule;

                private Provider<SearchListNavigator> searchListNavigator;

                private Provider<SearchListContract.Navigator> searchListContractNavigator;

                private Provider<SearchListPresenter> searchListPresenterImpl;

                private Provider<SearchListContract.Presenter> searchListContractPresenter;

                private MembersInjector<SearchListFragment> searchListFragmentMembersInjector;

                private SearchListInjector_ComponentImpl(SearchListInjector.Module searchListModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the navigator and presenter factories.
                    this.searchListModule = Preconditions.checkNotNull(searchListModule);
                    initialize();
                }

                /**
                 * Same rule as the other card components: each line uses only fields assigned
                 * above it.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // Depends on the activity's root navigator, so this component must not outlive
                    // the activity component that created it.
                    this.searchListNavigator = SearchListNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.searchListContractNavigator = SearchListInjector_Module_ProvideNavigatorFactory.create(this.searchListModule, this.searchListNavigator);
                    // The query manager belongs to the map tab, so every search list created in
                    // that tab reads the same query state.
                    this.searchListPresenterImpl = SearchListPresenter_Factory.create(MembersInjectors.noOp(), MapTabInjector_ComponentImpl.this.searchQueryManager, this.searchListContractNavigator, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.searchListContractPresenter = SearchListInjector_Module_ProvidePresenterFactory.create(this.searchListModule, this.searchListPresenterImpl);
                    this.searchListFragmentMembersInjector = SearchListFragment_MembersInjector.create(this.searchListContractPresenter);
                }

                @Override
                public void inject(SearchListFragment searchListFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    this.searchListFragmentMembersInjector.injectMembers(searchListFragment);
                }
            }

            /**
             * A component for search suggestions. It draws on providers from the application,
             * activity and map tab scopes at once.
             */
            private final class SearchSuggestInjector_ComponentImpl implements SearchSuggestInjector.Component {
                private final SearchSuggestInjector.Module searchSuggestModule;

                private Provider searchSuggestNavigatorImpl;

                private Provider<SearchSuggestContract.Navigator> searchSuggestContractNavigator;

                private Provider searchSuggestPresenterImpl;

                private Provider<SearchSuggestContract.Presenter> searchSuggestContractPresenter;

                private MembersInjector<SearchSuggestFragment> searchSuggestFragmentMembersInjector;

                private SearchSuggestInjector_ComponentImpl(SearchSuggestInjector.Module searchSuggestModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the navigator and presenter factories.
                    this.searchSuggestModule = Preconditions.checkNotNull(searchSuggestModule);
                    initialize();
                }

                /**
                 * Each line uses only fields assigned above it. The suppression covers the raw
                 * provider fields.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // The navigator and presenter fields are raw Provider types, so the compiler
                    // cannot check what they yield. Only the module's provide methods on the next
                    // lines turn them into the contract types.
                    this.searchSuggestNavigatorImpl = SearchSuggestNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.searchSuggestContractNavigator = SearchSuggestInjector_Module_ProvideNavigatorFactory.create(this.searchSuggestModule, this.searchSuggestNavigatorImpl);
                    // This presenter depends on providers from all three enclosing scopes: the
                    // search bridge, query manager and search layer from the map tab, the camera
                    // controller and back notification service from the activity, and the rest
                    // from the application. The argument order has to match the factory's
                    // parameter order, since several of these are raw or differently typed
                    // providers and a swap may still compile.
                    this.searchSuggestPresenterImpl = SearchSuggestPresenter_Factory.create(MembersInjectors.noOp(), MapTabInjector_ComponentImpl.this.searchBridge,
                            DaggerApplicationComponent.this.dataSyncManager, DaggerApplicationComponent.this.awardService,
                            MapTabInjector_ComponentImpl.this.searchQueryManager,
                            DaggerApplicationComponent.this.searchService, DaggerApplicationComponent.this.featureManager,
                            BusActivityInjector_ComponentImpl.this.cameraController, this.searchSuggestContractNavigator, DaggerApplicationComponent.this.networkConnectivityEvents,
                            DaggerApplicationComponent.this.suggestService, BusActivityInjector_ComponentImpl.this.backNotificationService, MapTabInjector_ComponentImpl.this.searchLayer);
                    this.searchSuggestContractPresenter = SearchSuggestInjector_Module_ProvidePresenterFactory.create(this.searchSuggestModule, this.searchSuggestPresenterImpl);
                    this.searchSuggestFragmentMembersInjector = SearchSuggestFragment_MembersInjector.create(this.searchSuggestContractPresenter);
                }

                @Override
                public void inject(SearchSuggestFragment fragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    this.searchSuggestFragmentMembersInjector.injectMembers(fragment);
                }
            }

            /**
             * A card component for one shared car. The module supplies the car's model.
             */
            private final class CarsharingCardInjector_ComponentImpl implements CarsharingCardInjector.Component {
                private final CarsharingCardInjector.Module carsharingCardModule;

                private Provider<ExtendedCarsharingModel> extendedCarsharingModel;

                private Provider<CarsharingCardNavigator> carsharingCardNavigatorImpl;

                private Provider<CarsharingCardContract.Navigator> carsharingCardContractNavigator;

                private Provider<CarsharingCardPresenter> carsharingCardPresenterImpl;

                private Provider<CarsharingCardContract.Presenter> carsharingCardContractPresenter;

                private MembersInjector<CarsharingCardFragment> carsharingCardFragmentMembersInjector;

                private CarsharingCardInjector_ComponentImpl(CarsharingCardInjector.Module carsharingCardModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the model, navigator and presenter factories.
                    this.carsharingCardModule = Preconditions.checkNotNull(carsharingCardModule);
                    initialize();
                }

                /**
                 * Each line uses only fields assigned above it.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    // The provider is named for a car id but yields the whole extended carsharing
                    // model taken from the module.
                    this.extendedCarsharingModel = CarsharingCardInjector_Module_ProvideCarIdFactory.create(this.carsharingCardModule);
                    this.carsharingCardNavigatorImpl = CarsharingCardNavigator_Factory.create(BusActivityInjector_ComponentImpl.this.rootNavigator);
                    this.carsharingCardContractNavigator = CarsharingCardInjector_Module_ProvideNavigatorFactory.create(this.carsharingCardModule, this.carsharingCardNavigatorImpl);
                    // The car model is read from the provider assigned at the top of this method,
                    // so that line must run first. The map proxy comes from the map tab scope and
                    // the card state listener from the activity scope, so this component can only
                    // exist while both enclosing components are alive.
                    this.carsharingCardPresenterImpl = CarsharingCardPresenter_Factory.create(MembersInjectors.noOp(), this.extendedCarsharingModel, DaggerApplicationComponent.this.carsharingService, this.carsharingCardContractNavigator, DaggerApplicationComponent.this.locationService,
                            MapTabInjector_ComponentImpl.this.mapProxy, DaggerApplicationComponent.this.networkConnectivityEvents, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.carsharingCardContractPresenter = CarsharingCardInjector_Module_ProvidePresenterFactory.create(this.carsharingCardModule, this.carsharingCardPresenterImpl);
                    // Here the layer is the first argument and the presenter the second, unlike
                    // the edadeal and search card fragments. Keep the order in line with the
                    // members injector's create signature.
                    this.carsharingCardFragmentMembersInjector = CarsharingCardFragment_MembersInjector.create(MapTabInjector_ComponentImpl.this.carsharingLayer, this.carsharingCardContractPresenter);
                }

                @Override
                public void inject(CarsharingCardFragment carsharingCardFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    this.carsharingCardFragmentMembersInjector.injectMembers(carsharingCardFragment);
                }
            }

            /**
             * A card component for one search result. The module supplies its geo model and
             * navigator.
             */
            private final class SearchCardInjector_ComponentImpl implements SearchCardInjector.Component {
                private final SearchCardInjector.Module searchCardModule;

                private Provider<GeoModel> geoModel;

                private Provider<SearchCardContract.Navigator> searchCardNavigator;

                private Provider<SearchCardPresenter> searchCardPresenterImpl;

                private Provider<SearchCardContract.Presenter> searchCardContractPresenter;

                private MembersInjector<SearchCardFragment> searchCardFragmentMembersInjector;

                private SearchCardInjector_ComponentImpl(SearchCardInjector.Module searchCardModule) {
                    // The module is checked and stored before initialize(), which reads it through
                    // the geo model, navigator and presenter factories.
                    this.searchCardModule = Preconditions.checkNotNull(searchCardModule);
                    initialize();
                }

                /**
                 * Each line uses only fields assigned above it.
                 */
                @SuppressWarnings("unchecked")
                private void initialize() {
                    this.geoModel = SearchCardInjector_Module_ProvideGeoModelFactory.create(this.searchCardModule);
                    // Unlike the edadeal and carsharing cards, no concrete navigator factory is
                    // used; the module builds the contract navigator straight from the root
                    // navigator.
                    this.searchCardNavigator = SearchCardInjector_Module_ProvideNavigatorFactory.create(this.searchCardModule, BusActivityInjector_ComponentImpl.this.rootNavigator);
                    // Nine providers are passed by position. The masstransit router, feature
                    // manager and search service belong to the application scope and are shared by
                    // every search card.
                    this.searchCardPresenterImpl = SearchCardPresenter_Factory.create(MembersInjectors.noOp(), this.geoModel, this.searchCardNavigator, DaggerApplicationComponent.this.locationService, BusActivityInjector_ComponentImpl.this.cameraController,
                            DaggerApplicationComponent.this.rxMasstransitRouter, DaggerApplicationComponent.this.featureManager, DaggerApplicationComponent.this.searchService, BusActivityInjector_ComponentImpl.this.cardStateListener);
                    this.searchCardContractPresenter = SearchCardInjector_Module_ProvidePresenterFactory.create(this.searchCardModule, this.searchCardPresenterImpl);
                    this.searchCardFragmentMembersInjector = SearchCardFragment_MembersInjector.create(this.searchCardContractPresenter, MapTabInjector_ComponentImpl.this.searchLayer);
                }

                @Override
                public void inject(SearchCardFragment searchCardFragment) {
                    // Fills the fragment's injected fields from the providers wired in
                    // initialize().
                    searchCardFragmentMembersInjector.injectMembers(searchCardFragment);
                }
            }

            private final class VelobikeCardInjector_ComponentImpl implements VelobikeCardInjector.Component {
                private Provider<GeoModel> geoModel;

                private Provider<VelobikeCardNavigator> velobikeCardNavigator;

                private Provider<VelobikeContract.Navigator> velobikeContractNavigator;

                private Provider<VelobikeFacade> velobikeFacade;
            }
        }
    }
}
