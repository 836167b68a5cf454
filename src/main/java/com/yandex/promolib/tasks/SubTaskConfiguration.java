/*
 * A cancellation flag and a lock object shared by sub-tasks; the flag is volatile so reads from
 * other threads see it.
 */
package com.yandex.promolib.tasks;

public class SubTaskConfiguration {

	public volatile boolean mCancelled = false;
	public Object mSync = new Object();
}
