/*
 * Tells whether two users share an auth state: two authorized users match only with equal tokens,
 * and two non-authorized users always match.
 */
package ru.yandex.yandexbus.inhouse.service.auth

object UserAuthComparator : Function2<User, User, Boolean> {

    fun compareAuth(user1: User, user2: User): Boolean {
        if (user1 is User.Authorized) {
            return user2 is User.Authorized && user1.token == user2.token
        } else {
            return user2 !is User.Authorized
        }
    }

    override fun invoke(user1: User, user2: User) = compareAuth(user1, user2)

}
