package com.yandex.passport.internal.social

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Метод авторизации посредством соцсети.
 *
 * [signIn] запускает процесс авторизации.
 * Ответ провайдер отдает в [handleActivityResult], который в свою очередь возвращает результат авторизации
 * в обратный вызов [SocialAuthCallback].
 *
 */
interface SocialAuthHelper {
    /**
     * Начинает процесс авторизации.
     */
    fun signIn(activity: FragmentActivity)

    /**
     * Like signIn, but the result goes to the given callback.
     */
    fun signInWithListener(activity: FragmentActivity, callback: SocialAuthCallback)

    /**
     * Делает новую попытку авторизации с учетными данными [credentials].
     */
    fun signInWithCredentials(activity: FragmentActivity, callback: SocialAuthCallback, credentials: SocialCredentials)

    /**
     * Записать ответ от провайдера.
     *
     * @param requestCode код запроса
     * @param resultCode  код результата запроса.
     * @param data         ответ от провайдера.
     */
    fun handleActivityResult(callback: SocialAuthCallback?, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Selects which provider later sign-in calls use.
     */
    fun setProvider(provider: String)

    fun signOut(activity: FragmentActivity)

    /**
     * Forgets the credentials stored for the login.
     */
    fun deleteCredentials(login: String)

    interface SocialAuthCallback {
        fun onFinished(success: Boolean)
        /**
         * Авторизация в соцсети не удалась. Показать ошибку [error] пользователю.
         */
        fun onError(error: String?)
        // hasListener tells whether the sign-in was started with a callback via
        // signInWithListener.
        fun onAccountResult(credentials: SocialCredentials, hasListener: Boolean)
    }

    /**
     * The internal constructor sets note; the public one leaves it null.
     */
    class SocialCredentials internal constructor(
        val username: String,
        val password: String,
        val note: String?
    ) {
        constructor(username: String, password: String): this(username, password, null)
    }
}
