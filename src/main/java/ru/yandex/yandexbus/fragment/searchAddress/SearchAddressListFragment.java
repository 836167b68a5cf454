/*
 * Shows address search results for one route point as a vertical RecyclerView list. newInstance
 * packs the point type and optional position into arguments, onCreate unpacks them, onCreateView
 * builds the list, and each updateData call builds a fresh adapter from the latest results. The
 * item-click listener is handed over only when an adapter is built, so it must be set before
 * updateData for the rows to receive it.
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
import ru.yandex.yandexbus.adapter.OnSearchAddressListItemClick;
import ru.yandex.yandexbus.adapter.SearchAddressListAdapter;

public class SearchAddressListFragment extends Fragment {
    /**
     * These keys have the same string values as the parent fragment's keys, but each class reads
     * its own arguments bundle.
     */
    public static final String KEY_LON_MY_POSITION = "KEY_LON_MY_POSITION";
    public static final String KEY_LAT_MY_POSITION = "KEY_LAT_MY_POSITION";
    private Point myPosition = null;
    private SearchAddressFragment.PointType pointType;
    private RecyclerView searchAddressList;
    private SearchAddressListAdapter searchAddressListAdapter;
    private OnSearchAddressListItemClick onSearchAddressListItemClick;

    public SearchAddressListFragment() {}

    public static SearchAddressListFragment newInstance(final SearchAddressFragment.PointType pointType,
            final Point myPosition) {
        SearchAddressListFragment fragment = new SearchAddressListFragment();
        Bundle b = new Bundle();
        b.putSerializable(SearchAddressFragment.POINT_TYPE, pointType);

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
        // Expects arguments to have been set, as newInstance does; a fragment built with the bare
        // constructor has null arguments at this point.
        pointType = (SearchAddressFragment.PointType) args.getSerializable(
                SearchAddressFragment.POINT_TYPE);

        // The position is restored only when both coordinates were stored, which newInstance does
        // only for a non-null position.
        if (args.containsKey(KEY_LAT_MY_POSITION) && args.containsKey(KEY_LON_MY_POSITION)) {
            myPosition = new Point(
                    args.getDouble(KEY_LAT_MY_POSITION),
                    args.getDouble(KEY_LON_MY_POSITION)
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_address_list, container, false);
        searchAddressList = (RecyclerView) v.findViewById(R.id.searchAddressList);
        // The layout manager is built with the application context, and vertical orientation
        // stacks results from top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchAddressList.setLayoutManager(layoutManager);
        return v;
    }

    /**
     * Needs onCreateView to have run first, since it uses searchAddressList. Each call builds a
     * new adapter with the current listener and search text rather than updating the old one.
     */
    public void updateData(final String searchText, final List<GeoObjectCollection.Item> results) {
        searchAddressListAdapter = new SearchAddressListAdapter(
                myPosition, results, pointType, false
        );
        searchAddressListAdapter.setOnItemClick(onSearchAddressListItemClick);
        searchAddressListAdapter.setSearchText(searchText);
        // Passing true to swapAdapter recycles the rows bound by the previous adapter instead of
        // reusing them for the new data.
        searchAddressList.swapAdapter(searchAddressListAdapter, true);
    }

    public void setOnSearchAddressListItemClick(OnSearchAddressListItemClick onSearchAddressListItemClick) {
        this.onSearchAddressListItemClick = onSearchAddressListItemClick;
    }
}
