/*
 * Mutable map from string keys to cached long install times.
 */
package ru.yandex.common.clid;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class InstallTimeCache
{
    final Map<String, Long> installTimes = new ArrayMap<String, Long>();
}
