/*
 * Card view for the map context menu, built on AbsBaseCardView. It shows a single menu item
 * through MapContextMenuAdapter and exposes four click streams taken from the adapter's delegate.
 * It also exposes one shared stream of clicks outside the sliding panel, and the panel's
 * outside-click listener is installed and removed as that stream gains and loses subscribers. The
 * opened state uses a fixed anchor, and the full state uses the expanded anchor.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card;

import android.view.View;

import java.util.Collections;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.yandexbus.inhouse.common.cards.AbsBaseCardView;
import ru.yandex.yandexbus.inhouse.map.buttons.MapControlsLocator;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.adapter.MapContextMenuAdapter;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.adapter.MapContextMenuItem;

import rx.Emitter;
import rx.Observable;
import rx.internal.operators.OperatorPublish;

public class MapContextMenuCardView extends AbsBaseCardView<MapContextMenuAdapter> implements MapContextMenuContract.View {

    /**
     * Shared hot stream; all subscribers see the same outside-click events from one panel
     * listener.
     */
    private final Observable<Void> outsideClicks;

    /**
     * Anchor used as the opened position, built from Anchor.byPercentage with arguments 1 and 0f.
     */
    private static final Anchor defaultAnchor = Anchor.byPercentage(1, 0f);

    public MapContextMenuCardView(View view, MapControlsLocator controlsLocator) {
        super(view, controlsLocator);
        // Clicks outside the sliding panel, shared between all subscribers
        outsideClicks = OperatorPublish.create(Observable.create(this::subscribeOutsideClicks, Emitter.BackpressureMode.LATEST))
                .refCount();
        // The adapter must be set before updateItems, which feeds it the single default item.
        setAdapter(new MapContextMenuAdapter(view.getContext()));
        updateItems(Collections.singletonList(new MapContextMenuItem()));
    }

    private void subscribeOutsideClicks(Emitter<Void> emitter) {
        // Setting a listener replaces any previous one on the panel, which is why subscriptions
        // are funneled through one published source.
        slidingPanel.setOnOutsideClickListener(it -> emitOutsideClick(emitter, it));
        // When the refCount drops to zero this cancellation clears the panel listener, so no
        // emitter outlives its subscribers.
        emitter.setCancellation(this::unsubscribeOutsideClicks);
    }

    private static void emitOutsideClick(Emitter<Void> emitter, SlidingPanel it) {
        // The stream is typed Void, so each click is signalled with null and carries no data about
        // the panel.
        emitter.onNext(null);
    }

    private void unsubscribeOutsideClicks() throws Exception {
        slidingPanel.setOnOutsideClickListener(null);
    }

    @Override
    public void setItemsEnabled(boolean enabled) {
        MapContextMenuAdapter adapter = getAdapter();
        adapter.delegate.roadChatVisible = enabled;
        adapter.notifyDataSetChanged();
    }

    @Override
    public Anchor getFullAnchor() {
        return Anchor.EXPANDED;
    }

    @Override
    public Anchor getOpenedAnchor() {
        return defaultAnchor;
    }

    @Override
    public Observable<Void> observeOutsideClicks() {
        return outsideClicks;
    }

    @Override
    public Observable<Void> observeFirstItemClicks() {
        // First item clicks come from the delegate's cancel stream; the numbered methods map by
        // position, not by name.
        MapContextMenuAdapter adapter = getAdapter();
        return adapter.delegate.cancelClicks;
    }

    @Override
    public Observable<Void> observeSecondItemClicks() {
        // Second item maps to the delegate's road chat clicks.
        MapContextMenuAdapter adapter = getAdapter();
        return adapter.delegate.roadChatClicks;
    }

    @Override
    public Observable<Void> observeThirdItemClicks() {
        // Third item maps to the delegate's destination clicks.
        MapContextMenuAdapter adapter = getAdapter();
        return adapter.delegate.destinationClicks;
    }

    @Override
    public Observable<Void> observeFourthItemClicks() {
        // Fourth item maps to the delegate's departure clicks.
        MapContextMenuAdapter adapter = getAdapter();
        return adapter.delegate.departureClicks;
    }
}
