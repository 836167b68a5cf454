/*
 * Renders an Edadeal chain card in a sliding panel and marks the chain on a map layer. Each
 * list-showing method builds a fresh item list headed by a ChainInfoItem and hands it to
 * updateItems. showEmptyState and showLoading leave the list alone and only select or clear the
 * map layer. User actions come back as Rx streams taken from the delegates of the adapter set in
 * the constructor. The expanded anchor is built on first request and then reused.
 */
package ru.yandex.yandexbus.inhouse.edadeal.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.yandex.mapkit.map.IconStyle;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView;
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem;
import ru.yandex.yandexbus.inhouse.edadeal.EdadealChain;
import ru.yandex.yandexbus.inhouse.edadeal.EdadealUtils;
import ru.yandex.yandexbus.inhouse.edadeal.Offer;
import ru.yandex.yandexbus.inhouse.edadeal.card.items.ChainInfoItem;
import ru.yandex.yandexbus.inhouse.edadeal.card.items.OfferItem;
import ru.yandex.yandexbus.inhouse.edadeal.card.items.OpenAppItem;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayer;
import ru.yandex.yandexbus.inhouse.edadeal.layer.EdadealLayerObject;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.utils.map.MapUtil;
import ru.yandex.yandexbus.inhouse.utils.ui.CompositeIconStyle;
import ru.yandex.yandexbus.inhouse.velobike.card.items.LoadingItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

class EdadealCardView extends AbsBaseCardView<EdadealCardAdapter> implements EdadealCardContract.View {

    /**
     * The map layer this card draws on; the view only selects and deselects objects on it.
     */
    @NonNull
    final EdadealLayer layer;

    @NonNull
    private final Context context;

    /**
     * Null until getFullAnchor first runs, then reused for every later call.
     */
    private Anchor anchor;

    EdadealCardView(View containerView, @NonNull EdadealLayer layer, MapControlsLocator mapControlsLocator) {
        super(containerView, mapControlsLocator);
        this.layer = layer;
        this.context = containerView.getContext();
        // The adapter must be set here, because every click stream below reads its delegates
        // through getAdapter().
        setAdapter(new EdadealCardAdapter(LayoutInflater.from(context)));
    }

    @Override
    public void showChainInfo(ExtendedEdadealModel model) {
        // Shows the chain header with a loading row under it; the model's offers are not listed
        // here.
        List<Item> items = new ArrayList<>();

        items.add(new ChainInfoItem(model.geoModel));
        items.add(new LoadingItem());

        updateItems(items);
    }

    @Override
    public void showOffers(ExtendedEdadealModel model) {
        // Shows the header, an open-app row with its label from resources, and a trailing empty
        // row; this method does not list the model's offers.
        List<Item> items = new ArrayList<>();

        items.add(new ChainInfoItem(model.geoModel));
        items.add(new OpenAppItem(resources.getString(R.string.edadeal_card_open_app)));
        items.add(new EmptyItem());

        updateItems(items);
    }

    @Override
    public void showOpenAppButton(ExtendedEdadealModel model) {
        List<Item> items = new ArrayList<>();

        items.add(new ChainInfoItem(model.geoModel));
        // Adds one OfferItem per offer, in list order, so an empty offers list leaves only the
        // header and the open-app row.
        items.addAll(Stream.of(model.offers)
                .map(offer -> new OfferItem(offer))
                .collect(Collectors.toList())
        );
        items.add(new OpenAppItem(resources.getString(R.string.edadeal_card_open_app)));

        updateItems(items);
    }

    @Override
    public void showEmptyState(ExtendedEdadealModel model) {
        // The map object is selected only when findChain recognises the chain id; otherwise the
        // layer keeps its current state.
        EdadealUtils
                .findChain(model.geoModel.getChainId())
                .ifPresent(chain -> layer.select(new EdadealLayerObject(model.geoModel, createIconStyle(chain))));
    }

    @Override
    public void showLoading() {
        // Clears any selection made by showEmptyState.
        layer.deselect();
    }

    private CompositeIconStyle createIconStyle(@NonNull EdadealChain chain) {
        ImageProvider image = MapUtil.createImageProvider(context, chain.poiStyle.poiDrawable);
        // The z-index comes from the same CompositeIconStyle enums as the style name, so image,
        // name and z-order stay paired.
        IconStyle style = new IconStyle().setZIndex(CompositeIconStyle.StyleZIndex.ICON.zIndex);
        return new CompositeIconStyle(CompositeIconStyle.StyleName.ICON, image, style);
    }

    @Override
    public Anchor getFullAnchor() {
        // Resources are read on the first call only; later calls return the cached anchor
        // unchanged.
        if (anchor == null) {
            int height = resources.getDimensionPixelSize(R.dimen.edadeal_offset);

            anchor = new Anchor.Builder()
                    .setName("EXPAND")
                    .setPercentageOffset(1f)
                    .setAbsoluteOffset(height, -1)
                    .setPosition(0).build();
        }
        return anchor;
    }

    @Override
    public Observable<Offer> offerClicks() {
        // Each click on an offer row emits that row's Offer.
        return getAdapter().offerDelegate.clicks()
                .map(item -> item.getOffer());
    }

    @Override
    public Observable<Offer> offerDetailsClicks() {
        // Emits the offer of each item reported by the offer delegate's visibleObservable, not
        // clicks.
        return getAdapter().offerDelegate.visibleObservable()
                .map(item -> item.getOffer());
    }

    @Override
    public Observable<Void> openAppClicks() {
        // Every open-app click is mapped to null, the only value a Void stream can carry.
        return getAdapter().openAppDelegate.clicks().map(item -> null);
    }

    @Override
    public Observable<GeoModel> routeRequests() {
        // Emits the GeoModel of the header whose go button was pressed; all headers push into one
        // shared subject.
        return getAdapter().chainInfoDelegate.getGoButtonClicks();
    }

    @Override
    public void showError(String error) {
        // The error text replaces the toolbar title.
        toolbar.setTitle(error);
    }
}
