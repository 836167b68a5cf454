/*
 * A stateless Function that turns a mapkit Uri into its value; it holds no fields, so one shared
 * instance serves every caller.
 */
package ru.yandex.yandexbus.inhouse.domain.route;

import com.annimon.stream.function.Function;
import com.yandex.mapkit.uri.Uri;

final class BaseRouteModelFactoryLambda7 implements Function {
    private static final BaseRouteModelFactoryLambda7 INSTANCE = new BaseRouteModelFactoryLambda7();

    private BaseRouteModelFactoryLambda7() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((Uri) obj).getValue();
    }
}
