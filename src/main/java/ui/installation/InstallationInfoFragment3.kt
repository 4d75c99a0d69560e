/*
 * Asks the user to confirm unlinking an installation and starts the unlink-with-reset flow when
 * they agree. newInstance packs an installation id and a reset option into the arguments.
 * initViews attaches the presenter, loads the installation from Realm through
 * InstallationRepository using the presenter's installationId, and fills the title, body text and
 * Yes/No buttons according to the reset option. Yes leads through confirmUnlink and
 * unlinkInstallation, sometimes by way of a warning dialog, to InstallationConfigFragment, while
 * No just goes back. onCreate hides the bottom navigation, which is shown again only when the menu
 * back press is handled, and hideProgress3 removes the local record and resets the presenter's
 * current installation.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InfoTextAdapter
import app.database.InstallationRepository
import app.dialog.AppDialogs
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.installation.InstallationUnlinkApi
import app.installation2.StatusViewContract
import io.realm.Realm
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.model.Installation
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_installation_info_process.*

class InstallationInfoFragment3 : HiltBaseFragmentOne(), ProgressView,
    ErrorDialogListener, InstallationsMenuFragment.MenuBackListener {

    // Injected; attached in initViews and detached in onDestroyView, it supplies the
    // installationId used both to load and to delete the record.
    @Inject
    lateinit var presenter: StatusViewContract<ProgressView, InstallationUnlinkApi>

    // Set in initViews; unlinkInstallation reads its status, so it relies on initViews having run
    // first.
    private lateinit var installation: Installation

    // Only the value "RESET_UNLINK" yields a title, a body text and an action on Yes; any other
    // value leaves both texts empty and makes Yes do nothing.
    private var resetOption: String = ""

    companion object {
        fun newInstance(installationId: String, resetOption: String) =
            InstallationInfoFragment3().apply {

                arguments = Bundle(1).apply {
                    putString("INSTALLATION_ID", installationId)
                    putString("RESET_OPTION", resetOption)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not MainActivity.
        super.onCreate(savedInstanceState)
        (baseActivity as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_installation_info_process, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun initViews() {
        presenter.attachView(this)
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        installation = installationStore.getInstallation(presenter.installationId)

        // Throws when the RESET_OPTION argument is missing, since null cannot be cast to String.
        resetOption = arguments?.getString("RESET_OPTION") as String

        fragment_info_container.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.simon_light_grey, null))
        val textColor = ResourcesCompat.getColor(resources, R.color.simon_black, null)


        info_title.text = getUnlinkTitle()
        info_title.setTextColor(textColor)

        horizontal_button_1.visibility = View.VISIBLE
        horizontal_button_1.text = getString(R.string.generic_yes)
        horizontal_button_1.setOnClickListener {
            confirmUnlink()
        }

        horizontal_button_2.visibility = View.VISIBLE
        horizontal_button_2.text = getString(R.string.generic_no)
        horizontal_button_2.setOnClickListener { baseActivity?.onBackPressed() }

        recyclerView.layoutManager = LinearLayoutManager(context)
        context?.let {
            recyclerView.adapter = InfoTextAdapter(
                it,
                CommunicationType.MESSAGE,
                arrayListOf(getUnlinkBodyText())
            )
        }
    }

    override fun showProgress3() {

    }

    // Deletes the installation from the local Realm store, then clears the presenter's current
    // installation id and replaces its installation with an empty one before clearing the
    // activity's errors.
    override fun hideProgress3() {
        val realm = Realm.getDefaultInstance()
        val installationStore = InstallationRepository(realm)
        installationStore.deleteInstallation(presenter.installationId)
        presenter.setCurrentInstallation("")
        presenter.setInstallation(Installation())
        baseActivity?.clearErrors()
    }

    override fun onRetry() {
        clearErrors()
    }

    override fun onDismiss() {}

    private fun confirmUnlink() {
        when (resetOption) {
            "RESET_UNLINK" -> {
                unlinkInstallation()
            }
        }
    }

    private fun getUnlinkTitle(): String {
        return when (resetOption) {
            "RESET_UNLINK" -> {
                getString(R.string.installation_reset_unlink_installation)
            }

            else -> {
                ""
            }
        }
    }

    private fun getUnlinkBodyText(): String {
        return when (resetOption) {
            "RESET_UNLINK" -> {
                getString(R.string.installation_reset_unlink_installation_body)
            }

            else -> {
                ""
            }
        }
    }

    // Replaces the content of the menu container so the config flow starts the unlink-with-reset
    // sub-process at its first unlink step.
    private fun navigateToUnlinkProcess() {
        replaceFragment(
            R.id.menu_fragment_container,
            InstallationConfigFragment.create(
                InstallationConfigSubProcessId.UNLINK_INSTALLATION_WITH_RESET,
                InstallationConfigProcessStepsId.INIT_UNLINK_INSTALLATION
            ),
            "BaseInstallationConfigProcessFragment"
        )
    }

    private fun unlinkInstallation() {
        // A "down" installation gets a warning dialog first: its accept button calls onRetry,
        // which goes on to the unlink flow, while cancel reaches onDismiss and does nothing.
        if (installation.status == "down") {
            AppDialogs.showMessageDialog(
                context,
                null,
                getString(R.string.installation_feature_down_unlink),
                getString(R.string.general_accept),
                getString(R.string.general_cancel),
                object : ErrorDialogListener {
                    override fun onRetry() {
                        navigateToUnlinkProcess()
                    }

                    override fun onDismiss() {}
                })
        } else {
            navigateToUnlinkProcess()
        }
    }

    // Restores the bottom navigation hidden in onCreate before popping this screen.
    override fun onBackPressedFromMenu() {
        (baseActivity as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
        popBackStackCount(1)
    }
}
