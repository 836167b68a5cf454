/*
 * Bit flags for gesture dispatch; as powers of two they combine with OR, so 1|4 gives 5.
 */
package ru.yandex.core;

public interface GestureDispatcherConfig {
    public static final int DisableInclineEvent = 1;
    public static final int DisableRotationEvent = 2;
    public static final int PanEventWithSingleFinger = 4;    
}
