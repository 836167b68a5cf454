/*
 * Renders the road events settings screen as a toolbar plus a single list: the master switch, a
 * spacer, then one row per event type in a fixed order. It also turns toolbar navigation clicks
 * and row clicks into observables for the presenter. Field binding in the constructor must run
 * first, since the click stream and list setup read the bound toolbar and list.
 */
package ru.yandex.yandexbus.inhouse.road.events.settings;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration;
import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchItem;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem;
import ru.yandex.yandexbus.inhouse.road.events.RoadEventType;
import ru.yandex.yandexbus.inhouse.road.events.settings.item.RoadEventItem;
import ru.yandex.yandexbus.inhouse.road.events.settings.item.RoadEventsAdapter;
import ru.yandex.yandexbus.inhouse.utils.MathU;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

public class RoadEventsSettingsView implements RoadEventsSettingsContract.View {

    // Position of each event type in the settings list
    private static final EnumMap<RoadEventType, Integer> typeOrder =
            new EnumMap<>(RoadEventType.class);
    private static final Comparator<RoadEventItem> itemComparator =
            RoadEventsSettingsView::compareItems;

    static {
        typeOrder.put(RoadEventType.ACCIDENT, 0);
        typeOrder.put(RoadEventType.CLOSED, 1);
        typeOrder.put(RoadEventType.CHAT, 2);
        typeOrder.put(RoadEventType.OTHER, 3);
    }

    @BindView(R.id.settings_road_events_container)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private final RoadEventsAdapter adapter;
    private final SpaceItem spaceItem = new SpaceItem(R.dimen.settings_section_spacing);
    private final Observable<Void> navigationClicks;

    RoadEventsSettingsView(View view) {
        ButterKnife.bind(this, view);
        Context context = view.getContext();
        // Publishing with refCount lets all subscribers share one toolbar listener, connected on
        // the first subscription and dropped once none remain.
        navigationClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();
        adapter = new RoadEventsAdapter(context);
        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, RoadEventItem.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final Observable<Void> navigationClicks() {
        return navigationClicks;
    }

    @Override
    public final Observable<RoadEventType> eventTypeClicks() {
        // Builds a new mapped stream on each call; the cast assumes every click the adapter emits
        // carries a RoadEventItem.
        return ((Observable<RoadEventItem>) adapter.delegate.clicks()).map(RoadEventsSettingsView::getType);
    }

    /**
     * Unboxing the typeOrder values throws NullPointerException for any type without an entry, so
     * every item's type must be listed in typeOrder.
     */
    private static int compareItems(RoadEventItem left, RoadEventItem right) {
        int leftOrder = typeOrder.get(left.type);
        int rightOrder = typeOrder.get(right.type);
        return MathU.compareInts(leftOrder, rightOrder);
    }

    private static RoadEventType getType(RoadEventItem roadEventItem) {
        return roadEventItem.type;
    }

    @Override
    public final void showItems(PropertySwitchItem switchItem, List<RoadEventItem> eventItems) {
        // Sorts the caller's list in place, so the presenter's own list ends up in display order.
        Collections.sort(eventItems, itemComparator);
        // Room for the switch and the spacer: with four event items the list holds six entries,
        // switch at 0, spacer at 1, events from 2.
        List menuItems = new ArrayList<>(eventItems.size() + 2);
        menuItems.add(switchItem);
        menuItems.add(spaceItem);
        menuItems.addAll(eventItems);
        adapter.setItems(menuItems);
    }
}
