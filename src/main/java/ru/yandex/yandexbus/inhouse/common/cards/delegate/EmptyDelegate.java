/*
 * Adapter delegate that claims EmptyItem entries and gives each one a view inflated from the
 * empty-space layout. Its holder binds nothing, so the row only takes up room in the list.
 */
package ru.yandex.yandexbus.inhouse.common.cards.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class EmptyDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;

    @Override
    public final boolean matchesItem(Item item) {
        // Only EmptyItem instances match; any other item gets false here.
        return item instanceof EmptyItem;
    }

    /**
     * Both creation entry points go through inflateViewHolder, so either path yields the same
     * EmptyViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    private EmptyViewHolder inflateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params in the XML resolve.
        View view = inflater.inflate(R.layout.item_empty_space, viewGroup, false);
        return new EmptyViewHolder(view);
    }

    public EmptyDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    static class EmptyViewHolder extends CommonItemViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing to bind: the layout carries no per-item data.
         */
        @Override
        public final void bind(Object item) {

        }
    }
}
