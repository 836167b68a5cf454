// Stand-in of the map SDK runtime (com.yandex.runtime): turns a listener into a native listener object.
package com.yandex.runtime.subscription;

import com.yandex.runtime.NativeObject;

public abstract class Subscription<Listener> {
    public abstract NativeObject createNativeListener(Listener listener);
}
