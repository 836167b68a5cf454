package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.Response;
import com.yandex.mapkit.search.SearchOptions;
import com.yandex.mapkit.search.SearchType;
import com.yandex.mapkit.search.Session;

import de.greenrobot.event.EventBus;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.adapter.AddressListItemClickListener;
import ru.yandex.yandexbus.inhouse.controller.SearchController;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.inhouse.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper;
import ru.yandex.yandexbus.inhouse.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.inhouse.utils.util.AddressHistoryUtils;

/**
 * The oldest route screen's search for one end of the route (made by
 * fragment.builder.SearchAddressFragmentBuilder). With no text it shows the
 * SearchAddressDefaultFragment (the user's location, a pick on the map, the history); typed text
 * is searched near the map's or the user's position and the results listed. The address picked
 * goes out as a SearchAddressEvent and is kept in the history; the search then closes.
 */
public class SearchAddressFragment extends BaseFragment implements TextWatcher, AddressListItemClickListener {

    public static final String KEY_POINT_TYPE = "POINT_TYPE";
    public static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    public static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";
    public static final String KEY_LAT_CAMERA_POSITION = "KEY_LAT_CAMERA_POSITION";
    public static final String KEY_LON_CAMERA_POSITION = "KEY_LON_CAMERA_POSITION";

    /** The screen that opened the search; the picked address reaches it as a SearchAddressEvent. */
    public interface Listener {
    }

    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.searchButtonStop)
    ImageView searchButtonStop;

    private PointType pointType;
    @Nullable
    private Point myPosition;
    @Nullable
    private Point cameraPosition;
    @Nullable
    private Session session;
    private SearchAddressDefaultFragment defaultFragment;
    private AddressSuggestResultsFragment resultsFragment;

    /** The picked address goes out as a SearchAddressEvent, so the listener is kept nowhere. */
    public void setListener(@Nullable Listener listener) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        pointType = (PointType) args.getSerializable(KEY_POINT_TYPE);
        myPosition = readPoint(args, KEY_LAT_MY_POSITION, KEY_LON_MY_POSITION);
        cameraPosition = readPoint(args, KEY_LAT_CAMERA_POSITION, KEY_LON_CAMERA_POSITION);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    private static Point readPoint(Bundle args, String latKey, String lonKey) {
        return args.containsKey(latKey) && args.containsKey(lonKey)
                ? new Point(args.getDouble(latKey), args.getDouble(lonKey)) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEditText.addTextChangedListener(this);
        searchButtonStop.setOnClickListener(v -> searchEditText.setText(""));
        searchButtonStop.setVisibility(View.GONE);

        // The default screen goes to the same fragment manager as this one, where the route
        // screen looks for it by its simple name.
        defaultFragment = SearchAddressDefaultFragment.newInstance(pointType, myPosition);
        resultsFragment = new AddressSuggestResultsFragment();
        Bundle resultsArgs = new Bundle();
        // The results list names the ends in the older app's terms.
        resultsArgs.putSerializable(KEY_POINT_TYPE,
                ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment.PointType.valueOf(pointType.name()));
        if (myPosition != null) {
            resultsArgs.putDouble(KEY_LAT_MY_POSITION, myPosition.getLatitude());
            resultsArgs.putDouble(KEY_LON_MY_POSITION, myPosition.getLongitude());
        }
        resultsFragment.setArguments(resultsArgs);
        resultsFragment.setClickListener(this);
        getFragmentManager().beginTransaction()
                .add(R.id.searchAddressContainer, defaultFragment, SearchAddressDefaultFragment.class.getSimpleName())
                .add(R.id.searchAddressContainer, resultsFragment)
                .hide(resultsFragment)
                .commit();
    }

    @Override
    public void onDestroyView() {
        cancelSearch();
        if (!getFragmentManager().isStateSaved()) {
            getFragmentManager().beginTransaction().remove(defaultFragment).remove(resultsFragment).commit();
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each edit cancels the search under way; an empty field shows the default screen again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        cancelSearch();
        boolean empty = s.length() == 0;
        searchButtonStop.setVisibility(empty ? View.GONE : View.VISIBLE);
        getFragmentManager().beginTransaction()
                .show(empty ? defaultFragment : resultsFragment)
                .hide(empty ? resultsFragment : defaultFragment)
                .commit();
        if (!empty) {
            search(s.toString());
        }
    }

    private void search(final String text) {
        Point near = cameraPosition != null ? cameraPosition : myPosition;
        if (near == null) {
            return;
        }
        SearchOptions options = new SearchOptions();
        options.setSearchTypes(SearchType.GEO.value | SearchType.BIZ.value);
        if (myPosition != null) {
            options.setUserPosition(myPosition);
        }
        session = SearchController.getInstance().getSearchManager().submit(text, near, options, new Session.SearchListener() {
            @Override
            public void onSearchResponse(Response response) {
                if (isAdded()) {
                    resultsFragment.showResults(text, response.getCollection().getChildren());
                }
            }

            @Override
            public void onSearchError(com.yandex.runtime.Error error) {
            }
        });
    }

    private void cancelSearch() {
        if (session != null) {
            session.cancel();
            session = null;
        }
    }

    @Override
    public void onItemClick(GeoObject geoObject) {
        SearchAddressHistory history = SearchAddressHistoryHelper.createHistoryEntry(geoObject);
        AddressHistoryUtils.addToHistory(history);
        EventBus.getDefault().post(new SearchAddressEvent(history, pointType));
    }

    /**
     * Whichever part of the search picked the address (the list, the user's location, the map),
     * the search closes once it is picked.
     */
    public void onEvent(SearchAddressEvent event) {
        KeyboardHelper.hideKeyboard(searchEditText);
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
