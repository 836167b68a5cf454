package com.yandex.maps.bookmarks;

/**
 * Bookmark interface.
 */
public interface Bookmark extends TreeNode {
    /**
     * Gets bookmark description.
     */
    String getDescription();

    /**
     * Sets bookmark description.
     */
    void setDescription(String value);

    /**
     * Gets bookmark uri.
     */
    String getUri();

}
