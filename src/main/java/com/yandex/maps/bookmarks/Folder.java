package com.yandex.maps.bookmarks;

/**
 * Folder interface.
 */
public interface Folder extends TreeNode {
    /**
     * Moves child from one position to another.
     */
    void moveChild(int fromIndex, int toIndex);

    /**
     * Adds bookmark to a folder.
     */
    Bookmark addBookmark(String title, String description, String uri);

    /**
     * Adds folder to a folder.
     */
    Folder addFolder(String title);

    /**
     * Same as addFolder(title), but also sets a description.
     */
    Folder addFolder(String title, String description);

    int getChildCount();

    /**
     * Index of a child, from 0 to getChildCount() - 1.
     */
    TreeNode getChild(int index);

    boolean isRoot();

    boolean isFavorites();

}
