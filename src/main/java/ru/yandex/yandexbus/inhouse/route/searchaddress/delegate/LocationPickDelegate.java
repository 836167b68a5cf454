/*
 * Adapter delegate that renders the location pick row and turns its two buttons into Rx event
 * streams. Each bound holder wires the buttons to push into the delegate's shared subjects,
 * chooses a pin icon from the item's point type, and shows the my-location button only for a
 * selected item. Recycling detaches the listeners, so subscribers receive clicks only from rows
 * that are currently bound.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress.delegate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.route.searchaddress.item.LocationPickItem;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.subjects.PublishSubject;

import timber.log.Timber;

public class LocationPickDelegate extends SimpleAdapterDelegate<LocationPickItem> {

    /**
     * Each click emits null. As PublishSubjects, these deliver only to subscribers present at that
     * moment, so earlier clicks are not replayed.
     */
    public final PublishSubject<Void> userLocationClicks = PublishSubject.create();
    public final PublishSubject<Void> showOnMapClicks = PublishSubject.create();

    public LocationPickDelegate(Context context) {
        super(context, R.layout.route_pick_location, LocationPickItem.class);
    }

    @Override
    public final CommonItemViewHolder<LocationPickItem> createHolder(View view) {
        return new LocationPickItemViewHolder(view);
    }

    /**
     * An inner, non-static class, so its handlers can reach the enclosing delegate's subjects.
     */
    protected class LocationPickItemViewHolder extends CommonItemViewHolder<LocationPickItem> {
        @BindView(R.id.user_location_button)
        protected View myLocation;

        @BindView(R.id.select_on_map_button)
        protected View showOnMap;
        @BindView(R.id.select_on_map_icon)
        protected ImageView showOnMapIcon;

        public LocationPickItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(LocationPickItem item) {
            myLocation.setOnClickListener(this::onUserLocationClick);
            showOnMap.setOnClickListener(this::onShowOnMapClick);

            // From, home and work points share the from pin, and only the to point gets the to
            // pin. Any other type logs an error and keeps whatever icon the reused view last
            // showed.
            switch (item.pointType) {
                case POINT_FROM:
                case POINT_HOME_ADDRESS:
                case POINT_WORK_ADDRESS:
                    showOnMapIcon.setImageResource(R.drawable.search_from_pin);
                    break;
                case POINT_TO:
                    showOnMapIcon.setImageResource(R.drawable.search_to_pin);
                    break;
                default:
                    Timber.e("Don't know what icon to use with " + item.pointType);
                    break;
            }

            myLocation.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        }

        private void onUserLocationClick(View view) {
            userLocationClicks.onNext(null);
        }

        private void onShowOnMapClick(View view) {
            showOnMapClicks.onNext(null);
        }

        @Override
        public final void onRecycled() {
            myLocation.setOnClickListener(null);
            showOnMap.setOnClickListener(null);

            // Listeners are cleared before the base recycle, so a recycled view stops forwarding
            // clicks into the subjects.
            super.onRecycled();
        }
    }
}
