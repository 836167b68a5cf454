/*
 * Defers the share until subscription: the Completable's action reads the two resources, joins
 * them into plain text, wraps an ACTION_SEND intent in the system chooser and starts it, with a
 * broadcast PendingIntent as the chooser's callback.
 */
package ru.yandex.yandexbus.inhouse.account.achievements

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.account.achievements.detail.ChosenAppResultReceiver

import rx.Completable

/**
 * Shares an achievement as text through the system's app chooser. The app that the user picks is
 * reported by ChosenAppResultReceiver, which gets the achievement's constant name.
 */
class ShareManager(private val context: Context?) {

    fun shareAchievement(achievement: Achievement): Completable = Completable.fromAction {
        // A null context fails the Completable with IllegalArgumentException when it is
        // subscribed, not when the manager is made.
        val context = requireNotNull(context) { "ShareManager needs an attached context" }
        // Title, a line break, then the description.
        val text = context.getString(achievement.titleRes) + "\n" + context.getString(achievement.descriptionRes)
        val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
        // Carries the achievement's constant name, not its text, so the receiver can tell which
        // one was shared.
        val chosen = Intent(context, ChosenAppResultReceiver::class.java)
                .putExtra(Intent.EXTRA_TEXT, achievement.name)
        // One request code per achievement, so a pending share of another one keeps its extras.
        val chosenCallback = PendingIntent.getBroadcast(context, achievement.ordinal, chosen,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val chooser = Intent.createChooser(share, context.getString(R.string.view_achievement_details_share),
                chosenCallback.intentSender)
        context.startActivity(chooser)
    }
}
