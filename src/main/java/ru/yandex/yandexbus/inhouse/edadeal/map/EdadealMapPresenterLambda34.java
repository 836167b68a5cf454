/*
 * Func1 bound to one List captured at create time: each BoundingBox it receives is passed with
 * that list to EdadealMapPresenter.access$5700, so every distinct list needs its own instance.
 */
package ru.yandex.yandexbus.inhouse.edadeal.map;

import com.yandex.mapkit.geometry.BoundingBox;

import java.util.List;

import rx.functions.Func1;

final class EdadealMapPresenterLambda34 implements Func1 {
    private final List list;

    private EdadealMapPresenterLambda34(List list) {
        this.list = list;
    }

    public static Func1 create(List list) {
        return new EdadealMapPresenterLambda34(list);
    }

    @Override
    public Object call(Object obj) {
        return EdadealMapPresenter.access$5700(this.list, (BoundingBox) obj);
    }
}
