/*
 * Holds the views of a favourite-route card together with a CompositeSubscription that
 * RouteDelegate fills on bind and clears on recycle. After binding, the constructor hides the
 * route view and the divider for every card this holder serves.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.view.RouteView;

import rx.subscriptions.CompositeSubscription;

public class RouteViewHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.error)
    public View error;

    /**
     * Owned by this holder for its whole life; RouteDelegate clears it rather than replacing it.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public RouteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind, because these fields are still null before it.
        routeView.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }
}
