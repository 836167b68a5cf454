/*
 * Holds the views of one mass-transit list row. They are looked up from the row's root view at
 * construction. ButterKnife.bind fills the public fields, and callers then read and populate them
 * directly.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class MassTransListItemViewHolder {
    @BindView(R.id.bookmark_icon)
    public ImageButton bookmarkButton;
    @BindView(R.id.bookmark_icon_placeholder)
    public View bookmarkButtonPlaceholder;
    @BindView(R.id.vehicle_container_frequency)
    public LinearLayout containerFrequency;
    @BindView(R.id.vehicle_icon_container)
    public FrameLayout iconContainer;
    @BindView(R.id.vehicle_name)
    public TextView name;
    @NonNull
    public final View root;
    @BindView(R.id.separator)
    public View separator;
    /**
     * Three separate text views for frequency values, grouped under containerFrequency.
     */
    @BindView(R.id.vehicle_frequency1)
    public TextView vehicleFrequency1;
    @BindView(R.id.vehicle_frequency2)
    public TextView vehicleFrequency2;
    @BindView(R.id.vehicle_frequency3)
    public TextView vehicleFrequency3;
    @BindView(R.id.vehicle_layout)
    public View vehicleLayout;

    public MassTransListItemViewHolder(@NonNull View root) {
        this.root = root;
        // Must come after root is assigned. Binding fills every @BindView field from root and
        // throws if a required view is missing or has the wrong class.
        ButterKnife.bind(this, root);
    }
}
