/*
 * Fills a pedestrian route row from the item's route model. It shows the travel time text, then
 * builds an info line from the model's distance text and a calorie figure. The figure comes from
 * the average speed and duration derived in bind.
 */
package ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

public class PedestrianVariantViewHolder extends CommonItemViewHolder<PedestrianVariantItem> {

  @BindView(R.id.time_duration)
  TextView timeDurationView;

  @BindView(R.id.time_exact)
  TextView timeExactView;

  @BindView(R.id.route_info)
  TextView routeInfoView;

  @NonNull
  private final Resources resources;

  protected PedestrianVariantViewHolder(View itemView) {
    super(itemView);
    resources = itemView.getResources();
  }

  @Override
  protected void bind(PedestrianVariantItem item) {
    PedestrianRouteModel route = item.getRoute();
    timeDurationView.setText(route.getTravelTimeText());

    final String distanceText = route.getDistanceText();
    // Units are converted before the speed division. Example: 2000 m over 1800 s gives distanceKM
    // 2, timeHours 0.5 and speedKMH 4.
    final double timeHours = route.getTravelTimeSeconds() / 3600d;
    final double distanceKM = route.getDistance() / 1000d;
    final double speedKMH = distanceKM / timeHours;
    // RouteUtil receives the speed, the fixed 70d and the duration in hours. Its result is shown
    // through String.valueOf as is.
    final String calories = String.valueOf(RouteUtil.calculateCalories(speedKMH, 70d, timeHours));

    // The pattern takes the model's own distance text rather than the computed kilometres.
    final String routeInfo = resources.getString(
        R.string.eta_pedestrian_detailed_pattern,
        distanceText, calories
    );
    routeInfoView.setText(routeInfo);
  }

}
