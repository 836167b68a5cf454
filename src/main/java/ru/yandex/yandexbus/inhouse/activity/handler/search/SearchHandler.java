/*
 * Runs the map screen's search. The search line widget switches between suggest mode, which lists
 * history or live suggestions in a RecyclerView, and result display. Every query from typing, a
 * history tap or a suggestion click goes through startSearch, which saves the text to synced
 * history and opens a new SearchSession. Results reach SearchSessionListener, which either lists
 * transit routes or drops pins and shows a paged result card; picking a route loads it and frames
 * it on the map. The pin map, current session, search card and transportModel are state that later
 * taps, back presses and camera moves read, and for place results a camera listener re-runs the
 * session over each new visible region.
 */
package ru.yandex.yandexbus.inhouse.activity.handler.search;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.map.Tools;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.mapkit.masstransit.MasstransitOptions;
import com.yandex.mapkit.masstransit.MasstransitRouter;
import com.yandex.mapkit.masstransit.RouteMetadata;
import com.yandex.mapkit.masstransit.SummarySession;
import com.yandex.mapkit.search.BusinessObjectMetadata;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.TransitObjectMetadata;
import com.yandex.runtime.any.Collection;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.SharedData;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryItem;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.history.search.SearchHistoryQuery;
import ru.yandex.maps.toolkit.suggestservices.SuggestModel;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.activity.BusActivity;
import ru.yandex.yandexbus.inhouse.activity.helper.BusActivityMode;
import ru.yandex.yandexbus.inhouse.activity.prototype.BusComplex;
import ru.yandex.yandexbus.inhouse.activity.prototype.FooterController;
import ru.yandex.yandexbus.inhouse.adapter.search.SearchHistoryAdapter;
import ru.yandex.yandexbus.inhouse.adapter.search.SearchSuggestAdapter;
import ru.yandex.yandexbus.inhouse.adapter.search.SearchTransitAdapter;
import ru.yandex.yandexbus.inhouse.backend.RxTransportKit;
import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.model.SearchPointModel;
import ru.yandex.yandexbus.inhouse.model.ThreadResponse;
import ru.yandex.yandexbus.inhouse.model.Type;
import ru.yandex.yandexbus.inhouse.model.VehicleTypes;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.overlay.search.SearchCardItem;
import ru.yandex.yandexbus.inhouse.overlay.vehicle.VehicleOverlay;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.award.events.SearchAwardEvent;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.utils.util.NavigationCards;
import ru.yandex.yandexbus.inhouse.view.SearchLineWidget;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Must be constructed after the activity's layout is inflated, because the constructor binds views
 * from it and uses several of them straight away.
 */
public class SearchHandler {

    @BindView(R.id.search_container)
    public View searchContainer;

    @BindView(R.id.account_button)
    public AppCompatImageView accountButton;

    @BindView(R.id.map)
    public MapView map;

    @BindView(R.id.map_navigation_buttons)
    public View navigationButtons;

    @BindView(R.id.search_line_widget)
    public SearchLineWidget searchLineWidget;

    @BindView(R.id.search_wrapper)
    public View searchFrame;

    @BindView(R.id.search_place)
    public View searchPlace;

    /**
     * Taken from the bound widget in the constructor; the nested SearchLineListener obtains a
     * controller from the same widget and registers itself through it.
     */
    private final SearchLineWidget.SearchLineController searchLineController;
    private final SearchLineListener searchLineListener;

    @BindView(R.id.list)
    protected RecyclerView searchResultsList;

    @BindView(R.id.search_not_found)
    protected View searchNotFound;

    @BindView(R.id.search_no_history)
    protected View searchHistoryEmptyView;

    /**
     * Created once per handler and used only to request a travel-time summary from the user's
     * position to a tapped pin.
     */
    private final MasstransitRouter masstransitRouter = MapKitFactory.getInstance().createMasstransitRouter();

    private CameraController cameraController;
    private RxTransportKit transportKit;
    private DataSyncManager dataSyncManager;
    private NavigationCards navigationCards;
    private VehicleOverlay vehicleOverlay;
    private HotspotOverlay hotspotOverlay;
    private LocationService locationService;
    /**
     * Stays zero until the search line first changes focus, then holds the map height at that
     * moment; showPlacemarkResults defers showing the card until the map is at least this tall
     * again.
     */
    private int mapHeight;

    /**
     * One pin per result model, so pins can be removed, restyled on deselection, and found again
     * for a card item by the model object the card passes back.
     */
    private java.util.Map<SearchPointModel, PlacemarkMapObject> placemarks = new HashMap<>();
    /**
     * The current search; startSearch cancels the old session's subscription before replacing it,
     * and the camera listener and the card's load-more both act on whatever session is stored here
     * at that time.
     */
    private SearchSession searchSession;
    private BusActivity activity;
    private BusComplex<BusActivityMode> busComplex;
    private SearchCardItem searchCard;
    private ImageProvider pinIcon;


    /**
     * Last transit result list, kept so reopenTransitResults can rebuild the adapter without
     * searching again.
     */
    private List<GeoObjectCollection.Item> transitItems;
    /**
     * Route chosen from the transit list; showSearchResults reopens it when the session's result
     * mode is VEHICLE, and reset sets it back to null.
     */
    private TransportModel transportModel;
    /**
     * True from startSearch until cameraListener handles a finished camera move; while true, place
     * results move the camera to their bounding box and the card is shown rather than replaced.
     */
    private boolean searchStarted;

    @NonNull
    private final AwardService awardService;
    private SearchPlacemarkTapHandler placemarkTapHandler;

    public SearchHandler(@NonNull BusActivity activity, @NonNull BusComplex<BusActivityMode> busComplex,
                         @NonNull CameraController cameraController, @NonNull RxTransportKit transportKit,
                         @NonNull DataSyncManager dataSyncManager, @NonNull NavigationCards navigationCards,
                         @NonNull VehicleOverlay vehicleOverlay, @NonNull HotspotOverlay hotspotOverlay,
                         @NonNull LocationService locationService, @NonNull AwardService awardService) {
        this.activity = activity;
        this.busComplex = busComplex;
        this.cameraController = cameraController;
        this.transportKit = transportKit;
        this.dataSyncManager = dataSyncManager;
        this.navigationCards = navigationCards;
        this.vehicleOverlay = vehicleOverlay;
        this.hotspotOverlay = hotspotOverlay;
        this.locationService = locationService;
        this.awardService = awardService;
        // Binding has to happen before the following lines, which dereference bound view fields
        // and would otherwise throw a NullPointerException.
        ButterKnife.bind(this, activity);
        searchLineController = searchLineWidget.getWidgetController();
        // The listener's constructor registers itself on the widget and subscribes to its text
        // changes, so widget events start arriving as soon as it exists.
        searchLineListener = new SearchLineListener(searchLineWidget);
        searchResultsList.setHasFixedSize(false);
        searchResultsList.setLayoutManager(new LinearLayoutManager(this.activity));

        // Any tap or long tap on empty map resets pin highlighting and hides the place panel
        // through clearMapSelection.
        map.getMap().addInputListener(mapInputListener);
        // The tap handler gets the place panel and the bus complex as its footer; each pin added
        // in showPlacemarks is registered with it.
        placemarkTapHandler = new SearchResultsPinClickListener(searchPlace, busComplex);
        placemarkTapHandler.setCreateDirectionClickHandler(new CreateDirectionClickHandler(this.activity, locationService, map));
    }

    /**
     * Moves the cursor to the end of the new text; passing null clears the line and skips the
     * selection call, which would otherwise need a length.
     */
    private void setSearchText(@Nullable String text) {
        searchLineController.setText(text);
        if (text != null) {
            searchLineController.setSelection(text.length());
        }
    }

    /**
     * Asks synced storage for the 20 most recent queries and takes only the first emission, so the
     * list shows history as it was at that moment and later updates do not redraw it.
     */
    private void loadHistory() {
        dataSyncManager.getSharedData(SearchHistoryQuery.recent(20)).getItems().take(1)
                .subscribe(this::showHistory);
    }

    void showHistory(List<SearchHistoryItem> historyItemList) {
        // An empty history shows the placeholder view, and the adapter is left off the list below
        // so nothing else appears.
        boolean empty = historyItemList.size() == 0;
        searchHistoryEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        searchNotFound.setVisibility(View.GONE);
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(historyItemList);
        // Tapping a history entry puts its text back into the line and searches it with history as
        // the source, using the same type mask as typed input.
        searchHistoryAdapter.setClickListener(new SearchHistoryAdapter.HistoryClickListener() {
            @Override
            public void onHistoryItemClick(SearchHistoryItem historyItem) {
                String text = historyItem.getSearchText();
                setSearchText(text);
                // Search types combine as bit flags: geographic and transit always, organizations
                // only when the feature toggle is on.
                int searchType = SearchType.GEO.value | SearchType.TRANSIT.value;
                if (isOrganizationSearchEnabled()) {
                    searchType |= SearchType.BIZ.value;
                }
                SearchPayload payload = new SearchPayload(text, SearchSource.HISTORY, null, SearchMode.DEFAULT);
                startSearch(text, searchType, payload);
            }
        });
        searchResultsList.setAdapter(empty ? null : searchHistoryAdapter);
    }

    /**
     * Every search path funnels through here, so each search marks searchStarted, is saved to
     * history, cancels any running session and triggers the award event with the query text.
     */
    private void startSearch(String text, int searchType, SearchPayload payload) {
        searchStarted = true;
        // The text is written to history before the session exists, so a query is recorded even if
        // its search later yields nothing.
        saveHistoryItem(text);
        // Cancelling first stops results of an older query from arriving after the new one and
        // overwriting its pins or card.
        if (searchSession != null) {
            searchSession.cancelSubscription();
        }
        searchSession = createSession(text, searchType, payload);
        searchSession.search(new SearchSessionListener());
        awardService.trigger(new SearchAwardEvent(text));
    }

    /**
     * The session is bound to the map's visible region and user location at this moment; the
     * camera listener later updates both on the same session.
     */
    private SearchSession createSession(String text, int searchType, SearchPayload payload) {
        return SearchSession.create(text, searchType, Tools.getBounds(map.getMap().getVisibleRegion()),
                locationService.getLocation(), payload);
    }

    @OnClick(R.id.search_box)
    void onSearchBoxClicked(View view) {
        searchLineController.focus();
    }

    /**
     * Returns the activity to its default mode and clears the search line's state and focus.
     */
    private void resetBusMode() {
        busComplex.setModel(BusActivityMode.DEFAULT);
        searchLineController.reset();
        searchLineController.clearFocus();
    }

    @OnClick(R.id.cancel)
    void onCancelClicked(View view) {
        reset();
    }

    /**
     * Clears the line, leaves search mode, drops navigation card history and vehicle overlay
     * state, and forgets the chosen route; pins are not removed here.
     */
    private void reset() {
        setSearchText(null);
        resetBusMode();
        navigationCards.clearHistory();
        vehicleOverlay.reset();
        // Unhooks this handler from the old card so its clicks and load-more requests no longer
        // reach this class.
        if (searchCard != null) {
            searchCard.setListener(null);
        }
        transportModel = null;
        // Without this, panning the map after cancelling would keep re-running the last session.
        removeCameraListener();
    }

    /**
     * Removes every pin this class added, empties the map of them, and also clears the vehicle and
     * hotspot overlays so no earlier result stays on screen.
     */
    private void clearPlacemarks() {
        searchPlace.setVisibility(View.GONE);
        for (PlacemarkMapObject placemarkMapObject : placemarks.values()) {
            map.getMap().getMapObjects().remove(placemarkMapObject);
        }
        placemarks.clear();
        vehicleOverlay.clear();
        hotspotOverlay.clearRouteHotspots();
        hotspotOverlay.removeAllPlacemarks();
    }

    /**
     * Display and search text are the same string, and lastUsed is the current time, which is what
     * the recent-history query sorts on.
     */
    private void saveHistoryItem(@NonNull String text) {
        SharedData<SearchHistoryItem> data = dataSyncManager.getSharedData(SearchHistoryQuery.create());
        SearchHistoryItem historyItem = SearchHistoryItem.builder().displayText(text).searchText(text)
                .lastUsed(System.currentTimeMillis()).build();
        data.add(historyItem).subscribe();
    }

    /**
     * Loaded lazily once and shared by all pins; clearMapSelection reapplies this same icon to
     * undo a highlight.
     */
    private ImageProvider getPinIcon() {
        if (pinIcon == null) {
            pinIcon = ImageProvider.fromResource(activity, R.drawable.map_elements_pin_small);
        }
        return pinIcon;
    }

    /**
     * Each pin keeps its model as user data, which the tap handler and analytics cast back to
     * SearchPointModel.
     */
    private void showPlacemarks(List<SearchPointModel> geoItems) {
        for (SearchPointModel geoItem : geoItems) {
            PlacemarkMapObject placemark = map.getMap().getMapObjects().addPlacemark(geoItem.getLocation());
            placemark.setIcon(getPinIcon());
            placemark.setUserData(geoItem);
            // clearMapSelection restores this same z-index, so both values must change together.
            placemark.setZIndex(300f);
            placemarks.put(geoItem, placemark);
            placemarkTapHandler.addPlacemark(placemark);
        }
    }

    @NonNull
    private List<SearchPointModel> toPointModels(Response searchResultsResponse) {
        List<SearchPointModel> result = new ArrayList<>();
        for (GeoObjectCollection.Item item : searchResultsResponse.getCollection().getChildren()) {
            BusinessObjectMetadata meta = item.getObj().getMetadataContainer().getItem(BusinessObjectMetadata.class);
            SearchPointModel searchPointModel = new SearchPointModel();
            if (meta != null) {
                searchPointModel.setOid(meta.getOid());
                searchPointModel.setTitle(meta.getName());
                searchPointModel.setDistance(meta.getDistance() != null ? meta.getDistance().getText() : null);
                searchPointModel.setAddress(meta.getAddress().getFormattedAddress());
                searchPointModel.setType(meta.getCategories().get(0).getName());
                searchPointModel.setWorkingHours(meta.getWorkingHours());
            } else {
                searchPointModel.setTitle(item.getObj().getName());
                searchPointModel.setAddress(item.getObj().getDescriptionText());
            }
            // The pin location is the point of the item's first geometry, so each item is expected
            // to have at least one geometry.
            searchPointModel.setLocation(item.getObj().getGeometry().get(0).getPoint());
            searchPointModel.setGeoObject(item.getObj());
            // Every model carries the response's request id, which is the same for all items of
            // one page.
            searchPointModel.setReqId(searchResultsResponse.getMetadata().getReqid());
            result.add(searchPointModel);
        }
        return result;
    }

    /**
     * Set just before this class moves the camera itself, so cameraListener does not treat that
     * move as the user panning.
     */
    private boolean ignoreCameraMove = false;
    /**
     * Clears the flag when an animated move started through moveCameraToBox finishes.
     */
    private Map.CameraCallback cameraCallback = new Map.CameraCallback() {
        @Override
        public void onMoveFinished(boolean b) {
            ignoreCameraMove = false;
        }
    };

    /**
     * A null box is ignored, leaving the camera where it is.
     */
    private void moveCameraToBox(@Nullable BoundingBox boundingBox) {
        if (boundingBox != null) {
            CameraPosition position = map.getMap().cameraPosition(boundingBox);
            cameraController.moveCamera(position, CameraController.DEFAULT_ANIMATION, cameraCallback);
        }
    }


    /**
     * Replaces whatever the list showed with transit routes and remembers them for
     * reopenTransitResults.
     */
    private void showTransitResults(List<GeoObjectCollection.Item> items) {
        SearchTransitAdapter adapter = new SearchTransitAdapter(activity, items);
        transitItems = items;
        adapter.setClickListener(transitClickListener);
        searchResultsList.setAdapter(adapter);
        searchNotFound.setVisibility(View.GONE);
    }

    /**
     * Turns the chosen transit route into a TransportModel with no vehicle or thread, marked as
     * coming from search, and opens it.
     */
    private SearchTransitAdapter.TransitClickListener transitClickListener = new SearchTransitAdapter.TransitClickListener() {
        @Override
        public void onRouteClick(String text,
                                   String clearName,
                                   TransitObjectMetadata object) {
            searchLineController.setSearchMode(false);
            setSearchText(text);
            // Only the first vehicle type that the metadata's type strings convert to is kept;
            // get() expects at least one.
            Type type = Stream.of(VehicleTypes.convertStringsToTypes(object.getTypes()))
                    .findFirst()
                    .get();
            transportModel = TransportModel.builder()
                    .vehicleId((String) null)
                    .threadId(null)
                    .routeId(object.getRouteId())
                    .name(text)
                    .type(type)
                    .fromSearch(true)
                    .build();
            showRoute(transportModel);
        }
    };

    /**
     * Shows the search panel again with the last transit list, hiding the account button as
     * suggest mode does.
     */
    public void reopenTransitResults() {
        searchFrame.setVisibility(View.VISIBLE);
        accountButton.setVisibility(View.GONE);
        showTransitResults(transitItems);
    }

    /**
     * Both tap kinds do the same thing; the tapped point is not used.
     */
    private final InputListener mapInputListener = new InputListener() {
        @Override
        public void onMapTap(Map map, Point point) {
            clearMapSelection();
        }

        @Override
        public void onMapLongTap(Map map, Point point) {
            clearMapSelection();
        }
    };

    /**
     * Puts every pin back to its normal icon and z-index, returns the navigation buttons to their
     * default position and hides the place panel.
     */
    private void clearMapSelection() {
        for (PlacemarkMapObject po : placemarks.values()) {
            po.setIcon(getPinIcon());
            po.setZIndex(300f);
        }
        setNavigationButtonsTop(false);
        searchPlace.setVisibility(View.GONE);
    }


    /**
     * Returns true when the back press closed an open search panel, and false to let the caller
     * handle it otherwise.
     */
    public boolean onBackPressed() {
        if (searchFrame.getVisibility() == View.VISIBLE) {
            searchFrame.setVisibility(View.GONE);
            accountButton.setVisibility(View.VISIBLE);
            reset();
            return true;
        }
        return false;
    }

    /**
     * Reopens the last results for the live session: the place card when its result mode is
     * DEFAULT, otherwise the chosen route.
     */
    public void showSearchResults() {
        if (searchSession != null && !searchSession.isClosed()) {
            Object payloadObj = searchSession.getPayload();
            // The result mode is filled in only after results arrive, so before that the
            // comparison fails and the route branch runs.
            if (payloadObj instanceof SearchPayload) {
                SearchPayload payload = (SearchPayload) payloadObj;
                SearchMode searchMode = payload.getResultMode();
                if (searchMode == SearchMode.DEFAULT) {
                    if (searchCard == null) {
                        Crashlytics.log("Search card must be non null");
                    } else {
                        busComplex.showCard(searchCard
                                .createCard());
                    }
                } else {
                    if (transportModel == null) {
                        Crashlytics.log("Search route card must be non null");
                    } else {
                        showRoute(transportModel);
                    }
                }
                return;
            }
        }
        // Reached when there is no session, it is closed, or its payload is not a SearchPayload;
        // the problem is only logged.
        Crashlytics.logException(new IllegalStateException("Tried to show isSearch list while " +
                "no opened isSearch sessions present"));
    }

    /**
     * The null check allows this to be called without a bound controller.
     */
    public void enableSearchLine() {
        if (searchLineController != null) {
            searchLineController.setEnabled(true);
        }
    }

    public void disableSearchLine() {
        if (searchLineController != null) {
            searchLineController.setEnabled(false);
        }
    }

    /**
     * Reacts to the search line: focus switches suggest mode on and off, text changes start
     * searches, and the text stream drives history display and live suggestions.
     */
    class SearchLineListener implements SearchLineWidget.SearchLineListener {
        private final SearchLineWidget.SearchLineController controller;
        private Subscription suggestSubscription;
        private Observable<CharSequence> suggestions;

        public SearchLineListener(SearchLineWidget searchLineWidget) {
            this.controller = searchLineWidget.getWidgetController();
            controller.setListener(this);
            // The same text stream is used twice: here to toggle history display, and in
            // showSuggestMode as the source of suggest requests.
            suggestions = this.controller.textChanges();
            suggestions.subscribe(this::onTextEmptyCheck);
        }

        /**
         * Starts a full search with whatever text the line holds, recorded as typed input.
         */
        @Override
        public void onTextChanged(SearchLineWidget sender) {
            int searchType = SearchType.GEO.value | SearchType.TRANSIT.value;
            if (isOrganizationSearchEnabled()) {
                searchType |= SearchType.BIZ.value;
            }
            String text = controller.getText();
            SearchPayload payload = new SearchPayload(text, SearchSource.TEXT_INPUT, null, SearchMode.DEFAULT);

            startSearch(text, searchType, payload);
        }

        @Override
        public void onSearchSubmitted(SearchLineWidget sender) {
            searchLineListener.onClosed();
        }

        @Override
        public void onFocusChanged(SearchLineWidget sender, boolean focused) {
            // Records the map height only once, the first time focus changes.
            if (mapHeight == 0) {
                mapHeight = map.getHeight();
            }
            if (focused) {
                showSuggestMode();
            } else {
                hideSuggestMode();
            }
        }

        /**
         * Hides all cards and clears pins and vehicles, leaving the session and the search text as
         * they are.
         */
        public void onClosed() {
            busComplex.hideAll();
            clearPlacemarks();
            vehicleOverlay.reset();
        }

        /**
         * Opens the search panel, subscribes to live suggestions, and hides cards and pins so the
         * map is clear while typing.
         */
        private void showSuggestMode() {
            searchFrame.setVisibility(View.VISIBLE);
            accountButton.setVisibility(View.GONE);
            BoundingBox bounds = Tools.getBounds(map.getMap().getVisibleRegion());
            SearchOptions options = new SearchOptions();
            int searchType = SearchType.GEO.value | SearchType.TRANSIT.value;
            if (isOrganizationSearchEnabled()) {
                searchType |= SearchType.BIZ.value;
            }
            options.setSearchTypes(searchType);
            // switchMap drops a pending suggest request whenever new text arrives, so only the
            // latest text's suggestions are shown; the bounds and options are fixed at the moment
            // focus arrived.
            suggestSubscription = suggestions.switchMap(text -> SearchController.getInstance().getSuggestService()
                    .search(text.toString(), bounds, options).toObservable())
                    .subscribe(this::onSuggestsLoaded, this::onSuggestError);
            busComplex.hideAll();
            clearPlacemarks();
            controller.setSearchMode(true);
            // Checks the text already in the line, so history or the empty view is correct at once
            // rather than after the next keystroke.
            onTextEmptyCheck(controller.getText());
            AnalyticsEvents.searchOpened();
        }

        /**
         * Closing suggest mode unsubscribes from suggestions so they stop updating the list once
         * the panel is hidden.
         */
        private void hideSuggestMode() {
            searchFrame.setVisibility(View.GONE);
            accountButton.setVisibility(View.VISIBLE);
            controller.setSearchMode(false);
            if (suggestSubscription != null && !suggestSubscription.isUnsubscribed()) {
                suggestSubscription.unsubscribe();
            }
        }

        /**
         * With empty text or no suggestions the list keeps its current content and only the
         * not-found view is hidden.
         */
        private void onSuggestsLoaded(List<SuggestModel> suggests) {
            if (TextUtils.isEmpty(controller.getText()) || suggests.size() == 0) {
                hideNotFound();
            } else {
                showSuggests(suggests);
            }
        }

        /**
         * An error shows the not-found view only when something was typed; with empty text the
         * history view stays.
         */
        private void onSuggestError(Throwable throwable) {
            if (!TextUtils.isEmpty(controller.getText())) {
                searchResultsList.setAdapter(null);
                searchNotFound.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Empty text reloads history; non-empty text only hides the empty-history view, leaving
         * suggestions to fill the list.
         */
        private void onTextEmptyCheck(@NonNull CharSequence charSequence) {
            boolean emptyCheck = TextUtils.isEmpty(charSequence.toString());
            if (emptyCheck) {
                loadHistory();
            } else {
                searchHistoryEmptyView.setVisibility(View.GONE);
            }
        }
    }

    private void hideNotFound() {
        searchNotFound.setVisibility(View.GONE);
    }

    /**
     * Maps the suggestion kind to one search type: places and organizations use the default result
     * mode, transit asks for VEHICLE mode, and unknown kinds search with NONE.
     */
    private SearchSuggestAdapter.ClickListener suggestClickListener = new SearchSuggestAdapter.ClickListener() {
        @Override
        public void onSuggestClick(SuggestModel suggestModel) {
            SearchMode searchMode = SearchMode.DEFAULT;
            SearchType searchType;
            switch (suggestModel.getType()) {
                case TOPONYM:
                    searchType = SearchType.GEO;
                    break;
                case BUSINESS:
                    searchType = SearchType.BIZ;
                    break;
                case TRANSIT:
                    searchType = SearchType.TRANSIT;
                    searchMode = SearchMode.VEHICLE;
                    break;
                default:
                    searchType = SearchType.NONE;
                    break;
            }
            String title = suggestModel.getSearchText();
            // For SUBSTITUTE the first tap only fills the line; a search starts once the line
            // already matches. For example, line "lenin " and suggestion "Lenin" compare equal
            // after trimming and ignoring case, so the search runs. SEARCH always fills and
            // searches, and other actions do nothing.
            switch (suggestModel.getAction()) {
                case SUBSTITUTE:
                    if (title.trim().equalsIgnoreCase(searchLineController.getText().trim())) {
                        SearchPayload payload = new SearchPayload(title, SearchSource.SUGGEST, null, searchMode);
                        startSearch(title, searchType.value, payload);
                    } else {
                        setSearchText(title);
                    }
                    break;
                case SEARCH:
                    setSearchText(title);
                    SearchPayload payload = new SearchPayload(title, SearchSource.SUGGEST, null, searchMode);
                    startSearch(title, searchType.value, payload);
                    break;
            }
        }

        @Override
        public void onTextClick(@NonNull String tag) {
            String title = searchLineController.getText();
            setSearchText(title);
            SearchPayload payload = new SearchPayload(title, SearchSource.SUGGEST, tag, SearchMode.VEHICLE);
            startSearch(title, SearchType.TRANSIT.value, payload);
        }
    };

    /**
     * Adds map-tap analytics and the travel-time lookup on top of the base pin handling.
     */
    private class SearchResultsPinClickListener extends SearchPlacemarkTapHandler {

        public SearchResultsPinClickListener(View searchPlace, FooterController footerController) {
            super(searchPlace, footerController);
        }

        @Override
        public boolean onPlacemarkTapAt(MapObject mapObject, com.yandex.mapkit.geometry.Point point) {
            AnalyticsEvents.searchResultClicked((SearchPointModel) mapObject.getUserData(), -1, "map");
            return super.onPlacemarkTapAt(mapObject, point);
        }

        @Override
        public void onPlacemarkTap(MapObject mapObject) {
            SearchPointModel searchPointModel = (SearchPointModel) mapObject.getUserData();
            Point point = searchPointModel.getLocation();
            // Cleared first so the previous pin's time does not show while the new summary is
            // loading, or at all when location is unknown.
            routeTime.setText(null);
            if (locationService.getLocation() != null) {
                masstransitRouter.requestRoutesSummary(locationService.getLocation().getPosition(),
                        ((SearchPointModel) mapObject.getUserData()).getLocation(), new MasstransitOptions(),
                        new SummarySession.SummaryListener() {

                            @Override
                            public void onMasstransitSummaries(List<RouteMetadata> list) {
                                // Shows the time of the first summary returned; an empty list
                                // leaves the field blank.
                                if (list.size() > 0) {
                                    routeTime.setText(list.get(0).getWeight().getTime().getText());
                                } else {
                                    routeTime.setText(null);
                                }
                            }

                            @Override
                            public void onMasstransitSummariesError(com.yandex.runtime.Error error) {
                            }
                        });
            }
            clearMapSelection();
            if (point != null) {
                // Marked before moving so cameraListener does not search again for this move.
                ignoreCameraMove = true;
                cameraController.moveTo(point);
            }
            setNavigationButtonsTop(true);
            super.onPlacemarkTap(mapObject);
        }
    }

    /**
     * Lists suggestions with suggestClickListener; in both branches below the not-found view ends
     * up hidden.
     */
    private void showSuggests(List<SuggestModel> suggests) {
        SearchSuggestAdapter searchResultAdapter = new SearchSuggestAdapter(activity, suggests);
        searchResultAdapter.setClickListener(suggestClickListener);
        searchResultsList.setAdapter(searchResultAdapter);
        boolean isSuggestHide = searchResultsList.getAdapter() == null || searchResultsList.getAdapter().getItemCount() == 0;
        searchNotFound.setVisibility(isSuggestHide ? View.VISIBLE : View.GONE);
        if (isSuggestHide) {
            hideNotFound();
        } else {
            searchNotFound.setVisibility(View.GONE);
        }

    }

    /**
     * Read on each call, so a toggle change affects the next search or suggest session.
     */
    private boolean isOrganizationSearchEnabled() {
        return BusApplication.getInstance().getFeatureToggles().isFeatureEnabled(Feature.ORGANIZATION_SEARCH);
    }

    /**
     * Attached only while place results are shown; each user camera move that finishes searches
     * the same session again over the new visible region.
     */
    private final CameraListener cameraListener = new CameraListener() {
        @Override
        public void onCameraPositionChanged(com.yandex.mapkit.map.Map map,
                                            com.yandex.mapkit.map.CameraPosition cameraPosition,
                                            com.yandex.mapkit.map.CameraUpdateSource cameraUpdateSource,
                                            boolean finished) {

            // The listener is added only inside handleResult, so a session exists whenever it
            // fires.
            SearchPayload payload = (SearchPayload) searchSession.getPayload();
            // Transit searches, whether requested as VEHICLE or resolved to it, never re-search on
            // camera moves.
            if (!finished || payload == null || (payload.mode == SearchMode.VEHICLE || payload.getResultMode() == SearchMode.VEHICLE)) {
                return;
            }
            // ignoreCameraMove is set just before a move made by this class, so that move does not
            // re-run the search. It is cleared once that move finishes, here or by the camera
            // callback.
            if (ignoreCameraMove) {
                ignoreCameraMove = false;
            } else {
                searchSession.cancelSubscription();
                searchSession.setSearchRegion(Tools.getBounds(map.getVisibleRegion()));
                searchSession.setUserLocation(locationService.getLocation());
                searchSession.search(new SearchSessionListener());
            }
            // After the first finished move, results from later re-searches replace the card and
            // leave the camera alone.
            searchStarted = false;
        }
    };

    private void addCameraListener() {
        cameraController.addCameraListener(cameraListener);
    }

    private void removeCameraListener() {
        cameraController.removeCameraListener(cameraListener);
    }

    /**
     * Decided from the first result item only.
     */
    private enum ItemType {
        TRANSPORT, BUSINESS, OTHER
    }

    /**
     * Where a query came from; passed to analytics with each result.
     */
    public enum SearchSource {
        TEXT_INPUT("text"),
        SUGGEST("suggest"),
        HISTORY("history");

        private final String value;

        SearchSource(String value) {
            this.value = value;
        }
    }

    /**
     * DEFAULT shows places on a card, VEHICLE shows transit routes.
     */
    public enum SearchMode {
        DEFAULT, VEHICLE
    }

    /**
     * RelativeLayout uses -1 as TRUE for verb rules, so true pins the buttons to the parent's top
     * and 0 removes that rule.
     */
    private void setNavigationButtonsTop(boolean top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigationButtons.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, top ? -1 : 0);
        navigationButtons.setLayoutParams(params);
    }

    /**
     * Hands the route to the activity, switches to route mode, closes the search panel, then loads
     * the route off the main thread and frames it when the response arrives.
     */
    private void showRoute(TransportModel transportModel) {
        activity.setTransportModel(transportModel);
        busComplex.setModel(BusActivityMode.SEARCH_ROUTE);
        searchFrame.setVisibility(View.GONE);
        searchLineController.clearFocus();
        //noinspection ResultOfMethodCallIgnored
        transportKit.loadRoute(transportModel.getRouteId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onThreadResponse)
                .subscribe(thread -> AnalyticsEvents.routeShown(thread, "isSearch"), Actions.empty());

    }

    /**
     * Frames the route using its bounding box stretched south, so the route sits in the upper half
     * of the map.
     */
    void onThreadResponse(ThreadResponse threadResponse) {
        moveCameraToBox(extendSouth(threadResponse.boundingBox));
    }

    // Moves the south edge down by the box height, so the route fits into the upper half of the map
    @NonNull
    private BoundingBox extendSouth(BoundingBox boundingBox) {
        Point southWest = boundingBox.getSouthWest();
        Point northEast = boundingBox.getNorthEast();
        double factor = 2.0;
        // The new south edge mirrors the north edge about the old one. For example, south 55.0 and
        // north 55.2 give 2 × 55.0 − 55.2 = 54.8, doubling the box height from 0.2 to 0.4.
        double newSouthWestLat = factor * southWest.getLatitude() - northEast.getLatitude();
        BoundingBox extendedBox = new BoundingBox(new Point(newSouthWestLat, southWest.getLongitude()), northEast);
        return extendedBox;
    }

    /**
     * Carries the query through the session: mode is what was asked for, and resultMode is set by
     * handleResult from what actually came back.
     */
    private static class SearchPayload {

        private SearchMode resultMode;

        public final String filter;
        public final SearchSource source;
        public final String text;
        public final SearchMode mode;

        public SearchPayload(String text, SearchSource source, String filter, SearchMode mode) {
            this.filter = filter;
            this.source = source;
            this.text = text;
            this.mode = mode;
        }

        public SearchMode getResultMode() {
            return resultMode;
        }

        public void setResultMode(SearchMode resultMode) {
            this.resultMode = resultMode;
        }
    }

    /**
     * Only onNext matters; errors and completion are ignored, so a failed search leaves the
     * previous screen in place.
     */
    class SearchSessionListener extends Subscriber {
        private SearchSessionListener() {
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            handleResult((SearchSession.SearchResult) o);
        }

        /**
         * Each result page clears old pins and the camera listener, then shows a transit list or
         * place pins depending on the first filtered item.
         */
        public void handleResult(SearchSession.SearchResult searchResult) {
            Response searchResultsResponse = searchResult.getResponse();
            SearchHandler.SearchPayload payload = (SearchHandler.SearchPayload) searchResult.getPayload();
            List<GeoObjectCollection.Item> items;
            // The camera listener is removed before deciding, so it is attached again only for
            // place results.
            clearPlacemarks();
            removeCameraListener();

            // Type detection and the transit list use the filtered items, while place pins are
            // built from the full response.
            items = filterByType(searchResultsResponse.getCollection().getChildren(), payload.filter);
            ItemType itemType = detectItemType(items);
            if (itemType == ItemType.TRANSPORT) {
                showTransitResults(items);
                payload.setResultMode(SearchMode.VEHICLE);
                AnalyticsEvents.mapSearch(GenaAppAnalytics.MapSearchType.TRANSPORT, payload.text, payload.source, searchResultsResponse);
            } else {
                // Attached before the camera moves to the results, which is why
                // showPlacemarkResults sets ignoreCameraMove first.
                addCameraListener();
                showPlacemarkResults(searchResultsResponse);
                payload.setResultMode(SearchHandler.SearchMode.DEFAULT);
                busComplex.setModel(BusActivityMode.SEARCH_PLACE);
                AnalyticsEvents.mapSearch(itemType == ItemType.BUSINESS ?
                        GenaAppAnalytics.MapSearchType.PLACES :
                        GenaAppAnalytics.MapSearchType.ADDRESS, payload.text, payload.source, searchResultsResponse);
            }
        }

        /**
         * An empty list gives OTHER; otherwise transit metadata on the first item wins over
         * business metadata. For example, a first item with only business metadata gives BUSINESS
         * even if later items are transit.
         */
        private ItemType detectItemType(List<GeoObjectCollection.Item> items) {
            int size = items.size();
            ItemType itemType;
            if (size == 0) {
                itemType = ItemType.OTHER;
            } else {
                final Collection meta = items.get(0).getObj().getMetadataContainer();
                if (meta.getItem(TransitObjectMetadata.class) != null) {
                    itemType = ItemType.TRANSPORT;
                } else if (meta.getItem(BusinessObjectMetadata.class) != null) {
                    itemType = ItemType.BUSINESS;
                } else {
                    itemType = ItemType.OTHER;
                }
            }
            return itemType;
        }


        /**
         * Adds pins, builds a new card that pages through the session, and shows it once the map
         * is back at its recorded height.
         */
        private void showPlacemarkResults(Response searchResultsResponse) {
            List<SearchPointModel> geoItems = toPointModels(searchResultsResponse);

            if (geoItems.size() > 0) {
                showPlacemarks(geoItems);
                // The camera is moved only for a new query, not for a re-search caused by panning,
                // so the user's view is kept.
                if (searchStarted) {
                    ignoreCameraMove = true;
                    moveCameraToBox(searchResultsResponse.getMetadata().getBoundingBox());
                }
            }

            // The previous card is detached before being replaced, so its callbacks stop reaching
            // this handler.
            if (searchCard != null) {
                searchCard.setListener(null);
            }
            // The card gets the response's total found count along with the first page of items.
            searchCard = new SearchCardItem(activity, geoItems, searchResultsResponse.getMetadata().getFound());
            searchCard.setListener(new SearchCardItem.SearchCardListener() {
                @Override
                public void onItemClick(int pos, SearchPointModel geoObject) {
                    clearMapSelection();
                    // Selects nothing when the item has no pin, for example after pins were
                    // cleared.
                    if (placemarks.get(geoObject) == null) return;
                    // The buttons are raised again after 500 ms, following the clearMapSelection
                    // call above that lowered them.
                    navigationButtons.postDelayed(this::resetNavigationButtons, 500);
                    placemarkTapHandler.onPlacemarkTap(placemarks.get(geoObject));
                    AnalyticsEvents.searchResultClicked(geoObject, pos, "map");
                }

                void resetNavigationButtons() {
                    setNavigationButtonsTop(true);
                }

                @Override
                public void onLoadMore() {
                    // Later pages add pins and card rows without clearing earlier ones.
                    searchSession.fetchNextPage(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handlePage((SearchSession.SearchResult) o);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        public void handlePage(SearchSession.SearchResult searchResult) {
                            // Skips the page when no card is set when it arrives.
                            if (searchCard == null) {
                                return;
                            }
                            List<SearchPointModel> pointModels = toPointModels(searchResult.getResponse());
                            showPlacemarks(pointModels);
                            searchCard.addItems(pointModels);
                        }
                    });
                }

                @Override
                public boolean hasMore() {
                    return searchSession.hasNextPage();
                }
            });
            searchLineController.clearFocus();
            // If the map is shorter than recorded, the card waits for a layout in which the map
            // regains that height, and the listener removes itself once it has fired.
            if (map.getHeight() < mapHeight) {
                map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (map.getHeight() >= mapHeight) {
                            // The older removal method is the only one before API 16.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                //noinspection deprecation
                                map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            busComplex.showCard(searchCard.createCard());
                        }
                    }
                });
            } else {
                // A new query shows the card; a re-search from panning replaces the card already
                // on screen.
                if (searchStarted) {
                    busComplex.showCard(searchCard.createCard());
                } else {
                    busComplex.replaceCard(searchCard.createCard());
                }
            }
        }

        /**
         * Keeps every item when the filter is null and every item without transit metadata;
         * otherwise the first transit type must equal the filter, ignoring case. For example,
         * filter "bus" keeps types ["Bus", "tram"] and drops ["tram", "bus"].
         */
        private List<GeoObjectCollection.Item> filterByType(List<GeoObjectCollection.Item> children, String type) {
            List<GeoObjectCollection.Item> filtered = new ArrayList<>();
            for (GeoObjectCollection.Item child : children) {
                TransitObjectMetadata meta = child.getObj().getMetadataContainer().getItem(TransitObjectMetadata.class);
                if (type == null || meta == null || meta.getTypes().get(0).equalsIgnoreCase(type)) {
                    filtered.add(child);
                }
            }
            return filtered;
        }
    }
}
