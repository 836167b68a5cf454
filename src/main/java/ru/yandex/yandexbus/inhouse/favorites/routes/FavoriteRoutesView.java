/*
 * Renders the saved routes in a RecyclerView and turns adapter clicks into streams for the
 * presenter. The constructor binds the list, attaches a vertical layout manager, the adapter and
 * two decorations, and creates the placeholder rows once. Every later show or hide call replaces
 * the whole adapter list through setItems. Each rename or delete click opens a dialog, and
 * switchMap keeps only the dialog of the latest click.
 */
package ru.yandex.yandexbus.inhouse.favorites.routes;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.common.dialog.ConfirmationDialog;
import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog;
import ru.yandex.yandexbus.inhouse.favorites.common.login.LoginOfferItem;
import ru.yandex.yandexbus.inhouse.favorites.routes.adapter.FavoriteRoutesAdapter;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.NoContentItem;
import ru.yandex.yandexbus.inhouse.velobike.card.items.LoadingItem;
import ru.yandex.yandexbus.inhouse.view.SpacesItemDecoration;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Emitter;
import rx.Observable;

public class FavoriteRoutesView implements FavoriteRoutesContract.View {

    @NonNull
    final View rootView;

    @BindView(R.id.list)
    RecyclerView routeList;

    private final Context context;
    private final FavoriteRoutesAdapter adapter;
    private final Observable<Boolean> visibleHint;
    private final LoginOfferItem loginOfferItem;
    private NoContentItem noContentItem;
    private LoadingItem loadingItem;

    public FavoriteRoutesView(@NonNull View rootView, Observable<Boolean> visibleHint) {
        this.rootView = rootView;
        this.visibleHint = visibleHint;

        // Must run before routeList is touched below, because binding is what assigns that field
        // from the root view.
        ButterKnife.bind(this, rootView);

        context = rootView.getContext();
        routeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FavoriteRoutesAdapter(context);
        routeList.setAdapter(adapter);

        int margin = context.getResources().getDimensionPixelOffset(R.dimen.fav_list_card_margin);
        // Sets only left and right offsets on each row, so top and bottom spacing is left to the
        // next decoration, which uses the same margin.
        routeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = margin;
                outRect.right = margin;
            }
        });
        routeList.addItemDecoration(new SpacesItemDecoration(margin));

        // Placeholder rows are built once and reused by every show call instead of being
        // recreated.
        noContentItem = new NoContentItem(context.getString(R.string.favorite_routes_no_content));
        loadingItem = new LoadingItem();
        loginOfferItem = new LoginOfferItem(R.drawable.pic_fav_routes, R.string.fav_route_text);
    }

    @Override
    public Observable<Boolean> visibilityChanges() {
        return visibleHint;
    }

    @Override
    public Observable<RouteItem> itemClicks() {
        return adapter.routeClicks();
    }

    @Override
    public Observable<Pair<RouteItem, String>> renameRequests() {
        // When another rename click arrives, switchMap unsubscribes from the previous dialog
        // stream, which runs its cancellation and detaches that dialog's presenter.
        return adapter.renameClicks()
                .switchMap(this::renameRoute);
    }

    @Override
    public Observable<RouteItem> deleteRequests() {
        // A newer delete click replaces the pending confirmation, so the earlier dialog's result
        // is no longer delivered.
        return adapter.deleteClicks()
                .switchMap(this::confirmDelete);
    }

    @Override
    public Observable<Void> addClicks() {
        return adapter.loginClicks();
    }

    @Override
    public void showRoutes(List<RouteItem> stops) {
        List<Item> items = new ArrayList<>();
        // Zero routes give a single no-content row instead of an empty list, while three routes
        // give exactly three rows.
        if (stops.isEmpty()) {
            items.add(noContentItem);
        } else {
            items.addAll(stops);
        }
        setItems(items);
    }

    @Override
    public void showProgress() {
        List<Item> items = new ArrayList<>();
        items.add(loadingItem);
        setItems(items);
    }

    @Override
    public void hideProgress() {
        ArrayList<Item> items = new ArrayList<>();
        items.add(loginOfferItem);
        setItems(items);
    }

    private void setItems(List<Item> items) {
        adapter.setItems(items);
        // A full refresh rebinds every row, with no diff between the old and new items.
        adapter.notifyDataSetChanged();
    }

    // Emits the item once deletion is confirmed; dialog errors end the stream silently.
    private Observable<RouteItem> confirmDelete(RouteItem item) {
        return new ConfirmationDialog(context, R.string.detete_route, R.string.delete_button_text, R.string.cancel_button_text_uper)
                .show()
                .andThen(Observable.just(item))
                .onErrorResumeNext(e -> Observable.empty());
    }

    // Shows a rename dialog and emits each entered name paired with the route.
    private Observable<Pair<RouteItem, String>> renameRoute(RouteItem item) {
        // In DROP mode, entered names are discarded while downstream has no outstanding request.
        return Observable.create((Emitter<String> emitter) -> {
            TextInputDialog dialog = new TextInputDialog(context, R.string.fav_route_rename_title, R.string.cancel_button_text_uper);
            // The callback receives the route and the text but forwards only the text, so each
            // confirmation emits while the stream stays open.
            FavoriteRouteRenamePresenter presenter = new FavoriteRouteRenamePresenter(item, (__, text) -> emitter.onNext(text));
            presenter.attachView(dialog);
            // Unsubscribing, as switchMap does on the next rename click, detaches the presenter
            // from the dialog.
            emitter.setCancellation(() -> presenter.detachView(dialog));
        }, Emitter.BackpressureMode.DROP)
                .map(text -> Pair.create(item, text));
    }
}
