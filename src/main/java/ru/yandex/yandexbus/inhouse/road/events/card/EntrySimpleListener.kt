/*
 * Listens for the result of sending one road event comment and writes that result into the given
 * CommentUser, which is put in a sending state when the listener is built. On success the comment
 * takes the entry's id, author, text and update time, and the add listener hears that comments
 * were added. On error the comment gets error text and the error flag, and the add listener is
 * either asked for login or told to update.
 */
package ru.yandex.yandexbus.inhouse.road.events.card

import android.content.Context
import com.yandex.mapkit.road_events.Entry
import com.yandex.mapkit.road_events.EntrySession
import com.yandex.mapkit.road_events.RoadEventFailedError
import com.yandex.runtime.Error
import com.yandex.runtime.auth.PasswordRequiredError
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.road.events.card.items.CommentUser

internal class EntrySimpleListener(private val context: Context,
                          private val commentUser: CommentUser,
                          private val commentsAddListener: RoadEventCardRepository.CommentsAddListener) :
        EntrySession.EntryListener {

    init {
        commentUser.hasError = false
        commentUser.infoText = context.getString(R.string.road_event_comment_send)
    }

    override fun onEntryReceived(entry: Entry) {
        val atomEntry = entry.atomEntry
        val author = atomEntry.author
        commentUser.id = atomEntry.id
        commentUser.setAuthorName(author.uri)
        commentUser.avatarSeed = author.name
        val content = entry.content
        commentUser.text = content.text
        commentUser.setDate(atomEntry.updateTime)
        // Cleared again so a comment that failed earlier shows as sent.
        commentUser.hasError = false
        commentsAddListener.onCommentsAdded()
    }

    override fun onEntryError(error: Error) {
        if (error is RoadEventFailedError) {
            // A road event failure carries its own description, shown as is; any other error gets
            // the generic text.
            commentUser.infoText = error.description
        } else {
            commentUser.infoText = context.getString(R.string.road_event_comment_error)
        }
        commentUser.hasError = true
        // A password-required error leads to a login request instead of a list refresh.
        if (error is PasswordRequiredError) {
            commentsAddListener.onLoginRequired()
        } else {
            commentsAddListener.onCommentsUpdated()
        }
    }
}
