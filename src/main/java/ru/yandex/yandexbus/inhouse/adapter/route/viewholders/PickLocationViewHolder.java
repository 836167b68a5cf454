/*
 * Holds the two location-pick buttons of a row; ButterKnife.bind fills both fields when the holder
 * is created.
 */
package ru.yandex.yandexbus.inhouse.adapter.route.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class PickLocationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.searchAddressShowOnMapButton)
    public Button showOnMap;

    @BindView(R.id.searchAddressMyLocationButton)
    public Button myLocation;

    public PickLocationViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
