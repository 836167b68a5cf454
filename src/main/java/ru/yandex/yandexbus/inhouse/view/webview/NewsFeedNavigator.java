/*
 * Carries out the news feed screen's navigation through RootNavigator. close goes back one screen,
 * and openUrl starts a view intent for the URL from the current activity.
 */
package ru.yandex.yandexbus.inhouse.view.webview;

import android.content.Intent;
import android.net.Uri;

import ru.yandex.yandexbus.inhouse.navigation.RootNavigator;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;

public class NewsFeedNavigator implements NewsFeedContract.Navigator {

    private final RootNavigator rootNavigator;

    public NewsFeedNavigator(RootNavigator rootNavigator) {
        this.rootNavigator = rootNavigator;
    }

    @Override
    public final void close() {
        // subscribeOn runs the goBack action on the Android main thread, so close can be called
        // from any thread.
        Completable.fromAction(rootNavigator::goBack)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public final void openUrl(Uri url) {
        rootNavigator.runWithActivity(activity -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
            // The runWithActivity callback must return a value, and null serves here.
            return null;
        });
    }
}
