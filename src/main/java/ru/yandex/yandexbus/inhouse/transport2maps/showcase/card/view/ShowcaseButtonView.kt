/*
 * Gives access to the two button views found inside the given view, which ButterKnife fills in
 * once at construction.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card.view

import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import ru.yandex.yandexbus.R

class ShowcaseButtonView(view: View) {

    @BindView(R.id.ymapsButton)
    lateinit var ymapsButton: View
    @BindView(R.id.ymapsButtonGroup)
    lateinit var ymapsButtonGroup: View

    init {
        // Binding here means both lateinit fields are set before any caller can read them.
        ButterKnife.bind(this, view)
    }
}
