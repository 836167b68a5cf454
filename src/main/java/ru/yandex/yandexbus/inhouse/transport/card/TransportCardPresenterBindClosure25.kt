package ru.yandex.yandexbus.inhouse.transport.card

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.yandex.yandexbus.inhouse.transport.card.items.Stop

/**
 * Bound reference to the navigator's toStop; the navigator passed in is the receiver, and getName,
 * getOwner and getSignature describe that member for reflection.
 */
internal final class TransportCardPresenterBindClosure25(navigator: TransportCardContract.Navigator) : FunctionReference(1, navigator), Function1<Stop, Unit> {

    override fun invoke(p1: Stop): Unit = (receiver as TransportCardContract.Navigator).toStop(p1)

    override fun getName(): String = "toStop"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TransportCardContract.Navigator::class.java)

    override fun getSignature(): String = "toStop(Lru/yandex/yandexbus/inhouse/transport/card/items/Stop;)V"

}
