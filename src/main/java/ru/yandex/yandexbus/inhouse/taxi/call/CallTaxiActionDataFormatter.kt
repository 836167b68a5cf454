/*
 * Holds Android Resources, visible within the module, for formatting call-taxi data.
 */
package ru.yandex.yandexbus.inhouse.taxi.call

import android.content.res.Resources

class CallTaxiActionDataFormatter(
        internal val resources: Resources
)
