/*
 * Empty interface for objects registered through CommonAppState.addListener.
 */
package com.yandex.common.app;

public interface AppStateListener
{
}
