/*
 * Wires the main map control buttons to screen navigation: the constructor wraps the root view in
 * a MainMapControlsView, attach binds the presenter to that view and forwards each screen change
 * from the notifier to the buttons controller, and detach undoes both. Calls should alternate
 * attach then detach, because a second attach without a detach would add a second subscription and
 * attach the view again.
 */
package ru.yandex.yandexbus.inhouse.mapcontrols;

import android.view.View;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChange;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsContract;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MainMapControlsView;
import ru.yandex.yandexbus.inhouse.view.mainmapcontrols.MapButtonsController;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MapControlsService {

    MapButtonsController buttonsController;

    RootNavigator rootNavigator;

    MainMapControlsContract.Presenter<MainMapControlsContract.View> presenter;

    ScreenChangesNotifier screenChangesNotifier;

    /**
     * detach clears this container rather than unsubscribing it, so it stays usable and a later
     * attach can add fresh subscriptions to it.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    MainMapControlsView view;

    public MapControlsService(View rootView,
                              RootNavigator rootNavigator,
                              MapButtonsController buttonsController,
                              MainMapControlsContract.Presenter<MainMapControlsContract.View> presenter,
                              ScreenChangesNotifier screenChangesNotifier) {

        this.rootNavigator = rootNavigator;
        this.buttonsController = buttonsController;
        this.presenter = presenter;
        this.screenChangesNotifier = screenChangesNotifier;
        view = new MainMapControlsView(rootView);
    }

    public void attach() {
        presenter.attachView(view);
        subscriptions.addAll(
                screenChangesNotifier.getScreenChanges()
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                // The raw Action1 receives Object, so the cast assumes the stream
                                // only emits ScreenChange values; anything else
                                // throws ClassCastException.
                                buttonsController.handleScreenChange((ScreenChange) o);
                            }
                        })
        );
    }

    /**
     * Drops the screen-change subscription before detaching the view, so no screen change reaches
     * the buttons controller once the presenter has released the view.
     */
    public void detach() {
        subscriptions.clear();
        presenter.detachView(view);
    }
}
