/*
 * A stateless singleton Function that casts its argument to String and returns CardTypes.fromType
 * of it. Any argument that is not a String throws ClassCastException. Because it holds no state,
 * one shared instance serves every caller.
 */
package ru.yandex.yandexbus.inhouse.route.card.delegate;

import com.annimon.stream.function.Function;

import ru.yandex.yandexbus.inhouse.utils.ui.CardTypes;

final class TransportDelegateTransportViewHolderLambda5 implements Function {

    private static final TransportDelegateTransportViewHolderLambda5 INSTANCE = new TransportDelegateTransportViewHolderLambda5();

    private TransportDelegateTransportViewHolderLambda5() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object transportType) {
        return CardTypes.fromType((String) transportType);
    }
}
