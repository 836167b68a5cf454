/*
 * Java side of a native bookmark. Description and URI calls go straight to native code; title,
 * tags, parent and listeners come from TreeNodeBinding.
 */
package com.yandex.maps.bookmarks.internal;

import com.yandex.maps.bookmarks.Bookmark;
import com.yandex.runtime.NativeObject;

public class BookmarkBinding extends TreeNodeBinding implements Bookmark {
    protected BookmarkBinding(NativeObject impl) {
        super(impl);
    }

    @Override
    public native String getDescription();

    @Override
    public native void setDescription(String value);

    @Override
    public native String getUri();

}
