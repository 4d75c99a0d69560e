package app.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selranex.walia.R
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerAction
import com.selranex.walia.ui.component.LockableBottomSheetBehaviour

import app.scheduler.SchedulerHelper

/**
 * A [BottomSheetDialogFragment] to allow users to pick a new time for a [Scheduler].
 *
 */
class TimePicker : BottomSheetDialogFragment() {

    //
    // Private Data.
    //

    private var scheduler: Scheduler? = null
    /**
     * Replaced in onCreate; only "START_TIME" and "END_TIME" get a title, any other value leaves
     * it empty.
     */
    private var pickerType: String = "START_TIME"
    /**
     * Day index 0..6, matching the range of the day picker.
     */
    private var selectedDay: Int = 0
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0

    private lateinit var timeDayPicker: NumberPicker
    private lateinit var timeHourPicker: NumberPicker
    private lateinit var timeMinutePicker: NumberPicker
    private lateinit var timePickerButton: Button
    private lateinit var fragmentCallback: TimePickerCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Grab the scheduler.
        scheduler = arguments?.getSerializable(ARG_SCHEDULER) as Scheduler

        // Get type of time picker (start or end).
        pickerType = arguments?.getString(ARG_PICKER_TYPE) as String

        // Init UI coordinates from arguments.
        selectedDay = arguments?.getInt(ARG_DAY) as Int
        selectedHour = arguments?.getInt(ARG_HOUR) as Int

        // Round minutes up to a multiple of five and store as index, not value!
        selectedMinute = roundToStep(arguments?.getInt(ARG_MINUTE) as Int) / 5
        if (selectedMinute == 12) {
            // 60 minutes carry into the next hour, and past midnight into the next day.
            selectedMinute = 0
            selectedHour = (selectedHour + 1) % 24
            if (selectedHour == 0) selectedDay = (selectedDay + 1) % 7
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // The target fragment must implement TimePickerCallback; a null target or wrong type
            // both end in the ClassCastException below.
            fragmentCallback = targetFragment as TimePickerCallback
        } catch (error: Throwable) {
            throw ClassCastException("Calling fragment must implement callback interface")
        }

        val view: View = View.inflate(context, R.layout.time_picker_bottom_sheet_dialog, null)

        val title: String = when (pickerType) {
            "START_TIME" -> {
                // Start time.
                getString(R.string.scheduler_action_initial_time)
            }
            "END_TIME" -> {
                // End time.
                getString(R.string.scheduler_action_final_time)
            }
            else -> {
                // Unspecified
                ""
            }
        }
        view.findViewById<TextView>(R.id.list_picker_title).text = title

        val bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottom_sheet_dialog))

        // The callback keeps this same behavior so it can act on it again when a drag starts.
        bottomSheetBehavior.addBottomSheetCallback(SchedulerSheetCallback(bottomSheetBehavior))

        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        timeDayPicker = view.findViewById(R.id.time_day_picker)
        timeHourPicker = view.findViewById(R.id.time_hour_picker)
        timeMinutePicker = view.findViewById(R.id.time_minute_picker)
        timePickerButton = view.findViewById(R.id.time_picker_button)
        timePickerButton.setOnClickListener(ClickCallbackAdapter {
            returnSelection()
            dismiss()
        })

        // Must run after fragmentCallback and the pickers are assigned, since it reports the
        // initial selection.
        initPickers()

        return view
    }

    /**
     * Init days, hours and minutes.
     */
    private fun initPickers() {
        val context = context
        // Taken once into a local so the nullable property is read a single time for the day
        // names.
        val scheduler = this@TimePicker.scheduler

        // Day picker.
        val dayNames = SchedulerHelper.weekDayShortNames(context, scheduler?.getSchedulerType())
        timeDayPicker.minValue = 0
        timeDayPicker.maxValue = 6
        timeDayPicker.wrapSelectorWheel = true
        // NumberPicker needs at least seven labels for the 0..6 range, so weekDayShortNames must
        // return that many.
        timeDayPicker.displayedValues = dayNames

        // Hour picker.
        val hourNames = SchedulerHelper.hourOptions()

        timeHourPicker.minValue = 0
        timeHourPicker.maxValue = 23
        timeHourPicker.wrapSelectorWheel = true
        // The hour index is the hour itself, 0..23, so at least 24 labels are needed.
        timeHourPicker.displayedValues = hourNames

        // Minute picker.
        val minuteNames = SchedulerHelper.minuteOptions()

        timeMinutePicker.minValue = 0
        timeMinutePicker.maxValue = 11
        timeMinutePicker.wrapSelectorWheel = true
        // Indexes 0..11 stand for minutes 0 to 55 in steps of five, so at least twelve labels are
        // needed.
        timeMinutePicker.displayedValues = minuteNames

        // Set initial values.
        timeDayPicker.value = selectedDay
        timeHourPicker.value = selectedHour
        // The hour listener is attached only after these values are set.
        timeMinutePicker.value = selectedMinute

        // Move the day when the hour wraps around midnight.
        timeHourPicker.setOnValueChangedListener(
                NumberPicker.OnValueChangeListener { picker, oldValue, newValue ->
                    onHourChanged(picker, oldValue, newValue)
                })

        // Notify parent of wanted initial value...
        returnSelection()
    }

    /**
     * Callback triggered by [NumberPicker.OnValueChangeListener] of the hour picker.
     *
     * When the hour wraps around midnight, the day picker moves one day forward (23 -> 00)
     * or backward (00 -> 23), wrapping around the week.
     */
    private fun onHourChanged(picker: NumberPicker, oldValue: Int, newValue: Int) {
        // Handle hour ranges.
        if (oldValue == 23 && newValue == 0) {
            // 23 -> 00,
            // moving the day one unit forward.
            timeDayPicker.value =
                    if (timeDayPicker.value == 6) 0
                    else timeDayPicker.value + 1
        } else if (oldValue == 0 && newValue == 23) {
            // 00 -> 23,
            // moving the day one unit backwards.
            timeDayPicker.value =
                    if (timeDayPicker.value == 0) 6
                    else timeDayPicker.value - 1
        }
    }

    /**
     * Round [minute] up to a multiple of the provided [step] (exact for the default step of five).
     */
    private fun roundToStep(minute: Int, step: Int = 5): Int = (minute + 4) / step * step

    /**
     * Return the picked [SchedulerAction] based on the selected values of the number pickers,
     * together with the picked day, hour, minute and the picker type, to the calling fragment.
     */
    private fun returnSelection() {
        // The id is "-1" and the day list holds only the current day, so exactly one day is sent.
        val action = SchedulerAction(
                // Action ID.
                "-1",
                arrayListOf(timeDayPicker.value),
                timeHourPicker.value,
                timeMinutePicker.value * 5
        )

        // Sent on init and on button press, not on each hour change; the minute is index times
        // five, 0 to 55.
        fragmentCallback.onSchedulerTimeSet(
                timeDayPicker.value,
                timeHourPicker.value,
                timeMinutePicker.value * 5,
                action,
                pickerType
        )
    }

    /**
     * Callback interface to handle responses from [TimePicker].
     */
    interface TimePickerCallback {

        // Handle picked times from dialog.
        fun onSchedulerTimeSet(
            day: Int,
            hour: Int,
            minute: Int,
            convertedAction: SchedulerAction,
            pickerType: String?
        )
    }

    /**
     * A [BottomSheetBehavior.BottomSheetCallback] that keeps the bottom sheet expanded
     * when the user starts dragging it.
     */
    class SchedulerSheetCallback(private val behavior: BottomSheetBehavior<LinearLayout>) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Nothing to do while sliding; only state changes matter.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // When dragging starts, go back to the expanded state.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // Any drag sends the sheet straight back to expanded.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                if (behavior is LockableBottomSheetBehaviour) {
                    behavior.setLocked(true)
                }
            }
        }
    }

    companion object {

        const val ARG_DAY: String = "ARG_DAY"

        const val ARG_HOUR: String = "ARG_HOUR"

        const val ARG_MINUTE: String = "ARG_MINUTE"

        const val ARG_PICKER_TYPE: String = "ARG_PICKER_TYPE"

        const val ARG_SCHEDULER: String = "ARG_SCHEDULER"

        /**
         * Instantiate new [TimePicker] and return it.
         */
        fun newInstance(pickerType: String, scheduler: Scheduler, day: Int, hour: Int, minute: Int): TimePicker {
            // Five entries go in below.
            val bundle = Bundle(4).apply {
                putString(ARG_PICKER_TYPE, pickerType)
                putSerializable(ARG_SCHEDULER, scheduler)
                putInt(ARG_DAY, day)
                putInt(ARG_HOUR, hour)
                putInt(ARG_MINUTE, minute)
            }
            return TimePicker().apply {
                arguments = bundle
            }
        }
    }
}
