// Stands in for the native bookmarks library (com.yandex.maps.bookmarks' TreeNodeBinding): a
// folder or bookmark of a local bookmark database, read from and written to its record. A change
// is told to the node's listeners at once.
package com.yandex.maps.bookmarks.standin;

import com.yandex.datasync.Record;
import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.NodeListener;
import com.yandex.maps.bookmarks.TreeNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract class LocalTreeNode implements TreeNode {
    final LocalBookmarkDatabase database;
    final String recordId;
    private final List<NodeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean deleted;

    LocalTreeNode(LocalBookmarkDatabase database, String recordId) {
        this.database = database;
        this.recordId = recordId;
    }

    Record record() {
        if (deleted) {
            throw new IllegalStateException("Node " + recordId + " is removed");
        }
        return database.records().record(recordId);
    }

    void changed() {
        for (NodeListener listener : listeners) {
            listener.onNodeChanged(this);
        }
    }

    void invalidate() {
        deleted = true;
    }

    static List<String> strings(com.yandex.datasync.List list) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.asString(i));
        }
        return strings;
    }

    @Override
    public String getTitle() {
        return record().fieldAsString("title");
    }

    @Override
    public void setTitle(String value) {
        record().setField("title", value);
        changed();
    }

    @Override
    public void move(Folder folder) {
        LocalFolder parent = (LocalFolder) getParent();
        parent.detach(recordId);
        ((LocalFolder) folder).attach(this);
        changed();
    }

    @Override
    public void remove() {
        ((LocalFolder) getParent()).detach(recordId);
        delete();
        changed();
    }

    /** Deletes the node's record (a folder's children first). */
    void delete() {
        database.records().deleteRecord(recordId);
        database.forget(recordId);
        deleted = true;
    }

    @Override
    public void addTag(String tag) {
        if (!hasTag(tag)) {
            record().fieldAsList("tags").append(tag);
            changed();
        }
    }

    @Override
    public boolean hasTag(String tag) {
        return getTags().contains(tag);
    }

    @Override
    public void removeTag(String tag) {
        int index = getTags().indexOf(tag);
        if (index >= 0) {
            record().fieldAsList("tags").deleteItem(index);
            changed();
        }
    }

    @Override
    public List<String> getTags() {
        return strings(record().fieldAsList("tags"));
    }

    @Override
    public Folder getParent() {
        Record record = record();
        return record.hasField("parent") ? (Folder) database.node(record.fieldAsString("parent")) : null;
    }

    @Override
    public boolean isValid() {
        return !deleted && database.isValid();
    }

    @Override
    public String getRecordId() {
        return recordId;
    }

    @Override
    public boolean isIsDeleted() {
        return deleted;
    }

    @Override
    public void addListener(NodeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(NodeListener listener) {
        listeners.remove(listener);
    }
}
