/*
 * Turns a StopCardEvent.Data into the flat list of adapter items the stop card shows.
 * TransportItemsCreator builds the transport items from the stop's bookmark info and region id.
 * The TaxiOnStopCard subtype decides which taxi items are built. One unit-margin spacer joins the
 * two groups, and isTaxiOnTop decides which group comes first.
 */
package ru.yandex.yandexbus.inhouse.stop.card;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem;
import ru.yandex.yandexbus.inhouse.service.taxi.Ride;
import ru.yandex.yandexbus.inhouse.stop.card.items.TaxiCarouselExperimentItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.TaxiItem;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiOnStopCard;
import ru.yandex.yandexbus.inhouse.stop.card.taxi.TaxiRideSuggestListEvent;
import ru.yandex.yandexbus.inhouse.taxi.ui.NewDesignTaxiItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public final class StopCardItemsCreator {

    static List<Item> createItems(StopCardEvent.Data event) {
        StopTransport stopTransport = event.getStopTransport();

        List<Item> transportItems = TransportItemsCreator.INSTANCE.createItems(stopTransport.getTransportBookmarkInfo(),
                stopTransport.getRegionId());
        List<Item> taxiItems;
        TaxiOnStopCard stopCard = event.getTaxiOnStopCard();
        // NoTaxi adds no taxi items, but the spacer below is still added, so the result always
        // holds at least one item.
        if (stopCard instanceof TaxiOnStopCard.NoTaxi) {
            taxiItems = CollectionsKt.emptyList();
        } else if (stopCard instanceof TaxiOnStopCard.Simple) {
            Iterable<Ride> rides = event.getTaxiOnStopCard().getRides();
            // collectionSizeOrDefault sizes the list to the ride count when rides is a Collection,
            // and to 10 otherwise.
            taxiItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rides, 10));
            for (Ride ride : rides) {
                taxiItems.add(new TaxiItem(ride));
            }
        } else if (stopCard instanceof TaxiOnStopCard.CanBeOnTop) {
            Iterable<Ride> rides = event.getTaxiOnStopCard().getRides();
            taxiItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rides, 10));
            for (Ride ride : rides) {
                taxiItems.add(new TaxiItem(ride));
            }
        } else if (stopCard instanceof TaxiOnStopCard.NewDesign) {
            Iterable<Ride> rides = event.getTaxiOnStopCard().getRides();
            taxiItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rides, 10));
            for (Ride ride : rides) {
                taxiItems.add(new NewDesignTaxiItem(ride));
            }
        } else if (stopCard instanceof TaxiOnStopCard.Carousel) {
            Iterable<Ride> rides = event.getTaxiOnStopCard().getRides();
            taxiItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rides, 10));
            for (Ride ride : rides) {
                // noSuggests is false only for a Data event with a non-empty suggested ride list.
                // For example, a Data event with zero suggestions marks every carousel item true,
                // and so does any non-Data event.
                TaxiRideSuggestListEvent event1 = ((TaxiOnStopCard.Carousel) event.getTaxiOnStopCard()).getEvent();
                boolean noSuggests = !(event1 instanceof TaxiRideSuggestListEvent.Data)
                        || ((TaxiRideSuggestListEvent.Data) event1).getSuggestedRides().isEmpty();
                taxiItems.add(new TaxiCarouselExperimentItem(ride, noSuggests, event1));
            }
        } else {
            // Reached for any TaxiOnStopCard subtype not handled above, so a new subtype needs its
            // own branch here.
            throw new NoWhenBranchMatchedException();
        }
        List<Item> items = new ArrayList<>();
        // Taxi items go first when the taxi block is shown on top
        if (event.isTaxiOnTop()) {
            items.addAll(taxiItems);
            items.add(SpaceItem.Companion.getUnitMargin());
            items.addAll(transportItems);
        } else {
            items.addAll(transportItems);
            items.add(SpaceItem.Companion.getUnitMargin());
            items.addAll(taxiItems);
        }
        return items;
    }
}
