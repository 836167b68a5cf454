/*
 * Lists address search results in a vertical RecyclerView and forwards item clicks to a listener
 * set from outside. onCreate reads the point type and optional user position from the fragment
 * arguments, and onCreateView sets the list's layout manager. Each updateData call builds a new
 * adapter holding the current click listener, so setOnSearchAddressListItemClick must be called
 * before updateData for clicks to reach the listener.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.yandex.mapkit.GeoObjectCollection;

import java.util.List;

import ru.yandex.yandexbus.inhouse.R;
import ru.yandex.yandexbus.adapter.OnSearchAddressListItemClick;
import ru.yandex.yandexbus.adapter.SearchAddressListAdapter;
import ru.yandex.yandexbus.inhouse.fragment.BundleKeys;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment.PointType;

public class SearchAddressListFragment  extends Fragment {

    @InjectView(R.id.searchAddressList)
    protected RecyclerView searchAddressList;
    @InjectView(R.id.not_found)
    protected View noResult;

    private PointType pointType;
    private com.yandex.mapkit.geometry.Point myPosition = null;
    private SearchAddressListAdapter searchAddressListAdapter;

    private OnSearchAddressListItemClick onSearchAddressListItemClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        this.pointType = ((PointType)arguments.getSerializable(BundleKeys.POINT_TYPE));

        // The position is rebuilt only if both coordinates were stored, and otherwise stays null.
        if (arguments.containsKey(BundleKeys.KEY_LAT_MY_POSITION) && arguments.containsKey(BundleKeys.KEY_LON_MY_POSITION)) {
            myPosition = new com.yandex.mapkit.geometry.Point(arguments.getDouble(BundleKeys.KEY_LAT_MY_POSITION), arguments.getDouble(BundleKeys.KEY_LON_MY_POSITION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_address_list, container, false);
        ButterKnife.inject(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchAddressList.setLayoutManager(layoutManager);

        return view;
    }

    public void updateData(String textSearch, List<GeoObjectCollection.Item> searchAddressList) {
        // The last argument is false here, while SearchAddressFoundVariantFragment passes true to
        // its adapter.
        searchAddressListAdapter = new SearchAddressListAdapter(myPosition, searchAddressList, pointType, false);
        searchAddressListAdapter.setOnItemClick(this.onSearchAddressListItemClick);
        searchAddressListAdapter.setSearchText(textSearch);
        // The parameter searchAddressList shadows the field, so the field is reached through this;
        // the size check below uses the parameter list.
        this.searchAddressList.swapAdapter(searchAddressListAdapter, true);
        // An empty result shows the not-found view, and the list itself stays visible.
        noResult.setVisibility(searchAddressList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void setOnSearchAddressListItemClick(OnSearchAddressListItemClick onSearchAddressListItemClick) {
        this.onSearchAddressListItemClick = onSearchAddressListItemClick;
    }
}
