/*
 * Holds one comment on a road event as a list Item: its id, author link, author name, text and
 * update time, all stored as strings. Equality and hash code use all five fields, and a null field
 * matches only null. The fields are protected so CommentUser can change them after construction,
 * which also changes equals and hashCode.
 */
package ru.yandex.yandexbus.inhouse.road.events.open.items;

public class Comment implements Item {

    protected String itemId;
    protected String authorUri;
    protected String authorName;
    protected String text;
    protected String updateTime;

    public Comment(String id, String authorUri, String authorName, String text, String updateTime) {
        itemId = id;
        this.authorUri = authorUri;
        this.authorName = authorName;
        this.text = text;
        this.updateTime = updateTime;
    }

    public String getItemId() {
        return itemId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Comparing classes rather than using instanceof means a Comment never equals a
        // CommentUser, even when all five fields match.
        if (obj == null || getClass() != obj.getClass()) return false;

        final Comment o = (Comment) obj;

        return  (itemId != null ? itemId.equals(o.itemId) : o.itemId == null) &&
                (authorUri != null ? authorUri.equals(o.authorUri) : o.authorUri == null) &&
                (authorName != null ? authorName.equals(o.authorName) : o.authorName == null) &&
                (text != null ? text.equals(o.text) : o.text == null) &&
                (updateTime != null ? updateTime.equals(o.updateTime) : o.updateTime == null);
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, and the fields are combined with multiplier 31 in the
        // same order as equals, so equal comments get equal hashes.
        int result = itemId != null ? itemId.hashCode() : 0;
        result = 31 * result + (authorUri != null ? authorUri.hashCode() : 0);
        result = 31 * result + (authorName != null ? authorName.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
        return result;
    }
}
