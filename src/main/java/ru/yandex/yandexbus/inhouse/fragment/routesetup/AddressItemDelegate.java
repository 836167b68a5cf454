/*
 * Adapter delegate that shows AddressHistoryItem entries as history address cards, with each
 * item's title and description. The parent delegate takes the card layout and the item class.
 * createHolder supplies the holder whose fields the view binding fills by id before bind reads
 * them.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class AddressItemDelegate extends SimpleAdapterDelegate<AddressHistoryItem> {

    public AddressItemDelegate(@NonNull Context context) {
        super(context, R.layout.route_history_address_card, AddressHistoryItem.class);
    }

    @Override
    protected CommonItemViewHolder<AddressHistoryItem> createHolder(final View view) {
        return new HistoryAddressViewHolder(view);
    }

    /**
     * The binding class writes these fields directly, so they must stay reachable from this
     * package.
     */
    class HistoryAddressViewHolder extends CommonItemViewHolder<AddressHistoryItem> {

        @BindView(R.id.address_layout)
        public LinearLayout addressLayout;

        @BindView(R.id.place_name)
        public TextView placeName;

        @BindView(R.id.place_address)
        public TextView placeAddress;

        public HistoryAddressViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bind(AddressHistoryItem data) {
            // The title goes to the name line and the description to the address line. Both are
            // read from the item's wrapped route history entry.
            placeName.setText(data.routeHistoryItem.getTitle());
            placeAddress.setText(data.routeHistoryItem.getDescription());
        }

        @Override
        protected void onRecycled() {
            // Clears any click listener on the card, so a recycled row keeps no handler tied to
            // the item it showed before. The parent's recycle step runs after that.
            addressLayout.setOnClickListener(null);
            super.onRecycled();
        }
    }
}
