/*
 * Base view holder for route rows: it shows the route's travel time and sets the go button's label
 * from the route type. Its two view fields are filled by GuidanceViewHolder_ViewBinding. This
 * constructor binds nothing; the subclass in this package calls ButterKnife.bind itself.
 */
package ru.yandex.yandexbus.inhouse.route.alter.delegates;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteType;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

class GuidanceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.go_btn)
    Button alarmButton;

    @BindView(R.id.route_travel_time)
    TextView estimatedTime;

    GuidanceViewHolder(View itemView) {
        super(itemView);
    }

    void bindRoute(RouteModel route) {
        // A null route leaves the views exactly as they were, including any content from an
        // earlier binding.
        if (route != null) {
            estimatedTime.setText(route.getTravelTimeText());
            // Resource id 0 removes any background that had been set on the time text.
            estimatedTime.setBackgroundResource(0);
            bindButtonText(route);
        }
    }

    private void bindButtonText(RouteModel route) {
        RouteType routeType = route.getRouteType();

        // Pedestrian routes get the guidance label, and every other route type gets the transit
        // alarm label.
        if (routeType == RouteType.PEDESTRIAN) {
            alarmButton.setText(R.string.guidance_go_text_button);
        } else {
            alarmButton.setText(R.string.routes_alarm_go_transit);
        }
    }
}
