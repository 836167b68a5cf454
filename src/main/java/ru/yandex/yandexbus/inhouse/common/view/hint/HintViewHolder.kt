/*
 * Binds the hint_label, hint_action and hint_close views inside rootView and exposes clicks on the
 * action and close buttons as shared Observables.
 */
package ru.yandex.yandexbus.inhouse.common.view.hint

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.R
import rx.Observable

internal class HintViewHolder(private val rootView: View) {
    @BindView(R.id.hint_label) lateinit public var labelView: TextView

    @BindView(R.id.hint_action) lateinit public var actionButton: TextView

    @BindView(R.id.hint_close) lateinit public var closeButton: ImageView

    public val actionClicks: Observable<Void>

    public val closeClicks: Observable<Void>

    init {
        // This must run before the RxView calls below, which read the lateinit views; reading them
        // first would throw UninitializedPropertyAccessException.
        ButterKnife.bind(this, rootView)

        // share() lets several subscribers reuse one upstream subscription, and so one click
        // listener, instead of each one replacing the other's listener.
        actionClicks = RxView.clicks(actionButton)
                .share()
        closeClicks = RxView.clicks(closeButton)
                .share()
    }
}
