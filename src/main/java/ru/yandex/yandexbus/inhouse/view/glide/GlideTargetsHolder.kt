/*
 * Tracks a pending and a current list of Glide targets; committing makes pending current and
 * clears the old current requests, so a bitmap's request stays alive until a newer set replaces
 * it. Lists are compared by identity: if B is set pending after A, finishing A does nothing.
 */
package ru.yandex.yandexbus.inhouse.view.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

open class GlideTargetsHolder(context: Context) {

    private val appContext = context.applicationContext
    private var currentTargets: List<Target<*>> = emptyList()
    private var pendingTargets: List<Target<*>> = emptyList()

    fun setPendingTargets(targets: MutableList<RxBitmapTarget>) {
        pendingTargets = targets
    }

    /**
     * Pending requests are only dropped here, not cleared in Glide.
     */
    fun clear() {
        swapTargets(emptyList())
        pendingTargets = emptyList()
    }

    fun onLoadFinished(targets: List<Target<*>>) {
        if (isPending(targets)) {
            commitPending()
        }
    }

    /**
     * An empty list is never pending.
     */
    fun isPending(targets: List<Target<*>>) = targets === pendingTargets && pendingTargets.isNotEmpty()

    private fun commitPending() {
        swapTargets(pendingTargets)
        pendingTargets = emptyList()
    }

    private fun swapTargets(targets: List<Target<*>>) {
        cancelTargets(currentTargets)
        currentTargets = targets
    }

    private fun cancelTargets(targets: List<Target<*>>) {
        val glide = Glide.with(appContext)
        for (target in targets) {
            glide.clear(target)
        }
    }

}
