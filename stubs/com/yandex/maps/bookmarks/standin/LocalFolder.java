// Stands in for the native bookmarks library (com.yandex.maps.bookmarks' FolderBinding): a folder
// of a local bookmark database, whose record lists its children's record ids in order.
package com.yandex.maps.bookmarks.standin;

import com.yandex.datasync.Record;
import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.TreeNode;

import java.util.List;

final class LocalFolder extends LocalTreeNode implements Folder {
    LocalFolder(LocalBookmarkDatabase database, String recordId) {
        super(database, recordId);
    }

    private List<String> children() {
        return strings(record().fieldAsList("children"));
    }

    void attach(LocalTreeNode child) {
        record().fieldAsList("children").append(child.recordId);
        database.records().record(child.recordId).setField("parent", recordId);
    }

    void detach(String childId) {
        record().fieldAsList("children").deleteItem(children().indexOf(childId));
    }

    @Override
    void delete() {
        for (String childId : children()) {
            database.node(childId).delete();
        }
        super.delete();
    }

    @Override
    public void moveChild(int fromIndex, int toIndex) {
        record().fieldAsList("children").move(fromIndex, toIndex);
        changed();
    }

    private LocalTreeNode add(String kind, String title, String description) {
        Record record = database.records().insertRecord().setField("kind", kind).setField("title", title)
                .setEmptyList("tags");
        if ("folder".equals(kind)) {
            record.setEmptyList("children");
        }
        if (description != null) {
            record.setField("description", description);
        }
        LocalTreeNode child = database.node(record.recordId());
        attach(child);
        changed();
        return child;
    }

    @Override
    public Bookmark addBookmark(String title, String description, String uri) {
        LocalTreeNode bookmark = add("bookmark", title, description);
        bookmark.record().setField("uri", uri);
        return (Bookmark) bookmark;
    }

    @Override
    public Folder addFolder(String title) {
        return addFolder(title, null);
    }

    @Override
    public Folder addFolder(String title, String description) {
        return (Folder) add("folder", title, description);
    }

    @Override
    public int getChildCount() {
        return record().fieldAsList("children").size();
    }

    @Override
    public TreeNode getChild(int index) {
        return database.node(record().fieldAsList("children").asString(index));
    }

    @Override
    public boolean isRoot() {
        return LocalBookmarkDatabase.ROOT.equals(recordId);
    }

    @Override
    public boolean isFavorites() {
        return "favorites".equals(recordId);
    }
}
