package ru.yandex.yandexbus.inhouse.account.settings

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import ru.yandex.yandexbus.inhouse.account.settings.map.SettingEntry

// Bound reference to the presenter's actionSettingPreferenceSelected
internal class SettingsPresenterBindClosure13(presenter: SettingsPresenter) : FunctionReference(1, presenter), Function1<SettingEntry, Unit> {
    /**
     * Name, owner and signature describe the target for reflection and equality, so they must
     * match the presenter method exactly.
     */
    override val name: String
        get() = "actionSettingPreferenceSelected"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SettingsPresenter::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor: one SettingEntry argument, void return.
        return "actionSettingPreferenceSelected(Lru/yandex/yandexbus/inhouse/account/settings/map/SettingEntry;)V"
    }

    override fun invoke(p1: SettingEntry) {
        // The receiver is the presenter bound in the constructor, so the cast holds.
        SettingsPresenter.actionSettingPreferenceSelected(receiver as SettingsPresenter, p1)
    }
}
