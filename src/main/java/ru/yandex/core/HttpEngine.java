/*
 * Holds one static thread pool that runs HTTP exchanges; init must run before start, or start
 * finds a null executor.
 */
package ru.yandex.core;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


public class HttpEngine
{
	
    static ThreadPoolExecutor executor = null;
	
    /**
	 * Inits the http engine. Starts HTTP requests threads pool.
	 */
	public static void init() {
		if (CoreApplication.SDK_INT < 8) {
			System.setProperty("http.keepAlive", "false");
		}
		
		// A SynchronousQueue holds no tasks, so each execute goes to an idle thread or a new one;
		// threads beyond four end after 20 idle seconds.
		executor = new ThreadPoolExecutor(4, Integer.MAX_VALUE, 20,
				TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
				new HttpThreadFactory());
	}	

public static void start(HttpNativeExcange connection) {
    	executor.execute(connection);
    }		
}
