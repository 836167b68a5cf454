/*
 * Drives the travel-card top-up screen. It binds the toolbar and list, fills the list with two
 * fixed card rows, and exposes user input as Rx streams for a presenter. Back clicks come from the
 * toolbar's navigation icon. Card clicks come from the adapter and are mapped to the TravelCard
 * that the clicked row carries.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.Arrays;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuAdapterItem;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemAdapter;
import ru.yandex.yandexbus.inhouse.common.adapter.list.ListMenuItemDecoration;

import rx.Observable;
import rx.internal.operators.OperatorPublish;

public class TopUpTravelCardsView implements TopUpTravelCardsContract.View {

    private final ListMenuItemAdapter<TravelCardAdapterItem> adapter = new ListMenuItemAdapter<>();
    private final Observable<Void> toolbarClicks;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    TopUpTravelCardsView(View view) {
        // ButterKnife fills the @BindView fields here, so toolbar and recyclerView are null until
        // this line runs and every step below depends on it.
        ButterKnife.bind(this, view);
        Context context = view.getContext();

        toolbar.setTitle(R.string.top_up_travel_cards_view_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ListMenuItemDecoration.addDecoration(context, recyclerView, adapter, ListMenuAdapterItem.class);

        // Shared among subscribers of the navigation clicks
        toolbarClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();

        // The list content is fixed at construction: two rows, each pairing a TravelCard with its
        // icon and title resources.
        adapter.setItems(Arrays.asList(
                new TravelCardAdapterItem(TravelCard.TROYKA, R.drawable.ic_travel_card_troyka, R.string.pay_troika),
                new TravelCardAdapterItem(TravelCard.STRELKA, R.drawable.ic_travel_card_strelka, R.string.pay_strelka)
        ));
    }

    @Override
    public final Observable<Void> backClicks() {
        // Every caller gets the same refCount stream, so one toolbar listener is shared; it
        // attaches on the first subscription and detaches when the last subscriber leaves.
        return toolbarClicks;
    }

    @Override
    public final Observable<TravelCard> cardClicks() {
        // Each call builds a new mapped stream over the adapter's clicks; tapping the Strelka row,
        // for example, emits TravelCard.STRELKA.
        return adapter.observeClicks()
                .map(TopUpTravelCardsView::toTravelCard);
    }

    /**
     * Unwraps the card a row was created with, which is what lets cardClicks hide adapter items
     * from subscribers.
     */
    private static TravelCard toTravelCard(TravelCardAdapterItem item) {
        return item.travelCard;
    }
}
