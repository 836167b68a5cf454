/*
 * Renders the passenger info screen: a toolbar with a fixed title above a vertical list of menu
 * rows built from the enabled PassengerInfoItem values. Row clicks from the list adapter are
 * mapped back to the enum, and toolbar navigation clicks form the back stream. The constructor
 * binds the views first, because every later step uses the toolbar and the recycler.
 */
package ru.yandex.yandexbus.inhouse.passengerinfo;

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
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemAdapter;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

public class PassengerInfoView implements PassengerInfoContract.View {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    private final ListMenuItemAdapter<PassengerInfoAdapterItem> adapter = new ListMenuItemAdapter<>();

    /**
     * Built once in the constructor, so every getBackClicks call returns the same stream. refCount
     * connects to the toolbar on the first subscriber and disconnects after the last one leaves.
     */
    private final Observable<Void> toolbarClicks;

    PassengerInfoView(View view) {
        ButterKnife.bind(this, view);
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, ListMenuAdapterItem.class);
        toolbar.setTitle(R.string.passenger_info_view_title);
        // Navigation clicks shared among all subscribers
        toolbarClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();
    }

    @Override public final void showItems(boolean isNewsFeedEnabled, boolean isBridgesEnabled) {
        // Capacity equals the number of enum constants, the most rows this method can add. With
        // both flags false the list holds only the top-up points row; with both true it is news,
        // bridges, then top-up points.
        List<PassengerInfoAdapterItem> items = new ArrayList<>(PassengerInfoItem.values().length);
        if (isNewsFeedEnabled) {
            items.add(new PassengerInfoAdapterItem(PassengerInfoItem.NEWS));
        }
        if (isBridgesEnabled) {
            items.add(new PassengerInfoAdapterItem(PassengerInfoItem.BRIDGE_RAISING_SCHEDULE));
        }
        // The top-up points row is added whatever the city flags are.
        items.add(new PassengerInfoAdapterItem(PassengerInfoItem.TRAVEL_CARD_TOP_UP_POINTS));
        adapter.setItems(items);
    }

    @Override public final Observable<Void> getBackClicks() {
        return toolbarClicks;
    }

    @Override public final Observable<PassengerInfoItem> getItemClicks() {
        // Each call builds a new mapped stream over the adapter's clicks, unlike getBackClicks,
        // which returns one shared instance.
        return adapter.observeClicks().map(PassengerInfoView::toItem);
    }

    private static PassengerInfoItem toItem(PassengerInfoAdapterItem adapterItem) {
        return adapterItem.item;
    }
}
