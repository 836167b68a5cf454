// Stand-in of the map SDK runtime (com.yandex.runtime): a set of metadata objects, one per class.
package com.yandex.runtime.any;

import java.util.LinkedHashMap;
import java.util.Map;

public class Collection {
    private final Map<Class<?>, Object> items = new LinkedHashMap<>();

    public Collection(Object... items) { for (Object item : items) if (item != null) this.items.put(item.getClass(), item); }
    public <T> T getItem(Class<T> cls) { return cls.cast(items.get(cls)); }
}
