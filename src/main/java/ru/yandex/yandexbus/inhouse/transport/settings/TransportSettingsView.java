/*
 * Android view for transport settings. It binds the toolbar and the list, sets up the RecyclerView
 * with the transport adapter, a linear layout manager and a decoration tied to TransportItem rows.
 * It exposes toolbar navigation clicks and transport clicks as Rx streams. showItems replaces the
 * whole list every time, in this order: switch, spacer, transport items.
 */
package ru.yandex.yandexbus.inhouse.transport.settings;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration;
import ru.yandex.yandexbus.inhouse.common.adapter.propertyswitch.PropertySwitchItem;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem;
import ru.yandex.yandexbus.inhouse.transport.settings.items.TransportItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

public class TransportSettingsView implements TransportSettingsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.settings_transport_container)
    RecyclerView transportContainer;

    private final Observable<Void> backClicks;
    private final TransportAdapter adapter;
	/**
	 * One spacer instance, reused between the switch and the transport rows in every list.
	 */
	private final SpaceItem spaceItem = new SpaceItem(R.dimen.settings_section_spacing);

    TransportSettingsView(View view) {
        // Must come first: the lines below use toolbar and transportContainer, which are set only
        // by this binding.
        ButterKnife.bind(this, view);
        Context context = view.getContext();
        adapter = new TransportAdapter(context);
        ListMenuItemDecoration.addDecoration(context, transportContainer, adapter, TransportItem.class);
        transportContainer.setLayoutManager(new LinearLayoutManager(context));
        transportContainer.setAdapter(adapter);
        // publish plus refCount shares one toolbar listener among all subscribers, connects on the
        // first subscriber and disconnects when the last one leaves.
        backClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar))
                .refCount();
    }

    @Override
    public final Observable<Void> getBackClicks() {
        return backClicks;
    }

	@Override
	public final void showItems(PropertySwitchItem switchItem, List<TransportItem> items) {
		// Capacity is the transport count plus the switch and the spacer; for 5 transport items
		// the list holds 7 entries.
		List<Item> data = new ArrayList<>(items.size() + 2);
		data.add(switchItem);
		data.add(spaceItem);
		data.addAll(items);
		adapter.setItems(data);
	}

    @Override
    public final Observable<TransportItem> getTransportClicks() {
        // Clicks come straight from the transport delegate the adapter keeps in a field.
        return adapter.transportDelegate.getItems();
    }
}
