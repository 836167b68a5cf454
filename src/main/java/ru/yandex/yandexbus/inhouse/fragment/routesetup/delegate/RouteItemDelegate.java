/*
 * Renders a RouteItem as a favorite route card in a delegation-based list. The delegate passes the
 * favorite_route_card layout and the RouteItem type to its base class, and builds a
 * RouteItemViewHolder for each root view it is given. The holder hides the route preview, divider
 * and edit menu once, when it is created. bind then fills the title, travel time and both
 * addresses from the item, and shows the error view only for an ERROR status.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup.delegate;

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

class RouteItemDelegate extends SimpleAdapterDelegate<RouteItem> {
    @Override
    protected CommonItemViewHolder<RouteItem> createHolder(View root) {
        return new RouteItemViewHolder(root);
    }

    public RouteItemDelegate(@NonNull Context context) {
        super(context, R.layout.favorite_route_card, RouteItem.class);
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

        public RouteItemViewHolder(View itemView) {
            super(itemView);
            // The bound fields are used right after super(itemView), so they must already be set
            // when the super constructor returns, or these calls throw a NullPointerException.
            routeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            editMenu.setVisibility(View.GONE);

            // setBackgroundResource resets the padding, so it is restored afterwards
            int bottom = routeLayout.getPaddingBottom();
            int top = routeLayout.getPaddingTop();
            int right = routeLayout.getPaddingRight();
            int left = routeLayout.getPaddingLeft();

            // The padding has to be read before this call, because this call is what changes it;
            // reading it afterwards would only restore the altered values.
            routeLayout.setBackgroundResource(R.drawable.button_background_selector);
            routeLayout.setPadding(left, top, right, bottom);
        }

        @Override
        protected void bind(RouteItem item) {
            RouteModel routeModel = item.routeModel;
            routeName.setVisibility(View.VISIBLE);

            // An empty title falls back to the default name resource, while a null title is not
            // equal to "" and takes the else branch.
            if("".equals(item.route.getTitle())){
                routeName.setText(R.string.fav_route_default_name);
            }
            else {
                routeName.setText(item.route.getTitle());
            }
            travelTime.setText(routeModel.getTravelTimeText());
            travelTime.setVisibility(View.VISIBLE);
            departureAddress.setText(item.departure);
            destinationAddress.setText(item.destination);

            // Both address views are set to full opacity on every bind, which replaces whatever
            // alpha they had before.
            ViewCompat.setAlpha(departureAddress, 1.f);
            ViewCompat.setAlpha(destinationAddress, 1.f);

            boolean errorStatus = item.status == RouteItem.Status.ERROR;
            // Any status other than ERROR hides the error view, so it goes away again when a later
            // item bound here is not in error.
            error.setVisibility(errorStatus ? View.VISIBLE : View.GONE);
        }
    }
}
