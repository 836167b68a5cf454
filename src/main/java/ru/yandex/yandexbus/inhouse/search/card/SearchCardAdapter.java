/*
 * Builds the list adapter for the search card: it creates the summary-org, summary-toponym and
 * open-app delegates from one shared inflater and registers them, plus an empty delegate, with the
 * inherited delegates manager.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import android.view.LayoutInflater;

import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.search.card.delegates.OpenAppDelegate;
import ru.yandex.yandexbus.inhouse.search.card.delegates.SummaryOrgDelegate;
import ru.yandex.yandexbus.inhouse.search.card.delegates.SummaryToponymDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

class SearchCardAdapter extends CommonItemDelegationAdapter {

    /**
     * Kept as package-visible fields so code in this package can reach a delegate directly, for
     * example to subscribe to the org delegate's go-button clicks.
     */
    final SummaryOrgDelegate summaryOrgDelegate;
    final SummaryToponymDelegate summaryToponymDelegate;
    final OpenAppDelegate openAppDelegate;

    SearchCardAdapter(LayoutInflater inflater) {
        summaryOrgDelegate = new SummaryOrgDelegate(inflater);
        summaryToponymDelegate = new SummaryToponymDelegate(inflater);
        openAppDelegate = new OpenAppDelegate(inflater);

        // The empty delegate is registered after the three kept ones and is not stored in a field.
        delegatesManager.addDelegate(summaryOrgDelegate)
                .addDelegate(summaryToponymDelegate)
                .addDelegate(openAppDelegate)
                .addDelegate(new EmptyDelegate(inflater));
    }
}
