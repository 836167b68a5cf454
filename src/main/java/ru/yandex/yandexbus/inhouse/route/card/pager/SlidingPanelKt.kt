/*
 * Extensions that find a SlidingPanel anchor by name and scroll to the first match, either
 * smoothly or instantly; if no anchor matches, they do nothing.
 */
package ru.yandex.yandexbus.inhouse.route.card.pager

import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel

internal fun SlidingPanel.smoothScrollToAnchorByName(anchorName: String) {
    val anchor = anchors.firstOrNull { it.name == anchorName }
    if (anchor != null) {
        smoothScrollToAnchor(anchor)
    }
}

/**
 * Matches on the given anchor's name, which must be non-null, rather than on the anchor object
 * itself.
 */
internal fun SlidingPanel.scrollToAnchorMatchingName(anchor: Anchor) {
    val name = anchor.name!!
    val matchingAnchor = anchors.firstOrNull { it.name == name }
    if (matchingAnchor != null) {
        scrollToAnchor(matchingAnchor)
    }
}
