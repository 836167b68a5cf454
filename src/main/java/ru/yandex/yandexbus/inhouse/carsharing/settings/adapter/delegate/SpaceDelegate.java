/*
 * Produces blank spacer rows for SpaceItem entries. Nothing is inflated: the inflater only lends
 * its Context for a bare View, whose real size is set later in SpaceViewHolder.bind.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.delegate;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.SpaceItem;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder.SpaceViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class SpaceDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    public SpaceDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public SpaceViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View space = new View(inflater.getContext());
        // Layout params must exist here because SpaceViewHolder.bind reads getLayoutParams and
        // edits the result in place, and a view that was never given params returns null.
        // WRAP_CONTENT only holds the place until bind applies the item's dimension.
        space.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new SpaceViewHolder(space);
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof SpaceItem;
    }
}
