/*
 * Shows address history entries. For each SearchAddressHistoryItem it inflates a
 * search_address_card holder, then subscribes to the item's observable. When a
 * SearchAddressHistoryModel arrives, it fills in name, description, working hours and distance and
 * makes the card clickable. Subscriptions live on the holder and are cleared in recycle, which the
 * adapter calls from onViewRecycled.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.delegates;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.route.Recyclable;
import ru.yandex.yandexbus.inhouse.adapter.route.items.SearchAddressHistoryItem;
import ru.yandex.yandexbus.inhouse.adapter.route.viewholders.AddressViewHolder;
import ru.yandex.yandexbus.inhouse.model.SearchAddressHistoryModel;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.functions.Action1;
import rx.observers.Observers;

public class AddressDelegate implements AdapterDelegate<List<Item>>, Recyclable {
    private final LayoutInflater inflater;
    private final ItemClickListener itemClickListener;

    public AddressDelegate(LayoutInflater inflater, ItemClickListener itemClickListener) {
        this.inflater = inflater;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Item> items, int position) {
        return items.get(position) instanceof SearchAddressHistoryItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AddressViewHolder(inflater.inflate(R.layout.search_address_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Item> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        final SearchAddressHistoryItem item = (SearchAddressHistoryItem) items.get(position);
        final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;

        // Only the last position gets the selector background; in a five-item list that is
        // position 4. Setting a background resource can replace the view's padding with the
        // drawable's, so the four padding values are read first and written back afterwards.
        if (position == items.size() - 1) {
            int bottom = addressViewHolder.addressLayout.getPaddingBottom();
            int top = addressViewHolder.addressLayout.getPaddingTop();
            int right = addressViewHolder.addressLayout.getPaddingRight();
            int left = addressViewHolder.addressLayout.getPaddingLeft();
            addressViewHolder.addressLayout.setBackgroundResource(R.drawable.button_background_selector);
            addressViewHolder.addressLayout.setPadding(left, top, right, bottom);
        }

        // Clearing the old listener means a tap before the new model arrives does nothing, instead
        // of reporting a previous item's model.
        addressViewHolder.addressLayout.setOnClickListener(null);
        // Observers.create takes an onNext and an onError action. Each emitted value is cast to
        // SearchAddressHistoryModel, so any other type throws ClassCastException. An error hides
        // status and distance but leaves name and address as they were.
        addressViewHolder.subscriptions.add(item.getObservable().subscribe(Observers.create(new Action1() {
            @Override
            public void call(Object o) {
                bindAddress(addressViewHolder, (SearchAddressHistoryModel) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                addressViewHolder.placeStatus.setVisibility(View.GONE);
                addressViewHolder.placeDistance.setVisibility(View.GONE);
            }
        })));
    }

    /**
     * Every emission installs a new click listener capturing that model, so a tap reports the most
     * recent value received.
     */
    void bindAddress(final AddressViewHolder addressViewHolder, final SearchAddressHistoryModel item) {
        addressViewHolder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddressClick(item, view);
            }
        });

        addressViewHolder.placeName.setText(item.getAddress());
        addressViewHolder.placeAddress.setText(item.getDescription());

        String workingHours = item.getWorkingTime();
        // TextUtils.isEmpty treats null and an empty string alike, so missing working hours hide
        // the status view rather than showing a blank line.
        if (TextUtils.isEmpty(workingHours)) {
            addressViewHolder.placeStatus.setVisibility(View.GONE);
        } else {
            addressViewHolder.placeStatus.setVisibility(View.VISIBLE);
            addressViewHolder.placeStatus.setText(workingHours);
        }

        String distance = item.getDistance();
        if (TextUtils.isEmpty(distance)) {
            addressViewHolder.placeDistance.setVisibility(View.GONE);
        } else {
            addressViewHolder.placeDistance.setText(distance);
            addressViewHolder.placeDistance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the model reaches the listener; the clicked view is not passed on.
     */
    void onAddressClick(SearchAddressHistoryModel item, View v) {
        itemClickListener.onItemClick(item);
    }

    @Override
    public void recycle(RecyclerView.ViewHolder holder) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        // Runs when the adapter recycles the holder, clearing the subscriptions gathered in
        // onBindViewHolder so they do not outlive this binding.
        addressViewHolder.subscriptions.clear();
    }

    public interface ItemClickListener {
        void onItemClick(SearchAddressHistoryModel address);
    }
}
