/*
 * Base presenter holding a package-visible view and first-attach flag.
 */
package com.yandex.suggest.mvp;

public abstract class MvpPresenter<View extends MvpView> {
  View view;
  boolean firstAttach = true;
}
