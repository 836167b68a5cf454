/*
 * Adapter delegate that inflates route_pick_location for LocationPickItem rows and turns taps on
 * the row's two buttons into two click streams. Binding a holder wires its buttons to push onto
 * the delegate's subjects, and recycling detaches those listeners. Subscribers of
 * observeMyLocationClicks and observeShowOnMapClicks get one null Void per tap, from whichever row
 * is showing.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchaddress.delegate;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.item.LocationPickItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observable;
import rx.subjects.PublishSubject;

public class LocationPickDelegate extends SimpleAdapterDelegate<LocationPickItem> {
    /**
     * Both subjects are shared by every holder this delegate creates. As PublishSubjects, they
     * give a subscriber only the taps made after it subscribes.
     */
    private final PublishSubject<Void> myLocationSubject = PublishSubject.create();
    private final PublishSubject<Void> showOnMapSubject = PublishSubject.create();

    public LocationPickDelegate(Context context) {
        super(context, R.layout.route_pick_location, LocationPickItem.class);
    }

    /**
     * Returned typed as Observable, so onNext is not part of what callers see.
     */
    public Observable<Void> observeMyLocationClicks() {
        return this.myLocationSubject;
    }

    public Observable<Void> observeShowOnMapClicks() {
        return this.showOnMapSubject;
    }

    @Override
    protected CommonItemViewHolder<LocationPickItem> createHolder(View itemView) {
        return new LocationPickItemViewHolder(itemView);
    }

    protected class LocationPickItemViewHolder extends CommonItemViewHolder<LocationPickItem> {
        @BindView(R.id.searchAddressMyLocationButton)
        protected Button myLocation;
        @BindView(R.id.searchAddressShowOnMapButton)
        protected Button showOnMap;

        public LocationPickItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(LocationPickItem item) {
            // Listeners are set again on every bind. The item carries no data, so the bound item
            // is not read.
            this.myLocation.setOnClickListener(v -> myLocationSubject.onNext(null));
            this.showOnMap.setOnClickListener(v -> showOnMapSubject.onNext(null));
        }

        @Override
        protected void onRecycled() {
            // Removing the listeners on recycle means a pooled row holds no callbacks into this
            // delegate's subjects until it is bound again.
            this.myLocation.setOnClickListener(null);
            this.showOnMap.setOnClickListener(null);
            super.onRecycled();
        }
    }
}
