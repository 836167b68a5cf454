/*
 * Lets a list adapter recognise HintItem entries and build their rows from the
 * settings_carshare_hint layout. matchesItem decides which items this delegate handles. Both
 * view-holder creation methods go through createHintHolder, so either entry point yields the same
 * kind of HintViewHolder.
 */
package ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.delegate;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.HintItem;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.viewholder.HintViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class HintDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    /**
     * The inflater is kept and reused for every holder this delegate creates.
     */
    public HintDelegate(final LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull final Item item) {
        return item instanceof HintItem;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent) {
        return createHintHolder(parent);
    }

    @Override
    @NonNull
    public CommonItemViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        return createHintHolder(parent);
    }

    @NonNull
    public HintViewHolder createHintHolder(@NonNull final ViewGroup parent) {
        // Passing false for attachToRoot applies the parent's layout parameters to the row but
        // leaves attaching it to the RecyclerView.
        return new HintViewHolder(inflater.inflate(R.layout.settings_carshare_hint, parent, false));
    }
}
