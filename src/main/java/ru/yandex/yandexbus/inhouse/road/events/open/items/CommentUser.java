/*
 * Extends Comment with mutable state for a comment written by the user: an optional entry session,
 * an error flag and a message. It also adds setters for every inherited field. The added state is
 * not part of the inherited equals and hashCode, so two instances that differ only in session,
 * error or message are equal.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.items;

import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.yandex.mapkit.road_events.EntrySession;

public class CommentUser extends Comment {

    /**
     * Starts empty and is never null. Passing null to setEntrySession resets it to empty.
     */
    private Optional<EntrySession> entrySession = Optional.empty();
    private boolean error = false;
    /**
     * Stays null until set, and may be set back to null.
     */
    private String message;

    public CommentUser(String id, String authorUri, String authorName, String text, String updateTime) {
        super(id, authorUri, authorName, text, updateTime);
    }

    public void setEntrySession(@Nullable EntrySession entrySession) {
        this.entrySession = Optional.ofNullable(entrySession);
    }

    public Optional<EntrySession> getEntrySession() {
        return entrySession;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    /**
     * Changing any of these fields changes the inherited equals and hashCode results.
     */
    public void setItemId(String id) {
        itemId = id;
    }

    public void setAuthorUri(String authorUri) {
        this.authorUri = authorUri;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
