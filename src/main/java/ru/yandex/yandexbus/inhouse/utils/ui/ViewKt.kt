package ru.yandex.yandexbus.inhouse.utils.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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

fun View.setTopMargin(margin: Int) {
    getMarginLayoutParams()?.let {
        it.topMargin = margin
        layoutParams = it
    }
}

fun View.setBottomMargin(margin: Int) {
    getMarginLayoutParams()?.let {
        it.bottomMargin = margin
        layoutParams = it
    }
}

/**
 * Start and end follow the layout direction, unlike left and right.
 */
fun View.setPaddingStart(padding: Int) {
    setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingEnd(padding: Int) {
    setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)
}

fun setStartPadding(view: View, padding: Int) = view.setPaddingStart(padding)

fun setEndPadding(view: View, padding: Int) = view.setPaddingEnd(padding)

fun View.isViewVisible() = isVisible()

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

fun setVisibility(visibility: Int, vararg views: View) = setVisibilityAll(visibility, *views)

fun showViews(vararg views: View) = makeVisible(*views)

fun hideViews(vararg views: View) = makeGone(*views)

/**
 * Shows this view together with the others.
 */
fun View.showViews(vararg others: View) {
    setVisible(true)
    makeVisible(*others)
}

/**
 * Hides this view together with the others.
 */
fun View.hideViews(vararg others: View) {
    setVisible(false)
    makeGone(*others)
}

fun show(vararg views: View) = makeVisible(*views)

fun hide(vararg views: View) = makeGone(*views)

fun showAll(vararg views: View) = makeVisible(*views)

fun hideAll(vararg views: View) = makeGone(*views)

/**
 * True for a text view with no text.
 */
fun TextView.isEmpty() = text.isNullOrEmpty()

/**
 * An activity that is finishing or gone takes no more UI changes.
 */
fun isInactive(activity: Activity) = activity.isFinishing || activity.isDestroyed

/**
 * The view's frame in its parent.
 */
val View.bounds: Rect
    get() = Rect(left, top, right, bottom)

/**
 * The views of the group and of all the groups in it, depth first, the group itself left out.
 */
fun ViewGroup.viewHierarchy(): Sequence<View> = children.asSequence().flatMap { child ->
    sequenceOf(child) + ((child as? ViewGroup)?.viewHierarchy() ?: emptySequence())
}

/**
 * Runs the action once the view is laid out: now when it already is, else after its next layout.
 */
fun View.doOnLayout(action: (view: View) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}
