/*
 * Provides a loading row for the panel list. The delegate matches items of type Progess and
 * inflates the progress layout for them. Its ViewHolder binds no data, so the row shows exactly as
 * the layout defines it. TransportOpenView registers this delegate in its adapter right after the
 * summary delegate.
 */
package ru.yandex.yandexbus.inhouse.transport.open.delegate;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.transport.open.items.Progess;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ProgressDelegate extends CommonItemAdapterDelegate<Progess, ProgressDelegate.ViewHolder> {

    private final LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        return inflateViewHolder(viewGroup);
    }

    public ProgressDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof Progess;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup container) {
        // attachToRoot is false; the container only supplies layout params, and the RecyclerView
        // attaches the view.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_progress_item, container, false));
    }

    static class ViewHolder extends CommonItemViewHolder<Progess> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(Progess progess) {

        }
    }
}
