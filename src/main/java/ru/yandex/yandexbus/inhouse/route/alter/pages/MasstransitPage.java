/*
 * A bookmarkable page for public-transport routes that adds a transfers count and a go button
 * whose label depends on whether the route is walking only. Clicks on that button go to an
 * optional AlarmListener, held apart from the base Listener.
 */
package ru.yandex.yandexbus.inhouse.route.alter.pages;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;

public class MasstransitPage extends BookmarkableRoutePage {

	public interface AlarmListener {
		void onAlarmClicked(MasstransitPage page);
	}

	@SuppressWarnings("WeakerAccess")
	public
    @BindView(R.id.route_jumps_count)
    TextView transshipmentsCount;

    @BindView(R.id.go_btn)
    public Button alarmButton;

	private Optional<AlarmListener> listener2 = Optional.empty();

	public MasstransitPage(View itemView) {
		super(itemView);
	}

	@Override
	public void bindRoute(RouteModel route) {
		super.bindRoute(route);
		// Runs before the null check because updateAlarmButton handles a null route itself by
		// leaving the label as it is.
		updateAlarmButton(route);
		if (route != null) {
			transshipmentsCount.setText(RouteUtil.getTransfersText(transshipmentsCount.getResources(), route));
		}
	}

	@SuppressWarnings("WeakerAccess")
	void notifyAlarm(AlarmListener l) {
		l.onAlarmClicked(this);
	}

	@OnClick(R.id.go_btn)
	public void onAlarmButtonClicked() {
		listener2.ifPresent(this::notifyAlarm);
	}

	public void setListener(AlarmListener l) {
		listener2 = Optional.ofNullable(l);
	}

	private void updateAlarmButton(RouteModel route) {
		if (route == null) {
			return;
		}
		// allMatch is true for a route with no sections, so such a route also gets the walking
		// label.
		if (Stream.of(route.getRouteSections()).allMatch(section -> section.isWalk())) {
			alarmButton.setText(R.string.guidance_go_text_button);
		} else {
			alarmButton.setText(R.string.routes_alarm_go_transit);
		}
	}

}
