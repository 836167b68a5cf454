/*
 * Builds the list adapter for an opened road event card by registering four item delegates:
 * summary, comment author, comment and ad. The delegates are kept in fields so the card view can
 * subscribe to their click streams after construction.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import android.view.LayoutInflater;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.ads.AdPlacement;
import ru.yandex.yandexbus.inhouse.ads.common.AdsDelegate;
import ru.yandex.yandexbus.inhouse.road.events.card.delegate.CommentDelegate;
import ru.yandex.yandexbus.inhouse.road.events.card.delegate.CommentUserDelegate;
import ru.yandex.yandexbus.inhouse.road.events.card.delegate.SummaryDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

class RoadEventCardAdapter extends CommonItemDelegationAdapter {

    /**
     * Exposes voteUpSubject and voteDownSubject, which RoadEventCardView merges into its vote
     * streams.
     */
    final SummaryDelegate summaryDelegate;

    final CommentDelegate commentDelegate;

    final CommentUserDelegate commentUserDelegate;

    final AdsDelegate adsDelegate;

    RoadEventCardAdapter(LayoutInflater inflater) {
        summaryDelegate = new SummaryDelegate(inflater);
        commentDelegate = new CommentDelegate(inflater);
        commentUserDelegate = new CommentUserDelegate(inflater);
        // The ad delegate takes a placement and its own layout rather than the inflater.
        adsDelegate = new AdsDelegate(AdPlacement.POI_COMMENTS, R.layout.road_event_open_ads);

        delegatesManager.addDelegate(summaryDelegate)
                .addDelegate(commentUserDelegate)
                .addDelegate(commentDelegate)
                .addDelegate(adsDelegate);
    }
}
