/*
 * Wraps the root folder of a bookmark tree, offering edits addressed by folder and bookmark
 * position and one stream of node changes. The constructor walks the whole tree breadth-first and
 * attaches a single shared listener, which forwards native node changes into nodeSubject;
 * removeListeners walks it again to detach that listener. Most editing methods also push the root
 * folder into the same subject through notifyChanged, so local edits and native callbacks reach
 * observers the same way. Folders are looked up among the root's direct children and bookmarks
 * among a folder's direct children.
 */
package ru.yandex.maps.toolkit.datasync.binding.bookmark;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.NodeListener;
import com.yandex.maps.bookmarks.TreeNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

class BookmarksRoot {
    @NonNull
    private final Folder rootFolder;

    @NonNull
    private final PublishSubject<TreeNode> nodeSubject = PublishSubject.create();

    /**
     * The method reference is created once, so the same listener object is attached and later
     * removed from every node.
     */
    @NonNull
    private final NodeListener nodeListener = nodeSubject::onNext;

    public BookmarksRoot(@NonNull final Folder nativeFolder) {
        rootFolder = nativeFolder;
        // Only nodes that exist now get the listener. Nodes created later by addFolder or
        // addBookmark attach it themselves.
        visitTree(rootFolder, this::addNodeListener);
    }

    private void addNodeListener(final TreeNode node) {
        node.addListener(nodeListener);
    }

    private void removeNodeListener(final TreeNode node) {
        node.removeListener(nodeListener);
    }

    public void removeListeners() {
        visitTree(rootFolder, this::removeNodeListener);
    }

    public Observable<TreeNode> observeChanges() {
        return nodeSubject.asObservable();
    }

    @NonNull
    public String addFolder(@Nullable final String id, @NonNull final String name, @NonNull final Set<String> tags) {
        final Folder folder;
        if (id == null) {
            folder = rootFolder.addFolder(name);
        } else {
            folder = rootFolder.addFolder(name);
        }
        applyTags(folder, tags);
        // A new folder was not part of the constructor's walk, so it needs the listener here. The
        // returned record id identifies it independently of its position.
        folder.addListener(nodeListener);
        notifyChanged();
        return folder.getRecordId();
    }

    public void updateFolder(final int folderIndex, @NonNull final String name, @NonNull final Set<String> tags) {
        // folderIndex is a position among all children of the root, so a ClassCastException
        // results if the child at that position is a bookmark.
        final Folder folder = getFolder(folderIndex);
        folder.setTitle(name);
        applyTags(folder, tags);

        notifyChanged();
    }

    public void moveFolder(final int from, final int to) {
        rootFolder.moveChild(from, to);
    }

    public void removeFolder(final int index) {
        getFolder(index).remove();
        notifyChanged();
    }

    /**
     * Predicate used by clearFolders that matches every record id.
     */
    private static Boolean alwaysTrue(final String s) {
        return true;
    }

    public void clearFolders() {
        removeFolders(BookmarksRoot::alwaysTrue);
    }

    private static Boolean matchesFolder(final Func1 idPredicate, final Folder folder) {
        // The raw Func1 result is cast to Boolean, so a predicate returning a non-Boolean fails
        // here with ClassCastException.
        return (Boolean) idPredicate.call(folder.getRecordId());
    }

    public void removeFolders(final Func1<String, Boolean> idPredicate) {
        // findChildren collects the folders before any removal, so removing one does not disturb
        // the loop.
        forEachMatching(Folder.class, rootFolder, Folder::remove, folder -> matchesFolder(idPredicate, folder));
        notifyChanged();
    }

    @NonNull
    public String addBookmark(final int folderIndex, @NonNull final String title, @Nullable final String description,
                              @NonNull final String uri, @NonNull final Set<String> tags) {
        final Bookmark bookmark = getFolder(folderIndex).addBookmark(title, description, uri);
        applyTags(bookmark, tags);
        bookmark.addListener(nodeListener);
        notifyChanged();
        return bookmark.getRecordId();
    }

    public String updateBookmark(final int folderIndex, final int bookmarkIndex, @NonNull final String title,
                                 @Nullable final String description, @NonNull final Set<String> tags) {
        final Bookmark bookmark = getBookmark(folderIndex, bookmarkIndex);
        bookmark.setTitle(title);
        bookmark.setDescription(description);
        applyTags(bookmark, tags);
        notifyChanged();
        return bookmark.getRecordId();
    }

    public void moveBookmark(final int folderIndex, final int from, final int to) {
        // Equal positions skip both the move and the change notification.
        if (from != to) {
            getFolder(folderIndex).moveChild(from, to);
            notifyChanged();
        }
    }

    private static Boolean matchesBookmark(final Func1 idPredicate, final Bookmark bookmark) {
        return (Boolean) idPredicate.call(bookmark.getRecordId());
    }

    public void removeBookmarks(final int folderIndex, final Func1<String, Boolean> idPredicate) {
        forEachMatching(Bookmark.class, getFolder(folderIndex), Bookmark::remove,
                bookmark -> matchesBookmark(idPredicate, bookmark));
        notifyChanged();
    }

    /**
     * Maps record id to position among bookmarks only, so children [bookmark A, folder X, bookmark
     * B] give A→0 and B→1. A repeated id keeps its last position.
     */
    public Map<String, Integer> bookmarkIndices(final int folderIndex) {
        final HashMap<String, Integer> indices = new HashMap<>();
        int index = 0;
        for (final Bookmark bookmark : getBookmarks(getFolder(folderIndex))) {
            indices.put(bookmark.getRecordId(), index++);
        }
        return indices;
    }

    /**
     * Same mapping as bookmarkIndices, counting folders only among the root's children.
     */
    public Map<String, Integer> folderIndices() {
        final HashMap<String, Integer> indices = new HashMap<>();
        int index = 0;
        for (final Folder folder : getFolders()) {
            indices.put(folder.getRecordId(), index++);
        }
        return indices;
    }

    @NonNull
    public List<Folder> getFolders() {
        return findChildren(Folder.class, rootFolder);
    }

    @NonNull
    public List<Bookmark> getBookmarks(final Folder folder) {
        return findChildren(Bookmark.class, folder);
    }

    public int getChildCount() {
        return rootFolder.getChildCount();
    }

    @NonNull
    private Folder getFolder(final int index) {
        return (Folder) rootFolder.getChild(index);
    }

    @NonNull
    private Bookmark getBookmark(final int folderIndex, final int bookmarkIndex) {
        return (Bookmark) getFolder(folderIndex).getChild(bookmarkIndex);
    }

    private void notifyChanged() {
        // The root folder is emitted as the changed node; BookmarkDatabaseSource maps any node to
        // the whole root anyway.
        nodeSubject.onNext(rootFolder);
    }

    private static void applyTags(@NonNull final TreeNode node, @NonNull final Set<String> tags) {
        // Syncs tags to the target set. For current {a,b} and target {b,c}, a is removed, b is
        // kept, and c is added. An empty target removes every tag.
        final Set<String> tagsToAdd = new HashSet<>(tags);
        for (final String tag : node.getTags()) {
            if (tags.contains(tag)) {
                tagsToAdd.remove(tag);
            } else {
                node.removeTag(tag);
            }
        }
        for (final String tag : tagsToAdd) {
            node.addTag(tag);
        }
    }

    @NonNull
    private static <T extends TreeNode> List<T> findChildren(@NonNull final Class<T> clazz,
                                                             @NonNull final Folder from) {
        final List<T> result = new ArrayList<>();
        for (int i = 0, sz = from.getChildCount(); i < sz; ++i) {
            final TreeNode child = from.getChild(i);
            // The runtime-class check keeps subclasses of clazz too, and results stay in child
            // order.
            if (clazz.isAssignableFrom(child.getClass())) {
                result.add(clazz.cast(child));
            }
        }
        return result;
    }

    private static void visitTree(@NonNull final Folder root, @NonNull final Action1<TreeNode> visitor) {
        // A FIFO queue gives breadth-first order: the root first, then each folder's children in
        // position order.
        final Queue<TreeNode> queue = new ArrayDeque<>();
        queue.add(root);

        while (!queue.isEmpty()) {
            final TreeNode node = queue.remove();
            visitor.call(node);
            // Only folders are expanded; bookmarks are visited but contribute no children.
            if (Folder.class.isAssignableFrom(node.getClass())) {
                final Folder folderNode = (Folder) node;
                for (int i = 0, cnt = folderNode.getChildCount(); i < cnt; ++i) {
                    queue.add(folderNode.getChild(i));
                }
            }
        }
    }

    private static <T extends TreeNode> void forEachMatching(@NonNull final Class<T> clazz,
                                                             @NonNull final Folder from,
                                                             @NonNull final Action1<T> visitor,
                                                             @NonNull final Func1<T, Boolean> predicate) {
        // The snapshot is taken before the visitor runs, so removals made by the visitor do not
        // affect the iteration.
        final List<T> nodes = findChildren(clazz, from);
        for (final T node : nodes) {
            // Boolean.TRUE.equals treats a null predicate result as no match.
            if (Boolean.TRUE.equals(predicate.call(node))) {
                visitor.call(node);
            }
        }
    }
}
