/*
 * Holds the views of an address row. ButterKnife.bind fills the annotated fields from the inflated
 * row. The holder also owns a CompositeSubscription, so asynchronous work for the row can be tied
 * to it and cancelled together when the row is reused.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

import rx.subscriptions.CompositeSubscription;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.address_layout)
    public LinearLayout addressLayout;
    @BindView(R.id.place_name)
    public TextView placeName;
    @BindView(R.id.place_address)
    public TextView placeAddress;
    @BindView(R.id.place_status)
    public TextView placeStatus;
    @BindView(R.id.place_distance)
    public TextView placeDistance;

    /**
     * Created once per holder and reused across binds; whoever adds to it is responsible for
     * clearing it.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public AddressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
