// Stands in for the native bookmarks library (com.yandex.maps.bookmarks' BookmarkBinding): a
// bookmark of a local bookmark database, a title, an optional description and the uri it keeps.
package com.yandex.maps.bookmarks.standin;

import com.yandex.datasync.Record;
import com.yandex.maps.bookmarks.Bookmark;

final class LocalBookmark extends LocalTreeNode implements Bookmark {
    LocalBookmark(LocalBookmarkDatabase database, String recordId) {
        super(database, recordId);
    }

    @Override
    public String getDescription() {
        Record record = record();
        return record.hasField("description") ? record.fieldAsString("description") : null;
    }

    @Override
    public void setDescription(String value) {
        if (value == null) {
            record().deleteField("description");
        } else {
            record().setField("description", value);
        }
        changed();
    }

    @Override
    public String getUri() {
        return record().fieldAsString("uri");
    }
}
