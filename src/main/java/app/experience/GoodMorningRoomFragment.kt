/*
 * Runs the first step of creating a good-morning experience, where the user picks a room and a
 * name. initViews seeds a NewExperienceModelHelper with one step and the good-morning icon. The
 * room picker fills in the model's room name and id through onOptionChosen. The next button sets
 * the name and hands the model to SelectTimeExperienceFragment. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and both cancel and back show a cancel dialog that
 * logs an abort event.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.database.InstallationRepository
import app.device.ui.OptionPickerView
import app.dialog.DeviceIconResolver
import app.dialog.ExperienceMapper
import app.dialog.InstallationView
import app.session.ExperienceCreationSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.ExperiencePredefinedType
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.ui.uicomponents.WaliaEditText
import io.realm.Realm
import javax.inject.Inject
import naming.ExperienceNameGenerator

class GoodMorningRoomFragment : HiltInjectedFragmentI(),
    StringPickerFragment.ListItemSelectedCallback,
    ToolbarBuilder.ToolbarListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    @Inject
    lateinit var presenter: OptionPickerView<ErrorView, SessionStore>

    private lateinit var experienceModel: NewExperienceModelHelper
    /**
     * An empty string means no room is picked, and goToTimeSelection refuses to move on until it
     * is set.
     */
    private var selectedRoom: String = ""

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so after returning to this screen a room must be picked again
        // before moving on.
        selectedRoom = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        showEmptyState()
        setupButtons()

        // The hint shows the name generated from the installation's existing experiences, which is
        // the same name stored when the field is left empty.
        view.findViewById<WaliaEditText>(ViewIds.experience_name).hint = ExperienceNameGenerator.buildName(
            context = attachedHost, experienceType = ExperiencePredefinedType.GOOD_MORNING,
            experiences = ExperienceMapper.toExperiencesModels(InstallationRepository(Realm.getDefaultInstance()).getExperiences(presenter.installationId)))
    }

    private fun setupButtons() {
        view?.findViewById<View>(ViewIds.room_container)!!.setOnClickListener {
            // Options are the experience device names taken from the installation's elements for
            // the goodMorning type. The current selection is passed in to preselect it, and roomId
            // is the tag returned with the choice.
            val innerModule = InstallationRepository().getInstallationElements(presenter.installationId)
            presenter.showOptionPicker(
                attachedHost, this, selectedRoom,
                InstallationView.getExperienceDeviceNames(context, innerModule, "goodMorning"), "roomId"
            )
        }

        view?.findViewById<View>(ViewIds.next_button)!!.setOnClickListener {
            // A typed name is used if there is one; otherwise the generated default is stored. The
            // name is set before the room check, so it is kept even when the room warning appears.
            experienceModel.name = if (view?.findViewById<WaliaEditText>(R.id.experience_name)!!.text!!.isNotEmpty()) {
                view?.findViewById<WaliaEditText>(ViewIds.experience_name)!!.text.toString()
            } else {
                ExperienceNameGenerator.buildName(
                    context = attachedHost, experienceType = ExperiencePredefinedType.GOOD_MORNING,
                    experiences = ExperienceMapper.toExperiencesModels(InstallationRepository(Realm.getDefaultInstance()).getExperiences(presenter.installationId))
                )
            }
            goToTimeSelection()
        }
    }

    private fun goToTimeSelection() {
        if (selectedRoom != "") {
            replaceFragment(
                R.id.menu_fragment_container,
                SelectTimeExperienceFragment.newInstance(experienceModel),
                "CreateGoodMorningExperienceSelectTimeFragment"
            )
        } else {
            showWarning(getString(R.string.room_required))
        }
    }

    override fun onOptionChosen(item: String, elementTAG: String) {
        view?.findViewById<TextView>(ViewIds.selected_room)!!.text = item
        selectedRoom = item
        experienceModel.roomName = item
        // The room id is looked up by name among the installation's rooms and stays null if no
        // room matches.
        experienceModel.roomId = InstallationView.findRoomByName(
            selectedRoom,
            InstallationRepository().getRooms(presenter.installationId)
        )?.id
    }

    /**
     * Confirm and cancel from the picker do nothing; only onOptionChosen updates the selection.
     */
    override fun onConfirm(item: String, elementTAG: String) {
    }

    override fun onCancel() {
    }

    /**
     * The toolbar's cancel text also routes here through onLeftTextClicked, so both paths ask to
     * cancel and log the abort event.
     */
    override fun onBackRequested2() =
        showCancelDialog(CustomEvent("experience_good_morning_create_aborted_basic_info"))

    override fun onRightTextClicked() {
    }

    override fun showProgressDialog() {
        val host = attachedHost ?: return
        ToolbarBuilder(host)
            .setActivity(host)
            .setTitle(getString(R.string.experience_good_morning))
            .setLeftText(getString(R.string.general_cancel))
            .setListener(this)
            .inflateToolbar()
    }

    override fun initViews() {
        // This must run before any button or picker callback, since those write into the lateinit
        // experienceModel.
        experienceModel = NewExperienceModelHelper()
        experienceModel.steps.add(StepsModelHelper())
        experienceModel.iconExperience = DeviceIconResolver.getExperienceIconId(R.drawable.ic_experience_good_morning)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_good_morning_experience_select_room, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics are logged only when a context is attached at creation time.
        context?.let {
            AnalyticsTracker.logSingleSessionEvent(it, ExperienceCreationSession(it))
            AnalyticsTracker.logEvent(it, CustomEvent("experience_good_morning_create_start"))
        }
    }

    override fun onLeftTextClicked() = onBackRequested2()

    companion object {
        fun newInstance() = GoodMorningRoomFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }
}
