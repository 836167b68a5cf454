/*
 * Names the two precaching modes an ads manager can be created with.
 */
package com.yandex.common.ads;

public enum CacheStrategy {
    PRECACHE_DISABLED,
    PRECACHE_LAZY,
}
