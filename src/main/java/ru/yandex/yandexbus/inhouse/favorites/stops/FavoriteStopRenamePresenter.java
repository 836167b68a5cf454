/*
 * Shows a text-input dialog to rename a favorite stop, pre-filled with the stop's current title
 * or, failing that, the hotspot name. Once the view is attached, one Rx chain keeps only Success
 * results, logs an analytics event with the new text, and hands that text to the Interactor to
 * persist. The subscription is registered through the base presenter's addSubscription, and it is
 * set up only inside attachView.
 */
package ru.yandex.yandexbus.inhouse.favorites.stops;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import ru.yandex.yandexbus.inhouse.common.dialog.TextInputDialog;
import ru.yandex.yandexbus.inhouse.favorites.stops.model.StopItem;
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

import timber.log.Timber;

class FavoriteStopRenamePresenter extends AbsBasePresenter<TextInputDialog> implements BasePresenter<TextInputDialog> {
    final StopItem stopItem;
    final Interactor interactor;

    public FavoriteStopRenamePresenter(StopItem stopItem, Interactor interactor) {
        this.stopItem = stopItem;
        this.interactor = interactor;
    }

    @Override
    public void attachView(@NonNull TextInputDialog textInputDialog) {
        // The base attachView runs first, so the base presenter's setup is done before this method
        // registers its subscription.
        super.attachView(textInputDialog);

        // Falls back to the stop's own name when no custom title is set
        String label = Optional.ofNullable(stopItem.stop.getTitle())
                .orElse(stopItem.hotspot.name);
        // ofType drops every Result that is not a Success, so any other outcome saves nothing. The
        // error handler sends failures to Timber at verbose level, so an error ends the chain
        // without an unhandled-error crash.
        addSubscription(textInputDialog.show(label).toObservable()
                .ofType(TextInputDialog.Result.Success.class).map(TextInputDialog.Result.Success::getNewText)
                .doOnNext(name -> AnalyticsEvents.logFavoriteStopRenamed(name, stopItem.hotspot, stopItem.stop))
                .subscribe(s -> interactor.saveStopName(stopItem, s), Timber::v));
    }

    /**
     * Callback that persists the new name. It is called once per Success result, after the
     * analytics event has been logged.
     */
    public interface Interactor {
        void saveStopName(StopItem stopItem, String name);
    }
}
