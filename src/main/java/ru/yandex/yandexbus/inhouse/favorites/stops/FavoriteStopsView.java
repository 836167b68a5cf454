/*
 * Shows the favorite stops screen as one RecyclerView of mixed items, and turns the adapter's
 * click streams into the contract's action observables. The constructor binds the list, installs
 * the adapter and a divider decoration, and builds the fixed items once so they can be reused on
 * every redraw. showStops, showLoading and hideLoading each build a new item list and swap it into
 * the adapter as a whole through setItems. Rename and delete clicks first go through a dialog, and
 * are chained with switchMap, so a newer click drops the dialog stream still pending from an older
 * one.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.carsharing.settings.adapter.item.SpaceItem;
import ru.yandex.yandexbus.inhouse.common.cards.item.EmptyItem;
import ru.yandex.yandexbus.inhouse.common.dialog.ConfirmationDialog;
import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog;
import ru.yandex.yandexbus.inhouse.favorites.common.login.LoginOfferItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.adapter.FavoriteStopsAdapter;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.NoContentItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;
import ru.yandex.yandexbus.inhouse.ui.main.arrival.ArrivalViewAppearanceProvider;
import ru.yandex.yandexbus.inhouse.velobike.card.items.LoadingItem;
import ru.yandex.yandexbus.inhouse.view.InsetDividerDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Emitter;
import rx.Observable;

public class FavoriteStopsView implements FavoriteStopsContract.View {

    @BindView(R.id.list)
    RecyclerView stopList;

    @NonNull
    public final View rootView;
    /**
     * Kept for the dialogs created on demand in showDeleteConfirmation and askNewLabel.
     */
    final Context context;
    final FavoriteStopsAdapter adapter;
    private final Observable<Boolean> visibilityHint;
    private final SpaceItem spaceItem;
    /**
     * These marker items are created once in the constructor and inserted again on each showStops
     * call instead of being rebuilt.
     */
    private EmptyItem emptyItem;
    private NoContentItem noContentItem;
    private SectionHeaderItem nearBySectionHeader, farAwaySectionHeader;
    private LoadingItem loadingItem;
    private final LoginOfferItem loginOfferItem;

    public FavoriteStopsView(@NonNull final View rootView, Observable<Boolean> visibilityHint,
                             ArrivalViewAppearanceProvider arrivalViewAppearanceProvider) {
        this.rootView = rootView;
        this.visibilityHint = visibilityHint;
        ButterKnife.bind(this, rootView);

        context = rootView.getContext();
        stopList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FavoriteStopsAdapter(context, arrivalViewAppearanceProvider);
        stopList.setAdapter(adapter);

        final InsetDividerDecoration.Builder decorationBuilder = new InsetDividerDecoration.Builder(context);
        decorationBuilder.orientation = LinearLayoutManager.VERTICAL;
        decorationBuilder.height = context.getResources().getDimensionPixelSize(R.dimen.common_divider_height);
        decorationBuilder.color = ResourcesCompat.getColor(context.getResources(),
                        R.color.separator_color, null);
        decorationBuilder.setInsets(context.getResources().getDimensionPixelSize(R.dimen.favorite_transport_divider_inset), 0);
                // dividers are drawn only between two consecutive transport rows
        decorationBuilder.filter = o -> {
                    final Item itemCurrent = adapter.getItems().get(o);
                    final Item itemNext = adapter.getItems().get(o + 1);
                    return itemCurrent instanceof TransportItem && itemNext instanceof TransportItem;
                };
        final InsetDividerDecoration decoration = decorationBuilder.build();
        stopList.addItemDecoration(decoration);

        spaceItem = new SpaceItem(R.dimen.fav_list_card_margin);
        emptyItem = new EmptyItem();
        nearBySectionHeader = new SectionHeaderItem(context.getString(R.string.near_by)
                .toUpperCase(Locale.US));
        farAwaySectionHeader = new SectionHeaderItem(context.getString(R.string.far_away)
                .toUpperCase(Locale.US));
        // The format argument inserts an img tag. The image getter ignores its source string and
        // always returns the common_fav drawable, so the tag is shown as that icon inside the
        // text.
        final Spanned noContentText = Html.fromHtml(context.getString(R.string.favorite_stops_no_content,
                " <img src=\"flag_image\"><br/>"),
                source -> {
                    final Resources res = context.getResources();
                    final Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.common_fav,
                            context.getTheme());
                    if (drawable != null) {
                        // The bounds draw the icon at two thirds of its width and shifted down by
                        // a third of its height. For a 48x48 drawable they are (0, 16, 32, 48), so
                        // it is 32 pixels wide and 32 tall.
                        drawable.setBounds(0, drawable.getIntrinsicHeight() / 3,
                                (drawable.getIntrinsicWidth() / 3) * 2,
                                drawable.getIntrinsicHeight());
                    }

                    return drawable;
                },
                null);
        noContentItem = new NoContentItem(noContentText);
        loadingItem = new LoadingItem();
        loginOfferItem = new LoginOfferItem(R.drawable.pic_fav_transport, R.string.fav_transport_text);
    }

    @Override
    public Observable<Boolean> favoriteToggles() {
        // The visibility observable given to the constructor is passed through unchanged.
        return visibilityHint;
    }

    @Override
    public Observable<StopItem> stopClicks() {
        return adapter.observeHeaderClicks();
    }

    @Override
    public Observable<Pair<StopItem, String>> renameRequests() {
        return adapter.observeRenameClicks()
                .switchMap(this::askNewLabel);
    }

    @Override
    public Observable<StopItem> removeClicks() {
        // A newer delete click replaces the pending confirmation stream. Only a confirmation that
        // completes emits its stop.
        return adapter.observeDeleteClicks().switchMap(this::showDeleteConfirmation);
    }

    @Override
    public Observable<TransportItem> transportClicks() {
        return adapter.observeTransports();
    }

    @Override
    public Observable<Void> retryClicks() {
        return adapter.observeLoginClicks();
    }

    @Override
    public void showStops(final List<StopItem> stopModels) {
        final List<Item> items = new ArrayList<>();
        // With no stops, the list holds only the no-content item and skips the trailing space and
        // empty items.
        if (stopModels.isEmpty()) {
            items.add(noContentItem);
        } else {
            // stops with a known distance under 500 are grouped as near, all others as far
            final Map<Boolean, List<StopItem>> groupedItems = Stream.of(stopModels)
                    .groupBy(item -> item.distance.map(dist -> dist < 500).orElse(false))
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));

            // groupBy creates only the keys that occur, so either list may be null when all stops
            // fall on one side.
            final List<StopItem> nearItems = groupedItems.get(true);
            final List<StopItem> farItems = groupedItems.get(false);
            if (nearItems != null && !nearItems.isEmpty()) {
                items.add(nearBySectionHeader);
                StopItem headerModel = nearItems.get(0);
                items.add(headerModel);
                items.addAll(headerModel.transport);
                // The loop starts at 1 so a space item comes only between stops, never before a
                // section's first stop. Near stops [A, B] give: header, A, A's transports, space,
                // B, B's transports.
                for (int i = 1; i < nearItems.size(); ++i) {
                    items.add(spaceItem);
                    headerModel = nearItems.get(i);
                    items.add(headerModel);
                    items.addAll(headerModel.transport);
                }
            }
            if (farItems != null && !farItems.isEmpty()) {
                items.add(farAwaySectionHeader);
                StopItem headerModel = farItems.get(0);
                items.add(headerModel);
                items.addAll(headerModel.transport);
                for (int i = 1; i < farItems.size(); ++i) {
                    items.add(spaceItem);
                    headerModel = farItems.get(i);
                    items.add(headerModel);
                    items.addAll(headerModel.transport);
                }
            }
            // A trailing space item and empty item close the list after the last section.
            items.add(spaceItem);
            items.add(emptyItem);
        }
        setItems(items);
    }

    @Override
    public void showLoading() {
        final List<Item> items = new ArrayList<>();
        items.add(loadingItem);
        setItems(items);
    }

    @Override
    public void hideLoading() {
        final List<Item> items = new ArrayList<>();
        // Hiding the loading state shows the login offer in place of any stops.
        items.add(loginOfferItem);
        setItems(items);
    }

    private void setItems(final List<Item> items) {
        adapter.setItems(items);
        // A full notifyDataSetChanged is needed because the whole list is replaced with no
        // diffing. Without it the RecyclerView would keep drawing the old rows.
        adapter.notifyDataSetChanged();
    }

    private Observable<StopItem> showDeleteConfirmation(final StopItem item) {
        return new ConfirmationDialog(
                context,
                R.string.delete_transport,
                R.string.delete_button_text,
                R.string.cancel_button_text)
                .show()
                .andThen(Observable.just(item))
                .onErrorResumeNext(e -> Observable.empty());
    }

    final Observable<Pair<StopItem, String>> askNewLabel(final StopItem stopModel) {
        // Each new name that the presenter reports is emitted and paired with the stop being
        // renamed. With DROP backpressure, names that arrive while downstream has no demand are
        // discarded. The presenter is detached when the subscriber unsubscribes.
        return Observable.<String>create(emitter -> {
            final TextInputDialog dialog = new TextInputDialog(
                    context,
                    R.string.fav_rename_title,
                    R.string.cancel_button_text);
            final FavoriteStopRenamePresenter presenter = new FavoriteStopRenamePresenter(stopModel,
                    (i, n) -> emitter.onNext(n));
            presenter.attachView(dialog);
            emitter.setCancellation(() -> presenter.detachView(dialog));
        }, Emitter.BackpressureMode.DROP)
                .map(s -> Pair.create(stopModel, s));
    }
}
