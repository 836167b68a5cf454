/*
 * Presents the card of an opened stop. On attach it selects the stop's hotspot and merges several
 * repository streams and a bookmark-hint list into the item list shown by the view. It also sets
 * the title from the summary and moves the camera once to the stop's point. View events are wired
 * twice, once to navigation or state changes and once to analytics. On detach it resets the record
 * of shown Zen items and clears the map selection.
 */
package ru.yandex.yandexbus.inhouse.stop.open;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.stop.StopQuery;
import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.feature.Feature;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.HotspotOverlay;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.stop.open.items.BookmarkHint;
import ru.yandex.yandexbus.inhouse.stop.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.stop.open.items.Progess;
import ru.yandex.yandexbus.inhouse.stop.open.items.Summary;
import ru.yandex.yandexbus.inhouse.stop.open.items.Transport;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenItem;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenMore;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;
import ru.yandex.yandexbus.inhouse.zenkit.ZenKitManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.subjects.BehaviorSubject;

public class StopOpenPresenter extends AbsBasePresenter<StopOpenContract.View> implements StopOpenContract.Presenter {

    @NonNull
    private final StopOpenRepository repository;
    @NonNull
    private final StopOpenNavigator navigator;
    @NonNull
    private final AuthService authService;
    @NonNull
    private final DataSyncManager dataSyncManager;
    @NonNull
    private final ZenKitManager zenKitManager;
    @NonNull
    private final HotspotOverlay hotspotOverlay;
    @NonNull
    private final CameraController cameraController;
    @NonNull
    private final FeatureManager featureManager;

    /**
     * Holds the bookmark-hint rows fed into buildItemsStream: an empty list by default, one
     * BookmarkHint after initBookmarkHint, and empty again after hideBookmarkHint. Because a
     * BehaviorSubject replays its latest value, the combined stream never waits on it.
     */
    private final BehaviorSubject<List<Item>> itemsSubject = BehaviorSubject.create(Collections.emptyList());

    public StopOpenPresenter(StopOpenRepository repository,
                             StopOpenNavigator navigator,
                             AuthService authService,
                             DataSyncManager dataSyncManager,
                             ZenKitManager zenKitManager,
                             HotspotOverlay hotspotOverlay,
                             CameraController cameraController,
                             FeatureManager featureManager) {
        this.repository = repository;
        this.navigator = navigator;
        this.authService = authService;
        this.dataSyncManager = dataSyncManager;
        this.zenKitManager = zenKitManager;
        this.hotspotOverlay = hotspotOverlay;
        this.cameraController = cameraController;
        this.featureManager = featureManager;
        // Runs in the constructor so the subject already holds the hint before the first
        // attachView subscribes to it.
        initBookmarkHint();
    }

    @Override
    public void attachView(@NonNull StopOpenContract.View view) {
        super.attachView(view);

        hotspotOverlay.onHotspotTapped(repository.getStopModel().getStopId());
        // Item-stream errors are dropped by Actions.empty(). The camera subscription takes only
        // the first summary whose hotspot has a point, so later summaries never move the map
        // again.
        addSubscription(
                buildItemsStream().subscribe(getView()::showItems, Actions.empty()),
                repository.getSummary().subscribe(this::showSummary),
                repository.getSummary().filter(summary -> summary.hotspot != null && summary.hotspot.point != null)
                        .take(1).map(summary -> summary.hotspot.point).subscribe(cameraController::moveTo)
        );
        // Only the hidden anchor closes the screen. Each of these view streams is also subscribed
        // again in the next group for analytics, so one event can trigger both handlers.
        addSubscription(view.observeBookmarkHint().subscribe(this::hideBookmarkHint),
                view.observeTransportClicks().subscribe(navigator::openTransport),
                view.observeTransportMore().subscribe(this::onTransportClick),
                view.observeTaxi().subscribe(navigator::openTaxi),
                view.observeZenItem().subscribe(navigator::openZen),
                view.observeZenMore().subscribe(navigator::openZenMore),
                view.observeFeedback().subscribe(navigator::openFeedback),
                view.observeApp().subscribe(navigator::openApp),
                view.observeAnchor().filter(anchor -> anchor == StopOpenView.hiddenAnchor).subscribe(this::onAnchorChanged)
        );
        // The stop-opened report fires once, for the first summary with a hotspot. Each expand
        // anchor flat-maps a fresh getSummary subscription, so repeated expands can each report
        // again. A Zen item counts as shown only while zenKitManager has not marked its teaser; it
        // is marked right away, so it is reported once until detachView clears the marks.
        addSubscription(repository.getSummary().filter(s -> s.hotspot != null).take(1).flatMap(this::observeStopPoint).subscribe(),
                view.observeSummary().subscribe(),
                view.observeBookmarkHint().subscribe(this::onBookmarkHintClick),
                view.observeTransportClicks().subscribe(transport -> AnalyticsEvents.reportTransportClick()),
                view.observeTaxi().subscribe(taxi -> AnalyticsEvents.reportTaxiClick()),
                view.observeZenItem().subscribe(this::onZenItemClick),
                view.observeZenMore().subscribe(this::onZenMoreClick),
                view.observeFeedback().subscribe(feedback -> AnalyticsEvents.reportFeedbackClick(feedback.stopModel)),
                view.observeAnchor().filter(anchor -> anchor == StopOpenView.expandAnchor)
                        .flatMap(this::observeObserveAnchorPlaceholder)
                        .filter(summary -> summary.hotspot != null && summary.hotspot.type != null)
                        .flatMap(this::observeSummary).subscribe(),
                view.observeItemClicks().filter(item -> item instanceof ZenItem).map(item -> (ZenItem) item)
                        .filter(this::shouldShowZenItem).doOnNext(this::onZenItemDismissed)
                        .map(zenItem -> zenItem.position).subscribe(this::onItemPositionShown));
    }

    void showSummary(final Summary summary) {
        getView().showTitle(summary.name);
    }

    void onTransportClick(final Transport transport) {
        // onTransportSelected runs only when the stream from navigator.logout() completes; its
        // errors are ignored.
        navigator.logout().subscribe(() -> onTransportSelected(transport), Actions.empty());
    }

    void onTransportSelected(final Transport transport) {
        repository.updateBookmark(transport);
        hotspotOverlay.loadFavouriteStops();
        // Reads the flag from the same Transport object that was just passed to updateBookmark.
        if (!transport.isBookmarked()) {
            BusApplication.onBookmarkAdded();
        }

    }

    void onAnchorChanged(Anchor anchor) {
        navigator.goBack();
    }

    Observable<Boolean> observeStopPoint(final Summary summary) {
        // Tags the report with the source "map" and whether the stop was bookmarked.
        return isBookmarked(repository.getStopModel().getStopId())
                .doOnNext(bookmarked -> AnalyticsEvents.reportStopOpened(summary.hotspot, "map", bookmarked));
    }

    void onBookmarkHintClick(final BookmarkHint hint) {
        AnalyticsEvents.reportBookmarkHintClick(authService.isAuthorized());
    }


    void onZenItemClick(final ZenItem zenItem) {
        AnalyticsEvents.reportZenItemClick(zenItem.position, repository.getStopModel().getStopId());
    }


    void onZenMoreClick(final ZenMore zenMore) {
        AnalyticsEvents.reportZenMoreClick(repository.getStopModel().getStopId());
    }

    /**
     * Ignores the anchor and yields the repository's summary stream, so each expand event is
     * mapped to summaries.
     */
    Observable<Summary> observeObserveAnchorPlaceholder(Anchor ignore) {
        return repository.getSummary();
    }

    Observable<Boolean> observeSummary(final Summary summary) {
        return isBookmarked(repository.getStopModel().getStopId())
                .doOnNext(bookmarked -> AnalyticsEvents.reportStopExpanded(summary.hotspot, bookmarked));
    }

    /**
     * Used as a filter; false once the teaser is marked shown, which suppresses duplicate reports.
     */
    Boolean shouldShowZenItem(final ZenItem item) {
        return !zenKitManager.isShown(item.teaser);
    }

    void onZenItemDismissed(final ZenItem zenItem) {
        zenKitManager.markShown(zenItem.teaser);
    }

    void onItemPositionShown(Integer pos) {
        AnalyticsEvents.reportZenItemShown(pos, repository.getStopModel().getStopId());
    }

    @Override
    public void detachView(@NonNull StopOpenContract.View view) {
        // Clearing the shown marks lets Zen items be reported again on the next attach.
        zenKitManager.clearShown();
        super.detachView(view);
        hotspotOverlay.clearSelection();
    }

    private Observable<List<Item>> buildItemsStream() {
        // combineLatest waits until every source has emitted once, then rebuilds the whole list
        // whenever any of them emits. Results are delivered on the Android main thread because the
        // view consumes them.
        return Observable.combineLatest(repository.getSummary(),
                itemsSubject, //bookmark hint stream
                repository.getTransports(),
                repository.getTaxis(),
                repository.getAds(),
                repository.getZenItems(),
                repository.getApps(),
                this::combineItems)
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Lists are raw because the sources have different element types. For example, if busItems is
     * empty the result is [summary, Progess], and hint, taxi, app, ad and Zen rows are withheld
     * until transports arrive. Otherwise the order is summary, hint, buses, taxis, apps, ads, an
     * optional Feedback row, then Zen.
     */
    List<Item> combineItems(Summary summary, List hintItems, List busItems, List taxiItems, List ads, List zen, List apps) {
        List<Item> items = new ArrayList<>();
        items.add(summary);
        if (busItems.isEmpty()) {
            items.add(new Progess());
        } else {
            items.addAll(hintItems);
            items.addAll(busItems);
            items.addAll(taxiItems);
            items.addAll(apps);
            items.addAll(ads);
            // The Feedback row appears only while Feature.FEEDBACK is enabled, and it is checked
            // again on every rebuild.
            if (featureManager.isFeatureEnabled(Feature.FEEDBACK)) {
                items.add(new Feedback(repository.getStopModel()));
            }
            items.addAll(zen);
        }
        return items;
    }

    private void initBookmarkHint() {
        if (BusApplication.shouldShowBookmarkHint()) {
            final List<Item> list = new ArrayList<>();
            list.add(new BookmarkHint());
            itemsSubject.onNext(list);
        }
    }

    /**
     * The hint is disabled app-wide before the empty list is emitted, so a later presenter's
     * initBookmarkHint will not add it back.
     */
    private void hideBookmarkHint(final BookmarkHint hint) {
        BusApplication.disableBookmarkHint();
        itemsSubject.onNext(Collections.emptyList());
    }

    // Checks whether the stop is among the user's synced bookmarked stops
    private Observable<Boolean> isBookmarked(@NonNull final String id) {
        // Unauthorized users always get false. Otherwise only the first emission of the synced
        // stop data is used; its stops are flattened to ids, and contains emits a single boolean
        // once that finite stream completes.
        return authService.isAuthorized() ?
                dataSyncManager.getSharedData(StopQuery.create()).getItems().take(1).flatMap(stops -> Observable.from(stops))
                        .map(stop -> stop.getStopId()).contains(id)
                : Observable.just(false);
    }
}
