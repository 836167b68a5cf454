/*
 * Builds the sliding route-details card: a header with travel time, arrival time and a bookmark
 * checkbox, plus an ordered list of adapter items describing the route. showRoute clears the
 * shared items list and refills it in a fixed order (alarm, summary, start point, per-section
 * items, end point, optional rate, trailing empty item), then hands it to updateItems. Section
 * items are chosen by section type; neighbouring type-0 sections share a transfer item instead of
 * separate last/first stop rows. User actions come back as shared Observables built from checkbox
 * clicks and the adapter's delegates, and the panel anchors are created lazily and cached in
 * fields.
 */
package ru.yandex.yandexbus.inhouse.route.card;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView;
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.model.ArrivalComparator;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.VehicleType;
import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;
import ru.yandex.yandexbus.inhouse.road.events.ToastInfo;
import ru.yandex.yandexbus.inhouse.route.card.items.AlarmItem;
import ru.yandex.yandexbus.inhouse.route.card.items.EndPointItem;
import ru.yandex.yandexbus.inhouse.route.card.items.RateItem;
import ru.yandex.yandexbus.inhouse.route.card.items.StartPointItem;
import ru.yandex.yandexbus.inhouse.route.card.items.StopFirstItem;
import ru.yandex.yandexbus.inhouse.route.card.items.StopLastItem;
import ru.yandex.yandexbus.inhouse.route.card.items.StopMiddleItem;
import ru.yandex.yandexbus.inhouse.route.card.items.StopsGroupItem;
import ru.yandex.yandexbus.inhouse.route.card.items.SummaryMasstransitItem;
import ru.yandex.yandexbus.inhouse.route.card.items.SummaryPedestrianItem;
import ru.yandex.yandexbus.inhouse.route.card.items.TransferItem;
import ru.yandex.yandexbus.inhouse.route.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.route.card.items.TransportsGroupItem;
import ru.yandex.yandexbus.inhouse.route.card.items.WalkItem;
import ru.yandex.yandexbus.inhouse.route.preview.UndergroundIconProvider;
import ru.yandex.yandexbus.inhouse.route.preview.VehicleIconProvider;
import ru.yandex.yandexbus.inhouse.utils.util.DateTimeUtils;
import ru.yandex.yandexbus.inhouse.utils.util.RouteUtil;
import ru.yandex.yandexbus.inhouse.view.BackgroundDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class RouteDetailsCardView extends AbsBaseCardView<RouteDetailsCardAdapter> implements RouteDetailsCardContract.View {
    @BindView(R.id.favorite_switcher)
    CheckBox favoriteSwitcher;
    @BindView(R.id.time_duration)
    TextView timeDuration;
    @BindView(R.id.time_arrival)
    TextView timeArrival;

    /**
     * Reused by every showRoute call: it is cleared and refilled rather than replaced, so the same
     * list instance is passed to updateItems each time.
     */
    final ArrayList<Item> items = new ArrayList<>();
    private final Context context;
    /**
     * Null until the matching getter first runs; each getter builds its anchor once and returns
     * the cached instance afterwards.
     */
    protected Anchor expandAnchor;
    protected Anchor openedAnchor;
    protected Anchor summaryAnchor;

    public RouteDetailsCardView(View baseView) {
        super(baseView, new MapControlsLocator(baseView.findViewById(R.id.main_route_details_container)));
        context = baseView.getContext();
        // Calling the getters here creates and caches the anchors during construction; the list
        // order is full, opened, summary, hidden.
        slidingPanel.setAnchors(Arrays.asList(getFullAnchor(), getOpenedAnchor(), getSummaryAnchor(), getHiddenAnchor()));
        setAdapter(new RouteDetailsCardAdapter(context));
        @ColorInt int color = resources.getColor(R.color.white100);
        slidingPanel.addItemDecoration(new BackgroundDecoration(context, color, 2));
    }

    @Override
    public void showRoute(ExtendedRouteModel extendedRouteModel) {
        fillHeader(extendedRouteModel);
        // setProgressVisible only sets the checkbox's checked state, so this applies the same
        // bookmark flag that fillHeader just set.
        setProgressVisible(extendedRouteModel.routeModel.isBookmarked());
        // Clearing first keeps items from a previously shown route out of the new list.
        this.items.clear();
        // The alarm item is always the first row, created with both flags false; the EmptyItem
        // added below is always the last row.
        this.items.add(new AlarmItem(false, false));

        addSummaryItem(extendedRouteModel);

        addStartPointItem(extendedRouteModel);
        addSectionItems(extendedRouteModel);
        addEndPointItem(extendedRouteModel);

        addRateItem(extendedRouteModel);

        this.items.add(new EmptyItem());
        updateItems(this.items);
    }

    private void fillHeader(ExtendedRouteModel extendedRouteModel) {
        timeDuration.setText(extendedRouteModel.routeModel.getTravelTimeText());
        timeArrival.setText(DateTimeUtils.formatTime(extendedRouteModel.endTime));
        favoriteSwitcher.setChecked(extendedRouteModel.routeModel.isBookmarked());
    }

    @Override
    public Observable<Boolean> observeAlarmChanges() {
         // Each click emits the checkbox's checked state as read after the click has toggled it;
         // share() lets several subscribers use one upstream click subscription.
         return RxView.clicks(favoriteSwitcher)
                 .map(new Func1() {
                     @Override
                     public Object call(Object o) {
                         return favoriteSwitcher.isChecked();
                     }
                 })
                 .share();
    }

    @Override
    public void setProgressVisible(boolean bookmarked) {
        // Despite the method name, no progress indicator is touched; only the checkbox's checked
        // state changes.
        favoriteSwitcher.setChecked(bookmarked);
    }

    @Override
    public Observable<RouteRate> observeRateSelections() {
        // share() makes subscribers use one upstream subscription to the rate delegate.
        return getAdapter().rateDelegate.observeRates().share();
    }

    @Override
    public Observable<ExtendedRouteModel.ExtendedSection> observeStopSelections() {
        // Each click from the stops-group delegate is mapped to its item's section; the cast
        // assumes the delegate emits StopsGroupItem objects.
        return getAdapter().stopsGroupDelegate.clicks()
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return ((StopsGroupItem) o).getExtendedSection();
                    }
                })
                .share();
    }

    @Override
    public Observable<ExtendedRouteModel.ExtendedSection> observeTransportSelections() {
        // Same pattern as stop selections, with the cast assuming TransportsGroupItem objects from
        // the transports-group delegate.
        return getAdapter().transportsGroupDelegate.clicks()
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return ((TransportsGroupItem) o).getExtendedSection();
                    }
                })
                .share();
    }

    @Override
    public void resetRoute() {
        // Only shows a thank-you toast with a vote-up icon; the item list and header are left as
        // they are.
        new ToastInfo.Builder(context)
                .setIconRes(R.drawable.common_vote_up)
                .setTextRes(R.string.route_rate_thanks)
                .show();
    }

    @Override
    public Anchor getFullAnchor() {
        // Built once: a percentage offset of 1 combined with an absolute offset read from the
        // route_details_offset dimension, at position 1.
        if (expandAnchor == null) {
            int topOffset = resources.getDimensionPixelSize(R.dimen.route_details_offset);
            expandAnchor = new Anchor.Builder()
                    .setName("EXPAND")
                    .setPercentageOffset(1f)
                    .setAbsoluteOffset(topOffset, -1)
                    .setPosition(1)
                    .build();
        }
        return expandAnchor;
    }

    @Override
    public Anchor getOpenedAnchor() {
        if (openedAnchor == null) {
            // Built once from a 0.4 percentage at position 1.
            openedAnchor = Anchor.byPercentage(1, 0.4f, "OPENED");
        }
        return openedAnchor;
    }

    public Anchor getSummaryAnchor() {
        if (summaryAnchor == null) {
            // Built once with a zero percentage offset at position 2.
            summaryAnchor = new Anchor.Builder()
                    .setName("SUMMARY")
                    .setPercentageOffset(0f)
                    .setPosition(2)
                    .build();
        }
        return summaryAnchor;
    }

    private void addSummaryItem(@NonNull final ExtendedRouteModel extendedRouteModel) {
        // The masstransit summary gets a lambda that ignores its point and always returns the
        // route's region, plus the end time; the pedestrian summary gets the time limitation
        // instead. Any other model type is only logged through Timber, so no summary row is added
        // but the rest of the card is still built.
        if (extendedRouteModel.routeModel instanceof MasstransitRouteModel) {
            final SummaryMasstransitItem routeItem =
                    SummaryMasstransitItem.create(
                            (MasstransitRouteModel) extendedRouteModel.routeModel,
                            point -> extendedRouteModel.region,
                            extendedRouteModel.endTime
                    );
            items.add(routeItem);
        } else if (extendedRouteModel.routeModel instanceof PedestrianRouteModel) {
            final SummaryPedestrianItem routeItem = new SummaryPedestrianItem(
                    (PedestrianRouteModel) extendedRouteModel.routeModel,
                    extendedRouteModel.timeLimitation
            );
            items.add(routeItem);
        } else {
            Timber.e(new IllegalStateException("RouteModel unknown type " + extendedRouteModel.routeModel));
        }
    }

    private void addStartPointItem(@NonNull final ExtendedRouteModel extendedRouteModel) {
        // The start row pairs the route's start time with the departure address.
        String departureAddress = extendedRouteModel.routeModel.getDeparture().getAddress();
        items.add(new StartPointItem(extendedRouteModel.startTime, departureAddress));
    }

    private void addSectionItems(@NonNull final ExtendedRouteModel extendedRouteModel) {
        // Sections are handled in list order. Type 0 needs the whole model so it can look at
        // neighbouring sections, types 1 and 3 share one builder, type 2 becomes a single walk row
        // with time and distance, and any other type adds nothing.
        Stream.of(extendedRouteModel.sections)
                .forEach(section -> {
                    switch (section.sectionType) {
                        case 0:
                            items.addAll(buildSectionItems(extendedRouteModel, section));
                            break;
                        case 1:
                        case 3:
                            items.addAll(buildTransportSectionItems(section));
                            break;
                        case 2:
                            items.add(new WalkItem(section.section.getTime(), section.section.getDistance()));
                            break;
                        default:
                            break;
                    }
                });
    }

    private void addEndPointItem(@NonNull final ExtendedRouteModel extendedRouteModel) {
        String destinationAddress = extendedRouteModel.routeModel.getDestination().getAddress();
        items.add(new EndPointItem(extendedRouteModel.endTime, destinationAddress));
    }

    private void addRateItem(@NonNull final ExtendedRouteModel extendedRouteModel) {
        // The rate row is added only when showRate is set; otherwise the end point is followed
        // directly by the empty item.
        if (extendedRouteModel.showRate) {
            items.add(new RateItem(extendedRouteModel.getRate()));
        }
    }

    private List<Item> buildTransportSectionItems(@NonNull final ExtendedRouteModel.ExtendedSection section) {
        List<Item> items = new ArrayList<>();

        final RouteModel.RouteSection routeSection = section.section;
        // With no transports the type falls back to VehicleType.UNKNOWN, so the icon provider
        // still receives a type.
        final RouteModel.Transport transport = routeSection.getHasTransports() ? routeSection.getRecommendedOrDefaultTransport() : null;
        final VehicleType type = transport != null
                ? transport.getType()
                : VehicleType.UNKNOWN;
        final @ColorInt int color = RouteUtil.getRouteColor(resources, section.section);
        final int icon = VehicleIconProvider.getVehicleIcon(type);

        // Rows are always first stop, transports, stops group and middle stops, then last stop; no
        // transfer rows are made for these section types.
        final StopFirstItem firstStopItem = createFirstStopItem(section, color, icon);
        items.add(firstStopItem);
        items.addAll(buildTransportsGroupItems(section, color));
        items.addAll(buildStopsGroupItems(section, color));

        StopLastItem lastStopItem = createLastStopItem(section, color);
        items.add(lastStopItem);

        return items;
    }

    /**
     * Example: for sections [A type 0, B type 0, C type 2], A gets a first stop, its transports
     * and stops, then a transfer built from A's last and B's first stop; B skips its first stop
     * and ends with its own last stop because C is not type 0.
     */
    private List<Item> buildSectionItems(@NonNull final ExtendedRouteModel extendedRouteModel,
                                         @NonNull final ExtendedRouteModel.ExtendedSection section) {
        final List<Item> items = new ArrayList<>();

        final @ColorInt int color = RouteUtil.getRouteColor(resources, section.section);
        // The icon is chosen from the region id, not from the section's vehicle type.
        final int icon = UndergroundIconProvider.INSTANCE.getRoutingIconRes(extendedRouteModel.region.getId());

        // indexOf returns the first element equal to this section; for the first section the
        // previous lookup is made with index -1.
        final int currentIndex = extendedRouteModel.sections.indexOf(section);
        Optional<ExtendedRouteModel.ExtendedSection> previousSection = extendedRouteModel.findSection(currentIndex - 1);
        Optional<ExtendedRouteModel.ExtendedSection> nextSection = extendedRouteModel.findSection(currentIndex + 1);

        // A first-stop item is added only when there is no previous section of type 0, since
        // otherwise the previous section's transfer item already holds this section's opening
        // row.
        if (!previousSection
                .filter(selectedSection -> selectedSection.sectionType == 0)
                .isPresent()) {
            items.add(createFirstStopItem(section, color, icon));
        }

        items.addAll(buildTransportsGroupItems(section, color));
        items.addAll(buildStopsGroupItems(section, color));
        // a following section of the same kind is joined to this one by a transfer item
        final Item lastStopItem = nextSection
                .filter(nextSection1 -> nextSection1.sectionType == 0)
                .map(nextSection1 -> createTransferItem(section, nextSection1, extendedRouteModel.region.getId()))
                .orElse(createLastStopItem(section, color));

        items.add(lastStopItem);

        return items;
    }

    private StopFirstItem createFirstStopItem(@NonNull final ExtendedRouteModel.ExtendedSection extendedSection,
                                              final @ColorInt int color,
                                              final int icon) {
        // Requires at least one route stop, since get(0) throws on an empty list.
        final RouteModel.RouteStop stop = extendedSection.section.getRouteStops().get(0);
        @Nullable final String undergroundName = getUndergroundName(extendedSection.section);
        return new StopFirstItem(
                stop.getName(),
                undergroundName,
                icon,
                extendedSection.section.getTime(),
                extendedSection.departureTime,
                color
        );
    }

    private StopLastItem createLastStopItem(@NonNull final ExtendedRouteModel.ExtendedSection extendedSection,
                                            final @ColorInt int color) {
        // Takes the element at size - 1; with a single stop the first and last rows name the same
        // stop. The last row is always created with the flag false.
        RouteModel.RouteStop stop = extendedSection.section.getRouteStops().get(extendedSection.section.getRouteStops().size() - 1);
        return new StopLastItem(
                stop.getName(),
                color,
                false
        );
    }

    private List<Item> buildStopsGroupItems(@NonNull final ExtendedRouteModel.ExtendedSection section,
                                            final @ColorInt int color) {
        final List<Item> items = new ArrayList<>();

        final RouteModel.RouteSection routeSection = section.section;

        // The group header appears only when there are more than 2 stops, meaning at least one
        // middle stop exists.
        if (routeSection.getRouteStops().size() > 2) {
            items.add(new StopsGroupItem(section));
        }

        // Stream.range excludes its end, so the first and last stops are skipped; for 5 stops the
        // middle rows are indices 1, 2 and 3. When collapsed, only the header above is shown.
        if (!section.getStopsCollapsed()) {
            items.addAll(
                    Stream.range(1, routeSection.getRouteStops().size() - 1)
                            .map(index -> routeSection.getRouteStops().get(index))
                            .map(stop -> (Item) new StopMiddleItem(
                                    stop.getName(),
                                    color))
                            .collect(Collectors.toList())
            );
        }

        return items;
    }

    private List<Item> buildTransportsGroupItems(@NonNull final ExtendedRouteModel.ExtendedSection section,
                                                 final @ColorInt int color) {
        final List<Item> items = new ArrayList<>();

        // Transports with a vehicle sort ahead of those without; two with vehicles are ordered by
        // ArrivalComparator, and two without compare equal so they keep their relative order.
        List<TransportItem> transportItems = Stream.of(section.transports.values())
                .sorted((first, second) -> {
                    final Boolean firstHasVehicle = first.getVehicle().isPresent();
                    final Boolean secondHasVehicle = second.getVehicle().isPresent();
                    if (firstHasVehicle && secondHasVehicle) {
                        return ArrivalComparator.INSTANCE.compare(
                                first.getVehicle().get().getArrival(),
                                second.getVehicle().get().getArrival()
                        );
                    }

                    // Boolean ordering puts false before true, so comparing second to first sorts
                    // vehicle holders ahead: if only first has a vehicle, false.compareTo(true)
                    // gives -1 and first comes first.
                    return secondHasVehicle.compareTo(firstHasVehicle);
                })
                .map(s -> new TransportItem(s, color))
                .collect(Collectors.toList());

        // Collapsed sections show at most 4 transports; limit(4) on a shorter list keeps
        // everything.
        int before = section.getTransportsCollapsed() ? 4 : transportItems.size();

        items.addAll(
                Stream.of(transportItems)
                        .limit(before)
                        .collect(Collectors.toList())
        );

        final int count = transportItems.size();
        // The group row is added only when more than 4 transports exist, whether collapsed or not.
        // For example, 6 transports give 4 rows plus the group when collapsed, and 6 rows plus the
        // group when expanded.
        if (count > 4) {
            items.add(new TransportsGroupItem(section));
        }

        return items;
    }

    private Item createTransferItem(@NonNull final ExtendedRouteModel.ExtendedSection fromSection,
                                    @NonNull final ExtendedRouteModel.ExtendedSection toSection,
                                    final int regionId) {
        // Each half keeps its own section's colour, and the incoming half uses the region's icon,
        // matching the icon buildSectionItems uses for first stops.
        final @ColorInt int fromColor = RouteUtil.getRouteColor(resources, fromSection.section);
        final @ColorInt int toColor = RouteUtil.getRouteColor(resources, toSection.section);
        final int toIcon = UndergroundIconProvider.INSTANCE.getRoutingIconRes(regionId);
        final StopLastItem last = createLastStopItem(fromSection, fromColor);
        final StopFirstItem first = createFirstStopItem(toSection, toColor, toIcon);
        return new TransferItem(last, first);
    }

    @Nullable
    private String getUndergroundName(final RouteModel.RouteSection section) {
        // Returns the name of the first underground transport, or null when the lookup returns
        // null or an empty list; the result becomes the StopFirstItem's underground name.
        return Optional.ofNullable(section.transportHashMap.get(VehicleType.UNDERGROUND))
                .filter(list -> !list.isEmpty())
                .map(list -> list.get(0).getName())
                .orElse(null);
    }
}
