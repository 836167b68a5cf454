/*
 * Dialog telling the user to get off at a stop; a touch outside does not close it. needToExit
 * chooses the title. Callers set needToExit and stopName before the dialog is created. Pressing OK
 * reports RESULT_OK through the request dispatcher with the stored request code, then dismisses
 * the dialog.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.common.dialog.ResultDialogFragment

class ExitDialogFragment : ResultDialogFragment() {
    @BindView(R.id.title) internal lateinit var title: TextView
    @BindView(R.id.hotspot_name) internal lateinit var hotspotName: TextView
    @JvmField internal var needToExit = false
    /**
     * Must be assigned before onCreateDialog runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var stopName: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = View.inflate(context, R.layout.dialog_alarm_need_to_exit, null as ViewGroup?)
        // Must come before the title and stop name are set, because this call fills those view
        // fields.
        ButterKnife.bind(this, root)
        title.setText(if (needToExit)
            R.string.alarm_dialogs_need_to_exit_title
        else
            R.string.alarm_dialogs_need_to_exit_title_exit_soon)
        hotspotName.text = stopName
        val dialog = AlertDialog.Builder(context!!)
                .setView(root)
                .create()
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @OnClick(R.id.ok_button) fun onOkButtonClicked() {
        val code = requestCode
        // Without a request code no result is delivered, but the dialog still closes.
        code?.let { c -> requestDispatcher.deliverResult(c, Activity.RESULT_OK, null) }
        dismiss()
    }
}
