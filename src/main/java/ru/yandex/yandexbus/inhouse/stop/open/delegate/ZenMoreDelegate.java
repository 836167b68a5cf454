/*
 * Adapter delegate that claims ZenMore entries and renders each one with the fixed
 * stop_open_zen_more_item layout. Both view-holder factory methods share createZenMoreViewHolder.
 * Because the layout shows no data from the item, the holder's bind() does nothing.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenMore;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ZenMoreDelegate extends CommonItemAdapterDelegate<ZenMore, ZenMoreDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public ZenMoreDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        // Only ZenMore instances are matched; every other item type is left to other delegates.
        return item instanceof ZenMore;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createZenMoreViewHolder(parent);
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return createZenMoreViewHolder(parent);
    }

    @NonNull
    public ViewHolder createZenMoreViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so RecyclerView adds the view itself while the parent still
        // supplies layout params.
        return new ViewHolder(inflater.inflate(R.layout.stop_open_zen_more_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<ZenMore> {
        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(ZenMore item) { }
    }
}
