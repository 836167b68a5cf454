/*
 * Decides whether the user's detected city needs the unsupported-city dialog, and runs that
 * dialog. checkUnsupportedCity gets the city from the detector and completes at once for cities
 * shown on the map or already in storage. Otherwise showDialog races the navigator's dialog
 * against a PublishSubject kept in subject. reportIntroFinished completes that subject, which ends
 * the race as a decline.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

import android.app.Activity
import android.net.Uri
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.analytics.M
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils
import rx.Completable
import rx.functions.Action0
import rx.subjects.PublishSubject

class UnsupportedCityController(private val unsupportedCityDetector: UnsupportedCityDetector, internal val navigator: UnsupportedCityNavigator, internal val storage: UnsupportedCityStorage) {
    /**
     * Replaced with a new subject on each subscription to showDialog's Completable. It stays null
     * until then, so calling reportIntroFinished earlier does nothing.
     */
    var subject: PublishSubject<Void>? = null

    fun checkUnsupportedCity(): Completable {
        return unsupportedCityDetector.detectCity()
                .flatMapCompletable({ cityInfo ->
                    if (cityInfo.showOnMap || storage.cityIds.contains(cityInfo.cityId)) {
                        return@flatMapCompletable Completable.complete()
                    }

                    showDialog(cityInfo.cityName, cityInfo.cityId)
                })
    }

    /** An intro cut short withdraws the pending dialog, as a decline does. */
    fun reportIntroFinished() {
        subject?.onCompleted()
    }

    internal fun showDialog(cityName: String, cityId: Int): Completable {
        return Completable.defer {
            // Created inside defer so that each subscription gets its own subject, and the field
            // points at the latest pending dialog.
            subject = PublishSubject.create()
            // Completing the subject forgets the city again
            val decline = subject!!
                    .doOnCompleted(Action0 {
                        storage.cityIds.remove(cityId)
                        storage.save()
                    })
                    .toCompletable()

            val accept = navigator
                    .showDialog(cityName)
                    .doOnSubscribe(Action0 {
                        storage.cityIds.add(cityId)
                        storage.save()
                        M.reportUnsupportedCityDialogShown(cityName)
                    })
                    .flatMapCompletable { result ->
                        Completable.fromCallable {
                            // RESULT_OK opens the more-info link from string resources. Any other
                            // code is reported as a cancel.
                            if (result.resultCode == Activity.RESULT_OK) {
                                IntentUtils.openUri(navigator.activity, Uri.parse(navigator.activity.getString(R.string.dialog_unsupported_city_more_url)))
                                M.reportUnsupportedCityMoreInfo(cityName)
                            } else {
                                M.reportUnsupportedCityDialogCancelled(cityName)
                            }
                        }
                    }

            // amb keeps whichever side terminates first and unsubscribes the other. A completed
            // subject drops the dialog and removes the stored id, while a dialog result leaves the
            // id stored.
            return@defer Completable.amb(decline, accept)
        }
    }
}
