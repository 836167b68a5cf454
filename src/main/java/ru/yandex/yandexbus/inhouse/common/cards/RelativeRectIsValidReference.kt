package ru.yandex.yandexbus.inhouse.common.cards

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

import ru.yandex.yandexbus.inhouse.view.RelativeRect

/**
 * Function reference to [RelativeRect.isValid].
 */
object RelativeRectIsValidReference : FunctionReference(1), Function1<RelativeRect, Boolean> {
    /**
     * The arity of 1 given to FunctionReference matches this single-argument invoke.
     */
    override fun invoke(p1: RelativeRect) = p1.isValid()

    override fun getName() = "isValid"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RelativeRect::class.java)

    /**
     * JVM descriptor: no parameters, boolean (Z) result.
     */
    override fun getSignature() = "isValid()Z"
}
