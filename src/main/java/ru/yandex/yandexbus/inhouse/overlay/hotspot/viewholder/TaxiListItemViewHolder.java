/*
 * Holds the views of one taxi list row: separator, icon, name and estimate text. They are looked
 * up from the row's root view at construction.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class TaxiListItemViewHolder {
    @NonNull
    public final View root;
    @BindView(R.id.separator)
    public View separator;
    @BindView(R.id.taxi_estimation)
    public TextView taxiEstimation;
    @BindView(R.id.taxi_icon)
    public ImageView taxiIcon;
    @BindView(R.id.taxi_name)
    public TextView taxiName;

    public TaxiListItemViewHolder(@NonNull View root) {
        this.root = root;
        // Must come after root is assigned. It fills each @BindView field and throws if a required
        // view is missing or has the wrong type.
        ButterKnife.bind(this, root);
    }
}
