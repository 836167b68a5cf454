/*
 * Adapter delegate that claims CardHeaderItem entries and inflates a fixed layout for them. Both
 * view-holder factory methods share createCardHeaderViewHolder, and binding leaves the inflated
 * view as it is, so every header looks the same.
 */
package ru.yandex.yandexbus.inhouse.common.cards.delegate;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.inhouse.common.cards.item.CardHeaderItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class CardHeaderDelegate extends CommonItemAdapterDelegate {

    @LayoutRes
    private final int layout;

    private LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // This returns the same holder as createViewHolder, so either entry point yields an
        // identical header view.
        return createCardHeaderViewHolder(parent);
    }

    @NonNull
    @Override
    public CommonItemViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createCardHeaderViewHolder(parent);
    }

    public CardHeaderDelegate(LayoutInflater inflater, @LayoutRes int layout) {
        this.inflater = inflater;
        this.layout = layout;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof CardHeaderItem;
    }

    @NonNull
    public CardHeaderViewHolder createCardHeaderViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params only and the RecyclerView
        // attaches the view itself.
        return new CardHeaderViewHolder(inflater.inflate(layout, parent, false));
    }


    static class CardHeaderViewHolder extends CommonItemViewHolder<CardHeaderItem> {

        CardHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(CardHeaderItem item) {

        }
    }

}
