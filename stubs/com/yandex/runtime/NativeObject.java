// Stand-in of the map SDK runtime (com.yandex.runtime): the handle of a native peer. The stand-in has no native side, so nothing holds one.
package com.yandex.runtime;

public class NativeObject {
}
