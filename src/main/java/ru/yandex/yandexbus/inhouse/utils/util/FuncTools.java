/*
 * Static helpers over annimon streams and RxJava actions: a shared identity function, filtering
 * and mapping a list into a new list, calling an action on a value, and a non-null test.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.List;
import java.util.Set;

import rx.functions.Action1;

public class FuncTools {
    private static final Function<Object, Object> IDENTITY = from -> from;

    @SuppressWarnings("unchecked")
    public static <T> Function<T, T> identityFunction() {
        // The double cast through a wildcard lets the one untyped IDENTITY serve any T; since it
        // returns its argument unchanged, the result always has the caller's type.
        return (Function<T, T>) (Function<?, ?>) IDENTITY;
    }

    public static <T1, T2> List<T1> filterByMappedSet(List<T1> list, Set<T2> set, Function<T1, T2> mapFunction) {
        // Keeps the original order; e.g. list [a, bb, c] mapped by length with set {1} gives [a,
        // c].
        return Stream.of(list)
                            .filter((Predicate<T1>) value -> set.contains(mapFunction.apply(value)))
                            .collect(Collectors.<T1>toList());
    }

    public static <T1, T2> List<T2> map(List<T1> list, Function<T1, T2> mapFunction) {
        return Stream.of(list).map(mapFunction).collect(Collectors.<T2>toList());
    }

    public static <T> void applyAction(T t, Action1<T> action1) {
        action1.call(t);
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
