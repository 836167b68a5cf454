/*
 * Holds the views of an account header, bound from a root view, and the streams through which its
 * clicks leave: a shared click stream of the root and two subjects that the authorized and
 * unauthorized click listeners feed.
 */
package ru.yandex.yandexbus.inhouse.account.settings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.clicks

import rx.subjects.PublishSubject

class AccountInfoView(root: View) {

    private val resources = root.resources

    @BindView(R.id.account_info) lateinit internal var accountInfo: View
    @BindView(R.id.account_name) lateinit internal var accountName: TextView
    @BindView(R.id.achievements_info) lateinit internal var achievementsInfo: TextView
    @BindView(R.id.avatar) lateinit internal var avatar: ImageView
    @BindView(R.id.auth_action) lateinit internal var authAction: TextView

    /**
     * share() keeps a single click listener on the root for all subscribers while at least one of
     * them is subscribed.
     */
    internal val clicks = root.clicks().share()
    internal val unauthorizedSubject = PublishSubject.create<Void>()
    internal val authorizedSubject = PublishSubject.create<Void>()
    private val authorizedLeftMargin = resources.getDimensionPixelSize(R.dimen.authorized_account_info_left_margin)
    private val unauthorizedLeftMargin = resources.getDimensionPixelSize(R.dimen.unauthorized_account_info_left_margin)

    /**
     * Binding runs after the field initialisers above, which touch no bound view; the lateinit
     * views throw if they are read before this point.
     */
    init {
        ButterKnife.bind(this, root)
    }

    /**
     * This assumes the parent gives MarginLayoutParams, or the cast throws; requestLayout is
     * needed for the new margin to take effect.
     */
    internal fun setLeftMargin(leftMargin: Int) {
        (accountInfo.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
        accountInfo.requestLayout()
    }
}
