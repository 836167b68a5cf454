/*
 * Renders the drawer's user header: a circular avatar loaded with Glide, the user's name, a
 * pluralized achievements count, and a badge that bind always hides. Taps are split into two
 * streams, one for the avatar and one for the achievements text. Each stream is backed by a
 * PublishSubject that the delegate hands to every holder it creates. Holders open both click
 * subscriptions on attach and clear them on detach. The item itself is not stored, so both streams
 * carry Unit rather than the row.
 */
package ru.yandex.yandexbus.inhouse.ui.main.drawer.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.setText
import ru.yandex.yandexbus.inhouse.utils.ui.setVisible
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemAdapterDelegate
import ru.yandex.yandexbus.inhouse.view.adapter.CommonItemViewHolder
import ru.yandex.yandexbus.inhouse.view.adapter.Item

import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class UserItemDelegate : CommonItemAdapterDelegate<UserItem, UserItemDelegate.UserItemViewHolder>() {

    private val achievementsClicksSubject = PublishSubject.create<Unit>()
    val achievementsClicks: Observable<Unit> = achievementsClicksSubject

    private val avatarClicksSubject = PublishSubject.create<Unit>()
    val avatarClicks: Observable<Unit> = avatarClicksSubject

    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)

    override fun createViewHolder(parent: ViewGroup) = UserItemViewHolder(parent, achievementsClicksSubject, avatarClicksSubject)

    override fun matchesItem(item: Item) = item is UserItem

    class UserItemViewHolder(
            parent: ViewGroup,
            private val achievementsClicksSubject: PublishSubject<Unit>,
            private val avatarClicksSubject: PublishSubject<Unit>
    ) : CommonItemViewHolder<UserItem>(parent, R.layout.drawer_user_item) {
        @BindView(R.id.avatar)
        lateinit var avatar: ImageView
        @BindView(R.id.name)
        lateinit var userName: TextView
        @BindView(R.id.achievements)
        lateinit var achievements: TextView
        @BindView(R.id.plus_badge)
        lateinit var plusBadge: View

        /**
         * A composite is used because two listeners are held at once. clear() unsubscribes both
         * but leaves the composite reusable for the next attach, whereas unsubscribe() would not.
         */
        private val clickSubscriptions: CompositeSubscription = CompositeSubscription()

        override fun bind(item: UserItem) {
            val avatar = avatar
            // The placeholder shows while the image loads, and circleCrop rounds the loaded image.
            // Loading into the same view again on rebind replaces the earlier request for that
            // view.
            Glide.with(avatar.context)
                    .load(item.avatar)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.il_user_picture_default))
                    .into(avatar)
            setText(userName, item.name)
            val achievements = achievements
            val context = achievements.context
            // `count` is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 and 5 can select different forms, and each prints its own
            // number.
            achievements.text = context.resources
                    .getQuantityString(R.plurals.settings_achievements_number, item.count, item.count)

            plusBadge.setVisible(false)
        }

        override fun onAttached() {
            clickSubscriptions.addAll(
                    RxView.clicks(avatar).subscribe { avatarClicksSubject.onNext(Unit) },
                    RxView.clicks(achievements).subscribe { achievementsClicksSubject.onNext(Unit) })
        }

        override fun onDetached() {
            clickSubscriptions.clear()
        }
    }
}
