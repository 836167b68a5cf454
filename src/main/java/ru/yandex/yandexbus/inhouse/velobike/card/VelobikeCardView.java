/*
 * Renders a bike-sharing station card as a list of items in a sliding panel, and marks the
 * selected station on a map layer. The presenter calls one show method per load state. Each of the
 * four list-building methods makes a fresh list that starts with a summary row and a unit-margin
 * spacer, then hands it to updateItems. The click streams come from delegates on the adapter, so
 * they exist only once the constructor has set that adapter. A selection set by showStation stays
 * on the layer until clearPlacemarks is called.
 */
package ru.yandex.yandexbus.inhouse.velobike.card;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.yandex.mapkit.search.Phone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView;
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem;
import ru.yandex.yandexbus.inhouse.common.cards.item.GoItem;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerKt;
import ru.yandex.yandexbus.inhouse.common.layer.PlacemarkLayerObjectMetadata;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.VelobikeStation;
import ru.yandex.yandexbus.inhouse.search.OrganizationLink;
import ru.yandex.yandexbus.inhouse.velobike.VelobikeViewUtils;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ChainInfoItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ClosedItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.ErrorItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.LoadingItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.StationInfoItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.SummaryItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.UpdatedItem;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;
import ru.yandex.yandexbus.inhouse.velobike.model.ExtendedVelobikeStation;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

public class VelobikeCardView extends AbsBaseCardView<VelobikeAdapter> implements VelobikeContract.View {
    /**
     * Filled by VelobikeCardView_ViewBinding when the view is bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built once from R.dimen.velobike_offset. scrollToAnchor and getFullAnchor both use this same
     * instance, so the presenter's full-anchor check compares against it.
     */
    private final Anchor anchor;
    private final Context context;
    /**
     * The layer on which showStation adds and selects this station's placemark, and on which
     * clearPlacemarks drops the selection.
     */
    private VelobikeLayer layer;

    VelobikeCardView(View root, VelobikeLayer layer, MapControlsLocator controlsLocator) {
        super(root, controlsLocator);
        context = root.getContext();
        this.layer = layer;
        this.anchor = createDoubleAnchor(R.dimen.velobike_offset);
        VelobikeAdapter adapter = new VelobikeAdapter(root.getContext());
        setAdapter(adapter);
        InsetDividerDecoration.Builder builder = InsetDividerDecoration.Builder.create(context);
        // The divider filter is built from this adapter instance and SummaryItem, so the
        // decoration has to be created after setAdapter.
        builder.filter = InsetDividerDecoration.createClassPredicate(adapter, SummaryItem.class);
        slidingPanel.addItemDecoration(builder.build());
    }

    private PlacemarkLayerObjectMetadata metadataFor(GeoModel geoModel) {
        // Supplied as the item factory to getOrAddItem in showStation.
        return VelobikeLayer.createMetadata(geoModel, true);
    }

    @Override
    public final void showStation(ExtendedVelobikeStation model) {
        GeoModel selectedGeoModel = model.geoModel;
        // The placemark is fetched or added before it is selected. The selection is then given a
        // one-element set holding only this station's model.
        PlacemarkLayerKt.getOrAddItem(layer, selectedGeoModel,
            geoModel -> metadataFor(geoModel)
        );
        PlacemarkLayerKt.setSelection(layer, Collections.singleton(selectedGeoModel));
    }

    @Override
    public final void clearPlacemarks() {
        // Only the selection is cleared here. Nothing in this method removes the item that
        // showStation added.
        PlacemarkLayerKt.clearSelection(layer);
    }

    private void setToolbarTitle(ExtendedVelobikeStation model) {
        String string = VelobikeViewUtils.getCardTitle(resources, model);
        toolbar.setTitle(string);
    }

    @Override
    public final void showLoading(ExtendedVelobikeStation model) {
        GeoModel geoModel = model.geoModel;
        setToolbarTitle(model);

        List<Item> items = new ArrayList<>();
        // The station is null while loading. The third argument is false here and true only in
        // showError.
        items.add(new SummaryItem(geoModel, null, false));
        items.add(SpaceItem.Companion.getUnitMargin());
        items.add(new LoadingItem());
        items.add(new EmptyItem());

        updateItems(items);
    }

    @Override
    public final void showError(ExtendedVelobikeStation model) {
        GeoModel geoModel = model.geoModel;

        List<Item> items = new ArrayList<>();
        items.add(new SummaryItem(geoModel, null, true));
        items.add(SpaceItem.Companion.getUnitMargin());
        items.add(new ErrorItem());
        items.add(new EmptyItem());

        updateItems(items);
    }

    @Override
    public final void showClosed(ExtendedVelobikeStation model) {
        GeoModel geoModel = model.geoModel;
        // This is Optional.get, so the caller must pass a model whose station has loaded. The
        // presenter calls this only after a successful request.
        VelobikeStation station = model.station.get();

        setToolbarTitle(model);

        List<Item> items = new ArrayList<>();
        items.add(new SummaryItem(geoModel, station, false));
        items.add(SpaceItem.Companion.getUnitMargin());
        items.add(new ClosedItem());
        items.add(new EmptyItem());

        updateItems(items);
    }

    @Override
    public final void showStationDistance(ExtendedVelobikeStation model, double distance) {
        GeoModel geoModel = model.geoModel;
        VelobikeStation station = model.station.get();

        setToolbarTitle(model);

        List<Item> items = new ArrayList<>();
        items.add(new SummaryItem(geoModel, station, false));
        items.add(SpaceItem.Companion.getUnitMargin());
        items.add(new StationInfoItem(station));
        items.add(new ChainInfoItem(geoModel));
        // The route row is shown only for distances from 0 to 100000 inclusive. The presenter
        // passes -1 when the user location is unknown, which hides the row. For example, 250.0
        // shows it and 150000.0 hides it.
        if (distance <= 100000.0D && distance >= 0.0D) {
            items.add(new GoItem(distance));
        }
        // getUpdatedAt is unboxed here, so a null value would throw.
        items.add(new UpdatedItem(station.getUpdatedAt().longValue()));

        updateItems(items);
    }

    @Override
    public final Observable<OrganizationLink> organizationClicks() {
        // The stream lives on the chain-info delegate of the adapter set in the constructor.
        return getAdapter().chainInfoDelegate.linkClicks;
    }

    @Override
    public final Observable<Phone> phoneClicks() {
        return getAdapter().chainInfoDelegate.phoneClicks;
    }

    @Override
    public final Observable<Void> routeClicks() {
        return getAdapter().goDelegate.getGoButtonClicks();
    }

    @Override
    public final Observable<GeoModel> summaryClicks() {
        // Each clicked summary item is mapped to the GeoModel it was built with.
        return getAdapter().summaryDelegate
            .clicks()
            .map(SummaryItem::getGeoModel);
    }

    @Override
    public final void scrollToAnchor() {
        slidingPanel.smoothScrollToAnchor(anchor);
    }

    @Override
    public final Anchor getFullAnchor() {
        return anchor;
    }
}
