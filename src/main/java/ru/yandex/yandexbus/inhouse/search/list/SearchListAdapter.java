/*
 * Builds the search list's adapter by registering one delegate per item kind on the inherited
 * delegates manager. The header, search-result, transit and open-app delegates are kept in fields
 * so package code can reach them. The loading and empty delegates are added without being kept.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.search.list.delegates.HeadInfoDelegate;
import ru.yandex.yandexbus.inhouse.search.list.delegates.MoreDelegate;
import ru.yandex.yandexbus.inhouse.search.list.delegates.SearchItemDelegate;
import ru.yandex.yandexbus.inhouse.search.list.delegates.TransitItemDelegate;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

 class SearchListAdapter extends CommonItemDelegationAdapter {

    final HeadInfoDelegate headInfoDelegate;
    final MoreDelegate moreDelegate;
    final SearchItemDelegate searchItemDelegate;
    final TransitItemDelegate transitItemDelegate;

    SearchListAdapter(LayoutInflater inflater) {
        headInfoDelegate = new HeadInfoDelegate(inflater);
        moreDelegate = new MoreDelegate(inflater);

        // addDelegate returns the manager itself, so this local (which shadows the field) and the
        // chain below all add to the same manager.
        AdapterDelegatesManager delegatesManager =
                this.delegatesManager.addDelegate(headInfoDelegate);

        searchItemDelegate = new SearchItemDelegate(inflater);
        delegatesManager = delegatesManager.addDelegate(searchItemDelegate);
        transitItemDelegate = new TransitItemDelegate(inflater);

        // Registration order sets each delegate's view type, and it decides which delegate wins
        // when several accept an item. Reordering these calls therefore changes how the adapter
        // behaves.
        delegatesManager.addDelegate(transitItemDelegate)
                .addDelegate(moreDelegate)
                .addDelegate(new LoadingDelegate(inflater))
                .addDelegate(new EmptyDelegate(inflater));
    }

}
