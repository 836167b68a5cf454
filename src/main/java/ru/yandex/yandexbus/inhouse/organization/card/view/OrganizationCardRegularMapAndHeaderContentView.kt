/*
 * Drives the regular card header. Two toolbars, one in front and one behind, fade against each
 * other as the card list scrolls. Tapping the navigation icon of either toolbar counts as back.
 */
package ru.yandex.yandexbus.inhouse.organization.card.view

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.cards.ToolbarAnimationController
import ru.yandex.yandexbus.inhouse.extensions.view.headerOffset
import ru.yandex.yandexbus.inhouse.organization.card.OrganizationCardContract
import rx.Observable

class OrganizationCardRegularMapAndHeaderContentView(
        val toolbar: Toolbar,
        private val backgroundToolbar: Toolbar,
        private val cardRecycler: RecyclerView
) : OrganizationCardContract.MapAndHeaderContentView.Regular {
    /**
     * The controller is registered as a scroll listener in init, and it also supplies the alpha
     * stream behind offsetChanges.
     */
    private val toolbarAnimationController = ToolbarAnimationController(toolbar, backgroundToolbar)

    init {
        cardRecycler.addOnScrollListener(toolbarAnimationController)
    }

    override val headerHeight: Int
        get() = toolbar.context.headerOffset

    override fun setHeaderVisible(visible: Boolean) {
        // A visible header shows back arrows and a hidden one shows close icons; the black icon
        // goes on the front toolbar and the white one on the background toolbar.
        toolbar.setNavigationIcon(if (visible) R.drawable.back_black else R.drawable.close_black)
        backgroundToolbar.setNavigationIcon(if (visible) R.drawable.back_white else R.drawable.close_white)
    }

    override val backClicks: Observable<Unit> get() = Observable.merge(
            RxToolbar.navigationClicks(toolbar),
            RxToolbar.navigationClicks(backgroundToolbar)
    ).map { Unit }

    override val offsetChanges: Observable<Float> get() =
            toolbarAnimationController.observeAlpha(cardRecycler)
}
