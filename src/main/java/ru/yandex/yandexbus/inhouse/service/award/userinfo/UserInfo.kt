/*
 * Sorts a mixed property list into one slot per kind and returns them as a fixed three-item list
 * of awards, cards and distance, with null where a kind is absent.
 */
package ru.yandex.yandexbus.inhouse.service.award.userinfo

class UserInfo(properties: List<UserInfoProperty>) {

    var awards: UserInfoPropertyAwards? = null

    var cards: UserInfoPropertyCards? = null

    var distance: UserInfoPropertyDistance? = null

    val properties: List<UserInfoProperty?>
        get() {
            return listOf<UserInfoProperty?>(awards, cards, distance)
        }

    init {
        // When a kind repeats, the last one wins; any other subclass is dropped.
        for (it in properties) {
            if (it is UserInfoPropertyAwards) {
                awards = it
                continue
            }
            if (it is UserInfoPropertyCards) {
                cards = it
                continue
            }
            if (it is UserInfoPropertyDistance) {
                distance = it
                continue
            }
        }
    }
}
