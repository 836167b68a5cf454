/*
 * Shows the address under a point picked on the map, with a progress indicator while the lookup
 * runs and an error state when nothing is found. The host creates it through newInstance,
 * registers both listeners before the view is created, then feeds lookup results through
 * setSearchAddress and toggles setVisibleProgress and setEnabledReadyButton. Pressing the
 * navigation button logs and saves the last found GeoObject, if there is one, and reports it. It
 * then always asks the listener to close.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.mapkit.GeoObject;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.inhouse.fragment.BundleKeys;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.utils.EventLogger;
import ru.yandex.yandexbus.inhouse.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.inhouse.utils.util.SQLUtil;
import ru.yandex.yandexbus.inhouse.utils.util.StrUtil;

public class SearchAddressTapOnMapFragment extends Fragment {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.searchAddressTapOnMapAddress)
    TextView tapOnMapAddress;
    @InjectView(R.id.tapOnMapProgressBar)
    View searchProgressBar;
    @InjectView(R.id.searchAddressFrameLaoyout)
    FrameLayout searchAddressFrameLaoyout;
    @InjectView(R.id.nav_btn)
    ImageButton navigationBtn;

    /**
     * Last non-null lookup result; a later null result shows an error but keeps this value, so the
     * button still returns it.
     */
    private GeoObject resultGeoObject;
    private PointType pointType;
    private OnAddressTapOnMapFragmentListener onAddressTapOnMapFragmentListener;
    private OnViewCreatedListener onViewCreatedListener;

    public static SearchAddressTapOnMapFragment newInstance(PointType pointType) {
        SearchAddressTapOnMapFragment fragment = new SearchAddressTapOnMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(BundleKeys.POINT_TYPE, pointType);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchAddressTapOnMapFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.pointType = (PointType) args.getSerializable(BundleKeys.POINT_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_tap_on_map, container, false);
        ButterKnife.inject(this, view);

        // The title reads "from" for POINT_FROM and "where" for any other type, including null.
        title.setText((PointType.POINT_FROM.equals(pointType) ? R.string.from : R.string.where));

        // Starts with the address visible, no spinner, and the back icon instead of the ok icon.
        setVisibleProgress(false);
        setEnabledReadyButton(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called unconditionally, so the listener must be set before the view is created.
        this.onViewCreatedListener.onViewCreated();
    }

    public void setOnAddressTapOnMapFragmentListener(OnAddressTapOnMapFragmentListener onAddressTapOnMapFragmentListener) {
        this.onAddressTapOnMapFragmentListener = onAddressTapOnMapFragmentListener;
    }

    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    @OnClick(R.id.nav_btn)
    public void onClickCancelButton() {
        if (resultGeoObject != null) {
            Map<String, Object> eventParams = new HashMap<>();
            // Logs which end of the route was set: A for POINT_FROM, B otherwise.
            eventParams.put("point", PointType.POINT_FROM == pointType ? "A" : "B");
            eventParams.put("source", "map point");
            EventLogger.logEvent("route.select-point", eventParams);

            // Saves the chosen point to search history before notifying the listener.
            SearchAddressHistory searchAddressHistory = SearchAddressHistoryHelper.createHistoryEntry(resultGeoObject);
            SQLUtil.saveSearchAddressHistory(searchAddressHistory);
            this.onAddressTapOnMapFragmentListener.onSelectedGeoObject(resultGeoObject);
        }
        // Runs whether or not an address was found, so with no result the button only closes.
        this.onAddressTapOnMapFragmentListener.onClose();
    }

    public void setSearchAddress(GeoObject geoObject) {
        setVisibleProgress(false);
        if (geoObject != null) {
            this.resultGeoObject = geoObject;
            // A null name is shown as empty text through nullToEmpty.
            tapOnMapAddress.setText(StrUtil.nullToEmpty(geoObject.getName()));
            clearSearchError();
        } else {
            showSearchError();
        }
    }

    /**
     * Gray-red background with white error text; setSearchAddress later replaces the text, and
     * clearSearchError restores the colors.
     */
    public void showSearchError() {
        searchAddressFrameLaoyout.setBackgroundResource(R.color.yandex_background_color_gray_red);
        tapOnMapAddress.setTextColor(Color.WHITE);

        tapOnMapAddress.setText(getString(R.string.error_alert_adress));
    }

    public void clearSearchError() {
        // The null checks let this run before the views are bound or after they are reset.
        if (tapOnMapAddress != null) {
            tapOnMapAddress.setTextColor(Color.BLACK);
        }
        if (searchAddressFrameLaoyout != null) {
            searchAddressFrameLaoyout.setBackgroundResource(R.color.yandex_background_color_gray_alpha_90);
        }
    }

    /**
     * Only swaps the icon between ok and back; the click handler is the same either way.
     */
    public void setEnabledReadyButton(boolean isShow) {
        if (navigationBtn != null) {
            navigationBtn.setImageResource(isShow ? R.drawable.navbar_ok : R.drawable.navbar_back);
        }
    }

    /**
     * Does nothing until both views are bound. The address and the spinner take turns: one is
     * visible, the other INVISIBLE, so the layout keeps its size.
     */
    public void setVisibleProgress(boolean isShow) {
        if (searchProgressBar != null && tapOnMapAddress != null) {
            if (isShow) {
                searchProgressBar.setVisibility(View.VISIBLE);
                tapOnMapAddress.setVisibility(View.INVISIBLE);
            } else {
                tapOnMapAddress.setVisibility(View.VISIBLE);
                searchProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Host callbacks for onClickCancelButton: onSelectedGeoObject fires only when a result exists,
     * and onClose fires every time.
     */
    public interface OnAddressTapOnMapFragmentListener {
        void onSelectedGeoObject(GeoObject geoObject);

        void onClose();
    }

    public interface OnViewCreatedListener {
        void onViewCreated();
    }
}
