package ru.yandex.yandexbus.inhouse.utils.ui

import android.view.View
import android.view.ViewGroup

/**
 * childCount is read on every step, so adding or removing children mid-iteration shifts what is
 * visited.
 */
val ViewGroup.children: Iterable<View>
    get() = object : Iterable<View> {
        override fun iterator(): Iterator<View> = object : Iterator<View> {
            private var index = 0

            override fun hasNext(): Boolean = index < childCount

            override fun next(): View {
                if (index >= childCount) {
                    throw NoSuchElementException()
                }
                return getChildAt(index++)
            }
        }
    }

/**
 * Runs action once, just before the next draw; detaching first drops it unrun.
 */
fun View.doOnPreDraw(action: (view: View) -> Unit) {
    val listener = OneShotPreDrawListener(this, action)
    with(listener) {
        viewTreeObserver.addOnPreDrawListener(this)
        view.addOnAttachStateChangeListener(this)
    }
}


/**
 * INVISIBLE and GONE both count as not visible.
 */
fun View.isVisible() = visibility == View.VISIBLE

fun View.setVisible(visible: Boolean) {
    // False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisibilityAll(visibility: Int, vararg views: View) {
    views.forEach {
        it.visibility = visibility
    }
}

fun makeVisible(vararg views: View) {
    setVisibilityAll(View.VISIBLE, *views)
}

fun makeInvisible(vararg views: View) {
    setVisibilityAll(View.INVISIBLE, *views)
}

fun makeGone(vararg views: View) {
    setVisibilityAll(View.GONE, *views)
}

fun View.setPaddingLeft(padding: Int) {
    setPadding(padding, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(padding: Int) {
    setPadding(paddingLeft, paddingTop, padding, paddingBottom)
}

private fun View.getMarginLayoutParams() = (layoutParams as? ViewGroup.MarginLayoutParams)

/**
 * A null margin becomes 0; views without MarginLayoutParams are left untouched.
 */
fun View.setLeftMargin(margin: Int?) {
    getMarginLayoutParams()?.leftMargin = margin ?: 0
}

fun View.setRightMargin(margin: Int?) {
    getMarginLayoutParams()?.rightMargin = margin ?: 0
}
