/*
 * Adds a progress row to the stop card list. Progess items get the progress layout, and binding
 * has no data to apply.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.Progess;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ProgressDelegate extends CommonItemAdapterDelegate<Progess, ProgressDelegate.ViewHolder> {

    @NonNull
    private final LayoutInflater inflater;

    public ProgressDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Every Progess instance matches.
        return item instanceof Progess;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, which leaves attaching the view to the list.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_progress_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Progess> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Progess item) {

        }
    }
}
