/*
 * Adapter delegate that shows an EmptyItem as a blank row inflated from a spacer layout. It has no
 * data to bind, so its view holder's bind is empty.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class EmptyDelegate extends CommonItemAdapterDelegate<EmptyItem, CommonItemViewHolder<EmptyItem>> {

    @NonNull
    private final LayoutInflater inflater;

    @NonNull
    @Override
    public CommonItemViewHolder<EmptyItem> createViewHolder(@NonNull ViewGroup parent) {
        // Passes through to the public factory, which returns the more specific EmptyViewHolder
        // type.
        return createEmptyViewHolder(parent);
    }

    public EmptyDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Any EmptyItem matches; the item carries no state that could tell two of them apart.
        return item instanceof EmptyItem;
    }

    @NonNull
    public EmptyViewHolder createEmptyViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the RecyclerView to attach the row itself.
        return new EmptyViewHolder(inflater.inflate(R.layout.item_empty_space, parent, false));
    }

    static class EmptyViewHolder extends CommonItemViewHolder<EmptyItem> {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(EmptyItem item) {
        }
    }
}
