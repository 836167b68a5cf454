/*
 * Records which sliding-panel anchor was reached and whether by user action.
 */
package ru.yandex.yandexbus.inhouse.common.cards

import ru.yandex.maps.uikit.slidingpanel.Anchor

data class ReachedAnchorEvent(val anchor: Anchor, val isUserAction: Boolean, private val isCrossed: Boolean)
