package app.experience

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.data.providers.ExperienceRepositoryContract
import app.database.InstallationRepository
import app.device.ui.ExperienceEditView
import app.dialog.AppDialogs
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import io.realm.Realm

/**
 * Summary of a custom experience: its name, room and start and stop times, saved (created or
 * updated) on the cloud with the toolbar's OK, and removed from the edit screen.
 */
class CreateExperienceFragment : HiltInjectedFragmentG(), DeviceView, ToolbarBuilder.ToolbarListener,
    DeviceTroubleshootingFragment.BackRequestListener, DeviceTroubleshootingFragment.ExperienceListener {

    companion object {
        fun newInstance(fromSummary: Boolean, newExperienceModelHelper: NewExperienceModelHelper, fromTroubleshoot: Boolean) =
            fromHelper(fromSummary, newExperienceModelHelper).apply {
                arguments?.putBoolean("FROM_TROUBLESHOOT", fromTroubleshoot)
            }

        fun newInstance(fromSummary: Boolean, experienceId: Int) =
            CreateExperienceFragment().apply {
                arguments = Bundle(2).apply {
                    putBoolean("FROM_SUMMARY", fromSummary)
                    putInt("API_EXPERIENCE", experienceId)
                }
            }

        fun fromHelper(fromSummary: Boolean, newExperienceModelHelper: NewExperienceModelHelper) =
            CreateExperienceFragment().apply {
                arguments = Bundle(3).apply {
                    putBoolean("FROM_SUMMARY", fromSummary)
                    putParcelable("NEW_EXPERIENCE", newExperienceModelHelper)
                }
            }
    }

    lateinit var presenter: ExperienceEditView<DeviceView, ExperienceRepositoryContract>
    private lateinit var newExperienceModelHelper: NewExperienceModelHelper
    private var fromSummary = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSummary = arguments?.getBoolean("FROM_SUMMARY") ?: false
        troubleshootingActive = arguments?.getBoolean("FROM_TROUBLESHOOT") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_experience_custom_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showProgressDialog() {
        getAttachedHost()?.let {
            ToolbarBuilder(it).setActivity(it).setTitle(getString(R.string.experience_custom))
                .setRightText(getString(R.string.generic_ok)).setListener(this)
                .setNavigationIcon(R.drawable.ic_back_arrow) { onLeftTextClicked() }.inflateToolbar()
        }
    }

    // An experience id is read from the local store; otherwise the model built so far is shown.
    override fun initViews() {
        newExperienceModelHelper = if (arguments?.containsKey("API_EXPERIENCE") == true) {
            presenter.toExperienceModel(InstallationRepository(Realm.getDefaultInstance())
                .findExperience(presenter.getInstallationId(), arguments?.getInt("API_EXPERIENCE") as Int))
        } else {
            arguments?.getParcelable("NEW_EXPERIENCE")!!
        }
        requireView().findViewById<EditText>(R.id.name_edit).setText(newExperienceModelHelper.name)
        requireView().findViewById<TextView>(R.id.roomNameText).text = newExperienceModelHelper.roomName
        presenter.setExperienceName(newExperienceModelHelper.startTime, true)
        presenter.setExperienceName(newExperienceModelHelper.stopTime, false)
        val remove = requireView().findViewById<View>(R.id.remove_experience)
        remove.visibility = if (fromSummary) View.VISIBLE else View.GONE
        setExperienceListener(this)
        remove.setOnClickListener { showRemoveDialog() }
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

    override fun onRightTextClicked() {
        newExperienceModelHelper.name = requireView().findViewById<EditText>(R.id.name_edit).text.toString()
        if (fromSummary)
            presenter.updateExperience(newExperienceModelHelper, newExperienceModelHelper.enabled)
        else
            presenter.showExperience(newExperienceModelHelper)
    }

    override fun onLeftTextClicked() {
        onBackRequested2()
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onRemoveConfirmed() {
        newExperienceModelHelper.id?.let { presenter.showPosition(it) }
    }

    // Saved: the id of the experience
    override fun showTitleRes(title: Int) {
        returnToBaseFragment()
    }

    // Removed: the id of the experience
    override fun showMessageRes(message: Int) {
        InstallationRepository(Realm.getDefaultInstance()).removeExperience(presenter.getInstallationId(), message)
        returnToBaseFragment()
    }

    // A 409: the name is taken
    override fun hideProgress4() {
        AppDialogs.showErrorDialog(context, "", getString(R.string.experience_same_name_error), getString(R.string.general_accept))
    }
}
