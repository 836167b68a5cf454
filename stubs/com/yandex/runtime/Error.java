// Stand-in of the map SDK runtime (com.yandex.runtime): an error handed to a listener.
package com.yandex.runtime;

public interface Error {
    boolean isValid();
}
