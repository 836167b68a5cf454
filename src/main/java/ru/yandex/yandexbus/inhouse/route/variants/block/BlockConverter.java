/*
 * Turns an ordered sequence of route blocks into one flat list of display items for a list of
 * route variants. convert checks each block's concrete type and hands it to a helper, which emits
 * an optional header item followed by one item per route. Each helper's items are appended in
 * block order. Mass-transit, filtered and other-routes items share one mapper from a point to the
 * city containing it. That mapper reads the current cities from the region settings each time it
 * is called.
 */
package ru.yandex.yandexbus.inhouse.route.variants.block;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.item.PlainTextItem;
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.NoResultItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.header.FilteredHeaderItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.masstransit.MasstransitRouteItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.other.OtherHeaderItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.pedestrian.PedestrianVariantItem;
import ru.yandex.yandexbus.inhouse.route.variants.snippets.taxi.TaxiVariantItem;
import ru.yandex.yandexbus.inhouse.service.settings.RegionSettings;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import timber.log.Timber;

public class BlockConverter {
    // Maps a point to the region it lies in, whose underground icon the routes show
    @NonNull
    final RouteCitiesInfo undergroundIconMapper;

    /**
     * Because the cities value is read on each call rather than once, the mapper follows later
     * changes to it. When no cities value is set yet, it yields the UNKNOWN city.
     */
    public BlockConverter(@NonNull RegionSettings regionSettings) {
        undergroundIconMapper = point -> Optional.ofNullable(regionSettings.getCities().getValue())
                .map(cities -> cities.findByLocation(point, true)).orElse(CityLocationInfo.Companion.getUNKNOWN());
    }

    /**
     * Items keep the block order, and within a block the helper's order. A block of any other
     * EtaBlock type adds nothing and is skipped without error. Empty input gives an empty list.
     */
    public List<Item> convert(Iterable<EtaBlock> blocks) {
        List<Item> items = new ArrayList<>();
        for (EtaBlock block : blocks) {
            Timber.d("Block " + block);
            if (block instanceof MassTransitBlock) {
                items.addAll(convertMassTransit((MassTransitBlock) block));
            } else if (block instanceof PedestrianBlock) {
                items.addAll(convertPedestrian((PedestrianBlock) block));
            } else if (block instanceof TaxiBlock) {
                items.addAll(convertTaxi((TaxiBlock) block));
            } else if (block instanceof FilteredBlock) {
                items.addAll(convertFiltered((FilteredBlock) block));
            } else if (block instanceof EmptyBlock) {
                items.addAll(convertEmpty((EmptyBlock) block));
            } else if (block instanceof OtherRoutesBlock) {
                items.addAll(convertOtherRoutes((OtherRoutesBlock) block));
            }
        }
        return items;
    }

    private List<Item> convertEmpty(@NonNull EmptyBlock emptyBlock) {
        // An empty block becomes exactly one no-result item carrying its reason. The singleton
        // list is only copied into the result by addAll, so its immutability does not matter.
        return Collections.singletonList(NoResultItem.of(emptyBlock.getReason()));
    }

    private List<Item> convertMassTransit(@NonNull MassTransitBlock block) {
        List<Item> result = new LinkedList<>();

        // Items follow the map's key iteration order, which depends on the map implementation the
        // block was given. Each route's vehicle is looked up again by key and pushed into that
        // item's vehicle subject right after the item is created.
        Stream.of(block.getRoutes().keySet())
              .map(route -> {
                  MasstransitRouteItem item = MasstransitRouteItem.create(route, undergroundIconMapper);
                  item.getVehicleSubject().onNext(block.getRoutes().get(route));
                  return item;
              })
              .forEach(result::add);

        return result;
    }

    private List<Item> convertTaxi(@NonNull TaxiBlock block) {
        List<Item> result = new LinkedList<>();

        // The taxi section always starts with a divider, so an empty taxi block still adds this
        // one header item.
        result.add(PlainTextItem.create(R.string.eta_route_variants_text_divider_taxi));

        Stream.of(block.getTaxiRoutes())
              .map(TaxiVariantItem::create)
              .forEach(result::add);

        return result;
    }

    private List<Item> convertPedestrian(@NonNull PedestrianBlock block) {
        List<Item> result = new LinkedList<>();

        // Same pattern as taxi: a pedestrian divider first, then one item per walking route in
        // list order.
        result.add(PlainTextItem.create(R.string.eta_route_variants_text_divider_pedestrian));

        Stream.of(block.getPedestrianRoutes())
              .map(PedestrianVariantItem::create)
              .forEach(result::add);

        return result;
    }

    private List<Item> convertFiltered(@NonNull FilteredBlock block) {
        List<Item> result = new LinkedList<>();

        // The header carries the excluded transport types. The routes follow in the map's key
        // order, each with its vehicle pushed in, as in convertMassTransit.
        result.add(FilteredHeaderItem.create(R.string.eta_route_variants_text_divider_filtered_routes, block.getExcludedTypes()));

        Stream.of(block.getRoutes().keySet())
              .map(route -> {
                  MasstransitRouteItem item = MasstransitRouteItem.create(route, undergroundIconMapper);
                  item.getVehicleSubject().onNext(block.getRoutes().get(route));
                  return item;
              })
              .forEach(result::add);

        return result;
    }

    private List<Item> convertOtherRoutes(@NonNull OtherRoutesBlock block) {
        List<Item> result = new ArrayList<>();

        // Other routes get a header and then collapsed route items, which, unlike in the
        // mass-transit and filtered blocks, receive no vehicle.
        result.add(OtherHeaderItem.create());

        Stream.of(block.getRoutes())
              .map(route -> MasstransitRouteItem.createCollapsed(route, undergroundIconMapper))
              .forEach(result::add);

        return result;
    }
}
