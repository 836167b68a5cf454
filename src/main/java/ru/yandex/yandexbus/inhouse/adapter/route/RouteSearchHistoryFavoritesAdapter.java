/*
 * Serves one RecyclerView list of Items by registering four delegates, each deciding which items
 * it accepts and creating and binding their holders. The three click listeners are handed to the
 * delegates that raise them. When a holder is recycled, the delegate owning its view type receives
 * recycle so it can drop per-holder work such as subscriptions.
 */
package ru.yandex.yandexbus.inhouse.adapter.route;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;

import java.util.List;

import ru.yandex.yandexbus.inhouse.adapter.route.delegates.AddressDelegate;
import ru.yandex.yandexbus.inhouse.adapter.route.delegates.LocationPickDelegate;
import ru.yandex.yandexbus.inhouse.adapter.route.delegates.RouteDelegate;
import ru.yandex.yandexbus.inhouse.adapter.route.delegates.SectionDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class RouteSearchHistoryFavoritesAdapter extends ListDelegationAdapter<List<Item>> {
    public RouteSearchHistoryFavoritesAdapter(@NonNull Context context,
                                              @NonNull LocationPickDelegate.ContentClickListener locationClickListener,
                                              @NonNull RouteDelegate.ItemClickListener routeClickListener,
                                              @NonNull AddressDelegate.ItemClickListener addressClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The manager checks delegates in registration order and the first whose isForViewType
        // accepts an item handles it, so if two delegates could claim the same item, the earlier
        // one here wins.
        delegatesManager.addDelegate(new LocationPickDelegate(inflater, locationClickListener))
                .addDelegate(new SectionDelegate(inflater))
                .addDelegate(new RouteDelegate(inflater, routeClickListener))
                .addDelegate(new AddressDelegate(inflater, addressClickListener));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The holder's view type maps back to the delegate that created it; a type with no
        // registered delegate yields null and the holder is left alone.
        AdapterDelegate<List<Item>> adapterDelegate = delegatesManager.getDelegateForViewType(holder.getItemViewType());
        if (adapterDelegate != null) {
            // The cast throws ClassCastException for any registered delegate that does not
            // implement Recyclable, so each delegate added above must implement it.
            Recyclable recyclable = (Recyclable) adapterDelegate;
            recyclable.recycle(holder);
        }
    }
}
