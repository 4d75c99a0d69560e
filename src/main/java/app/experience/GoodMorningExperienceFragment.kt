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
import app.device.ui.ExperienceNameView
import app.dialog.AppDialogs
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.NewExperienceModelHelper
import io.realm.Realm

/**
 * Summary of a Good Morning experience: its name, room and wake-up time, saved (created or
 * updated) on the cloud with the toolbar's OK, and removed from the edit screen.
 */
class GoodMorningExperienceFragment : DeviceTroubleshootingFragment(), ExperienceView,
    ToolbarBuilder.ToolbarListener, DeviceTroubleshootingFragment.BackRequestListener,
    DeviceTroubleshootingFragment.ExperienceListener {

    companion object {
        fun newInstance(fromSummary: Boolean, newExperienceModelHelper: NewExperienceModelHelper) =
            GoodMorningExperienceFragment().apply {
                arguments = Bundle(2).apply {
                    putBoolean("FROM_SUMMARY", fromSummary)
                    putParcelable("NEW_EXPERIENCE", newExperienceModelHelper)
                }
            }

        fun newInstance(fromSummary: Boolean, experienceId: Int) =
            GoodMorningExperienceFragment().apply {
                arguments = Bundle(2).apply {
                    putBoolean("FROM_SUMMARY", fromSummary)
                    putInt("API_EXPERIENCE", experienceId)
                }
            }
    }

    lateinit var presenter: ExperienceNameView<ExperienceView, ExperienceRepositoryContract>
    private lateinit var newExperienceModelHelper: NewExperienceModelHelper
    private var fromSummary = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSummary = arguments?.getBoolean("FROM_SUMMARY") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_experience_good_morning_summary, container, false)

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
            ToolbarBuilder(it).setActivity(it).setTitle(getString(R.string.experience_good_morning))
                .setRightText(getString(R.string.generic_ok)).setListener(this)
                .setNavigationIcon(R.drawable.ic_back_arrow) { onLeftTextClicked() }.inflateToolbar()
        }
    }

    // Editing reads the experience from the local store; creating takes the model built so far.
    override fun initViews() {
        newExperienceModelHelper = if (fromSummary) {
            presenter.toExperienceModel(InstallationRepository(Realm.getDefaultInstance())
                .findExperience(presenter.getInstallationId(), arguments?.getInt("API_EXPERIENCE") as Int))
        } else {
            arguments?.getParcelable("NEW_EXPERIENCE")!!
        }
        requireView().findViewById<EditText>(R.id.name_edit).setText(newExperienceModelHelper.name)
        requireView().findViewById<TextView>(R.id.roomNameText).text = newExperienceModelHelper.roomName
        presenter.showNameError(newExperienceModelHelper.startTime)
        val remove = requireView().findViewById<View>(R.id.remove_experience)
        remove.visibility = if (fromSummary) View.VISIBLE else View.GONE
        setExperienceListener(this)
        remove.setOnClickListener { showRemoveDialog() }
    }

    override fun getViewContext(): Context? = context

    override fun setTimeInMinutes(minutes: Int) {
        presenter.showSelectedIndex(minutes)
    }

    override fun showTime(hourText: String, hourRotation: Float, minuteRotation: Float) {
        requireView().findViewById<TextView>(R.id.wake_up_text).text = hourText
    }

    override fun onRightTextClicked() {
        newExperienceModelHelper.name = requireView().findViewById<EditText>(R.id.name_edit).text.toString()
        newExperienceModelHelper.experienceType = "goodMorning"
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

    override fun onExperienceSaved(id: Int) {
        returnToBaseFragment()
    }

    override fun onExperienceRemoved(position: Int) {
        InstallationRepository(Realm.getDefaultInstance()).removeExperience(presenter.getInstallationId(), position)
        returnToBaseFragment()
    }

    override fun showConflictError() {
        AppDialogs.showErrorDialog(context, "", getString(R.string.experience_same_name_error), getString(R.string.general_accept))
    }
}
