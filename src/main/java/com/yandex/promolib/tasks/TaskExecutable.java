/*
 * Callbacks a task uses to report that it started and how it ended.
 */
package com.yandex.promolib.tasks;

public interface TaskExecutable {

	public void onPostExecute(Object task, boolean isOk);
	public void onPreExecute(Object task);

}
