/*
 * Picks an address point by letting the user pan the map, treating the camera centre as the chosen
 * point. A helper built in onViewCreated receives each camera move and is given the target
 * together with whether the move has finished. Taps and long taps are ignored, so selection
 * follows only the camera. The fragment listens on the default EventBus only while resumed, and on
 * a network connection event it passes the current camera target to the helper again as a finished
 * move.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;

import de.greenrobot.event.EventBus;

import ru.yandex.yandexbus.fragment.route.BaseMapFragment;
import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;
import ru.yandex.yandexbus.utils.helper.SearchAddressTapOnMapHelper;
import ru.yandex.yandexbus.utils.util.UiUtil;

public class SearchAddressOnMapFragment extends BaseMapFragment implements InputListener, CameraListener {

    private SearchAddressTapOnMapHelper searchAddressTapOnMapHelper;
    private SearchAddressFragment.PointType pointType;

    /**
     * The point type is always stored, but the latitude and longitude are stored only when a
     * position is given, so onViewCreated can check for both keys to decide whether to centre the
     * map.
     */
    public static SearchAddressOnMapFragment newInstance(SearchAddressFragment.PointType pointType, Point myPosition) {
        SearchAddressOnMapFragment searchAddressOnMapFragment = new SearchAddressOnMapFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("POINT_TYPE", pointType);
        if (myPosition != null) {
            arguments.putDouble("KEY_LAT_MY_POSITION", myPosition.getLatitude());
            arguments.putDouble("KEY_LON_MY_POSITION", myPosition.getLongitude());
        }

        searchAddressOnMapFragment.setArguments(arguments);
        return searchAddressOnMapFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means onEvent is called only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView so the point type is set by the time the helper or the
        // base class might ask getPointType.
        pointType = (SearchAddressFragment.PointType) getArguments().getSerializable("POINT_TYPE");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before the listeners are added, because onCameraPositionChanged calls the
        // helper without a null check.
        searchAddressTapOnMapHelper = new SearchAddressTapOnMapHelper(getActivity(), this, map.getMap());
        searchAddressTapOnMapHelper.showTapOnMapFragment();
        addInputListener(this);
        addCameraListener(this);
        jamsButton.setVisibility(View.GONE);

        // Both keys are checked because newInstance writes neither when no position is given;
        // without them the map keeps whatever camera position the base class set.
        if (getArguments().containsKey("KEY_LAT_MY_POSITION") && getArguments().containsKey("KEY_LON_MY_POSITION")) {
            double myLat = getArguments().getDouble("KEY_LAT_MY_POSITION");
            double myLon = getArguments().getDouble("KEY_LON_MY_POSITION");
            Point myPoint = new Point(myLat, myLon);
            // Zoom 13 is the fixed starting zoom around the user's position.
            UiUtil.moveMap(map.getMap(), myPoint, 13.0f, false);
        }
    }

    /**
     * Left empty because the selected point is the camera target, not the tapped spot.
     */
    @Override
    public void onMapTap(Map map, Point point) {
    }

    @Override
    public void onMapLongTap(Map map, Point point) {
    }

    public SearchAddressFragment.PointType getPointType() {
        return pointType;
    }

    @Override
    public void onCameraPositionChanged(Map map, CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
        // Fires for every step of a pan; finished is true only when the camera stops, so the
        // helper can tell an ongoing drag from a settled position.
        searchAddressTapOnMapHelper.setSelectedPoint(cameraPosition.getTarget(), finished);
    }

    public void onEvent(NetworkConnectionEvent event) {
        // Sends the current centre again as a finished position, so the point is handled again
        // once a network connection event arrives.
        searchAddressTapOnMapHelper.setSelectedPoint(map.getMap().getCameraPosition().getTarget(), true);
    }
}
