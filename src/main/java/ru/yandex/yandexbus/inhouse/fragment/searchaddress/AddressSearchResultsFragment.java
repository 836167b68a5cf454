/*
 * Shows address search results in a vertical list, or a not-found view when there are none.
 * newInstance stores the point type and an optional position in the arguments bundle. onCreateView
 * reads them back, and onViewCreated sets up the list's layout manager and spacing. showResults
 * then builds a new adapter for each result set from those values. It should run only after
 * onCreateView; before that, pointType and myPosition are still null and the adapter is built
 * without them.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.adapter.SearchAddressVariantAdapter;
import ru.yandex.yandexbus.inhouse.fragment.BaseFragment;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment.PointType;
import ru.yandex.yandexbus.inhouse.view.SpacingItemDecoration;

public class AddressSearchResultsFragment extends BaseFragment {

    @BindView(R.id.searchAddressFoundVariantList)
    RecyclerView searchAddressFoundVariantList;

    @BindView(R.id.content_container)
    View contentContainer;

    @BindView(R.id.not_found)
    View noResult;

    private PointType pointType;

    private Point myPosition = null;

    public static AddressSearchResultsFragment newInstance(PointType pointType, Point myPosition) {
        AddressSearchResultsFragment f = new AddressSearchResultsFragment();
        Bundle args = new Bundle();
        args.putSerializable("POINT_TYPE", pointType);
        // A null position writes neither coordinate key, and the readers treat the missing keys as
        // "no position".
        if (myPosition != null) {
            args.putDouble("KEY_LAT_MY_POSITION", myPosition.getLatitude());
            args.putDouble("KEY_LON_MY_POSITION", myPosition.getLongitude());
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_found_variant, container, false);
        Bundle args = getArguments();
        if (args != null) {
            pointType = (PointType) args.getSerializable("POINT_TYPE");
            // The position is rebuilt only when both coordinates are present; a bundle holding
            // just one of them leaves myPosition null.
            if (args.containsKey("KEY_LAT_MY_POSITION") && args.containsKey("KEY_LON_MY_POSITION"))
                myPosition = new Point(args.getDouble("KEY_LAT_MY_POSITION"), args.getDouble("KEY_LON_MY_POSITION"));

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchAddressFoundVariantList.setLayoutManager(layoutManager);
        // Spacing between rows comes from SpacingItemDecoration with the value 16; calling
        // onViewCreated again would stack a second decoration.
        searchAddressFoundVariantList.addItemDecoration(new SpacingItemDecoration(16));

    }

    public void showResults(String searchString, List<GeoObjectCollection.Item> geoObjectList) {
        SearchAddressVariantAdapter searchAddressListAdapter = new SearchAddressVariantAdapter(myPosition, geoObjectList, pointType, true);
        searchAddressListAdapter.setSearchText(searchString);
        // Each view is checked on its own because showResults may run while the views are unbound,
        // when the binding has left the fields null.
        if (searchAddressFoundVariantList != null) {
            // With true, RecyclerView removes and recycles the rows already shown rather than
            // handing them to the new adapter.
            searchAddressFoundVariantList.swapAdapter(searchAddressListAdapter, true);
        }
        if(noResult != null) {
            // A null list counts as empty, and the two visibilities are always opposite: three
            // items give noResult GONE and contentContainer VISIBLE, while zero or null gives the
            // reverse.
            noResult.setVisibility(geoObjectList != null && geoObjectList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        if(contentContainer != null) {
            contentContainer.setVisibility(geoObjectList != null && geoObjectList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
