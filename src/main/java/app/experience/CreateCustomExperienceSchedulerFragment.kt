/*
 * Collects the schedule for a custom experience: two seek bars set the activation and deactivation
 * times, and fourteen toggle buttons fill the helper's startWeekdays and stopWeekdays arrays. Seek
 * bar changes go to the presenter through showRange. The view callbacks showValueLine and
 * showValuePoint write the shown hour and the rotation of the chart images back to the screen, and
 * store the start and stop times in the same NewExperienceModelHelper. That helper comes from the
 * fragment arguments and is handed on unchanged to the device selection step. Next only moves
 * forward once at least one start weekday is chosen.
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
import app.database.InstallationRepository
import app.device.ui.RangeView
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import io.realm.Realm
import javax.inject.Inject

class CreateCustomExperienceSchedulerFragment : HiltInjectedFragmentA(), ChartView, ToolbarBuilder.ToolbarListener, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so seek bar callbacks should reach
     * it only while a view exists.
     */
    @Inject
    lateinit var presenter: RangeView<ChartView, SessionStore>

    /**
     * While true, the start seek bar listener ignores progress changes and updates neither the
     * presenter nor timeProgressStart.
     */
    private var startSeekLocked: Boolean = false
    /**
     * The same as startSeekLocked, but for the deactivation seek bar and timeProgressEnd.
     */
    private var endSeekLocked: Boolean = false

    /**
     * Recomputed by checkStartWeekdays on each Next click, just before showNextStep reads it.
     */
    private var hasStartWeekdays: Boolean = false

    /**
     * A lateinit property set by initViews from the "NEW_EXPERIENCE" argument. It must be set
     * before any listener or view callback runs, or Kotlin throws on access.
     */
    private lateinit var newExperienceModelHelper: NewExperienceModelHelper

    /**
     * Passes the same helper object on, so the times and weekdays gathered here travel with it to
     * device selection. Without a start day it stays on this screen and shows a warning.
     */
    private fun showNextStep() {
        if(hasStartWeekdays){
            val title = getString(R.string.experience_custom)
            val description = getString(R.string.experience_select_devices)
            val fragment = SelectExperienceDevicesFragment.newInstance(newExperienceModelHelper,
                    false,
                    title,
                    description,
                    R.drawable.custom_image,
                    "CUSTOM_EXPERIENCE",
                    troubleshootingActive)
            replaceFragment(R.id.menu_fragment_container,
                    fragment,
                    "CreateExperienceSelectDevicesFragment")
        }
        else{
            val error = getString(R.string.experience_custom_select_start_day)
            showWarning(error)
        }
    }

    /**
     * Stores 1 for checked and 0 for unchecked at index pos. For example, unchecking the Friday
     * end toggle sets stopWeekdays[4] to 0.
     */
    private fun setStopWeekday(checked: Boolean, pos: Int) {
        if (checked)
            newExperienceModelHelper.stopWeekdays[pos] = 1
        else
            newExperienceModelHelper.stopWeekdays[pos] = 0
    }

    /**
     * Indexes follow the toggle wiring, with 0 for Monday through 6 for Sunday. Checking Wednesday
     * sets startWeekdays[2] to 1.
     */
    private fun setStartWeekday(checked: Boolean, pos: Int) {
        if (checked)
            newExperienceModelHelper.startWeekdays[pos] = 1
        else
            newExperienceModelHelper.startWeekdays[pos] = 0
    }

    /**
     * Cancel goes through onBackRequested2 so that cancelling and going back both ask to cancel and
     * log the same abort event.
     */
    override fun onLeftTextClicked() {
        onBackRequested2()
    }

    override fun onBackRequested2() {
        showCancelDialog(CustomEvent("experience_custom_create_aborted_select_days"))
    }

    override fun onRightTextClicked() {}

    /**
     * The layout must contain every id that setupSeekBars and the view callbacks look up with !!,
     * or they throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_create_custom_experience_scheduler, container, false)

    private fun checkStopWeekdays() {
        // the result is ignored
        newExperienceModelHelper.stopWeekdays.contains(1)
    }

    /**
     * The flag is set to true if any entry equals 1. For example, [0,0,1,0,0,0,0] gives true and
     * all zeros gives false.
     */
    private fun checkStartWeekdays() {
        hasStartWeekdays = false
        if(newExperienceModelHelper.startWeekdays.contains(1)){
            hasStartWeekdays = true
        }
    }

    /**
     * Uses the current view, so it must run after onCreateView, which is why onViewCreated calls
     * it.
     */
    private fun setupSeekBars(){
        view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerActiveSeekBar)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!startSeekLocked) {
                    // The second argument tells the presenter which bar moved: 1 for the
                    // activation bar and 0 for the deactivation bar.
                    presenter.showRange(progress, 1)
                    newExperienceModelHelper.timeProgressStart = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerDeactiveSeekBar)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!endSeekLocked) {
                    presenter.showRange(progress, 0)
                    newExperienceModelHelper.timeProgressEnd = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Each minus or plus button sets the bar's progress one step from its current value.
        // SeekBar clamps the value to its range and reports the change to the listener above, so
        // the presenter and the helper are updated as if the user had dragged the bar.
        view?.findViewById<View>(R.id.seek_neg_start)!!.setOnClickListener{
            view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerActiveSeekBar)!!.progress =
                    (view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerActiveSeekBar)?.progress?.minus(1)) as Int
        }

        view?.findViewById<View>(R.id.seek_pos_start)!!.setOnClickListener{
            view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerActiveSeekBar)!!.progress =
                    (view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerActiveSeekBar)?.progress?.plus(1)) as Int
        }

        view?.findViewById<View>(R.id.seek_neg_end)!!.setOnClickListener{
            view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerDeactiveSeekBar)!!.progress =
                    (view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerDeactiveSeekBar)?.progress?.minus(1)) as Int
        }

        view?.findViewById<View>(R.id.seek_pos_end)!!.setOnClickListener{
            view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerDeactiveSeekBar)!!.progress =
                    (view?.findViewById<SeekBar>(R.id.createCustomExpSchedulerDeactiveSeekBar)?.progress?.plus(1)) as Int
        }

        // The seven start toggles map Monday to Sunday onto indexes 0 to 6 of startWeekdays.
        view?.findViewById<CompoundButton>(R.id.time_monday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 0)

        }

        view?.findViewById<CompoundButton>(R.id.time_tuesday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 1)
        }

        view?.findViewById<CompoundButton>(R.id.time_wednesday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 2)
        }

        view?.findViewById<CompoundButton>(R.id.time_thursday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 3)
        }

        view?.findViewById<CompoundButton>(R.id.time_friday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 4)
        }

        view?.findViewById<CompoundButton>(R.id.time_saturday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 5)
        }

        view?.findViewById<CompoundButton>(R.id.time_sunday_start)!!.setOnCheckedChangeListener { _, isChecked ->
            setStartWeekday(isChecked, 6)
        }

        // The seven end toggles fill stopWeekdays with the same Monday to Sunday index order.
        view?.findViewById<CompoundButton>(R.id.time_monday_end)!!.setOnCheckedChangeListener { _, isChecked ->
            setStopWeekday(isChecked, 0)
        }

        view?.findViewById<CompoundButton>(R.id.time_tuesday_end)!!.setOnCheckedChangeListener { _, isChecked ->
            setStopWeekday(isChecked, 1)
        }

        view?.findViewById<CompoundButton>(R.id.time_wednesday_end)!!.setOnCheckedChangeListener { _, isChecked ->
            setStopWeekday(isChecked, 2)
        }

        view?.findViewById<CompoundButton>(R.id.time_thursday_end)!!.setOnCheckedChangeListener { _, isChecked ->
            setStopWeekday(isChecked, 3)
        }

        view?.findViewById<CompoundButton>(R.id.time_friday_end)!!.setOnCheckedChangeListener { _, isChecked ->
            setStopWeekday(isChecked, 4)
        }

        view?.findViewById<CompoundButton>(R.id.time_saturday_end)!!.setOnCheckedChangeListener { _, isChecked ->
            setStopWeekday(isChecked, 5)
        }

        view?.findViewById<CompoundButton>(R.id.time_sunday_end)!!.setOnCheckedChangeListener{ _, isChecked ->
            setStopWeekday(isChecked, 6)
        }

        // Recomputes hasStartWeekdays before showNextStep so the gate reflects the toggles as they
        // are at the moment of the click.
        view?.findViewById<View>(R.id.next_button)!!.setOnClickListener{
            checkStartWeekdays()
            checkStopWeekdays()
            showNextStep()
        }
    }

    /**
     * Handles the deactivation side. stopTime gets ":00" appended to hourText, so "18" becomes
     * "18:00", and the two point images are rotated by the given angles.
     */
    override fun showValuePoint(hourText: String, leftValue: Float, rightValue: Float) {
        newExperienceModelHelper.stopTime = "$hourText:00"
        view?.findViewById<TextView>(R.id.createCustomExpSchedulerDeactiveTimeTextView)!!.text = hourText
        view?.findViewById<ImageView>(R.id.createCustomExpSchedulerChartPoint)!!.rotation = leftValue
        view?.findViewById<ImageView>(R.id.createCustomExpSchedulerChartPoint2)!!.rotation = rightValue
    }

    /**
     * Handles the activation side, the mirror of showValuePoint: startTime gets ":00" appended and
     * the two line images are rotated.
     */
    override fun showValueLine(hourText: String, leftValue: Float, rightValue: Float) {
        view?.findViewById<TextView>(R.id.createCustomExpSchedulerActiveTimeTextView)!!.text = hourText
        newExperienceModelHelper.startTime = "$hourText:00"
        view?.findViewById<ImageView>(R.id.createCustomExpSchedulerLine)!!.rotation = leftValue
        view?.findViewById<ImageView>(R.id.createCustomExpSchedulerLine2)!!.rotation = rightValue
    }

    /**
     * Builds a toolbar with only a Cancel text on the left, with this fragment as listener, so
     * tapping Cancel reaches onLeftTextClicked.
     */
    override fun showProgressDialog() {
        getAttachedHost()?.let {
            ToolbarBuilder(it).setActivity(it).setTitle(getString(R.string.experience_custom))
                    .setLeftText(getString(R.string.general_cancel)).setListener(this).inflateToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before setupSeekBars registers the listeners that call
        // presenter.showRange.
        presenter.attachView(this)
        showEmptyState()
        setupSeekBars()
    }

    /**
     * Reads the helper and the troubleshooting flag using the same keys that newInstance writes.
     */
    override fun initViews() {
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        installationStore.getInstallationElements(presenter.getInstallationId())
        newExperienceModelHelper = arguments?.get("NEW_EXPERIENCE") as NewExperienceModelHelper
        troubleshootingActive = arguments?.getBoolean("FROM_TROUBLESHOOTING") as Boolean
    }

    companion object Factory {
        /**
         * Stores the helper as a Parcelable and the troubleshooting flag under the keys initViews
         * reads back.
         */
        fun newInstance(newExperienceModelHelper: NewExperienceModelHelper, fromTroubleshooting: Boolean): CreateCustomExperienceSchedulerFragment {
            val createCustomExperienceSchedulerFragment = CreateCustomExperienceSchedulerFragment()
            val bundle = Bundle(1)
            bundle.putParcelable("NEW_EXPERIENCE", newExperienceModelHelper)
            bundle.putBoolean("FROM_TROUBLESHOOTING", fromTroubleshooting)
            createCustomExperienceSchedulerFragment.arguments = bundle
            return createCustomExperienceSchedulerFragment
        }
    }

    /**
     * Detaching here keeps the presenter from holding a view that has been destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }
}
