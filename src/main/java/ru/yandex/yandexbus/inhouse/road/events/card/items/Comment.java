/*
 * Holds one comment's id, author name, avatar seed, text and date as an adapter item, with value
 * equality over all five fields. The fields are protected so that CommentUser can change them
 * through its setters, and doing so also changes the equality and hash results of an existing
 * object.
 */
package ru.yandex.yandexbus.inhouse.road.events.card.items;

import ru.yandex.yandexbus.inhouse.view.adapter.Item;

public class Comment implements Item {

    protected String id;
    protected String authorName;
    protected String avatarSeed;
    protected String text;
    protected String date;

    public Comment(String id, String authorName, String avatarSeed, String text, String date) {
        this.id = id;
        this.authorName = authorName;
        this.avatarSeed = avatarSeed;
        this.text = text;
        this.date = date;
    }

    public final String getId() {
        return id;
    }

    public final String getAvatarSeed() {
        return avatarSeed;
    }

    public final String getText() {
        return text;
    }

    /**
     * Compares exact classes, so a Comment never equals a CommentUser even when all fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment = (Comment) o;

        // Each field is compared null-safely: two nulls match, but a null and a non-null do not.
        if (id != null ? !id.equals(comment.id) : comment.id != null) return false;
        if (authorName != null ? !authorName.equals(comment.authorName) : comment.authorName != null)
            return false;
        if (avatarSeed != null ? !avatarSeed.equals(comment.avatarSeed) : comment.avatarSeed != null)
            return false;
        if (text != null ? !text.equals(comment.text) : comment.text != null) return false;
        return date != null ? date.equals(comment.date) : comment.date == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using a multiplier of 31 and counting
        // null as 0. For example, id "a" with every other field null gives 97 * 31^4 = 89581537.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (authorName != null ? authorName.hashCode() : 0);
        result = 31 * result + (avatarSeed != null ? avatarSeed.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }
}
