/*
 * Renders the map context menu, whose MapContextMenuItem carries no data, from the
 * map_context_menu_layout layout and turns taps on its four buttons into events on four public
 * PublishSubjects. createHolder gives each new holder the subjects as plain Observers, and the
 * holder's bind sets a click listener on each button that emits null on the matching subject.
 * bindItem also shows or hides the road-chat button from the current roadChatVisible flag.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.SimpleAdapterDelegate;
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder;

import rx.Observer;
import rx.subjects.PublishSubject;

public class MapContextMenuAdapterDelegate extends SimpleAdapterDelegate<MapContextMenuItem> {

    /**
     * Each subject emits null once per tap. A PublishSubject has no replay, so only subscribers
     * present at the tap receive it.
     */
    public final PublishSubject<Void> departureClicks = PublishSubject.create();
    public final PublishSubject<Void> destinationClicks = PublishSubject.create();
    public final PublishSubject<Void> roadChatClicks = PublishSubject.create();
    public final PublishSubject<Void> cancelClicks = PublishSubject.create();

    /**
     * Read only in bindItem, so a change shows on screen after the item is bound again.
     */
    public boolean roadChatVisible;

    MapContextMenuAdapterDelegate(Context context) {
        super(context, R.layout.map_context_menu_layout, MapContextMenuItem.class);
    }

    @Override
    public final CommonItemViewHolder<MapContextMenuItem> createHolder(View view) {
        // The same four subjects go to every holder, so taps from any bound holder reach the same
        // subscribers.
        return new PointResolveViewHolder(view, departureClicks, destinationClicks, roadChatClicks, cancelClicks);
    }

    @Override
    public final void bindItem(MapContextMenuItem item, CommonItemViewHolder<MapContextMenuItem> holder) {
        // The base binding runs first, then the road-chat button becomes VISIBLE or GONE. The cast
        // holds because createHolder only creates PointResolveViewHolder instances.
        super.bindItem(item, holder);
        ((PointResolveViewHolder) holder).addRoadChatButton.setVisibility(roadChatVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the four buttons, filled through the generated view binding, and the observers that
     * receive their taps.
     */
    static class PointResolveViewHolder extends CommonItemViewHolder<MapContextMenuItem> {
        @BindView(R.id.departure_button)
        View departureButton;
        @BindView(R.id.destination_button)
        View destinationButton;
        @BindView(R.id.road_chats_button)
        View addRoadChatButton;
        @BindView(R.id.cancel_button)
        View cancelButton;

        private final Observer<Void> departureObserver;
        private final Observer<Void> destinationObserver;
        private final Observer<Void> roadChatObserver;
        private final Observer<Void> cancelObserver;

        PointResolveViewHolder(View itemView,
                               Observer<Void> departureObserver,
                               Observer<Void> destinationObserver,
                               Observer<Void> roadChatObserver,
                               Observer<Void> cancelObserver) {
            super(itemView);
            this.departureObserver = departureObserver;
            this.destinationObserver = destinationObserver;
            this.roadChatObserver = roadChatObserver;
            this.cancelObserver = cancelObserver;
        }

        /**
         * Each handler ignores the clicked view and only emits null on its observer, since the
         * event type is Void.
         */
        private void onDepartureClicked(View v) {
            departureObserver.onNext(null);
        }

        private void onDestinationClicked(View v) {
            destinationObserver.onNext(null);
        }

        private void onRoadChatClicked(View v) {
            roadChatObserver.onNext(null);
        }

        private void onCancelClicked(View v) {
            cancelObserver.onNext(null);
        }

        @Override
        public final void bind(MapContextMenuItem item) {
            // Runs on every bind and replaces any listener set on these buttons before, so a
            // reused holder does not stack listeners.
            departureButton.setOnClickListener(this::onDepartureClicked);
            destinationButton.setOnClickListener(this::onDestinationClicked);
            addRoadChatButton.setOnClickListener(this::onRoadChatClicked);
            cancelButton.setOnClickListener(this::onCancelClicked);
        }
    }
}
