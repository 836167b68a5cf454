/*
 * Fades a view in as the list scrolls up and publishes each new alpha as a stream. The fade band
 * is the search-bar height with offsets, read once in pixels.
 */
package ru.yandex.yandexbus.inhouse.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.utils.MathU
import rx.Observable
import rx.subjects.PublishSubject

class ViewOnScrollVisibilityModifier(private val view: View) : RecyclerView.OnScrollListener() {

    private val scrollThreshold: Int = view.resources.getDimensionPixelSize(R.dimen.search_bar_with_offsets_height)
    private val _transparency = PublishSubject.create<Float>()
    @JvmField
    val transparency: Observable<Float> = _transparency
            .startWith(Observable.defer { Observable.just(MathU.clamp(0f, 1f, view.alpha)) })
            .distinctUntilChanged()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val count = recyclerView.childCount

        // With zero or one child nothing changes, so the view keeps its last alpha.
        if (count > 1) {
            val topView = recyclerView.getChildAt(0)
            val firstVisibleItemY = topView.top.toFloat()
            var newAlpha = 1f

            // Alpha grows from 0 at the threshold to 1 at 90% of it
            if (firstVisibleItemY >= 0) {
                if (firstVisibleItemY < scrollThreshold) {
                    // With a 100 px threshold, a top at 95 gives 10 × 0.05 = 0.5, a top at 90 or
                    // less gives 1, and a negative top skips this branch and stays at 1.
                    newAlpha = MathU.clamp(0f, 1f, 10 * (1f - firstVisibleItemY / scrollThreshold))
                } else {
                    newAlpha = 0f
                }
            }

            _transparency.onNext(newAlpha)
            view.alpha = newAlpha

        }
    }
}
