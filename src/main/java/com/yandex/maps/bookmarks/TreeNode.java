package com.yandex.maps.bookmarks;

import java.util.List;

/**
 * Tree node interface. Folder and Bookmark are implemented this interface.
 */
public interface TreeNode {
    /**
     * Gets node title.
     */
    String getTitle();

    /**
     * Set node title.
     */
    void setTitle(String value);

    /**
     * Moves node to a folder
     */
    void move(Folder folder);

    /**
     * Removes node from the tree.
     */
    void remove();

    /**
     * Adds a tag for the node.
     */
    void addTag(String tag);

    /**
     * Checks if node has a specific tag.
     */
    boolean hasTag(String tag);

    /**
     * Removes a tag from the node.
     */
    void removeTag(String tag);

    /**
     * Gets all node's tags.
     */
    List<String> getTags();

    /**
     * Gets parent folder.
     */
    Folder getParent();

    /**
     * Tells whether this node can still be used.
     */
    boolean isValid();

    String getRecordId();

    /**
     * Tells whether the node is marked as deleted.
     */
    boolean isIsDeleted();

    /**
     * Listeners receive onNodeChanged for this node.
     */
    void addListener(NodeListener listener);

    void removeListener(NodeListener listener);

}
