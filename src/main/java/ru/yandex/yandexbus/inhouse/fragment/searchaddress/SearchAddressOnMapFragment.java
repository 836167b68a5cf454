/*
 * Address picker that works by moving the map. Every camera change passes the camera target to
 * MapPointController.updatePosition. Confirming with the navigation button saves the chosen
 * address to history, posts it on the EventBus together with the point type, logs it and removes
 * the fragment. The controller lives from onViewCreated to onDestroyView, and the address receiver
 * lives from onCreate to onDestroy. The EventBus registration holds only between onResume and
 * onPause, so network events reach the fragment only while it is resumed. The public display
 * methods (showGeoObjectAddress, showAddressError, resetAddressView, setProgressVisible,
 * setNavigationButtonState) are not called from inside this class except through each other and in
 * setup.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.InputListener;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.mapview.MapView;

import de.greenrobot.event.EventBus;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.BusApplication;
import ru.yandex.yandexbus.inhouse.fragment.BaseMapFragment;
import ru.yandex.yandexbus.inhouse.geometry.PointKt;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.receiver.AddressReceiver;
import ru.yandex.yandexbus.inhouse.receiver.AddressReceiverImpl;
import ru.yandex.yandexbus.inhouse.utils.analytics.Analytics;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsConstants;
import ru.yandex.yandexbus.inhouse.utils.events.NetworkConnectionEvent;
import ru.yandex.yandexbus.inhouse.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.inhouse.utils.geo.MapPointController;
import ru.yandex.yandexbus.inhouse.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.inhouse.utils.screen.ScreenType;
import ru.yandex.yandexbus.inhouse.utils.util.AddressHistoryUtils;
import ru.yandex.yandexbus.inhouse.utils.util.StrUtil;

public class SearchAddressOnMapFragment extends BaseMapFragment implements CameraListener, InputListener{
    private PointType pointType;

    @BindView(R.id.searchAddressTapOnMapAddress)
    TextView tapOnMapAddress;

    @BindView(R.id.tapOnMapProgressBar)
    View searchProgressBar;

    @BindView(R.id.searchAddressFrameLaoyout)
    FrameLayout searchAddressFrameLaoyout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.nav_btn)
    ImageButton navigationBtn;

    private MapPointController addressMapController;
    private GeoObject selectedGeoObject;
    private AddressReceiver addressReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressReceiver = new AddressReceiverImpl();
        addressReceiver.register(getActivity());
        // getArguments() is dereferenced here, so the fragment needs an arguments bundle before
        // onCreate.
        pointType = (PointType) getArguments().getSerializable("POINT_TYPE");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // POINT_FROM gets the "from" title; every other point type, including null, gets the
        // "where" title.
        title.setText(PointType.POINT_FROM.equals(pointType) ? R.string.from : R.string.where);
        setProgressVisible(false);
        setNavigationButtonState(false);
        // The controller needs the map held by the base class, so it is built after
        // super.onViewCreated and before the camera listener is added, since
        // onCameraPositionChanged uses it.
        addressMapController = new MapPointController(getActivity(), this, map.getMap());
        addInputListener((InputListener) this);
        addCameraListener((CameraListener) this);
        jamsButton.setVisibility(View.GONE);

        // The camera moves to the stored position only when both coordinate keys are present.
        if (getArguments().containsKey("KEY_LAT_MY_POSITION") && getArguments().containsKey("KEY_LON_MY_POSITION")) {
            double lat = getArguments().getDouble("KEY_LAT_MY_POSITION");
            double lon = getArguments().getDouble("KEY_LON_MY_POSITION");
            getCameraController().moveTo(new Point(lat, lon), 13F);
        }
        // The first position given to the controller is the current city's centre when a city is
        // set; only without a city does it take the camera target, which by then reflects any move
        // above.
        CityLocationInfo cityInfo = BusApplication.getInstance().getSettingsService().regionSettings.getCurrentCity().getValue();
        Point currentPos = cityInfo == null ? map.getMap().getCameraPosition().getTarget()
                : PointKt.toMapkitPoint(cityInfo.getCenter());

        addressMapController.updatePosition(currentPos, false);
    }

    /** The picker sets its map up in onViewCreated, once its controller stands. */
    @Override
    protected void initMap(MapView map) {
    }

    @Override
    @LayoutRes
    protected int getToolbarLayoutRes() {
        return R.layout.fragment_search_address_toobar;
    }

    @Override
    public void onMapTap(final Map map, final Point point) {

    }

    @Override
    public void onMapLongTap(final Map map, final Point point) {

    }

    public PointType getPointType() {
        return pointType;
    }

    @Override
    public void onCameraPositionChanged(
            final Map map,
            final CameraPosition cameraPosition,
            final CameraUpdateSource cameraUpdateSource,
            final boolean finished) {
        // Each camera change, whether still moving or finished, is forwarded with its target, and
        // the finished flag is passed through unchanged.
        addressMapController.updatePosition(cameraPosition.getTarget(), finished);
    }

    public void onEvent(NetworkConnectionEvent event) {
        // After a network change, the lookup is run again at the current camera target with
        // finished set to true, as if the camera had just stopped.
        addressMapController.updatePosition(map.getMap().getCameraPosition().getTarget(), true);
    }

    @Override
    public void onDestroyView() {
        addressMapController.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This pairs with the register call in onCreate on the same activity.
        addressReceiver.unregister(getActivity());
        super.onDestroy();
    }

    @OnClick(R.id.nav_btn)
    public void onClickCancelButton() {
        // With no address chosen, the button only closes the fragment. With one, the entry is
        // saved, posted with the point type so subscribers know which end it fills, logged as a
        // map-point choice, and the fragment is then closed.
        if (selectedGeoObject != null) {
            SearchAddressHistory history = SearchAddressHistoryHelper.createHistoryEntry(selectedGeoObject);
            AddressHistoryUtils.addToHistory(history);
            EventBus.getDefault().post(new SearchAddressEvent(history, pointType));
            Analytics.logAddressSelected(history, AnalyticsConstants.ClickSource.MAP_POINT);
        }
        closeFragment();
    }

    public void showGeoObjectAddress(GeoObject geoObject) {
        setProgressVisible(false);
        // A null result keeps the previous selection and shows the error style, so a later confirm
        // still uses the last good address.
        if (geoObject != null) {
            selectedGeoObject = geoObject;
            tapOnMapAddress.setText(StrUtil.nullToEmpty(geoObject.getName()));
            resetAddressView();
        } else {
            showAddressError();
        }
    }

    public void showAddressError() {
        // The error style is a grey-red background with white text; resetAddressView restores
        // black text on the grey background.
        searchAddressFrameLaoyout.setBackgroundResource(R.color.yandex_background_color_gray_red);
        tapOnMapAddress.setTextColor(0xffffffff);
        tapOnMapAddress.setText(getString(R.string.error_alert_adress));
    }

    public void resetAddressView() {
        // The null checks let these run while views are unbound; showAddressError has no such
        // checks.
        if (tapOnMapAddress != null) {
            tapOnMapAddress.setTextColor(0xff000000);
        }
        if (searchAddressFrameLaoyout != null) {
            searchAddressFrameLaoyout.setBackgroundResource(R.color.yandex_background_color_gray_alpha_90);
        }
    }

    public void setNavigationButtonState(boolean isOk) {
        if (navigationBtn != null) {
            navigationBtn.setImageResource(isOk ? R.drawable.navbar_ok : R.drawable.navbar_back);
        }
    }

    public void setProgressVisible(boolean show) {
        // Both views are needed; if either is unbound, nothing changes. Otherwise exactly one of
        // the spinner and the address text is shown, and INVISIBLE keeps the hidden one's layout
        // space.
        if (searchProgressBar == null || tapOnMapAddress == null) return;
        if (show) {
            searchProgressBar.setVisibility(View.VISIBLE);
            tapOnMapAddress.setVisibility(View.INVISIBLE);
        } else {
            tapOnMapAddress.setVisibility(View.VISIBLE);
            searchProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    private void closeFragment() {
        // The removal is committed without adding to the back stack.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    public ScreenType.Screen getScreenType() {
        return ScreenType.Screen.SEARCH_RESULTS;
    }
}
