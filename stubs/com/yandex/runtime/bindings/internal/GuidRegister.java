// Stand-in of the map SDK runtime (com.yandex.runtime): names a class for the native side, which the stand-in doesn't have: nothing to do.
package com.yandex.runtime.bindings.internal;

public class GuidRegister {
    public static void registerGuid(Class<?> cls, String guid) {}
}
