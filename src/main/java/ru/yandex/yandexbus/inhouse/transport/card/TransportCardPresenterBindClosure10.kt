package ru.yandex.yandexbus.inhouse.transport.card

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.yandex.yandexbus.inhouse.transport.card.items.Summary

/**
 * Bound reference to the view's updateSummary; the view passed in is the receiver, and getName,
 * getOwner and getSignature describe that member for Kotlin reflection.
 */
internal final class TransportCardPresenterBindClosure10(view: TransportCardContract.View) : FunctionReference(1, view), Function1<Summary, Unit> {

    override fun invoke(p1: Summary): Unit = (receiver as TransportCardContract.View).updateSummary(p1)

    override fun getName(): String = "updateSummary"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TransportCardContract.View::class.java)

    override fun getSignature(): String = "updateSummary(Lru/yandex/yandexbus/inhouse/transport/card/items/Summary;)V"

}
