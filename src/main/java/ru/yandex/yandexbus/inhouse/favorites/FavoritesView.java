/*
 * Renders the favorites screen into a RecyclerView and turns its widgets into Rx streams. The
 * constructor binds the views and builds the adapter, the card decoration and the fixed items
 * (spacers, section headers, placeholders), which every render reuses. showStops rebuilds the
 * whole item list: stops are split at a distance of 500.0 into nearby and far-away sections, each
 * sorted by StopsByDistanceComparator, then the transport list is appended. The login reminder
 * sits in a ViewStub. Once inflated, its buttons feed two subjects, it fades while the app bar
 * collapses, and hideLoginReminder collapses the bar before removing it.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.maps.toolkit.datasync.binding.datasync.concrete.transport.Transport;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.adapter.space.SpaceItem;
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem;
import ru.yandex.yandexbus.inhouse.common.dialog.ConfirmationDialog;
import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog;
import ru.yandex.yandexbus.inhouse.favorites.adapter.FavoriteStopsAdapter;
import ru.yandex.yandexbus.inhouse.favorites.adapter.NoContentItem;
import ru.yandex.yandexbus.inhouse.favorites.adapter.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem;
import ru.yandex.yandexbus.inhouse.favorites.adapter.TransportListItem;
import ru.yandex.yandexbus.inhouse.favorites.model.StopsByDistanceComparator;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;
import ru.yandex.yandexbus.inhouse.utils.MathU;
import ru.yandex.yandexbus.inhouse.velobike.card.items.LoadingItem;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;
import rx.Single;
import rx.internal.operators.OperatorPublish;
import rx.subjects.PublishSubject;

public class FavoritesView implements FavoritesContract.View {

    /**
     * publish().refCount() shares one toolbar listener among all subscribers; it stays attached
     * while at least one subscriber exists.
     */
    private final Observable<Void> navigationClicks;
    /**
     * The subjects exist before the stub is inflated, so subscribers can attach early and receive
     * clicks once onLoginReminderInflated wires the buttons.
     */
    private final PublishSubject<Void> loginClickSubject = PublishSubject.create();
    private final PublishSubject<Void> closeLoginReminderClickSubject = PublishSubject.create();

    private final Context context;
    private final FavoriteStopsAdapter adapter;
    private final SpaceItem cardMarginItem;
    private final SpaceItem edgeMarginItem;
    private final SectionHeaderItem nearbyHeader;
    private final SectionHeaderItem farAwayHeader;
    private final SectionHeaderItem transportListHeader;
    private final NoContentItem noContentItem;
    private final LoadingItem loadingItem;
    private final EmptyItem emptyItem;
    /**
     * Stays null until the reminder stub is inflated, which is why onAppBarOffsetChanged checks
     * it.
     */
    private View loginView;
    /**
     * True while hideLoginReminder waits for the app bar to finish collapsing. It stops a second
     * collapse listener from being registered for the same hide.
     */
    private boolean loginReminderShowing;

    @BindView(R.id.list)
    RecyclerView stopList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.login_reminder_stub)
    ViewStub loginReminderStub;

    FavoritesView(View rootView, ArrivalViewAppearanceProvider arrivalViewAppearanceProvider) {
        // Binding must come first, because toolbar, stub, list and app bar are all null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rootView);
        context = rootView.getContext();
        navigationClicks = OperatorPublish.create(RxToolbar.navigationClicks(toolbar)).refCount();
        // Registered before any setVisibility(VISIBLE), because the first such call inflates the
        // stub and fires this callback.
        loginReminderStub.setOnInflateListener(this::onLoginReminderInflated);
        stopList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new FavoriteStopsAdapter(context, arrivalViewAppearanceProvider);
        stopList.setAdapter(adapter);
        Resources resources = context.getResources();
        StopCardDecoration stopCardDecoration = new StopCardDecoration(
                ContextCompat.getColor(context, R.color.separator_color),
                resources.getDimensionPixelSize(R.dimen.common_divider_height),
                adapter);
        stopList.addItemDecoration(stopCardDecoration);

        cardMarginItem = new SpaceItem(R.dimen.fav_list_card_margin);
        edgeMarginItem = new SpaceItem(R.dimen.edge_margin);
        nearbyHeader = new SectionHeaderItem(context.getString(R.string.near_by));
        farAwayHeader = new SectionHeaderItem(context.getString(R.string.far_away));
        transportListHeader = new SectionHeaderItem(context.getString(R.string.fav_transport_list_header));

        // The marker is inserted as a format argument into the string resource. Html.fromHtml then
        // asks the getter for the img tag, and the getter ignores the src and returns the favorite
        // icon.
        String imageMarker = "<img src=\"flag_image\"><br/>";
        Html.ImageGetter getter = source -> createFavoriteIcon(resources, source);
        Spanned text = Html.fromHtml(context.getString(R.string.favorite_stops_no_content, imageMarker), getter, null);
        noContentItem = new NoContentItem(text);
        loadingItem = new LoadingItem();
        emptyItem = new EmptyItem();

        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    private void onLoginReminderInflated(ViewStub stub, View inflatedView) {
        loginView = inflatedView;
        RxView.clicks(inflatedView.findViewById(R.id.login_button))
                .subscribe(aVoid -> loginClickSubject.onNext(null));
        RxView.clicks(inflatedView.findViewById(R.id.close_login_reminder_button))
                .subscribe(aVoid -> closeLoginReminderClickSubject.onNext(null));
    }

    private Drawable createFavoriteIcon(Resources resources, String source) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.common_favorite, context.getTheme());
        // A null drawable skips the sizing and is returned as it is.
        if (drawable != null) {
            // Scales the icon to two thirds and lifts it by a third of the new height. For
            // example, 48x48 gives width and height 32 and offset -10, so the bounds run from -10
            // to 22.
            int width = drawable.getIntrinsicWidth() / 3 * 2;
            int height = drawable.getIntrinsicHeight() / 3 * 2;
            int offset = -height / 3;
            drawable.setBounds(0, offset, width, height + offset);
        }
        return drawable;
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // progress is the collapsed fraction of the bar. For example, offset -40 with a scroll
        // range of 200 gives 0.2.
        float progress = Math.abs(((float) offset) / appBarLayout.getTotalScrollRange());
        if (loginView != null) {
            // 1 - 5 * progress fades the reminder during the first fifth of the collapse: 0.1
            // gives alpha 0.5, and from 0.2 onward alpha is 0. The clamp keeps the result between
            // 0 and 1.
            float alpha = MathU.clamp(0, 1, (1 - progress * 5));
            loginView.setAlpha(alpha);
        }
    }

    @Override
    public final Observable<Void> navigationClicks() {
        return navigationClicks;
    }

    @Override
    public final Observable<StopItem> stopClicks() {
        return adapter.stopDelegate.itemClicks;
    }

    @Override
    public final Observable<StopItem> stopLongClicks() {
        return adapter.stopDelegate.renameClicks;
    }

    @Override
    public final Observable<StopItem> stopDeleteRequests() {
        // switchMap drops an earlier confirmation still waiting when a new delete click arrives,
        // so only the latest request can emit.
        return adapter.stopDelegate.deleteClicks.switchMap(this::confirmDelete);
    }

    @Override
    public final Observable<TransportItem> transportItemClicks() {
        return adapter.urbanDelegate.clicks();
    }

    @Override
    public final Observable<Void> loginRequests() {
        return adapter.transportDelegate.getHeaderClicks();
    }

    @Override
    public final Observable<Transport> transportClicks() {
        return adapter.transportDelegate.getTransportClicks();
    }

    @Override
    public final Observable<Void> emptyListActions() {
        return adapter.transportDelegate.getHelpClicks();
    }

    @Override
    public final Observable<Void> loginClicks() {
        return loginClickSubject;
    }

    @Override
    public final Observable<Void> closeLoginReminderClicks() {
        return closeLoginReminderClickSubject;
    }

    @Override
    public final void showStops(List<StopItem> stops, TransportListItem transportList, boolean showLoginReminder) {
        // Only when both stops and transports are empty does the single no-content placeholder
        // replace the list, and the reminder is hidden along with it.
        if (stops.isEmpty() && transportList.getTransports().isEmpty()) {
            hideLoginReminder();
            adapter.setItems(Collections.singletonList(noContentItem));
        } else {
            if (showLoginReminder) {
                // The first VISIBLE call inflates the stub, which in turn runs
                // onLoginReminderInflated.
                loginReminderStub.setVisibility(View.VISIBLE);
            } else {
                hideLoginReminder();
            }

            // These capacities are only size hints; the lists grow past them as transport rows are
            // added.
            List<Item> items = new ArrayList<>(stops.size() * 2);
            List<StopItem> nearby = new ArrayList<>(stops.size() / 2);
            List<StopItem> farAway = new ArrayList<>(stops.size() / 2);
            for (StopItem stopItem : stops) {
                // A null distance sends the stop to far away. The comparison is strict, so a
                // distance of exactly 500.0 also counts as far.
                if (stopItem.getDistance() != null && stopItem.getDistance() < 500.0) {
                    nearby.add(stopItem);
                } else {
                    farAway.add(stopItem);
                }
            }
            Collections.sort(nearby, StopsByDistanceComparator.INSTANCE);
            Collections.sort(farAway, StopsByDistanceComparator.INSTANCE);
            addSection(nearbyHeader, nearby, items);
            addSection(farAwayHeader, farAway, items);
            // The whole transport list is a single adapter row placed under its own header, and it
            // is skipped when empty.
            if (!transportList.getTransports().isEmpty()) {
                items.add(transportListHeader);
                items.add(transportList);
            }
            // Every non-empty render ends with the edge margin followed by the empty item.
            items.add(edgeMarginItem);
            items.add(emptyItem);
            adapter.setItems(items);
        }
    }

    @Override
    public final void showLoading() {
        // Hides the stub at once, without the collapse animation that hideLoginReminder uses.
        loginReminderStub.setVisibility(View.GONE);
        adapter.setItems(Collections.singletonList(loadingItem));
    }

    @Override
    public final Single<TextInputDialog.Result> showRenameDialog(StopItem item) {
        TextInputDialog dialog = new TextInputDialog(
                context,
                R.string.fav_rename_title,
                R.string.cancel_button_text);
        // The title falls back to the hotspot name and then to "", so dialog.show never receives
        // null.
        String name = item.getStop().getTitle();
        String hotspotName = item.getHotspot().name;
        name = name == null ? hotspotName : name;
        name = name == null ? "" : name;
        return dialog.show(name);
    }


    /**
     * A section is laid out as the header, then each stop followed by its transport rows, with a
     * card margin between stops but none after the last. For example, stops A (1 row) and B (2
     * rows) give header, A, a1, margin, B, b1, b2.
     */
    private void addSection(SectionHeaderItem header, List<StopItem> section, List<Item> target) {
        if (section.isEmpty()) {
            return;
        }
        target.add(header);
        for (int i = 0; i < section.size(); i++) {
            StopItem stopItem = section.get(i);
            target.add(stopItem);
            target.addAll(stopItem.getTransportItem());
            if (i < section.size() - 1) {
                target.add(cardMarginItem);
            }
        }
    }

    /**
     * Emits the item once, after the dialog's Completable completes. If it fails,
     * onErrorResumeNext swaps in an empty stream, so the item is dropped and the outer switchMap
     * stream stays alive.
     */
    private Observable<StopItem> confirmDelete(StopItem item) {
        return new ConfirmationDialog(
                context,
                R.string.delete_transport,
                R.string.delete_button_text,
                R.string.cancel_button_text)
                .show()
                .andThen(Observable.just(item))
                .onErrorResumeNext(FavoritesView::emptyOnError);
    }

    /**
     * The throwable is discarded without being logged or rethrown.
     */
    private static Observable emptyOnError(Throwable throwable) {
        return Observable.empty();
    }

    private void hideLoginReminder() {
        // Acts only when the reminder is visible and no earlier hide is still waiting for the
        // collapse.
        if (loginReminderStub.getVisibility() == View.VISIBLE && !loginReminderShowing) {
            loginReminderShowing = true;
            // The stub is set to GONE only after the bar has fully collapsed, so the reminder
            // leaves together with the animation.
            appBarLayout.setExpanded(false, true);
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The bar is fully collapsed when the offset's magnitude equals the scroll
                    // range. The listener then removes itself, so this cleanup runs once per hide.
                    if (appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset)) {
                        loginReminderShowing = false;
                        loginReminderStub.setVisibility(View.GONE);
                        appBarLayout.removeOnOffsetChangedListener(this);
                    }
                }
            });
        }
    }
}
