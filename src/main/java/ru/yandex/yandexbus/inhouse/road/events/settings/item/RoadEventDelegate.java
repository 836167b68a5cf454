/*
 * Adapter delegate that claims RoadEventItem entries and builds a RoadEventViewHolder for them.
 * Both view-holder factory methods go through one static helper, so the list path and the
 * common-item path get the same holder type, inflated against the given parent.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings.item;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class RoadEventDelegate extends CommonItemAdapterDelegate {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createRoadEventViewHolder(parent);
    }

    @Override
    public final boolean matchesItem(Item item) {
        // Only RoadEventItem instances match, and subclasses match too through instanceof.
        return item instanceof RoadEventItem;
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return createRoadEventViewHolder(parent);
    }

    private static RoadEventViewHolder createRoadEventViewHolder(ViewGroup parent) {
        return new RoadEventViewHolder(parent);
    }
}
