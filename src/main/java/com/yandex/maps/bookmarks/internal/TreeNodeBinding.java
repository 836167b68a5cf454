/*
 * Java side of a native tree node and the base for both the bookmark and folder bindings. Title,
 * tags, moving, removal, parent lookup, record id and listener calls are all native methods. Each
 * works on the one handle that a subclass passes up through super(impl).
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.Folder;
import com.yandex.maps.bookmarks.NodeListener;
import com.yandex.maps.bookmarks.TreeNode;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

import java.util.List;

public class TreeNodeBinding implements TreeNode {
    /**
     * Turns a Java NodeListener into a native listener object through the static native
     * createNodeListener.
     */
    private Subscription<NodeListener> nodeListenerSubscription = new Subscription<NodeListener>() {
       @Override
       public NativeObject createNativeListener(NodeListener listener) {
           return createNodeListener(listener);
       }
    };

    /**
     * Protected, so only subclasses and code in this package can wrap a native node handle.
     */
    protected TreeNodeBinding(NativeObject impl) {
        nativeObject = impl;
    }

    @Override
    public native String getTitle();

    @Override
    public native void setTitle(String value);

    @Override
    public native void move(Folder folder);

    @Override
    public native void remove();

    @Override
    public native void addTag(String tag);

    @Override
    public native boolean hasTag(String tag);

    @Override
    public native void removeTag(String tag);

    @Override
    public native List<String> getTags();

    @Override
    public native Folder getParent();

    @Override
    public native boolean isValid();

    @Override
    public native String getRecordId();

    @Override
    public native boolean isIsDeleted();

    @Override
    public native void addListener(NodeListener listener);

    @Override
    public native void removeListener(NodeListener listener);

    private static native NativeObject createNodeListener(NodeListener listener);

    /**
     * Private and final, so subclasses cannot reach the handle directly; they act on it only
     * through their own native methods.
     */
    private final NativeObject nativeObject;
}
