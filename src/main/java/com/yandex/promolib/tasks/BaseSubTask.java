/*
 * Base for the steps of one campaign task. Each step keeps the bound application and the
 * SubTaskConfiguration whose cancel flag and monitor are shared by every step of that task, and
 * runTask reports whether the step succeeded.
 */
package com.yandex.promolib.tasks;

import com.yandex.promolib.service.BoundItem;

public abstract class BaseSubTask {
  protected BoundItem mApplication;
  protected SubTaskConfiguration mSubTaskConfiguration;


  public BaseSubTask(SubTaskConfiguration mstc, BoundItem service) {
    mSubTaskConfiguration = mstc;
    mApplication = service;
  }

  public boolean isCancelled() {
    return mSubTaskConfiguration.mCancelled;
  }

  public abstract boolean runTask();
}
