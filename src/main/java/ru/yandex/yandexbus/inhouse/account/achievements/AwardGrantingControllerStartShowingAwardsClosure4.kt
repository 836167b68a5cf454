/*
 * Wraps a pending award in an AchievementsModel with the flag true and hands it to the
 * controller's navigator, returning whatever openAchievementDetails returns.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

class AwardGrantingControllerStartShowingAwardsClosure4(private val controller: AwardGrantingController) : (Achievement) -> Any? {
    override fun invoke(pendingAward: Achievement): Any? {
        val navigator = controller.navigator
        return navigator.openAchievementDetails(AchievementsModel(pendingAward, true))
    }
}
