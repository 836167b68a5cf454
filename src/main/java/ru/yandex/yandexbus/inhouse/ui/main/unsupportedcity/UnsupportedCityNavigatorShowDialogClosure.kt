/*
 * This function is passed to requestResult. Given the request code the dispatcher hands it, it
 * creates the dialog fragment for cityName and that code. It then shows the fragment in the
 * navigator's activity under the shared tag.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

internal class UnsupportedCityNavigatorShowDialogClosure(
        private val navigator: UnsupportedCityNavigator,
        private val cityName: String
) : (Int) -> Unit {

    override operator fun invoke(requestCode: Int) {
        val fragment = UnsupportedCityDialogFragmentBuilder.newInstance(cityName, requestCode)
        val manager = navigator.activity.supportFragmentManager
        val tag = UnsupportedCityNavigator.tag
        fragment.show(manager, tag)
    }
}
