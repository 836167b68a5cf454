/*
 * Shows a warning bar that stays up while the network is down and removes it once the connection
 * returns, but only when the intro is not pending and the observed showing flag is false. Network
 * events are paired with a flag derived from showingProperty. Suppressed pairs become null and are
 * dropped before they reach the bar logic.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.view.ViewGroup;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.intro.IntroSettings;
import ru.yandex.yandexbus.inhouse.utils.network.NetworkInfoProvider;
import ru.yandex.yandexbus.inhouse.view.messagebar.MessageBar;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class ConnectivitySnackbar {
    private final ViewGroup container;
    private final IntroSettings introSettings;
    private final NetworkInfoProvider networkInfoProvider;

    /**
     * Starts empty, so hide() can unsubscribe even before observeConnectivity has run.
     */
    Subscription subscription = Subscriptions.empty();
    private Optional<MessageBar> messageBar = Optional.empty();

    public ConnectivitySnackbar(ViewGroup container, IntroSettings introSettings, NetworkInfoProvider networkInfoProvider) {
        this.container = container;
        this.introSettings = introSettings;
        this.networkInfoProvider = networkInfoProvider;
    }

    // Network events are passed on only while the bar may be shown; a warning bar stays up while offline
    public final void observeConnectivity() {
        // combineLatest waits until both sources have emitted. distinctUntilChanged keeps a
        // repeated offline state from building another bar: e.g. offline, then intro shown
        // (dropped), then intro hidden while still offline gives false twice, and only the first
        // false creates a bar.
        subscription = Observable.combineLatest(networkInfoProvider.observeNetworkEvents(),
                introSettings.showingProperty.observe().map(this::shouldShowBar),
                ConnectivitySnackbar::filterEvent)
                .filter(ConnectivitySnackbar::hasEvent)
                .map(ConnectivitySnackbar::isConnected)
                .distinctUntilChanged()
                .subscribe(this::updateBar, this::handleError, this::dismiss);
    }

    private static NetworkInfoProvider.Event filterEvent(NetworkInfoProvider.Event event, Boolean shouldShow) {
        // Null marks a suppressed event; hasEvent removes it before it reaches updateBar.
        return shouldShow ? event : null;
    }

    private static Boolean hasEvent(NetworkInfoProvider.Event event) {
        return event != null;
    }

    private static Boolean isConnected(NetworkInfoProvider.Event event) {
        return event == NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING;
    }

    private void handleError(Throwable e) {
        dismiss();
    }

    private Boolean shouldShowBar(Boolean activityStarted) {
        // True only when the observed value is false and the intro is not pending.
        return !activityStarted && !introSettings.shouldShowIntro();
    }

    private void updateBar(boolean isConnected) {
        if (isConnected) {
            dismiss();
            return;
        }

        MessageBar bar = new MessageBar(container);
        bar.setText(container.getContext().getString(R.string.network_unavailable_text));
        bar.setDuration(MessageBar.Duration.INFINITE);
        bar.setLevel(MessageBar.Level.WARN);
        bar.show();
        messageBar = Optional.of(bar);
    }

    public final void hide() {
        // Unsubscribing first means no new bar can appear after this dismissal.
        subscription.unsubscribe();
        dismiss();
    }

    void dismiss() {
        // Does nothing when no bar has been shown yet.
        messageBar.ifPresent(MessageBar::dismiss);
    }
}
