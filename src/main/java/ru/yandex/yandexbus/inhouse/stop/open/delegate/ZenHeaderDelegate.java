/*
 * Shows the ZenHeader item as a fixed list row. The delegate claims only ZenHeader items and
 * inflates stop_open_zen_header_item, and its holder's bind sets nothing, so the row shows only
 * what the layout holds.
 */
package ru.yandex.yandexbus.inhouse.stop.open.delegate;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.stop.open.items.ZenHeader;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class ZenHeaderDelegate extends CommonItemAdapterDelegate<ZenHeader, ZenHeaderDelegate.ViewHolder> {
    @NonNull
    private final LayoutInflater inflater;

    public ZenHeaderDelegate(@NonNull LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    protected boolean matchesItem(@NonNull Item item) {
        return item instanceof ZenHeader;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_zen_header_item, parent, false));
    }

    static class ViewHolder extends CommonItemViewHolder<ZenHeader> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * bind is empty because the row uses no data from the item; every header row looks the
         * same whatever ZenHeader it receives.
         */
        @Override
        protected void bind(ZenHeader zenHeader) { }
    }
}
