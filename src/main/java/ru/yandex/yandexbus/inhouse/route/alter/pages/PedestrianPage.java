/*
 * A bookmarkable page for walking routes that shows the distance and an estimated calorie count;
 * clicks on the go button go to an optional GoListener.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public class PedestrianPage extends BookmarkableRoutePage {

	public interface GoListener {
		void onGoClicked(PedestrianPage page);
	}

	@SuppressWarnings("WeakerAccess")
	public
    @BindView(R.id.route_distance)
    TextView distanceView;
    @BindView(R.id.route_calories_count)
    public TextView caloriesCountView;
	private Optional<GoListener> listener3 = Optional.empty();

	public PedestrianPage(View itemView) {
		super(itemView);
	}

	public void setListener(GoListener l) {
		listener3 = Optional.ofNullable(l);
	}

	@Override
	public void bindRoute(RouteModel route) {
		super.bindRoute(route);
		if (route != null) {
			// The route must be a PedestrianRouteModel for the distance-text cast. Speed comes
			// from distance over time: 3000 m in 2160 s gives 3 km in 0.6 h, so 5 km/h.
			double hours = route.getTravelTimeSeconds() / 3600.0;
			double kilometres = route.getDistance() / 1000.0;
			double speed = kilometres / hours;

			distanceView.setText(((PedestrianRouteModel) route).getDistanceText());
			// assumes a body weight of 70 kg
			int calories = estimateCalories(speed, 70, hours);
			caloriesCountView.setText(caloriesCountView.getResources().getString(R.string.route_calories_count, calories));
		}
	}

	/**
	 * Multiplies the per-kilogram hourly cost by weight and hours, then truncates to an int. At 5
	 * km/h the polynomial gives about 4.088, so 70 kg over 0.6 h yields 171.68, shown as 171.
	 */
	private int estimateCalories(double walkingSpeedKPH, double weightKg, double timeHr) {
		// walking energy cost per kilogram per hour as a polynomial of the speed
		double c = (0.0215 * Math.pow(walkingSpeedKPH, 3) - 0.1765 * Math.pow(walkingSpeedKPH, 2) + 0.8710 * walkingSpeedKPH + 1.4577);
		return (int) (c * weightKg * timeHr);
	}

	@SuppressWarnings("WeakerAccess")
	void notifyGo(GoListener l) {
		l.onGoClicked(this);
	}

	@OnClick(R.id.go_btn)
	public void onGoButtonClick() {
		listener3.ifPresent(this::notifyGo);
	}
}
