/*
 * Supplies values on demand from a captured Context by delegating to
 * SelectMapPointPresenter.access$4100.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import android.content.Context;

import com.annimon.stream.function.Supplier;

final class SelectMapPointPresenterLambda3 implements Supplier {
    private final Context context;

    private SelectMapPointPresenterLambda3(Context context) {
        this.context = context;
    }

    public static Supplier create(Context context) {
        return new SelectMapPointPresenterLambda3(context);
    }

    @Override
    public Object get() {
        // Nothing is cached, so every get() calls access$4100 again with the same stored Context.
        return SelectMapPointPresenter.access$4100(context);
    }
}
