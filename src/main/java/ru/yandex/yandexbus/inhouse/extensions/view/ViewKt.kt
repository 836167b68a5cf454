package ru.yandex.yandexbus.inhouse.extensions.view

import android.view.View

import com.jakewharton.rxbinding.view.RxView

import ru.yandex.yandexbus.inhouse.extensions.throttleFirstShort

import rx.Observable

/**
 * Click stream for a view, passing RxView clicks through throttleFirstShort.
 */
fun View.clicks(): Observable<Void> = RxView.clicks(this).throttleFirstShort()
