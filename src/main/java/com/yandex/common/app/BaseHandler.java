/*
 * Minimal posting abstraction, implemented by AndroidHandler and LowPriorityHandler.
 */
package com.yandex.common.app;

public interface BaseHandler {
	
    void post(Runnable run);
}
