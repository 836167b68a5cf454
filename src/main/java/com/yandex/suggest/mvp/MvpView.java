/*
 * Method-less marker that bounds a presenter's view type parameter.
 */
package com.yandex.suggest.mvp;

public interface MvpView {

}
