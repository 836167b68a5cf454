/*
 * Shows a map screen with a toolbar, a traffic toggle, zoom and my-location buttons, and a bottom
 * panel that callers fill with their own content. onCreateView inflates and injects the views,
 * disables rotation, applies the stored traffic setting, centres on the saved region, and creates
 * the location listener and manager. onResume and onPause start and stop MapKit, the map and
 * location updates in mirrored order. The traffic flag lives in SettingsManager and drives both
 * the button's selected state and the traffic layer. Input and camera listeners and bottom-panel
 * content can be added only after the view exists.
 */
package ru.yandex.yandexbus.fragment.route;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.location.LocationManager;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.mapview.MapView;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.CityLocationInfo;
import ru.yandex.yandexbus.utils.util.SettingsManager;
import ru.yandex.yandexbus.utils.util.UiUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;
import ru.yandex.yandexbus.utils.yandex.PlacemarkLocationListener;

public class BaseMapFragment extends Fragment {

    @InjectView(R.id.map)
    protected MapView map;
    @InjectView(R.id.bottomFrameLayout)
    protected FrameLayout bottomFrameLayout;
    @InjectView(R.id.toolbar)
    protected Toolbar toolbar;
    @InjectView(R.id.toolbar_back_button)
    protected ImageButton toolbarBackButton;
    @InjectView(R.id.toolbar_title)
    protected TextView toolbarTitle;
    @InjectView(R.id.toolbar_menu_button)
    protected ImageButton toolbarMenuButton;
    @InjectView(R.id.jams_button)
    protected ImageButton jamsButton;

    /**
     * Receives location updates while the fragment is resumed; its last known location is what
     * onMyLocationClicked moves the camera to.
     */
    private PlacemarkLocationListener locationListener;
    private LocationManager locationManager;
    /**
     * The back arrow pops this fragment's back stack when it has entries, and otherwise falls back
     * to the activity's own back handling.
     */
    View.OnClickListener onToolbarBackButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popBackStack();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_base, container, false);
        // Must run before the map and button accesses below, since injection is what fills those
        // fields.
        ButterKnife.inject(this, view);
        map.getMap().setRotateGesturesEnabled(false);
        map.getMap().getTrafficLayer().setTrafficVisible(SettingsManager.isJamsEnabled());
        CityLocationInfo currentRegion = new SettingsManager().getCurrentRegion();
        // With no saved region the camera keeps whatever position the map starts with.
        if (currentRegion != null) {
            UiUtil.moveMapWithGlobalLayoutListener(map, currentRegion.center, currentRegion.zoom, false);
        }
        locationListener = new PlacemarkLocationListener(getActivity(), map.getMap());
        // Created once per view, but only resumed and subscribed in onResume.
        locationManager = MapKitFactory.getInstance().createLocationManager();
        toolbarBackButton.setOnClickListener(onToolbarBackButtonClickListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the jams button with the stored setting, which may have changed while the
        // fragment was paused.
        updateView();
        MapKitFactory.getInstance().onResume();
        map.onResume();
        locationManager.resume();
        // Subscribed on every resume and unsubscribed on every pause, so the listener gets updates
        // only while the fragment is visible.
        locationManager.subscribeForLocationUpdates(20.0, 1000L, 20.0, locationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume in reverse order: drop the subscription before suspending the manager,
        // then pause the map and MapKit.
        locationManager.unsubscribe(locationListener);
        locationManager.suspend();
        map.onPause();
        MapKitFactory.getInstance().onPause();
    }

    protected void popBackStack() {
        // The fragment manager is null-checked because a detached fragment has none; a missing
        // activity likewise turns the call into a no-op.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @OnClick(R.id.jams_button)
    public void jamsSwitcher() {
        // Inverts the stored flag: if traffic is currently on (true), checked becomes false, "off"
        // is reported, and false is saved.
        boolean checked = !SettingsManager.isJamsEnabled();
        Map<String, Object> params = new HashMap<>();
        params.put("state", checked ? "on" : "off");
        LoggingMetricaWrapper.reportEvent("layers.change-traffic", params);
        SettingsManager.setJamsEnabled(checked);
        // The button and the layer are both refreshed only after the new value is saved, so they
        // read the updated setting.
        updateView();
        this.map.getMap().getTrafficLayer().setTrafficVisible(SettingsManager.isJamsEnabled());
    }

    @OnClick(R.id.zoom_in_button)
    public void zoomIn() {
        CameraPosition cameraPosition = map.getMap().getCameraPosition();
        // Keeps the current target and raises the zoom by one step, for example from 12 to 13;
        // zoomOut mirrors this with minus one.
        UiUtil.moveMap(map.getMap(), cameraPosition.getTarget(), cameraPosition.getZoom() + 1, true);
        LoggingMetricaWrapper.reportEvent("map.zoom-in");
    }

    @OnClick(R.id.zoom_out_button)
    public void zoomOut() {
        CameraPosition cameraPosition = map.getMap().getCameraPosition();
        UiUtil.moveMap(map.getMap(), cameraPosition.getTarget(), cameraPosition.getZoom() - 1, true);
        LoggingMetricaWrapper.reportEvent("map.zoom-out");
    }

    @OnClick(R.id.my_location_map_button)
    public void onMyLocationClicked() {
        // With no location fix yet, the click does nothing and no event is reported.
        if (locationListener.getCurrentLocation() != null) {
            LoggingMetricaWrapper.reportEvent("map.locate-user");
            UiUtil.moveMap(map.getMap(), locationListener.getCurrentLocation().getPosition());
        }
    }

    private void updateView() {
        jamsButton.setSelected(SettingsManager.isJamsEnabled());
    }

    public void addInputListener(InputListener inputListener) {
        map.getMap().addInputListener(inputListener);
    }

    public void addCameraListener(CameraListener cameraListener) {
        map.getMap().addCameraListener(cameraListener);
    }

    public void addViewToBottomFrameLayout(View view) {
        // Clears earlier content first so the panel always holds just the newly supplied view.
        bottomFrameLayout.removeAllViews();
        bottomFrameLayout.addView(view);
    }

    public void showBottomFrameLayout() {
        // Changes visibility only and leaves the panel's content in place.
        bottomFrameLayout.setVisibility(View.VISIBLE);
    }

    public void hideBottomFrameLayout () {
        bottomFrameLayout.setVisibility(View.GONE);
    }

}
