/*
 * Lets the user choose a start time with a seek bar and start weekdays with seven toggles, and
 * stores both in the NewExperienceModelHelper passed in as an argument. initViews reads that
 * helper and seeds seven zero weekday slots, which the toggle listeners set up in onViewCreated
 * rely on. Seek changes go to the presenter, and showTime, a SelectTimeView callback, writes the
 * start time text and rotates the arm images. The next button copies the weekday choices into the
 * helper and opens the device selection step, or shows a warning when no day is picked. The
 * presenter is attached in onViewCreated and detached in onDestroyView.
 */
package app.experience

import app.installation3.SessionStore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.analytics.CustomEvent
import app.device.ui.IndexView
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import javax.inject.Inject

class SelectTimeExperienceFragment : DeviceTroubleshootingFragment(), SelectTimeView, ToolbarBuilder.ToolbarListener, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Looked up again on every access, so it works only while the view exists; requireView throws
     * otherwise.
     */
    private val ivArmSecond: ImageView get() = requireView().findViewById(R.id.fragment_create_good_morning_experience_keyboard_arrow_down)

    private val ivArmMinute: ImageView get() = requireView().findViewById(R.id.fragment_create_good_morning_experience_keyboard_arrow_up)

    @Inject lateinit var presenter: IndexView<SelectTimeView, SessionStore>

    /**
     * Recomputed on each next-button tap, and it decides whether showNextStep moves on or shows
     * the warning.
     */
    private var hasStartWeekday: Boolean = false

    // One entry per weekday: 1 when selected, 0 otherwise
    private val selectedWeekdays: MutableList<Int> = ArrayList(7)

    /**
     * While true, progress changes are neither sent to the presenter nor stored in the helper.
     */
    private var ignoreSeekChanges: Boolean = false

    private lateinit var newExperienceModelHelper: NewExperienceModelHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_good_morning_experience_select_time,
                container, false)

    }

    override fun initViews() {
        newExperienceModelHelper = arguments?.get("NEW_EXPERIENCE") as NewExperienceModelHelper
        // The listeners below write into this helper and into selectedWeekdays, so both must be
        // set up before any of them fires.
        initWeekdays()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        showEmptyState()
        setupTimeControls()
    }

    private fun setupTimeControls() {
        requireView().findViewById<SeekBar>(R.id.fragment_create_good_morning_experience_seek_bar).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so programmatic changes from the -1/+1 buttons also reach
            // the presenter and timeProgressStart, just like drags do.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if(!ignoreSeekChanges) {
                    presenter.showSelectedIndex(progress)
                    newExperienceModelHelper.timeProgressStart = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        requireView().findViewById<View>(R.id.seek_neg_start).setOnClickListener(DelegatingClickListener {
            // SeekBar clamps progress to its range, so tapping at the minimum or maximum leaves
            // progress unchanged.
            requireView().findViewById<SeekBar>(R.id.fragment_create_good_morning_experience_seek_bar).progress = requireView().findViewById<SeekBar>(R.id.fragment_create_good_morning_experience_seek_bar).progress - 1
        })

        requireView().findViewById<View>(R.id.seek_pos_start).setOnClickListener(DelegatingClickListener {
            requireView().findViewById<SeekBar>(R.id.fragment_create_good_morning_experience_seek_bar).progress = requireView().findViewById<SeekBar>(R.id.fragment_create_good_morning_experience_seek_bar).progress + 1
        })

        // Indexes 0 to 6 run from Monday to Sunday and match the slots in selectedWeekdays and
        // startWeekdays.
        requireView().findViewById<CompoundButton>(R.id.time_monday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 0)
        })
        requireView().findViewById<CompoundButton>(R.id.time_tuesday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 1)
        })
        requireView().findViewById<CompoundButton>(R.id.time_wednesday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 2)
        })
        requireView().findViewById<CompoundButton>(R.id.time_thursday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 3)
        })
        requireView().findViewById<CompoundButton>(R.id.time_friday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 4)
        })
        requireView().findViewById<CompoundButton>(R.id.time_saturday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 5)
        })
        requireView().findViewById<CompoundButton>(R.id.time_sunday_start).setOnCheckedChangeListener(FunctionCheckedListener { _, isChecked ->
            setWeekdaySelected(isChecked, 6)
        })

        requireView().findViewById<View>(R.id.next_button).setOnClickListener(DelegatingClickListener {
            // Must run before showNextStep, which reads the hasStartWeekday flag set here.
            setupSelectedWeekdays()
            showNextStep()
        })
    }

    private fun setupSelectedWeekdays() {
        hasStartWeekday = false
        //Only set selected start weekdays if any is selected
        if(selectedWeekdays.contains(1)) {
            hasStartWeekday = true
            // For example, Monday and Friday checked gives [1,0,0,0,1,0,0] in startWeekdays; with
            // nothing checked, the helper keeps its earlier values.
            selectedWeekdays.forEachIndexed { index, weekDay -> newExperienceModelHelper.startWeekdays[index] = weekDay }
        }
    }

    private fun setWeekdaySelected(isChecked: Boolean, index: Int) {
        // Throws IndexOutOfBoundsException unless initWeekdays has already added the seven slots.
        selectedWeekdays[index] = if(isChecked) 1 else 0
    }

    private fun showNextStep() {
        if(hasStartWeekday) {
            val experienceTitle = getString(R.string.experience_good_morning)
            val experienceMessage = getString(R.string.experience_select_devices)
            // The helper now holds the start time and weekdays and is handed on to the device
            // selection step.
            replaceFragment(R.id.menu_fragment_container, SelectExperienceDevicesFragment.newInstance(newExperienceModelHelper, false, experienceTitle, experienceMessage, R.drawable.goodmorning_image, "GOOD_MORNING_EXPERIENCE_DIMMER"), "CreateExperienceSelectDevicesFragment")
        }
        else {
            showWarning(getString(R.string.experience_custom_select_start_day))
        }
    }

    private fun initWeekdays() {
        // Appends to both lists, so they hold exactly seven zeros only if they start empty, and
        // later code indexes positions 0 to 6.
        repeat (7) {
            selectedWeekdays.add(0)
            newExperienceModelHelper.startWeekdays.add(0)
        }
    }

    override fun showProgressDialog() {
        // Does nothing when no base activity is available; the left Cancel text reaches the cancel
        // dialog through onLeftTextClicked.
        getBaseActivity()?.let {
            ToolbarBuilder(it).setActivity(it).setTitle(getString(R.string.experience_good_morning)).setLeftText(getString(R.string.general_cancel)).setListener(this).inflateToolbar()
        }
    }

    override fun showTime(hourText: String, hourRotation: Float, minuteRotation: Float) {
        requireView().findViewById<TextView>(R.id.fragment_create_good_morning_experience_hours).text = hourText
        // For example, an hourText of "07:30" is stored as "07:30:00".
        newExperienceModelHelper.startTime = hourText + ":00"
        ivArmMinute.rotation = hourRotation
        ivArmSecond.rotation = minuteRotation
    }

    override fun onRightTextClicked() {

    }

    override fun onLeftTextClicked() {
        onBackRequested2()
    }

    override fun onBackRequested2() {
        showCancelDialog(CustomEvent("experience_good_morning_create_aborted_select_days"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated.
        presenter.detachView()
    }

    companion object {
        fun newInstance(newExperienceModelHelper: NewExperienceModelHelper): SelectTimeExperienceFragment {
            val fragment = SelectTimeExperienceFragment()
            val arguments = Bundle(1)
            // Stored as a Parcelable under NEW_EXPERIENCE, which initViews reads back and casts.
            arguments.putParcelable("NEW_EXPERIENCE", newExperienceModelHelper)
            fragment.arguments = arguments
            return fragment
        }
    }
}
