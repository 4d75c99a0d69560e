/*
 * Gives ExperienceSummaryFragment its custom-experience parts: layout, title, presenter, a devices
 * button, a sensor triggers button, the scheduler times and one-step building. The presenter
 * answers through the DeviceView callbacks at the bottom. These show the two times, go back after
 * a save or a removal, or report a taken name. Build the fragment only with the companion
 * factories, because the base class reads their bundle.
 */
package app.experience

import android.content.Context
import android.view.View
import android.widget.TextView
import app.data.providers.ExperienceRepositoryContract
import app.device.ui.ExperienceEditView
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper

/**
 * Summary of a custom experience: its name, room, start and stop times of a scheduled one, devices and a sensor
 * one's triggers (see [ExperienceSummaryFragment]).
 */
class CreateExperienceFragment : HiltInjectedFragmentG(), DeviceView {

    companion object {
        /**
         * The troubleshoot flag is added to the bundle that fromHelper built; the other factories
         * leave it out, and the base class reads a missing flag as false.
         */
        fun newInstance(fromSummary: Boolean, newExperienceModelHelper: NewExperienceModelHelper, fromTroubleshoot: Boolean) =
            fromHelper(fromSummary, newExperienceModelHelper).apply { arguments?.putBoolean("FROM_TROUBLESHOOT", fromTroubleshoot) }

        /**
         * With an id and no model, the base class loads the experience from the local store.
         */
        fun newInstance(fromSummary: Boolean, experienceId: Int) = CreateExperienceFragment().withArguments(fromSummary, null, experienceId)

        fun fromHelper(fromSummary: Boolean, newExperienceModelHelper: NewExperienceModelHelper) =
            CreateExperienceFragment().withArguments(fromSummary, newExperienceModelHelper)
    }

    lateinit var presenter: ExperienceEditView<DeviceView, ExperienceRepositoryContract>
    override val summaryPresenter get() = presenter
    override val layoutRes get() = R.layout.fragment_experience_custom_summary
    override val titleRes get() = R.string.experience_custom

    override fun showTimes() {
        // For any subtype other than "scheduler", the time views stay as laid out. The flag tells
        // the presenter start (true) from stop (false).
        if (newExperienceModelHelper.experienceSubtype != "scheduler") return
        presenter.setExperienceName(newExperienceModelHelper.startTime, true)
        presenter.setExperienceName(newExperienceModelHelper.stopTime, false)
    }

    override fun initViews() {
        super.initViews()
        requireView().findViewById<View>(R.id.add_custom_devices).setOnClickListener {
            openDevices("CUSTOM_EXPERIENCE", R.drawable.custom_image)
        }
        val triggers = requireView().findViewById<View>(R.id.add_sensor_triggers)
        // For every subtype except "sensor", GONE hides the button and also removes its space.
        triggers.visibility = if (newExperienceModelHelper.experienceSubtype == "sensor") View.VISIBLE else View.GONE
        triggers.setOnClickListener {
            // The same model object is handed over, so triggers chosen there are already on it
            // when this screen returns.
            replaceFragment(R.id.menu_fragment_container, ExperienceListFragment.newInstance(newExperienceModelHelper,
                getString(R.string.experience_custom), "CUSTOM_EXPERIENCE", true), "ExperienceListFragment")
        }
    }

    // The first step holds the chosen devices' changes; an experience opened from its API data keeps its own.
    override fun buildSteps() {
        with(newExperienceModelHelper) {
            // This makes sure steps[0] exists before it is written; any later steps are left
            // untouched.
            if (steps.isEmpty()) steps.add(StepsModelHelper())
            // toMutableList copies the list, so the step does not follow later edits to the chosen
            // devices until OK runs this again.
            if (devicesInCustomList.isNotEmpty()) steps[0].deviceChanges = devicesInCustomList.toMutableList()
        }
    }

    override fun getViewContext(): Context? = context

    // Start time, in minutes of the day
    override fun showSubtitleRes(message: Int) {
        presenter.showRange(message, 1)
    }

    // Stop time, in minutes of the day
    override fun showErrorRes(message: Int) {
        presenter.showRange(message, 2)
    }

    override fun showValueLine(serie: String, id: Float, value: Float) {
        requireView().findViewById<TextView>(R.id.time_start_schedule).text = serie
    }

    override fun showValuePoint(serie: String, id: Float, value: Float) {
        requireView().findViewById<TextView>(R.id.time_end_schedule).text = serie
    }

    // Saved: the id of the experience
    override fun showTitleRes(title: Int) = onSaved()

    // Removed: the id of the experience
    override fun showMessageRes(message: Int) = onRemoved(message)

    override fun hideProgress4() = showNameTaken()
}
