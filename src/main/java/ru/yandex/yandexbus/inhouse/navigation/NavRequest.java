/*
 * Builder for a navigation request made of a URI plus per-screen arguments. Each call changes the
 * builder in place and returns it, so calls chain. Example:
 * withTab(ROUTE).withScreen(ROUTE_DETAILS).withScreen(CARD_ROAD_EVENT) gives authority ROUTE and
 * the path segments ROUTE_DETAILS then CARD_ROAD_EVENT, in call order.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.EnumMap;
import java.util.Map;

import ru.yandex.yandexbus.inhouse.navbar.Tab;
import ru.yandex.yandexbus.inhouse.navbar.TransactionArgs;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public class NavRequest {

    final Uri.Builder uriBuilder;
    final Map<Screen, Args> argsByScreen;
    final Map<Screen, TransactionArgs> transactionArgsByScreen;
    Args args;

    private NavRequest() {
        uriBuilder = new Uri.Builder().scheme("yandextransportnav");
        argsByScreen = new EnumMap<>(Screen.class);
        transactionArgsByScreen = new EnumMap<>(Screen.class);
    }

    public static NavRequest create() {
        return new NavRequest();
    }

    public final NavRequest withTab(@Nullable Tab tab) {
        if (tab == null) {
            // A null tab clears any authority set by an earlier call.
            uriBuilder.authority(null);
        } else {
            uriBuilder.authority(tab.name());
        }

        return this;
    }

    public final NavRequest withScreen(@NonNull Screen screen) {
        return withScreen(screen, null);
    }

    public final NavRequest withScreen(@NonNull Screen screen, @Nullable Args args) {
        return withScreen(screen, args, null);
    }

    public final NavRequest withScreen(@NonNull Screen screen, @Nullable Args args, @Nullable TransactionArgs transactionArgs) {
        // Repeating a screen appends its name again but replaces its entries in both maps; EnumMap
        // accepts the null args and transaction args.
        uriBuilder.appendPath(screen.name());
        argsByScreen.put(screen, args);
        transactionArgsByScreen.put(screen, transactionArgs);
        return this;
    }

    public final NavRequest withArgs(Args args) {
        // Each call appends another root_transaction parameter, while args is replaced.
        uriBuilder.appendQueryParameter("root_transaction", Boolean.TRUE.toString());
        this.args = args;
        return this;
    }

    public final NavRequest resetBackstack() {
        uriBuilder.appendQueryParameter("reset_backstack", Boolean.TRUE.toString());
        return this;
    }
}
