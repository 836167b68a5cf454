/*
 * Shows saved routes as selectable cards in the route setup list, using the favorite route card
 * layout for RouteItem. Each holder hides the card's route view, divider and edit menu once and
 * gives the card a selector background. bind fills the name, travel time and both addresses, and
 * shows the error view only for failed items.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup.delegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.view.RouteView;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

@SuppressWarnings("WeakerAccess")
class RouteItemDelegate extends SimpleAdapterDelegate<RouteItem> {

    public RouteItemDelegate(@NonNull Context context) {
        super(context, R.layout.favorite_route_card, RouteItem.class);
    }

    @Override
    protected CommonItemViewHolder<RouteItem> createHolder(View view) {
        return new RouteItemViewHolder(view);
    }

    class RouteItemViewHolder extends CommonItemViewHolder<RouteItem> {

        @BindView(R.id.route_layout)
        public RelativeLayout routeLayout;

        @BindView(R.id.route_name)
        public TextView routeName;

        @BindView(R.id.departure_address)
        public TextView departureAddress;

        @BindView(R.id.destination_address)
        public TextView destinationAddress;

        @BindView(R.id.travel_time)
        public TextView travelTime;

        @BindView(R.id.edit_menu)
        public ImageView editMenu;

        @BindView(R.id.route_frame)
        public RouteView routeView;

        @BindView(R.id.error)
        public View error;

        @BindView(R.id.divider)
        public View divider;

        public RouteItemViewHolder(View view) {
            super(view);

            // These three views are hidden once for each holder, and bind never shows them again,
            // so they stay hidden through recycling.
            routeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            editMenu.setVisibility(View.GONE);

            // setting a background resource resets the padding, so it is restored afterwards
            final int bottom = routeLayout.getPaddingBottom();
            final int top = routeLayout.getPaddingTop();
            final int right = routeLayout.getPaddingRight();
            final int left = routeLayout.getPaddingLeft();

            routeLayout.setBackgroundResource(R.drawable.button_background_selector);
            routeLayout.setPadding(left, top, right, bottom);
        }

        @Override
        protected void bind(RouteItem item) {
            final RouteModel route = item.routeModel;
            // Visibility and alpha are set on every bind rather than assumed, because a recycled
            // holder may carry state from its previous item.
            routeName.setVisibility(View.VISIBLE);
            // An empty title falls back to the default route name string; a null title fails this
            // check and is passed to setText as it is.
            if ("".equals(item.route.getTitle())) {
                routeName.setText(R.string.fav_route_default_name);
            } else {
                routeName.setText(item.route.getTitle());
            }
            travelTime.setText(route.getTravelTimeText());
            travelTime.setVisibility(View.VISIBLE);
            departureAddress.setText(item.departure);
            destinationAddress.setText(item.destination);
            // Resets both address lines to full opacity whatever alpha the reused views had
            // before.
            ViewCompat.setAlpha(departureAddress, 1.0f);
            ViewCompat.setAlpha(destinationAddress, 1.0f);
            // Only the ERROR status shows the error view; every other status hides it.
            final boolean errorState = item.status == RouteItem.Status.ERROR;
            error.setVisibility(errorState ? View.VISIBLE : View.GONE);
        }
    }
}
