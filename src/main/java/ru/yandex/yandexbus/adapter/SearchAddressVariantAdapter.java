/*
 * Lists MapKit search results as RecyclerView rows in a fuller layout that adds a business's
 * working hours to the name, bold query match, description and distance. Binding tags each row
 * with its GeoObject, and onClick reads that tag to tell the registered listener. When the
 * constructor flag is set, the click also writes a history record to the database and posts a
 * SearchAddressEvent with the point type, so other screens can react. No analytics are reported
 * from this adapter. setSearchText supplies the query used for bolding and should be set before
 * rows bind.
 */
package ru.yandex.yandexbus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.search.BusinessObjectMetadata;

import de.greenrobot.event.EventBus;

import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.model.db.SearchAddressHistory;
import ru.yandex.yandexbus.utils.events.SearchAddressEvent;
import ru.yandex.yandexbus.utils.helper.SearchAddressHistoryHelper;
import ru.yandex.yandexbus.utils.util.GeoUtil;
import ru.yandex.yandexbus.utils.util.StrUtil;

public class SearchAddressVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used to compute a distance when makeDistance returns an empty string; may be null.
     */
    private final Point myLocation;
    private List<GeoObjectCollection.Item> results;
    private OnSearchAddressListItemClick onSearchAddressListItemClick;
    private SearchAddressFragment.PointType pointType;
    private boolean sendSearchAddressHistoryToEventBus;

    /**
     * Null until setSearchText runs; after that it is never null.
     */
    private String searchText;

    public SearchAddressVariantAdapter(Point myLocation, List<GeoObjectCollection.Item> results, SearchAddressFragment.PointType pointType, boolean sendSearchAddressHistoryToEventBus) {
        this.results = results;
        this.pointType = pointType;
        this.sendSearchAddressHistoryToEventBus = sendSearchAddressHistoryToEventBus;
        this.myLocation = myLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_address_variant, parent, false);
        // The adapter is the click listener for every row and tells rows apart through each view's
        // tag.
        view.setOnClickListener(this);
        return new SearchAddressVariantAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchAddressVariantAdapter.ViewHolder viewHolder = (SearchAddressVariantAdapter.ViewHolder) holder;

        GeoObjectCollection.Item itemResults = results.get(position);

        if (itemResults != null) {
            GeoObject geoObject = itemResults.getObj();
            if (geoObject != null) {
                // onClick casts this tag back to GeoObject, so it must be set before any click can
                // happen.
                viewHolder.itemView.setTag(geoObject);
                viewHolder.name.setText(StrUtil.strBoldText(geoObject.getName(), searchText));
                viewHolder.description.setText(StrUtil.strNotNull(geoObject.getDescriptionText()));

                String distance = GeoUtil.makeDistance(geoObject);
                // The computed path runs only when makeDistance returns an empty string and a
                // location is known; null, non-empty text, or a missing location all show the
                // returned text directly.
                if (distance == null || !distance.isEmpty() || myLocation == null) {
                    viewHolder.distance.setVisibility(View.VISIBLE);
                    viewHolder.distance.setText(distance);
                } else {
                    // The first geometry entry is read as the object's point.
                    Point point = geoObject.getGeometry().get(0).getPoint();
                    double dist = GeoUtil.distance(myLocation, point);
                    viewHolder.distance.setText(GeoUtil.formatDist(dist));
                }

                // Only business results carry this metadata; plain addresses get null here.
                BusinessObjectMetadata businessObjectMetadata = itemResults.getObj().getMetadataContainer().getItem(BusinessObjectMetadata.class);

                // Rows are recycled, so without this reset a row that last showed a business would
                // keep its old hours when bound to an address.
                viewHolder.workingHours.setVisibility(View.GONE);
                if (businessObjectMetadata != null && businessObjectMetadata.getWorkingHours() != null) {
                    final String workingHours = businessObjectMetadata.getWorkingHours().getText();
                    // The working-hours view is hidden above and only made visible here when the
                    // business has hours to show.
                    if (workingHours != null && !workingHours.isEmpty()) {
                        viewHolder.workingHours.setVisibility(View.VISIBLE);
                        viewHolder.workingHours.setText(workingHours);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onClick(View v) {
        GeoObject geoObject = (GeoObject) v.getTag();

        if (onSearchAddressListItemClick != null) {
            onSearchAddressListItemClick.onItemClick(geoObject);
        }

        // Unlike the list adapter, the history record is built only when the flag is set.
        if (sendSearchAddressHistoryToEventBus) {
            // create search address history
            SearchAddressHistory searchAddressHistory = SearchAddressHistoryHelper.createSearchAddressHistory(geoObject);
            // insert SearchAddressHistory to database
            SearchAddressHistoryHelper.insertSearchAddressHistory(geoObject);
            // post event search address history
            EventBus.getDefault().post(new SearchAddressEvent(searchAddressHistory, pointType));
        }
    }

    public void setOnItemClick(OnSearchAddressListItemClick onSearchAddressListItemClick) {
        this.onSearchAddressListItemClick = onSearchAddressListItemClick;
    }

    /**
     * Null becomes an empty string so strBoldText never receives a null query.
     */
    public void setSearchText(String searchText) {
        if (searchText == null) {
            this.searchText = "";
        } else {
            this.searchText = searchText;
        }
    }

    /**
     * Caches the four text views found in the variant layout, including the working-hours view
     * that binding hides or shows.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView description;
        private TextView distance;
        private TextView workingHours;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.itemSearchAddressName);
            description = (TextView) itemView.findViewById(R.id.itemSearchAddressDescription);
            distance = (TextView) itemView.findViewById(R.id.itemSearchAddressDistance);
            workingHours = (TextView) itemView.findViewById(R.id.itemSearchAddressWorkingHours);
        }
    }


}
