/*
 * Holds the two buttons of a location-picking row, one for the current location and one for
 * showing on the map. ButterKnife.bind looks them up by id while the holder is built.
 */
package ru.yandex.yandexbus.inhouse.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class PickLocationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.searchAddressMyLocationButton)
    public Button myLocation;
    @BindView(R.id.searchAddressShowOnMapButton)
    public Button showOnMap;

    public PickLocationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
