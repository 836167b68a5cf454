/*
 * Adapter delegate for the loading row, matching LoadingItem. The constructor picks the layout
 * once per delegate: the one-argument form uses item_loading and the form with an extra byte uses
 * item_loading_fill. Every holder it creates then inflates that layout, and bind sets nothing.
 */
package ru.yandex.yandexbus.inhouse.velobike.card.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.velobike.card.items.LoadingItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class LoadingDelegate extends CommonItemAdapterDelegate {

    private final LayoutInflater inflater;
    /**
     * Fixed at construction, so one delegate never mixes the two loading layouts.
     */
    private final int layoutId;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateLoading(parent);
    }

    @Override
    public final CommonItemViewHolder createViewHolder(ViewGroup parent) {
        return inflateLoading(parent);
    }

    /**
     * Default form, which uses the plain loading layout.
     */
    public LoadingDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
        layoutId = R.layout.item_loading;
    }

    // The extra parameter only selects this overload, which uses the filling loading layout.
    public LoadingDelegate(LayoutInflater inflater, byte fill) {
        this.inflater = inflater;
        layoutId = R.layout.item_loading_fill;
    }

    @Override
    public final boolean matchesItem(Item item) {
        return item instanceof LoadingItem;
    }

    private LoadingViewHolder inflateLoading(ViewGroup parent) {
        // Inflates whichever layout the constructor chose, with attachToRoot false so the adapter
        // attaches the row.
        View view = inflater.inflate(layoutId, parent, false);
        return new LoadingViewHolder(view);
    }

    static class LoadingViewHolder extends CommonItemViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(Object item) {
        }
    }
}
