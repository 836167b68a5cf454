/*
 * Provides the row with a current-location button and a show-on-map button. It claims
 * LocationPickItem positions, inflates route_pick_location, and wires both buttons once when the
 * holder is created, forwarding taps to ContentClickListener. The row carries no per-item data, so
 * binding and recycling do nothing.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.route.Recyclable;
import ru.yandex.yandexbus.inhouse.adapter.route.items.LocationPickItem;
import ru.yandex.yandexbus.inhouse.adapter.route.viewholders.PickLocationViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class LocationPickDelegate implements AdapterDelegate<List<Item>>, Recyclable {
    private final LayoutInflater inflater;
    private final ContentClickListener contentClickListener;

    public LocationPickDelegate(LayoutInflater inflater, ContentClickListener contentClickListener) {
        this.inflater = inflater;
        this.contentClickListener = contentClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof LocationPickItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Listeners are attached at creation rather than in bind because they don't depend on the
        // position; a reused holder keeps them.
        PickLocationViewHolder viewHolder = new PickLocationViewHolder(inflater.inflate(R.layout.route_pick_location, parent, false));
        viewHolder.myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleMyLocationClick(view);
            }
        });
        viewHolder.showOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleShowOnMapClick(view);
            }
        });
        return viewHolder;
    }

    /**
     * Nothing on this row depends on the item, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
    }

    /**
     * Empty, yet needed: the adapter casts every delegate to Recyclable when a holder is recycled.
     */
    @Override
    public void recycle(RecyclerView.ViewHolder holder) {
    }

    /**
     * The tapped view is ignored; both listener callbacks take no arguments.
     */
    void handleMyLocationClick(View v) {
        contentClickListener.onMyLocationClick();
    }

    void handleShowOnMapClick(View v) {
        contentClickListener.onShowOnMapClick();
    }

    public interface ContentClickListener {
        void onMyLocationClick();

        void onShowOnMapClick();
    }
}
