/*
 * Drives the rotation screen from its step. On attach it fills the layout with that step's image,
 * texts and style, colors the status bar to match, subscribes to both buttons and reports APPEAR.
 * The primary button reports GOTOMAPS for the three variations or FEEDBACK for the feedback step.
 * It then exits and calls either openYandexMapsNavigator or openSurvey. The secondary button
 * reports LATER and only exits. Each report sends the step number and whether the navigator is
 * installed.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.rotation.ui

import android.content.Context

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.extensions.view.getColorCompat
import ru.yandex.yandexbus.inhouse.mvp.AbsBasePresenter
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout.ImageSource.AndroidResource
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout.State
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout.Style.BLUE
import ru.yandex.yandexbus.inhouse.transport2maps.common.widget.Transport2MapsGeneralLayout.Style.DEFAULT
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationAnalytics
import ru.yandex.yandexbus.inhouse.transport2maps.rotation.Transport2MapsRotationStep
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics

class Transport2MapsRotationPresenter(
    private val context: Context,
    private val step: Transport2MapsRotationStep,
    private val navigator: Transport2MapsRotationNavigator,
    private val statusBarController: StatusBarController,
    private val analytics: Transport2MapsRotationAnalytics
) : AbsBasePresenter<Transport2MapsRotationView>() {

  private companion object {
    /**
     * The handlers take the presenter as a parameter and read its step, navigator and analytics
     * through with, so the click lambdas only pass this.
     */
    private fun onPrimaryClick(presenter: Transport2MapsRotationPresenter) {
      with(presenter) {
        // This is evaluated as an expression, so every step must map to an action. For example,
        // VARIATION_2 reports GOTOMAPS.
        val action = when (step) {
          Transport2MapsRotationStep.VARIATION_1,
          Transport2MapsRotationStep.VARIATION_2,
          Transport2MapsRotationStep.VARIATION_3 -> GenaAppAnalytics.WelcomeGotomapsRotationAction.GOTOMAPS
          Transport2MapsRotationStep.FEEDBACK -> GenaAppAnalytics.WelcomeGotomapsRotationAction.FEEDBACK
        }
        AnalyticsEvents.reportRotationAction(
            Transport2MapsRotationAnalytics.stepNumber(step),
            action,
            analytics.isNavigatorInstalled()
        )

        // In both branches exit is called before the next screen is opened, so the goBack is
        // issued first.
        when (step) {
          Transport2MapsRotationStep.VARIATION_1,
          Transport2MapsRotationStep.VARIATION_2,
          Transport2MapsRotationStep.VARIATION_3 -> {
            navigator.exit()
            navigator.rootNavigator.openYandexMapsNavigator()
          }
          Transport2MapsRotationStep.FEEDBACK -> {
            navigator.exit()
            navigator.surveyNavigator.openSurvey()
          }
        }
      }
    }

    /**
     * Reports LATER for any step and leaves without opening another screen.
     */
    private fun onLaterClick(presenter: Transport2MapsRotationPresenter) {
      with(presenter) {
        AnalyticsEvents.reportRotationAction(
            Transport2MapsRotationAnalytics.stepNumber(step),
            GenaAppAnalytics.WelcomeGotomapsRotationAction.LATER,
            analytics.isNavigatorInstalled()
        )
        navigator.exit()
      }
    }
  }

  override fun attachView(view: Transport2MapsRotationView) {
    super.attachView(view)
    // Each emission of either button runs its handler, and each handler reports and navigates
    // every time it fires.
    addSubscription(
        view.primaryButtonClicks.subscribe { onPrimaryClick(this) },
        view.secondaryButtonClicks.subscribe { onLaterClick(this) }
    )

    fun getStringById(id: Int) = context.getString(id)
    // FEEDBACK is the only step that uses the BLUE style and its own action label. The three
    // variations differ only in image, title and description, and they share the to-maps and
    // another-time labels.
    val state = when (step) {
      Transport2MapsRotationStep.VARIATION_1 -> State(
          DEFAULT,
          AndroidResource(R.drawable.transport2maps_rotation_var1),
          getStringById(R.string.transport2maps_rotation_var1_title),
          getStringById(R.string.transport2maps_rotation_var1_description),
          getStringById(R.string.transport2maps_rotation_to_maps),
          getStringById(R.string.transport2maps_rotation_another_time)
      )
      Transport2MapsRotationStep.VARIATION_2 -> State(
          DEFAULT,
          AndroidResource(R.drawable.transport2maps_rotation_var2),
          getStringById(R.string.transport2maps_rotation_var2_title),
          getStringById(R.string.transport2maps_rotation_var2_description),
          getStringById(R.string.transport2maps_rotation_to_maps),
          getStringById(R.string.transport2maps_rotation_another_time)
      )
      Transport2MapsRotationStep.VARIATION_3 -> State(
          DEFAULT,
          AndroidResource(R.drawable.transport2maps_rotation_var3),
          getStringById(R.string.transport2maps_rotation_var3_title),
          getStringById(R.string.transport2maps_rotation_var3_description),
          getStringById(R.string.transport2maps_rotation_to_maps),
          getStringById(R.string.transport2maps_rotation_another_time)
      )
      Transport2MapsRotationStep.FEEDBACK -> State(
          BLUE,
          AndroidResource(R.drawable.transport2maps_rotation_feedback),
          getStringById(R.string.transport2maps_rotation_feedback_title),
          getStringById(R.string.transport2maps_rotation_feedback_description),
          getStringById(R.string.transport2maps_rotation_feedback_action),
          getStringById(R.string.transport2maps_rotation_another_time)
      )
    }

    view.layout.setState(state)

    // The when yields a color resource that matches the layout style: DEFAULT steps get the plain
    // background and FEEDBACK gets the blue one. getColorCompat turns it into a color int for the
    // status bar.
    when (step) {
      Transport2MapsRotationStep.VARIATION_1,
      Transport2MapsRotationStep.VARIATION_2,
      Transport2MapsRotationStep.VARIATION_3 -> R.color.transport2maps_layout_background
      Transport2MapsRotationStep.FEEDBACK -> R.color.transport2maps_layout_background_blue
    }.let { colorRes ->
      statusBarController.setStatusBarColor(context.getColorCompat(colorRes))
    }

    // This runs on every attachView call, so attaching the view again reports APPEAR again.
    AnalyticsEvents.reportRotationAction(
        Transport2MapsRotationAnalytics.stepNumber(step),
        GenaAppAnalytics.WelcomeGotomapsRotationAction.APPEAR,
        analytics.isNavigatorInstalled()
    )
  }
}
