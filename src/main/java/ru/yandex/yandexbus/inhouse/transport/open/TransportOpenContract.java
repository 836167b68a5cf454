/*
 * MVP contract for the transport screen. The View renders items or a summary and exposes user
 * actions as Rx observables: stop, summary, expand and feedback clicks, and sliding-panel anchors.
 * The Presenter adds nothing beyond BasePresenter bound to this View.
 */
package ru.yandex.yandexbus.inhouse.transport.open;

import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.transport.open.items.ExpandableBlock;
import ru.yandex.yandexbus.inhouse.transport.open.items.Feedback;
import ru.yandex.yandexbus.inhouse.transport.open.items.Stop;
import ru.yandex.yandexbus.inhouse.transport.open.items.Summary;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

public interface TransportOpenContract {


    interface View {

        void showItems(List<Item> items);

        void showSummary(Summary summary);

        Observable<Stop> observeStopClicks();

        Observable<Summary> observeSummaryClicks();

        Observable<ExpandableBlock> observeExpandClicks();

        Observable<Feedback> observeFeedbackClicks();

        Observable<Anchor> observeAnchors();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
