package ru.yandex.yandexbus.inhouse.transport.card

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import timber.log.Timber

/**
 * Stateless reference to Timber.e for error callbacks; as an object, one instance serves every
 * subscription, and the reflection metadata names Timber's e(Throwable).
 */
internal final object TransportCardPresenterBindClosure14 : FunctionReference(1), Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable): Unit = Timber.e(p1)

    override fun getName(): String = "e"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(Timber::class.java)

    override fun getSignature(): String = "e(Ljava/lang/Throwable;)V"

}
