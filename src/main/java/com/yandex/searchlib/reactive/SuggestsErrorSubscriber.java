/*
 * Gives suggest subscribers a default onError that writes an Android error log, with the message
 * chosen by exception type. Source failures name the failing source, and IOException is logged as
 * no network. Bad response codes and parse failures each get their own text. Other throwables are
 * not logged, and subclasses still implement onNext.
 */
package com.yandex.searchlib.reactive;

import android.util.Log;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.suggest.composite.SuggestsSourceException;

import java.io.IOException;

public abstract class SuggestsErrorSubscriber<T> implements Subscriber<T> {
    @Override
    public void onError(Throwable e) {
        if (e instanceof SuggestsSourceException) {
            Log.e("[SSDK:ErrSubscriber]", "Error in source: " + ((SuggestsSourceException) e).sourceName, e);
        } else if (e instanceof IOException) {
            Log.e("[SSDK:ErrSubscriber]", "No network: ", e);
        } else if (e instanceof BadResponseCodeException) {
            Log.e("[SSDK:ErrSubscriber]", "Bad response code", e);
        } else if (e instanceof IncorrectResponseException) {
            Log.e("[SSDK:ErrSubscriber]", "Error while parsing response", e);
        }
    }
}
