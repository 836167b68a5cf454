/*
 * Builds the alert dialog that tells the user their city is not supported. It picks the generic
 * texts when cityName is empty and the named texts otherwise. Each button sends its result code
 * through the requestDispatcher inherited from ResultDialogFragment, under this fragment's
 * requestCode, and then closes the dialog. cityName and requestCode must both be set before the
 * dialog is created or a button is pressed.
 */
package ru.yandex.yandexbus.inhouse.ui.main.unsupportedcity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.ButterKnife
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.dialog.ResultDialogFragment

class UnsupportedCityDialogFragment : ResultDialogFragment() {

    /**
     * Must be assigned before onCreateDialog runs, because reading an unset lateinit throws; an
     * empty string selects the no-name texts.
     */
    lateinit var cityName: String

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.text)
    lateinit var text: TextView

    @BindView(R.id.button_close)
    lateinit var closeButton: Button

    @BindView(R.id.button_more)
    lateinit var moreButton: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val view = View.inflate(context, R.layout.dialog_unsupported_city, null)
        // Fills the @BindView fields from the inflated view, so it has to come before any of them
        // is touched below.
        ButterKnife.bind(this, view)

        if (cityName.isEmpty()) {
            title.setText(R.string.dialog_unsupported_city_no_name_title)
            text.setText(R.string.dialog_unsupported_city_no_name_text)
            closeButton.setText(R.string.dialog_unsupported_city_no_name_button_close)
            moreButton.setText(R.string.dialog_unsupported_city_no_name_button_more)
        } else {
            // Only this title takes a format argument; the city name is put into the string
            // resource.
            title.text = getString(R.string.dialog_unsupported_city_with_name_title, cityName)
            text.setText(R.string.dialog_unsupported_city_with_name_text)
            closeButton.setText(R.string.dialog_unsupported_city_with_name_button_close)
            moreButton.setText(R.string.dialog_unsupported_city_with_name_button_more)
        }

        // Close reports RESULT_CANCELED and more reports RESULT_OK, so the caller tells the
        // buttons apart by result code alone.
        closeButton.setOnClickListener { dismissWithResult(Activity.RESULT_CANCELED) }
        moreButton.setOnClickListener { dismissWithResult(Activity.RESULT_OK) }

        val dialog = AlertDialog.Builder(context!!)
            .setView(view)
            .create()
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    internal fun dismissWithResult(resultCode: Int) {
        // requestCode!! throws if no request code was set. The result is delivered before
        // dismiss().
        requestDispatcher.deliverResult(requestCode!!, resultCode, null)
        dismiss()
    }

}
