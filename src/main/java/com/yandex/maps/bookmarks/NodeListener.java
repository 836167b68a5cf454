/*
 * Notified with the tree node whose state changed.
 */
package com.yandex.maps.bookmarks;

public interface NodeListener {
    void onNodeChanged(TreeNode treeNode);

}
