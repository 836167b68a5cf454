/*
 * Stateless Function that casts its input to ImageProvider and returns whatever
 * SelectMapPointPresenter.access$4200 produces for it.
 */
package ru.yandex.yandexbus.inhouse.route.mapPointPicker;

import com.annimon.stream.function.Function;
import com.yandex.runtime.image.ImageProvider;

final class SelectMapPointPresenterLambda4 implements Function {
    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    private static final SelectMapPointPresenterLambda4 INSTANCE = new SelectMapPointPresenterLambda4();

    private SelectMapPointPresenterLambda4() {
        // Create instances through instance()
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return SelectMapPointPresenter.access$4200((ImageProvider) obj);
    }
}
