/*
 * Shows search results in a RecyclerView, or a not-found view when there are none. The point type
 * and an optional current position travel through the arguments bundle built by newInstance and
 * are read back in onCreate. onCreateView finds the list and both containers. The parent then
 * pushes each result set through updateData, which builds a new adapter from that state.
 */
package ru.yandex.yandexbus.fragment.searchAddress;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.SearchAddressVariantAdapter;

/**
 * The places found for the address the user picked, to choose from; a choice is saved to the
 * history and posted for the route's end. Without results it shows "not found".
 */
public class SearchAddressFoundVariantFragment extends Fragment {
    /**
     * These keys hold the position's coordinates, and onCreate rebuilds a Point only when both are
     * present.
     */
    public static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";
    public static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    /**
     * Stays null when no position was passed, and the adapter receives it as it is.
     */
    private Point myPosition = null;
    private SearchAddressFragment.PointType pointType;
    private RecyclerView searchAddressFoundVariantList;
    private View contentContainer;
    private View noResult;

    public SearchAddressFoundVariantFragment() {}

    public static SearchAddressFoundVariantFragment newInstance(final SearchAddressFragment.PointType pointType,
            final Point myPosition) {
        SearchAddressFoundVariantFragment fragment = new SearchAddressFoundVariantFragment();
        Bundle b = new Bundle();
        b.putSerializable(SearchAddressFragment.POINT_TYPE, pointType);
        // A null position leaves both keys out, so onCreate keeps myPosition null.
        if (myPosition != null) {
            b.putDouble(KEY_LAT_MY_POSITION, myPosition.getLatitude());
            b.putDouble(KEY_LON_MY_POSITION, myPosition.getLongitude());
        }
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        pointType = (SearchAddressFragment.PointType) args.getSerializable(SearchAddressFragment.POINT_TYPE);
        if (args.containsKey(KEY_LAT_MY_POSITION) && args.containsKey(KEY_LON_MY_POSITION)) {
            // Latitude is passed first, in the same pairing used when the values were stored.
            myPosition = new Point(args.getDouble(KEY_LAT_MY_POSITION), args.getDouble(KEY_LON_MY_POSITION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_address_found_variant, container, false);
        searchAddressFoundVariantList = (RecyclerView) v.findViewById(R.id.searchAddressFoundVariantList);
        contentContainer = v.findViewById(R.id.content_container);
        noResult = v.findViewById(R.id.not_found);
        // The layout manager is given the application context rather than the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchAddressFoundVariantList.setLayoutManager(layoutManager);
        return v;
    }

    /**
     * Called from the parent on the UI thread, once the view exists.
     */
    public void updateData(final String searchText, final List<GeoObjectCollection.Item> results) {
        SearchAddressVariantAdapter adapter = new SearchAddressVariantAdapter(myPosition, results, pointType, true);
        adapter.setSearchText(searchText);
        // Passing true removes and recycles the views the old adapter bound, so the new adapter
        // binds every row afresh.
        searchAddressFoundVariantList.swapAdapter(adapter, true);
        // Example: an empty result list shows only the not-found view, while one or more results
        // hide it and show the content container.
        noResult.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        contentContainer.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
