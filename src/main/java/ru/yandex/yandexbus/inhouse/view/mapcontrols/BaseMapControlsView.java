/*
 * Connects the map control widgets to a presenter through MapControlsContract.View. The
 * constructor binds the widgets from a root view and turns clicks on the jams, location, compass
 * and zoom buttons into Rx streams, which the getters hand out. The remaining methods apply the
 * presenter's commands to the widgets. Traffic events and the jams toggle go through a
 * TrafficLevelHandler built over the jams button and level text, camera updates go to the
 * compass's controller, and the navigation group is moved by rewriting its RelativeLayout rules.
 */
package ru.yandex.yandexbus.inhouse.view.mapcontrols;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.handler.TrafficLevelHandler;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.view.CompassButton;

import ru.yandex.yandexbus.inhouse.view.mapcontrols.camera.ZoomEvent;

import rx.Observable;

public class BaseMapControlsView implements MapControlsContract.View {

    /**
     * The click streams are built once in the constructor, so each call to a getter returns the
     * same Observable instance.
     */
    private final Observable<Void> jamsButtonClicks;
    private final Observable<Void> myLocationButtonClicks;
    private final Observable<ZoomEvent> zoomEvents;
    private final Observable<Void> compassClicks;

    @BindView(R.id.map_compass_button)
    protected CompassButton compass;
    @BindView(R.id.jams_button)
    protected ImageButton jamsButton;
    @BindView(R.id.zoom_in_button)
    protected View zoomInButton;
    @BindView(R.id.zoom_out_button)
    protected View zoomOutButton;
    @BindView(R.id.my_location_map_button)
    protected View myLocationMapButton;
    @BindView(R.id.jams_level)
    protected TextView jamsLevel;
    @BindView(R.id.jams_layout)
    protected View jamsLayout;
    @BindView(R.id.map_navigation_buttons)
    protected View navigationButtons;
    @BindView(R.id.map_controls_container)
    protected View rootView;
    private final TrafficLevelHandler trafficLevelHandler;

    public BaseMapControlsView(@NonNull View btbView) {
        // This must run first: it fills the @BindView fields from btbView, and every line after it
        // uses those fields.
        ButterKnife.bind(this, btbView);
        this.trafficLevelHandler = new TrafficLevelHandler(jamsButton, jamsLevel);
        trafficLevelHandler.setJamsButton(jamsButton);
        trafficLevelHandler.setJamsLevel(jamsLevel);
        // The compass starts hidden, whatever the layout XML says.
        compass.setVisibility(View.GONE);
        this.jamsButtonClicks = RxView.clicks(jamsButton);
        this.myLocationButtonClicks = RxView.clicks(myLocationMapButton);
        // share() lets several subscribers use one click subscription on the compass, so they do
        // not each subscribe to the button on their own.
        this.compassClicks = RxView.clicks(compass).share();
        // Both zoom buttons feed one stream, in click order: a tap on zoom in emits ZOOM_IN and a
        // tap on zoom out emits ZOOM_OUT.
        this.zoomEvents = Observable.merge(RxView.clicks(zoomInButton).map(click -> ZoomEvent.ZOOM_IN),
                RxView.clicks(zoomOutButton).map(click -> ZoomEvent.ZOOM_OUT));
    }

    @Override
    public void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<ZoomEvent> zoomEvents() {
        return zoomEvents;
    }

    @Override
    public Observable<Void> jamsButtonClicks() {
        return jamsButtonClicks;
    }

    @Override
    public Observable<Void> myLocationButtonClicks() {
        return myLocationButtonClicks;
    }

    @Override
    public Observable<Void> compassClicks() {
        return compassClicks;
    }

    /**
     * Takes a raw visibility constant, so subclasses can set VISIBLE, INVISIBLE or GONE on both
     * zoom buttons at once.
     */
    protected void setZoomButtonsVisibility(int visibility) {
        zoomInButton.setVisibility(visibility);
        zoomOutButton.setVisibility(visibility);
    }

    @Override
    public void setJamsLayoutVisible(boolean enabled) {
        jamsLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleTrafficEvent(TrafficEvent trafficEvent) {
        // Only LOADING, EXPIRED and CHANGED reach the handler; any other type falls to default and
        // is ignored.
        switch (trafficEvent.type) {
            case LOADING:
                trafficLevelHandler.onTrafficLoading();
                break;
            case EXPIRED:
                trafficLevelHandler.onTrafficExpired();
                break;
            case CHANGED:
                // a change without a known level is shown as expired
                trafficEvent.level.ifPresentOrElse(trafficLevelHandler::onTrafficChanged,
                        trafficLevelHandler::onTrafficExpired);
                break;
            default:
                break;
        }
    }

    @Override
    public void setJamsEnabled(boolean jamsEnabled) {
        trafficLevelHandler.setJamsEnabled(jamsEnabled);
    }

    @Override
    public void setZoomButtonsVisible(boolean visible) {
        // Hiding uses INVISIBLE rather than GONE, so the zoom buttons keep their space and nearby
        // views do not shift, unlike in setRootVisible and setJamsLayoutVisible.
        setZoomButtonsVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateCamera(CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource,
                             CameraController.Background background) {
        compass.getCompassController().updateCamera(cameraPosition, cameraUpdateSource, background);
    }

    @Override
    public void updateNavigationLayout(NavigationGroupState state) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) navigationButtons.getLayoutParams();
        // The params object is reused across calls, so each branch sets one vertical rule and
        // clears the other two with 0. For example, a call with TOP and then one with BOTTOM would
        // otherwise leave both parent-alignment rules active. Any gravity other than TOP or BOTTOM
        // centres the group.
        switch (state.gravity) {
            case Gravity.TOP:
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                break;
            case Gravity.BOTTOM:
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                break;
            default:
                lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                break;
        }
        int bottomMargin;
        // A null resource means no bottom margin; otherwise the dimension resource is turned into
        // whole pixels.
        if (state.bottomMarginRes == null) {
            bottomMargin = 0;
        } else {
            bottomMargin = rootView.getResources().getDimensionPixelSize(state.bottomMarginRes.intValue());
        }
        // The left, top and right margins are also reset to 0 here, whatever the layout gave them.
        lp.setMargins(0, 0, 0, bottomMargin);
        // Setting the params again makes the view apply the changed rules and margin on its next
        // layout.
        navigationButtons.setLayoutParams(lp);
    }
}
