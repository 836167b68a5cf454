// Stand-in of the map SDK runtime (com.yandex.runtime): a value that reads and writes its fields through an archive.
package com.yandex.runtime.bindings;

public interface Serializable {
    void serialize(Archive archive);
}
