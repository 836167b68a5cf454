/*
 * Shows a bottom sheet where the user picks a date and time for a reminder, schedules an exact
 * wake-up alarm that broadcasts to ReminderReceiver, and then turns into a confirmation view. The
 * chosen date and the acknowledged flag live in a Parcelable State kept in the fragment's
 * arguments bundle, and onViewCreated rebuilds the view from it. The date and time pickers report
 * back through ChannelProvider channels, and each subscriber merges the picked fields into State
 * and rebinds the text. The date and time click handlers are attached only in onActivityCreated,
 * after injection has set channelProvider.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.timer

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.AlarmManagerCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.activity.BusActivity
import ru.yandex.yandexbus.inhouse.di.Dagger
import ru.yandex.yandexbus.inhouse.service.system.ChannelProvider
import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics
import ru.yandex.yandexbus.inhouse.utils.time.DateConstraints
import ru.yandex.yandexbus.inhouse.utils.time.DateDescription
import ru.yandex.yandexbus.inhouse.utils.time.DatePickerFragment
import ru.yandex.yandexbus.inhouse.utils.time.TimeDescription
import ru.yandex.yandexbus.inhouse.utils.time.TimePickerFragment
import ru.yandex.yandexbus.inhouse.ymaps.YMapsNavigatorHelper

class ReminderDialog : BottomSheetDialogFragment() {
    /**
     * Set by Injector.inject in onActivityCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelProvider: ChannelProvider

    private lateinit var description: TextView
    private lateinit var dateInput: TextView
    private lateinit var timeInput: TextView
    private lateinit var confirmButton: TextView
    private lateinit var dateDisplay: View

    /**
     * The non-breaking space keeps the day and month together on one line of the confirmation
     * text.
     */
    private val dayMonthFormat = SimpleDateFormat("d" + Typography.nbsp + "MMMM", Locale.getDefault())
    private val weekdayDateFormat: SimpleDateFormat = SimpleDateFormat("EE, d MMMM yyyy", Locale.getDefault())
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Shared scratch calendar. Each method first resets its time from state.date, because other
     * methods leave it elsewhere, for example three days ahead after onDateClicked.
     */
    private val calendar: Calendar = Calendar.getInstance()

    interface Injector {
        fun inject(dialog: ReminderDialog)
    }

    internal data class State(
        val isAcknowledge: Boolean = false,
        val date: Date = Date(System.currentTimeMillis())
    ) : Parcelable {
        /**
         * Writes the flag as an int and then the date; createFromParcel must read them back in
         * this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isAcknowledge) 1 else 0)
            dest.writeSerializable(date)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = Creator()

            /**
             * Replaces only the date and keeps the acknowledged flag.
             */
            fun withDate(s: State, date: Date) = State(s.isAcknowledge, date)
        }

        class Creator : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel.readInt() != 0,
                    parcel.readSerializable() as Date)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * The default reminder time is two hours after the dialog is first created.
         */
        private val reminderDelayMillis = TimeUnit.HOURS.toMillis(2L)

        private fun ReminderDialog.onDateClicked() {
            calendar.time = state.date
            val d = DateDescription(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH])

            // Selectable range: from now up to three days ahead
            calendar.time = Date(System.currentTimeMillis())
            // For example, opened Monday at 10:00, the picker allows Monday 10:00 through Thursday
            // 10:00.
            val minDate = calendar.time
            calendar.add(Calendar.DAY_OF_YEAR, 3)
            val maxDate = calendar.time

            val df = DatePickerFragment.newInstance(
                d,
                channelProvider,
                DateConstraints(minDate, maxDate)
            )
            // Emitted data is applied only when it is a DateDescription; other payloads are
            // ignored.
            channelProvider.getChannel(df.channelId)?.subject?.subscribe {
                if (it.data is DateDescription) {
                    onDateSelected(it.data)
                }
            }
            df.show(childFragmentManager, "date")
        }

        private fun ReminderDialog.onTimeClicked() {
            calendar.time = state.date
            val t = TimeDescription(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])

            val tf = TimePickerFragment.newInstance(t, channelProvider)
            channelProvider.getChannel(tf.channelId)?.subject?.subscribe {
                if (it.data is TimeDescription) {
                    onTimeSelected(it.data)
                }
            }
            tf.show(childFragmentManager, "time")
        }

        private fun ReminderDialog.setupAlarm() {
            val when_ = state.date
            val whenMillis: Long = when_.time
            runWithActivity {
                val alarmManager = it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Wall-clock exact alarm that wakes the device. FLAG_CANCEL_CURRENT with request
                // code 0 cancels any earlier PendingIntent for the same receiver intent and
                // creates a fresh one.
                AlarmManagerCompat.setExact(
                    alarmManager, AlarmManager.RTC_WAKEUP,
                    whenMillis,
                    PendingIntent.getBroadcast(
                        it,
                        0,
                        Intent(it, ReminderReceiver::class.java),
                        PendingIntent.FLAG_CANCEL_CURRENT))
            }
            // Marking State acknowledged makes a recreated view open straight into the
            // confirmation layout.
            state = state.copy(isAcknowledge = true)
            showAcknowledgedState()
        }

        /**
         * Reports whether Maps is installed along with the timer action, closes the sheet, then
         * navigates back when the host is a BusActivity.
         */
        private fun ReminderDialog.onAcknowledgeClicked() {
            runWithActivity {
                AnalyticsEvents.report(
                    GenaAppAnalytics.WelcomeCountdownAction.SET_TIMER,
                    YMapsNavigatorHelper.isMapsInstalled(it))

                dismiss()

                (it as? BusActivity)?.rootNavigator?.goBack()
            }
        }

        /**
         * Keeps the stored day and replaces only the hour and minute; for example, 14:37 with a
         * picked 9:05 becomes 09:05 on the same day, with the seconds unchanged.
         */
        private fun ReminderDialog.onTimeSelected(t: TimeDescription) {
            calendar.time = state.date
            calendar.set(Calendar.HOUR_OF_DAY, t.hour)
            calendar.set(Calendar.MINUTE, t.minute)
            state = State.withDate(state, calendar.time)
            bindDateTimeText()
        }

        /**
         * Keeps the stored time of day; the month is the zero-based Calendar value, matching how
         * onDateClicked built the picker's initial DateDescription.
         */
        private fun ReminderDialog.onDateSelected(selection: DateDescription) {
            calendar.time = state.date
            calendar.set(Calendar.YEAR, selection.year)
            calendar.set(Calendar.MONTH, selection.month)
            calendar.set(Calendar.DAY_OF_MONTH, selection.dayOfMonth)
            state = State.withDate(state, calendar.time)
            bindDateTimeText()
        }
    }

    /**
     * Every read parses the arguments bundle and falls back to a default State, dated now and not
     * acknowledged, when nothing is stored; writes go through the bundle so the value is saved
     * with the fragment.
     */
    private var state: State
        get() {
            return arguments?.getParcelable<State>("STATE") ?: State()
        }
        set(value) {
            arguments?.putParcelable("STATE", value)
        }

    /**
     * Makes sure a bundle exists, since the state setter does nothing when arguments is null.
     */
    init {
        arguments = arguments ?: Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.RemainderDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.transport2maps_remider, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fresh creation resets the date; on restore, the saved State, including its
        // acknowledged flag, is kept.
        if (savedInstanceState == null) {
            state = State(date = Date(System.currentTimeMillis() + reminderDelayMillis))
        }

        calendar.time = state.date

        description = view.findViewById<TextView>(R.id.description)!!
        dateInput = view.findViewById<TextView>(R.id.date)!!
        timeInput = view.findViewById<TextView>(R.id.time)!!
        confirmButton = view.findViewById<TextView>(R.id.confirm_button)!!
        dateDisplay = view.findViewById<View>(R.id.date_display)!!

        // Setting the peek height to the content's measured height makes the sheet open showing
        // the whole layout instead of a partial peek.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setPeekHeight(view.measuredHeight)
        }

        // Chooses between the confirmation layout and the editable date and time layout, based on
        // whether the alarm was already set.
        if (state.isAcknowledge) {
            showAcknowledgedState()
        } else {
            dateDisplay.visibility = View.VISIBLE
            description.text = description.context.getString(R.string.transport2maps_reminder_description)

            confirmButton.text = description.context.getString(R.string.transport2maps_reminder_set_button)
            bindDateTimeText()
            confirmButton.setOnClickListener { setupAlarm() }
        }

        dialog.setCancelable(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection runs here because it needs the host activity, and the date and time listeners
        // below use the injected channelProvider.
        Dagger.getInjector(activity, Injector::class.java).inject(this)

        dateInput.setOnClickListener { onDateClicked() }
        timeInput.setOnClickListener { onTimeClicked() }
    }

    /**
     * Hides the date and time fields, shows the scheduled day and time in the description, and
     * rebinds the button to the acknowledge action.
     */
    private fun showAcknowledgedState() {
        dateDisplay.visibility = View.GONE
        description.text = description.context.getString(
            R.string.transport2maps_reminder_successful,
            dayMonthFormat.format(state.date),
            timeFormat.format(state.date))

        confirmButton.text = description.context.getString(R.string.transport2maps_reminder_acknowldge_button)
        confirmButton.setOnClickListener { onAcknowledgeClicked() }
    }

    /**
     * Called after every date or time change so both fields show the current state.date.
     */
    private fun bindDateTimeText() {
        dateInput.text = weekdayDateFormat.format(state.date.time)
        timeInput.text = timeFormat.format(state.date.time)
    }

    /**
     * Silently skips the block when the fragment is detached and has no activity.
     */
    private fun runWithActivity(f: (Activity) -> Unit) {
        activity?.let(f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
