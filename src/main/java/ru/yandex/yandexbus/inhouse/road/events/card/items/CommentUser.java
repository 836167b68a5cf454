/*
 * Extends Comment with mutable state: setters for all five base fields, an optional EntrySession,
 * an info text and an error flag, which CommentUserDelegate reads to choose the pending and error
 * display.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.items;

import com.annimon.stream.Optional;
import com.yandex.mapkit.road_events.EntrySession;

public class CommentUser extends Comment {

    /**
     * Starts as an empty Optional rather than null, so readers can test for presence without a
     * null check.
     */
    public Optional<EntrySession> session = Optional.empty();

    public String infoText;

    public boolean hasError = false;

    public CommentUser(String id, String authorName, String avatarSeed, String text, String date) {
        super(id, authorName, avatarSeed, text, date);
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final void setAvatarSeed(String avatarSeed) {
        this.avatarSeed = avatarSeed;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setDate(String date) {
        this.date = date;
    }
}
