/*
 * Shows an address history entry as a card in a delegating list adapter. The delegate is
 * registered for AddressHistoryItem with the history address card layout. Each card gets a
 * HistoryAddressViewHolder, which fills its views from the entry's title and description.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class AddressItemDelegate extends SimpleAdapterDelegate<AddressHistoryItem> {

    public AddressItemDelegate(@NonNull Context context) {
        super(context, R.layout.route_history_address_card, AddressHistoryItem.class);
    }

    @Override
    protected CommonItemViewHolder<AddressHistoryItem> createHolder(View view) {
        return new HistoryAddressViewHolder(view);
    }

    class HistoryAddressViewHolder extends CommonItemViewHolder<AddressHistoryItem> {

        @BindView(R.id.place_name)
        public TextView placeName;

        @BindView(R.id.place_address)
        public TextView placeAddress;

        @BindView(R.id.address_layout)
        public LinearLayout addressLayout;

        public HistoryAddressViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bind(AddressHistoryItem item) {
            // The title goes to the name line and the description to the address line; a null
            // historyItem would throw here.
            placeName.setText(item.historyItem.getTitle());
            placeAddress.setText(item.historyItem.getDescription());
        }

        @Override
        protected void onRecycled() {
            // Removes the click listener before the base recycling runs, so a reused holder keeps
            // none from its earlier use.
            addressLayout.setOnClickListener(null);
            super.onRecycled();
        }
    }
}
