/*
 * Builds the list adapter for the favorite stops screen by registering eight view delegates on the
 * inherited delegates manager, each drawing one kind of item: stop cards, transport rows, urban
 * arrival rows, empty, section header, loading, no-content text and spacer items. The stop,
 * transport and urban delegates stay in public fields so callers can reach them, for example to
 * subscribe to stop card clicks.
 */
package ru.yandex.yandexbus.inhouse.favorites.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceDelegate;
import ru.yandex.yandexbus.inhouse.common.adapter.text.TextDelegate;
import ru.yandex.yandexbus.inhouse.common.cards.delegate.EmptyDelegate;
import ru.yandex.yandexbus.inhouse.stop.card.delegate.UrbanDelegate;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;
import ru.yandex.yandexbus.inhouse.velobike.card.delegates.LoadingDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemDelegationAdapter;

public class FavoriteStopsAdapter extends CommonItemDelegationAdapter {
    public final StopItemDelegate stopDelegate;
    public final TransportListItemDelegate transportDelegate;
    public final UrbanDelegate urbanDelegate;

    public FavoriteStopsAdapter(Context context, ArrivalViewAppearanceProvider appearanceProvider) {
        LayoutInflater inflater = LayoutInflater.from(context);
        stopDelegate = new StopItemDelegate(context);
        transportDelegate = new TransportListItemDelegate();
        // The urban delegate draws its rows with the favorite stop transport layout and takes
        // arrival styling from the given appearance provider.
        urbanDelegate = new UrbanDelegate(inflater, R.layout.favorite_stop_transport_item, appearanceProvider);
        delegatesManager.addDelegate(stopDelegate);
        delegatesManager.addDelegate(transportDelegate);
        delegatesManager.addDelegate(urbanDelegate);
        delegatesManager.addDelegate(new EmptyDelegate(inflater));
        // Both text delegates accept text items but are told apart by item class, so headers and
        // no-content messages each get their own layout.
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_section_header, SectionHeaderItem.class));
        delegatesManager.addDelegate(new LoadingDelegate(inflater));
        delegatesManager.addDelegate(new TextDelegate(context, R.layout.favorite_item_no_content, NoContentItem.class));
        delegatesManager.addDelegate(new SpaceDelegate(context));
    }
}
