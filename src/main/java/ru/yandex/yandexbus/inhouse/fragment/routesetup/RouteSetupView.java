/*
 * Implements the route-setup screen view. It binds layout widgets, exposes user taps as RxJava
 * Observables, and renders the two addresses, the login state and a combined quick-access list.
 * The click Observables are created once in the constructor, and the getters return those same
 * instances on every query. Favorite routes and address history are kept in two fields; a change
 * to either rebuilds the whole list through updateItems and showItems. showLoginState and
 * showItems both set nothingFoundLayout, reading the list's visibility or the adapter's item count
 * at the moment of the call.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.favorites.routes.model.RouteItem;
import ru.yandex.yandexbus.inhouse.fragment.helper.RouteColorTextWatcher;
import ru.yandex.yandexbus.inhouse.fragment.route.RouteAddress;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.delegate.RouteSetupAdapter;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.AddressHistoryItem;
import ru.yandex.yandexbus.inhouse.fragment.routesetup.item.SectionHeaderItem;
import ru.yandex.yandexbus.inhouse.utils.helper.KeyboardHelper;
import ru.yandex.yandexbus.inhouse.view.adapter.Item;

import rx.Observable;

import timber.log.Timber;

public class RouteSetupView implements RouteSetupContract.View {
    @BindView(R.id.ask_login)
    View askLogin;
    @BindView(R.id.auth_button)
    View authButton;
    @BindView(R.id.createRouteButton)
    Button createRouteButton;
    private final Context context;
    @BindView(R.id.fromTextView)
    TextView departureTextView;
    @BindView(R.id.toTextView)
    TextView destinationTextView;
    @BindView(R.id.intro_veil)
    FrameLayout introVeil;
    @BindView(R.id.thx_not_now)
    View notNow;
    @BindView(R.id.nothing_found_layout)
    View nothingFoundLayout;
    /**
     * Emits on each tap of the notNow view; favoritesClicks returns this stream.
     */
    private final Observable<Void> notNowClicks;
    @BindView(R.id.searchAddressHistoryList)
    RecyclerView quickAccessList;
    @BindView(R.id.switchRouteButton)
    ImageButton reverseRouteButton;
    private RouteSetupAdapter adapter;
    /**
     * Both lists start empty so updateItems can read their sizes before either show method has
     * run. Each show method replaces the reference directly rather than copying the list.
     */
    private List<RouteItem> routeItems = Collections.emptyList();
    private List<AddressHistoryItem> recentAddresses = Collections.emptyList();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private final Observable<Void> toolbarClicks;
    private final Observable<Void> authButtonClicks;
    private final Observable<Void> departureClicks;
    private final Observable<Void> destinationClicks;
    private final Observable<Void> reverseRouteClicks;
    private final Observable<Void> createRouteClicks;

    public RouteSetupView(@NonNull View view) {
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        this.departureTextView.addTextChangedListener(new RouteColorTextWatcher(this.departureTextView));
        this.destinationTextView.addTextChangedListener(new RouteColorTextWatcher(this.destinationTextView));
        // Route creation stays disabled until the presenter calls setRouteButtonEnabled.
        this.createRouteButton.setEnabled(false);
        // Card spacing comes from a dimension resource, converted to whole pixels.
        this.quickAccessList.addItemDecoration(new SpaceItemDecoration(this.context.getResources().getDimensionPixelSize(ru.yandex.yandexbus.R.dimen.fav_list_card_margin)));
        this.quickAccessList.setLayoutManager(new LinearLayoutManager(this.context));
        this.notNowClicks = RxView.clicks(this.notNow);
        this.authButtonClicks = RxView.clicks(this.authButton);
        this.toolbarClicks = RxToolbar.navigationClicks(this.toolbar);
        this.departureClicks = RxView.clicks(this.departureTextView);
        this.destinationClicks = RxView.clicks(this.destinationTextView);
        this.reverseRouteClicks = RxView.clicks(this.reverseRouteButton);
        this.createRouteClicks = RxView.clicks(this.createRouteButton);
        // The adapter starts with an empty list before it is attached, so the first layout pass
        // sees zero items.
        this.adapter = new RouteSetupAdapter(this.context);
        this.adapter.setItems(Collections.emptyList());
        this.quickAccessList.setAdapter(this.adapter);
    }

    /**
     * Only hides the soft keyboard, using the toolbar as the view whose window owns it; the
     * address fields keep their text.
     */
    @Override
    public void clearInput() {
        KeyboardHelper.hideKeyboard(this.toolbar);
    }

    /**
     * Builds the rows in a fixed order: the my_routes header and route items, then the history
     * header and history items. A section with no items gets no header. For example, two routes
     * and no history give three rows; both lists empty give an empty list.
     */
    private void updateItems() {
        ArrayList<Item> arrayList = new ArrayList<>();
        if (this.routeItems.size() > 0) {
            arrayList.add(new SectionHeaderItem(this.context.getString(ru.yandex.yandexbus.R.string.my_routes)));
            arrayList.addAll(this.routeItems);
        }
        if (this.recentAddresses.size() > 0) {
            arrayList.add(new SectionHeaderItem(this.context.getString(ru.yandex.yandexbus.R.string.history_adress)));
            arrayList.addAll(this.recentAddresses);
        }
        showItems(arrayList);
    }

    @Override
    public Observable<Void> backClicks() {
        return this.toolbarClicks;
    }

    /**
     * The Boolean is unboxed here, so a null argument throws NullPointerException.
     */
    @Override
    public void setRouteButtonEnabled(Boolean enabled) {
        this.createRouteButton.setEnabled(enabled);
    }

    @Override
    public Observable<Void> pointAClicks() {
        return this.departureClicks;
    }

    @Override
    public Observable<Void> pointBClicks() {
        return this.destinationClicks;
    }

    @Override
    public Observable<Void> routeButtonClicks() {
        return this.createRouteClicks;
    }

    @Override
    public Observable<Void> loginClicks() {
        return this.authButtonClicks;
    }

    @Override
    public Observable<Void> swapClicks() {
        return this.reverseRouteClicks;
    }

    /**
     * Backed by taps on the notNow view.
     */
    @Override
    public Observable<Void> favoritesClicks() {
        return this.notNowClicks;
    }

    /**
     * Asks the adapter on every call; the adapter field is assigned only in the constructor, so
     * the source stays the same.
     */
    @Override
    public Observable<AddressHistoryItem> historyItemClicks() {
        return this.adapter.observeAddressHistoryClicks();
    }

    @Override
    public Observable<RouteItem> favoriteRouteClicks() {
        return this.adapter.observeRouteItemClicks();
    }

    @Override
    public void showPointA(RouteAddress routeAddress) {
        bindAddress(this.departureTextView, routeAddress);
    }

    @Override
    public void showPointB(RouteAddress routeAddress) {
        bindAddress(this.destinationTextView, routeAddress);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden veil takes no layout space.
     */
    @Override
    public void setProgressVisible(boolean visibility) {
        this.introVeil.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * For LOGGED_IN and LOGGED_OUT, the list is shown, and the empty layout appears only when the
     * adapter holds no items; a count of 0 gives VISIBLE, a count of 3 gives GONE. ASK_LOG_IN
     * shows the login prompt and hides both the list and the empty layout. Any other value only
     * logs an error and leaves visibility unchanged. A null state field throws
     * NullPointerException at the switch.
     */
    @Override
    public void showLoginState(LoginStateEvent state) {
        int visibility = View.VISIBLE;
        switch (state.state) {
            case LOGGED_IN:
            case LOGGED_OUT:
                this.askLogin.setVisibility(View.GONE);
                this.quickAccessList.setVisibility(View.VISIBLE);
                View view = this.nothingFoundLayout;
                if (this.adapter.getItemCount() > 0) {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                return;
            case ASK_LOG_IN:
                this.askLogin.setVisibility(View.VISIBLE);
                this.quickAccessList.setVisibility(View.GONE);
                this.nothingFoundLayout.setVisibility(View.GONE);
                return;
            default:
                Timber.e(new UnsupportedOperationException("Unknown login state"));
                return;
        }
    }

    /**
     * Replaces the stored routes and rebuilds the whole list, keeping the current history section.
     */
    @Override
    public void showFavoriteRoutes(List<RouteItem> list) {
        this.routeItems = list;
        updateItems();
    }

    @Override
    public void showHistory(List<AddressHistoryItem> list) {
        this.recentAddresses = list;
        updateItems();
    }

    /**
     * The empty layout is driven only while the list is visible; then it shows exactly when items
     * is empty. While the list is hidden, as in the login-prompt state, it stays GONE. The adapter
     * then receives the new list and a full data-set refresh.
     */
    private void showItems(ArrayList<Item> items) {
        boolean hasItems = false;
        if (this.quickAccessList.getVisibility() == View.VISIBLE) {
            View view = this.nothingFoundLayout;
            if (items.size() > 0) {
                hasItems = true;
            }
            view.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        } else {
            this.nothingFoundLayout.setVisibility(View.GONE);
        }
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * For the user's location, the my_location string replaces the address text; any other address
     * shows getAddress as is. A null routeAddress throws NullPointerException.
     */
    private void bindAddress(TextView textView, RouteAddress routeAddress) {
        // The user's own location is drawn in the gray resource color, any other address in black.
        textView.setTextColor(routeAddress.isUserLocation() ? textView.getResources().getColor(ru.yandex.yandexbus.R.color.yandex_light_gray_text_color) : Color.BLACK);
        textView.setText(routeAddress.isUserLocation() ? this.context.getString(ru.yandex.yandexbus.R.string.my_location) : routeAddress.getAddress());
    }
}
