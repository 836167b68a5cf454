/*
 * Forwards each click to the delegate's followInYMapsClicksSubject as a Unit event, with no view
 * data.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view.items

import android.view.View

internal class FollowInYMapsClickListener(private val delegate: OrganizationCardSummaryDelegate) : View.OnClickListener {
    override fun onClick(v: View) {
        delegate.followInYMapsClicksSubject.onNext(Unit)
    }
}
