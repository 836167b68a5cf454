/*
 * Shows the panel of the map picker that reports the address found at the chosen point and lets
 * the user accept or cancel it. The host must call setOnViewCreatedListener and
 * setOnAddressTapOnMapFragmentListener before the view is created or a button is pressed, since
 * both are called without null checks. The host feeds results through setVisibleProgress,
 * setSearchAddress and setEnabledReadyButton. On accept, a found address is reported to metrics
 * and saved to history before it is handed to the listener.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.yandex.mapkit.GeoObject;

import java.util.HashMap;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.utils.util.SQLUtil;
import ru.yandex.yandexbus.utils.util.StrUtil;
import ru.yandex.yandexbus.utils.yandex.LoggingMetricaWrapper;

public class SearchAddressTapOnMapFragment extends Fragment {

    @InjectView(R.id.searchAddressTapOnMapAddress)
    TextView tapOnMapAddress;
    @InjectView(R.id.tapOnMapProgressBar)
    FrameLayout searchProgressBar;
    @InjectView(R.id.searchAddressTapOnMapReadyButton)
    Button searchAddressTapOnMapReadyButton;
    @InjectView(R.id.searchAddressFrameLaoyout)
    FrameLayout searchAddressFrameLaoyout;
    @InjectView(R.id.title)
    TextView title;

    private OnAddressTapOnMapFragmentListener onAddressTapOnMapFragmentListener;
    /**
     * Read from the arguments in onCreate; POINT_FROM selects the "from" title and metrics value
     * "A", and any other value selects the "where" title and "B".
     */
    private SearchAddressFragment.PointType pointType;
    private OnViewCreatedListener onViewCreatedListener;
    /**
     * Holds the last non-null address passed to setSearchAddress; a later null does not clear it.
     */
    private GeoObject resultGeoObject;

    public static SearchAddressTapOnMapFragment newInstance(SearchAddressFragment.PointType pointType) {
        SearchAddressTapOnMapFragment searchAddressTapOnMapFragment = new SearchAddressTapOnMapFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("POINT_TYPE", pointType);
        searchAddressTapOnMapFragment.setArguments(arguments);
        return searchAddressTapOnMapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so it is already set when onCreateView picks the title.
        pointType = (SearchAddressFragment.PointType) getArguments().getSerializable("POINT_TYPE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_tap_on_map, container, false);
        // Injection must come before any use of the view fields below.
        ButterKnife.inject(this, view);
        if (SearchAddressFragment.PointType.POINT_FROM.equals(pointType)) {
            title.setText(R.string.from_on_map);
        } else {
            title.setText(R.string.where_on_map);
        }
        // The panel starts with the address text shown, no progress, and the ready button disabled
        // until the host enables it.
        setVisibleProgress(false);
        setEnabledReadyButton(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the host know the injected views exist, so calls such as setSearchAddress can now
        // touch them.
        onViewCreatedListener.onViewCreated();
    }

    public void setOnAddressTapOnMapFragmentListener(OnAddressTapOnMapFragmentListener onAddressTapOnMapFragmentListener) {
        this.onAddressTapOnMapFragmentListener = onAddressTapOnMapFragmentListener;
    }

    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    @OnClick(R.id.searchAddressTapOnMapReadyButton)
    public void searchAddressTapOnMapReadyButton() {
        // Metrics and history are written only when an address was found, but the listener below
        // is called either way, possibly with null.
        if (resultGeoObject != null) {
            Map<String, Object> eventParams = new HashMap<>();
            if (SearchAddressFragment.PointType.POINT_FROM.equals(pointType)) {
                eventParams.put("point", "A");
            } else {
                eventParams.put("point", "B");
            }
            eventParams.put("source", "map point");
            LoggingMetricaWrapper.reportEvent("route.select-point", eventParams);
            SearchAddressHistory searchAddressHistory = SearchAddressHistoryHelper.createSearchAddressHistory(resultGeoObject);
            // Builds the history record from the geo object and inserts it into the local
            // database.
            SQLUtil.insertSearchAddressHistory(searchAddressHistory);
        }
        onAddressTapOnMapFragmentListener.onSelectedGeoObject(resultGeoObject);
    }

    @OnClick(R.id.searchAddressTapOnMapCancelButton)
    public void onClickCancelButton() {
        onAddressTapOnMapFragmentListener.onClose();
    }

    /**
     * Always hides the progress first. With a non-null object the name is shown
     * (StrUtil.strNotNull guards a missing name) and the normal colours are restored; with null
     * the error look is shown and resultGeoObject keeps its previous value.
     */
    public void setSearchAddress(GeoObject geoObject) {
        setVisibleProgress(false);
        if (geoObject != null) {
            resultGeoObject = geoObject;
            tapOnMapAddress.setText(StrUtil.strNotNull(geoObject.getName()));
            clearCearchError();
        } else {
            showSearchError();
        }
    }

    public void showSearchError() {
        // The error look is a red-tinted background with white text, which clearCearchError
        // reverts to a translucent gray background with black text.
        searchAddressFrameLaoyout.setBackgroundResource(R.color.yandex_background_color_gray_red);
        tapOnMapAddress.setTextColor(Color.WHITE);
        tapOnMapAddress.setText(getString(R.string.address_not_found));
    }

    public void clearCearchError() {
        tapOnMapAddress.setTextColor(Color.BLACK);
        searchAddressFrameLaoyout.setBackgroundResource(R.color.yandex_background_color_gray_alpha_90);
    }

    public void setEnabledReadyButton(boolean enabled) {
        if (enabled) {
            searchAddressTapOnMapReadyButton.setEnabled(true);
            // Colour changes with the enabled state: blue text when enabled, light gray when
            // disabled.
            searchAddressTapOnMapReadyButton.setTextColor(getResources().getColor(R.color.yandex_blue_text_color));
        } else {
            searchAddressTapOnMapReadyButton.setEnabled(false);
            searchAddressTapOnMapReadyButton.setTextColor(getResources().getColor(R.color.yandex_light_gray_text_color));
        }
    }

    public void setVisibleProgress(boolean isVisibleProgress) {
        // INVISIBLE rather than GONE keeps the hidden view's space, so the panel does not change
        // size when progress and text swap.
        if (isVisibleProgress) {
            searchProgressBar.setVisibility(View.VISIBLE);
            tapOnMapAddress.setVisibility(View.INVISIBLE);
        } else {
            tapOnMapAddress.setVisibility(View.VISIBLE);
            searchProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnAddressTapOnMapFragmentListener {

        void onClose();

        void onSelectedGeoObject(GeoObject geoObject);

    }

    public interface OnViewCreatedListener {

        void onViewCreated();

    }
}
