// Stand-in of the map SDK runtime (com.yandex.runtime): an animated icon (the bytes of an animated PNG); the stand-in only keeps it.
package com.yandex.runtime.image;

public class AnimatedImageProvider {
    private final byte[] bytes;

    private AnimatedImageProvider(byte[] bytes) { this.bytes = bytes; }
    public static AnimatedImageProvider fromByteArray(byte[] bytes) { return new AnimatedImageProvider(bytes); }
}
