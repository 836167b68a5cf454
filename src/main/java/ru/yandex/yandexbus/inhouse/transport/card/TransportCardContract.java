/*
 * Declares the MVP pieces of the transport card. The View reports user actions as Observables and
 * accepts display commands. The Presenter binds to that View, the Interactor supplies the line's
 * data, and the Navigator leaves the card. These are contracts only; TransportCardInjector.Module
 * binds the concrete card classes to them.
 */
package ru.yandex.yandexbus.inhouse.transport.card;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.transport.masstransit.LineInfo;

import java.util.Collection;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.ads.common.AdItem;
import ru.yandex.yandexbus.inhouse.common.cards.BaseCardView;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.stop.StopModel;
import ru.yandex.yandexbus.inhouse.stop.layer.StopOnLineLayerObject;
import ru.yandex.yandexbus.inhouse.transport.TransportModel;
import ru.yandex.yandexbus.inhouse.transport.card.delegate.FollowInYMapsItem;
import ru.yandex.yandexbus.inhouse.transport.card.items.ExpandableBlock;
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop;
import ru.yandex.yandexbus.inhouse.transport.card.items.Summary;
import ru.yandex.yandexbus.inhouse.view.RelativeRect;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.Single;

public interface TransportCardContract {

    interface View extends BaseCardView {

        /**
         * The Observable<Void> streams carry no payload and serve only to signal that the action
         * happened.
         */
        Observable<Void> observeOpenClicks();

        Observable<Void> observeCancelClicks();

        Observable<Void> observeBackClicks();

        Observable<RelativeRect> observeRelativeRect();

        Observable<Stop> observeStopClicks();

        Observable<Summary> observeSummaryClicks();

        Observable<ExpandableBlock> observeExpandableBlockClicks();

        Observable<Void> observeFollowClicks();

        /**
         * Unlike observeSummaryClicks, this stream reports changes to the shown summary rather
         * than taps on it.
         */
        Observable<Summary> observeSummaryChanges();

        Observable<Void> observeMapClicks();

        void hideContent();

        void showSummary(Summary summary);

        void showRoute(List<? extends Polyline> route);

        void hideRoute();
        
        void setTransport(TransportModel transportModel);

        void setVehicleType(VehicleType vehicleType);

        /**
         * Takes the stops together with the zoom range they are drawn at. setZoomRange changes
         * only the range.
         */
        void setStopsOnLine(StopOnLineLayerObject.ZoomRange zoomRange, Collection<StopModel> stops);

        void setZoomRange(StopOnLineLayerObject.ZoomRange zoomRange);

        void setItems(List<? extends Item> items);

        /**
         * Declared again from BaseCardView so that the card contract lists back navigation
         * explicitly.
         */
        @Override
        void setBackNavigation(boolean backNavigation);

        void setAnchor(Anchor anchor);

        /**
         * Reads the sliding panel's current anchor, the counterpart of setAnchor.
         */
        Anchor getAnchor();

        void showFollowInYMapsItem(FollowInYMapsItem item);

        void showAd(AdItem ad);

        void close();
    }

    /**
     * Adds nothing to BasePresenter. It gives the module a card-specific type to bind
     * TransportCardPresenter to.
     */
    interface Presenter extends BasePresenter<View> {

    }

    /**
     * The data of the card: the line's summary, its stops with the vehicle's arrivals, the line's
     * path and the bookmarks of lines.
     */
    interface Interactor {

        /**
         * These two accessors return fixed objects at once. Everything below is delivered as a
         * stream.
         */
        TransportModel getTransportModel();

        FavoriteTransportRepository getBookmarkRepository();

        Observable<Summary> summary();

        Observable<List<Stop>> stops();

        Observable<BoundingBox> threadBoundingBox();

        Observable<List<Polyline>> threadStagePolylines();

        /**
         * A Single emits one LineInfo or an error, while the Observables above may emit many
         * times.
         */
        Single<LineInfo> lineInfo();
    }

    interface Navigator {

        void openStop(Stop stop);

        void openUrl(String title, String url);

        void openMap();

        /**
         * Reports whether goBack has somewhere to return to.
         */
        boolean canGoBack();

        void goBack();

    }
}
