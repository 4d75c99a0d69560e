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
import com.selranex.walia.ui.component.LockableBottomSheetBehaviour

import app.scheduler.SchedulerHelper

/**
 * A [BottomSheetDialogFragment] to allow users to pick a time composed by hours and minutes.
 */
class HourMinuteTimePicker : BottomSheetDialogFragment() {

    //
    // Private Data.
    //
    private var selectedHour: Int = 0
    /**
     * Holds the minute picker index (0..11), not the minute itself; index times five gives the
     * minute.
     */
    private var selectedMinute: Int = 0

    private lateinit var timeHourPicker: NumberPicker
    private lateinit var timeMinutePicker: NumberPicker
    private lateinit var timePickerButton: Button

    /**
     * Assigned in onCreateView before initPickers, which already reports the time through it.
     */
    private lateinit var fragmentCallback: HourMinuteTimePicker.HourMinuteTimePickerCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must be set, as newInstance does; with no bundle the cast of null to Int
        // throws.
        selectedHour = arguments?.getInt(ARG_HOUR) as Int

        // Round minutes up to a multiple of five and store as index, not value!
        val roundedMinute = roundToStep(arguments?.getInt(ARG_MINUTE) as Int)
        selectedHour = (selectedHour + roundedMinute / 60) % 24
        selectedMinute = roundedMinute % 60 / 5
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        try {
            // The target fragment must implement the callback; a null target or wrong type both
            // end in the ClassCastException below.
            fragmentCallback = targetFragment as HourMinuteTimePickerCallback
        } catch (error: Throwable) {
            throw ClassCastException("Calling fragment must implement callback interface")
        }

        val view: View = View.inflate(context, R.layout.hour_minute_time_picker_bottom_sheet_dialog, null)

        view.findViewById<TextView>(R.id.list_picker_title).text =
                getString(R.string.scheduler_action_initial_time)

        val bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottom_sheet_dialog))

        bottomSheetBehavior.addBottomSheetCallback(HourMinuteSheetCallback(bottomSheetBehavior))

        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        timeHourPicker = view.findViewById(R.id.time_hour_picker)
        timeMinutePicker = view.findViewById(R.id.time_minute_picker)

        timePickerButton = view.findViewById(R.id.time_picker_button)
        timePickerButton.setOnClickListener(HourMinuteClickListener {
            returnSelectedTime()
            dismiss()
        })

        // Must run after fragmentCallback and the picker views are assigned, since it sends the
        // initial time.
        initPickers()

        return view
    }

    /**
     * Init hours and minutes.
     */
    private fun initPickers() {

        // Hour picker.
        val hourNames = SchedulerHelper.hourOptions()

        timeHourPicker.minValue = 0
        timeHourPicker.maxValue = 23
        timeHourPicker.wrapSelectorWheel = true
        // NumberPicker needs at least maxValue - minValue + 1 labels, so hourOptions must supply
        // 24 entries for the range set just above.
        timeHourPicker.displayedValues = hourNames

        // Minute picker.
        val minuteNames = SchedulerHelper.minuteOptions()

        timeMinutePicker.minValue = 0
        timeMinutePicker.maxValue = 11
        timeMinutePicker.wrapSelectorWheel = true
        // Twelve labels are needed for indexes 0..11, one per five-minute step.
        timeMinutePicker.displayedValues = minuteNames

        // Set initial values.
        timeHourPicker.value = selectedHour
        // This is an index: a stored minute of 15 becomes index 3 here.
        timeMinutePicker.value = selectedMinute

        // The caller gets the initial time right away, not only when the button is pressed.
        returnSelectedTime()
    }

    /**
     * Round [minute] up to a multiple of the provided [step] (exact for the default step of five).
     */
    private fun roundToStep(minute: Int, step: Int = 5): Int = (minute + 4) / step * step

    /**
     * Send the selected hour and minute to the calling fragment.
     */
    private fun returnSelectedTime() {
        // The picker value is an index, so it is multiplied back: index 3 sends minute 15, and the
        // largest index, 11, sends 55.
        fragmentCallback.onTimeSelected(
                timeHourPicker.value,
                timeMinutePicker.value * 5
        )
    }

    /**
     * A [BottomSheetBehavior.BottomSheetCallback] that keeps the bottom sheet expanded
     * when the user starts dragging it.
     */
    class HourMinuteSheetCallback(private val behavior: BottomSheetBehavior<LinearLayout>) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * Nothing to do while sliding; only state changes matter.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // When dragging starts, go back to the expanded state.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // Only a LockableBottomSheetBehaviour gets the extra call; other behaviors are
                // just sent back to expanded.
                if (behavior is LockableBottomSheetBehaviour) {
                    behavior.setLocked(true)
                }
            }
        }
    }

    /**
     * Interface for the scheduler hour and minute time calling fragment to implement and
     * receive important callback actions from when actions occur.
     */
    interface HourMinuteTimePickerCallback {

        /**
         * Called from the calling fragment, giving feedback on what the user
         * has picked from the bottom sheet dialog.
         */
        fun onTimeSelected(hour: Int, minute: Int)
    }

    companion object {

        const val ARG_HOUR: String = "ARG_HOUR"

        const val ARG_MINUTE: String = "ARG_MINUTE"

        /**
         * Instantiate new [HourMinuteTimePicker] and return it.
         */
        fun newInstance(hour: Int, minute: Int): HourMinuteTimePicker {
            // Two entries, one for each key read in onCreate.
            val bundle = Bundle(2).apply {
                putInt(ARG_HOUR, hour)
                putInt(ARG_MINUTE, minute)
            }
            return HourMinuteTimePicker().apply {
                arguments = bundle
            }
        }
    }
}
