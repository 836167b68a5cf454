/*
 * Renders the row that offers to open another app for a stop and reports taps as AppItem values.
 * The holder labels its button from the item's vehicle type. On each bind the delegate attaches a
 * click listener that pushes the bound item into a subject exposed by getItems.
 */
package ru.yandex.yandexbus.inhouse.stop.card.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.stop.card.items.AppItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.subjects.PublishSubject;

public class OpenAppDelegate extends CommonItemAdapterDelegate<AppItem, OpenAppDelegate.ViewHolder> {
    /**
     * Being a PublishSubject, it delivers a click only to observers already subscribed when the
     * click happens.
     */
    private final PublishSubject<AppItem> openAppClicks = PublishSubject.create();
    private final LayoutInflater inflater;

    public OpenAppDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean matchesItem(@NonNull Item item) {
        return item instanceof AppItem;
    }

    @Override
    public void bindItem(AppItem item, ViewHolder holder) {
        super.bindItem(item, holder);
        // Setting the listener again on each bind keeps the captured item matched to the row's
        // current content after recycling.
        holder.openAppButton.setOnClickListener(view -> onOpenAppClick(item, view));
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.stop_open_app_item, parent, false));
    }

    private void onOpenAppClick(AppItem item, View view) {
        openAppClicks.onNext(item);
    }

    @NonNull
    @Override
    public Observable<AppItem> getItems() {
        return openAppClicks;
    }

    static class ViewHolder extends CommonItemViewHolder<AppItem> {
        @BindView(R.id.open_app_button)
        TextView openAppButton;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(AppItem item) {
            // Only UNDERGROUND and RAILWAY choose a label; for any other type setText is not
            // called, so the button keeps the text it already has.
            if (item.vehicleType == VehicleType.UNDERGROUND) {
                openAppButton.setText(R.string.open_yandex_underground);
            } else if (item.vehicleType == VehicleType.RAILWAY) {
                openAppButton.setText(R.string.open_yandex_railway);
            }
        }
    }
}
