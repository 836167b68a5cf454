/*
 * Holds seven views of a favourite-stop card: header layout, user name and stop name texts, menu
 * image, vehicle list container, loading spinner and error view. ButterKnife.bind in the
 * constructor fills every annotated field from itemView, so other code can reach them without
 * repeated lookups.
 */
package ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.yandex.yandexbus.R;

public class StopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_layout)
    public RelativeLayout headerLayout;
    @BindView(R.id.stop_user_name)
    public TextView stopUserName;
    @BindView(R.id.stop_name)
    public TextView stopName;
    @BindView(R.id.menu_image)
    public ImageView menuImage;
    @BindView(R.id.vehicle_list)
    public LinearLayout vehicleList;
    /**
     * loadingSpinner and error are typed as plain View, so any view class under those ids fits,
     * and only View methods are reachable without a cast.
     */
    @BindView(R.id.loading_spinner)
    public View loadingSpinner;
    @BindView(R.id.error)
    public View error;


    public StopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
