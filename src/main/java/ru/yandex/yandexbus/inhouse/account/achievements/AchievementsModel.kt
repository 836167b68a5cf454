/*
 * Pairs an achievement with whether it was obtained, destructured in this order.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

data class AchievementsModel(
        val achievement: Achievement,
        val isObtained: Boolean
)
