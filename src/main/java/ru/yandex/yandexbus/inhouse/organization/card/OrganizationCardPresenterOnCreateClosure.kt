/*
 * Forwards each RoutesViewState it receives to the given BehaviorSubject, which keeps it as the
 * latest value for later subscribers.
 */
package ru.yandex.yandexbus.inhouse.organization.card

import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract.RoutesViewState
import rx.subjects.BehaviorSubject

internal class OrganizationCardPresenterOnCreateClosure(private val subject: BehaviorSubject<RoutesViewState>) : (RoutesViewState) -> Unit {
    override fun invoke(it: RoutesViewState) {
        subject.onNext(it)
    }
}
