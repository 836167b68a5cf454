/*
 * Java side of a native folder. Child ordering, adding bookmarks and subfolders, child lookup and
 * the root and favorites checks are native methods. The shared node behaviour comes from
 * TreeNodeBinding.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.TreeNode;
import com.yandex.runtime.NativeObject;

public class FolderBinding extends TreeNodeBinding implements Folder {
    /**
     * Hands the native handle to TreeNodeBinding, which owns it; this class has no state of its
     * own.
     */
    protected FolderBinding(NativeObject impl) {
        super(impl);
    }

    @Override
    public native void moveChild(int fromIndex, int toIndex);

    @Override
    public native Bookmark addBookmark(String title, String description, String uri);

    @Override
    public native Folder addFolder(String title);

    @Override
    public native Folder addFolder(String title, String description);

    @Override
    public native int getChildCount();

    @Override
    public native TreeNode getChild(int index);

    @Override
    public native boolean isRoot();

    @Override
    public native boolean isFavorites();

}
