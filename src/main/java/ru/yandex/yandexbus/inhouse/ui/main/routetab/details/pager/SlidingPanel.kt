/*
 * Extensions on SlidingPanel and Anchor: scroll to the panel's anchor that has a given name, turn
 * anchor state callbacks into an Rx Observable, and copy an anchor under a new name.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.pager

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel
import ru.yandex.yandexbus.inhouse.common.cards.ReachedAnchorEvent
import rx.Emitter
import rx.Observable

fun SlidingPanel.smoothScrollToAnchorName(anchorName: String) {
    // Only the first anchor with that name is used; if none matches, nothing happens.
    anchors.firstOrNull { it.name == anchorName }?.let { smoothScrollToAnchor(it) }
}

fun SlidingPanel.scrollToNamedAnchor(anchor: Anchor) {
    // The anchor must have a name or this throws; the scroll goes to the panel's own anchor with
    // that name, not to the argument.
    val name = anchor.name!!
    anchors.firstOrNull { it.name == name }?.let { scrollToAnchor(it) }
}

/**
 * Each subscription adds its own listener and removes it on unsubscribe; events are buffered when
 * the subscriber is slow.
 */
fun SlidingPanel.reachedAnchorsEvents(): Observable<ReachedAnchorEvent> =
    Observable.create<ReachedAnchorEvent>({ emitter ->
        val listener = SlidingPanel.AnchorStateListener { anchor, reached, initiatedByUser ->
            emitter.onNext(ReachedAnchorEvent(anchor, reached, initiatedByUser))
        }
        addAnchorListener(listener)
        emitter.setCancellation {
            removeAnchorListener(listener)
        }
    }, Emitter.BackpressureMode.BUFFER)

fun SlidingPanel.reachedAnchors() = reachedAnchorsEvents().map { it.anchor }

/**
 * The copy keeps offsets and position and replaces only the name.
 */
fun Anchor.copyWithName(name: String): Anchor =
    Anchor.Builder()
        .setName(name)
        .setAbsoluteOffset(absoluteOffset, absoluteFrom)
        .setPercentageOffset(percentageOffset)
        .setPosition(position)
        .build()
