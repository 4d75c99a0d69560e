/*
 * Adds the Good Morning parts to ExperienceSummaryFragment. Two buttons open the dimmer list and
 * the other-device list on the shared model. There is also the wake-up time display and the
 * two-step run the experience is saved with. The presenter answers through ExperienceView with a
 * time to show, a save, a removal or a name conflict, and each is routed to the base class.
 */
package app.experience

import android.content.Context
import android.view.View
import android.widget.TextView
import app.data.providers.ExperienceRepositoryContract
import app.device.ui.ExperienceNameView
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper

/**
 * Summary of a Good Morning experience: its name, room, wake-up time, dimmers and other devices (see
 * [ExperienceSummaryFragment]).
 */
class GoodMorningExperienceFragment : ExperienceSummaryFragment(), ExperienceView {

    companion object {
        fun newInstance(fromSummary: Boolean, newExperienceModelHelper: NewExperienceModelHelper) =
            GoodMorningExperienceFragment().withArguments(fromSummary, newExperienceModelHelper)

        fun newInstance(fromSummary: Boolean, experienceId: Int) =
            GoodMorningExperienceFragment().withArguments(fromSummary, null, experienceId)
    }

    lateinit var presenter: ExperienceNameView<ExperienceView, ExperienceRepositoryContract>
    override val summaryPresenter get() = presenter
    override val layoutRes get() = R.layout.fragment_experience_good_morning_summary
    override val titleRes get() = R.string.experience_good_morning

    /**
     * The wake-up time is the model's start time, handed to the presenter.
     */
    override fun showTimes() = presenter.showNameError(newExperienceModelHelper.startTime)

    override fun initViews() {
        super.initViews()
        requireView().findViewById<View>(R.id.add_dimmer_devices).setOnClickListener {
            openDevices("GOOD_MORNING_EXPERIENCE_DIMMER", R.drawable.goodmorning_image)
        }
        requireView().findViewById<View>(R.id.add_other_devices).setOnClickListener {
            openDevices("GOOD_MORNING_EXPERIENCE_DEVICES", R.drawable.goodmorning_image)
        }
    }

    // The dimmers rise over their ramp at once; after it the blinds open and the other devices go on.
    override fun buildSteps() {
        with(newExperienceModelHelper) {
            // Steps are cleared first, so each OK rebuilds them from the current device lists
            // instead of adding to earlier ones; the first step is always added, even with no
            // dimmers.
            clearSteps()
            steps.add(StepsModelHelper().apply { deviceChanges.addAll(dimmerDevicesInGoodMorning) })
            if (blindDevicesInGoodMorning.isNotEmpty() || devicesInCustomList.isNotEmpty()) steps.add(StepsModelHelper().apply {
                // Only the first dimmer's ramp sets the wait: ramps 30 and 60 give a delay of 30,
                // and with no dimmers the delay is 0.
                delay = dimmerDevicesInGoodMorning.firstOrNull()?.ramp ?: 0
                deviceChanges.addAll(blindDevicesInGoodMorning + devicesInCustomList)
            })
        }
    }

    override fun getViewContext(): Context? = context

    override fun setTimeInMinutes(minutes: Int) {
        // The minutes go straight back to the presenter as the selected index.
        presenter.showSelectedIndex(minutes)
    }

    override fun showTime(hourText: String, hourRotation: Float, minuteRotation: Float) {
        requireView().findViewById<TextView>(R.id.wake_up_text).text = hourText
    }

    override fun onRightTextClicked() {
        // This is set before the shared save, so both create and update send the Good Morning
        // type, whatever the model held before.
        newExperienceModelHelper.experienceType = "goodMorning"
        super.onRightTextClicked()
    }

    override fun onExperienceSaved(id: Int) = onSaved()

    override fun onExperienceRemoved(position: Int) = onRemoved(position)

    override fun showConflictError() = showNameTaken()
}
