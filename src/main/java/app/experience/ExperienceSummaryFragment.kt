/*
 * Keeps the experience being built or edited in one NewExperienceModelHelper, which every screen
 * opened from here shares, and shows its name, room, times and chosen devices. Subclasses supply
 * the layout, title, presenter, time display and step building. The factories' bundle decides two
 * things: whether the model comes from the local store by id or from the arguments, and whether OK
 * updates and removal is offered. The presenter reports a save, a removal or a name conflict back
 * to onSaved, onRemoved and showNameTaken.
 */
package app.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connection.ErrorHandler
import app.database.InstallationRepository
import app.device.ui.ExperienceSummaryView
import app.dialog.AppDialogs
import app.dialog.DeviceMapper
import app.ui.adapter.ElementAdapter
import app.ui.adapter.ElementListener
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.ui.base.view.ErrorView
import io.realm.Realm

/**
 * The summary a custom or Good Morning experience flow ends in, also opened from the dashboard to edit one: its
 * name, room and devices, saved (created, or updated when editing) on the cloud with the toolbar's OK, and removed
 * from the edit screen. Each kind gives its layout, title, presenter and times, and opens its flow's screens in
 * their edit-from-summary mode on the same model.
 */
abstract class ExperienceSummaryFragment : DeviceTroubleshootingFragment(), ToolbarBuilder.ToolbarListener,
    DeviceTroubleshootingFragment.BackRequestListener, DeviceTroubleshootingFragment.ExperienceListener, ElementListener {

    companion object {
        /**
         * Bundle(3) only sizes the bundle. A null model or id leaves its key out. initViews checks
         * the id key first, so if both are set the stored experience wins, and if neither is set
         * its !! throws.
         */
        fun <T : ExperienceSummaryFragment> T.withArguments(fromSummary: Boolean, model: NewExperienceModelHelper?, experienceId: Int? = null) =
            apply {
                arguments = Bundle(3).apply {
                    putBoolean("FROM_SUMMARY", fromSummary)
                    model?.let { putParcelable("NEW_EXPERIENCE", it) }
                    experienceId?.let { putInt("API_EXPERIENCE", it) }
                }
            }
    }

    protected abstract val layoutRes: Int
    protected abstract val titleRes: Int
    protected abstract val summaryPresenter: ExperienceSummaryView<*, *>
    protected lateinit var newExperienceModelHelper: NewExperienceModelHelper
    /**
     * When true, the remove button is shown and OK updates the experience instead of creating one.
     */
    private var fromSummary = false
    private val devicesAdapter = ElementAdapter()

    /** Shows the model's times through the presenter. */
    protected abstract fun showTimes()

    /** Puts the chosen devices' changes into the model's steps, as experiences of this kind run them. */
    protected abstract fun buildSteps()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSummary = arguments?.getBoolean("FROM_SUMMARY") ?: false
        // Only some factories set FROM_TROUBLESHOOT; a missing key, or missing arguments, read as
        // false.
        troubleshootingActive = arguments?.getBoolean("FROM_TROUBLESHOOT") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (summaryPresenter as ErrorHandler<ErrorView, *>).attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        summaryPresenter.detachView()
    }

    override fun showProgressDialog() {
        getAttachedHost()?.let {
            ToolbarBuilder(it).setActivity(it).setTitle(getString(titleRes))
                .setRightText(getString(R.string.generic_ok)).setListener(this)
                .setNavigationIcon(R.drawable.ic_back_arrow) { onLeftTextClicked() }.inflateToolbar()
        }
    }

    // An experience id is read from the local store; otherwise the model built so far is shown. Back from a screen
    // opened here, the model keeps what was changed there.
    override fun initViews() {
        // The field outlives the view, so the guard loads the model only the first time; a
        // recreated view reuses the shared, already edited object.
        if (!this::newExperienceModelHelper.isInitialized) newExperienceModelHelper = if (arguments?.containsKey("API_EXPERIENCE") == true) {
            summaryPresenter.toExperienceModel(InstallationRepository(Realm.getDefaultInstance())
                .findExperience(summaryPresenter.installationId, arguments?.getInt("API_EXPERIENCE") as Int))
        } else {
            arguments?.getParcelable("NEW_EXPERIENCE")!!
        }
        requireView().findViewById<EditText>(R.id.name_edit).setText(newExperienceModelHelper.name)
        requireView().findViewById<TextView>(R.id.roomNameText).text = newExperienceModelHelper.roomName
        showTimes()
        val remove = requireView().findViewById<View>(R.id.remove_experience)
        remove.visibility = if (fromSummary) View.VISIBLE else View.GONE
        setExperienceListener(this)
        remove.setOnClickListener { showRemoveDialog() }
        showDevices()
    }

    // The chosen devices with their switches on, as the Sweet Dreams summary lists them; one switched off leaves.
    private fun showDevices() {
        // A device chosen in several lists still shows once, and rows follow the installation's
        // device order, not the order of choice. E.g. chosen ids {7, 3} over installation devices
        // [3, 5, 7] give rows 3 then 7.
        val chosen = with(newExperienceModelHelper) { dimmerDevicesInGoodMorning + blindDevicesInGoodMorning + devicesInCustomList }
        val devices = ArrayList<Element>()
        for (device in DeviceMapper.mapDevices(InstallationRepository(Realm.getDefaultInstance())
            .getInstallationElements(summaryPresenter.installationId).devices)) {
            // Every row starts switched on, so the only change the user can make is to switch one
            // off.
            if (chosen.any { it.deviceId == device.id }) devices.add(device.apply { selectedToExperience = true })
        }
        val list = requireView().findViewById<RecyclerView>(R.id.devices_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = devicesAdapter
        devicesAdapter.setItems(devices, this, "")
    }

    override fun onDeviceToggled(device: DeviceModel, isEnabled: Boolean, screen: String) {
        // Switching a row on is ignored. Switching one off removes the device from all three
        // lists, and then the rows are rebuilt without it.
        if (isEnabled) return
        with(newExperienceModelHelper) {
            for (list in listOf(dimmerDevicesInGoodMorning, blindDevicesInGoodMorning, devicesInCustomList)) list.removeAll { it.deviceId == device.id }
        }
        showDevices()
    }

    /** Opens a device list of this kind's flow in its edit-from-summary mode, which adds to the model and comes back. */
    protected fun openDevices(screen: String, image: Int) {
        replaceFragment(R.id.menu_fragment_container, SelectExperienceDevicesFragment.newInstance(newExperienceModelHelper, true,
            getString(titleRes), getString(R.string.experience_select_devices), image, screen), "CreateExperienceSelectDevicesFragment")
    }

    override fun onRightTextClicked() {
        // The typed name is copied in and the steps are rebuilt before the presenter sees the
        // model, so the request carries both; the model's enabled flag is passed as isSurface.
        newExperienceModelHelper.name = requireView().findViewById<EditText>(R.id.name_edit).text.toString()
        buildSteps()
        if (fromSummary)
            summaryPresenter.updateExperience(newExperienceModelHelper, newExperienceModelHelper.enabled)
        else
            summaryPresenter.showExperience(newExperienceModelHelper)
    }

    override fun onLeftTextClicked() {
        onBackRequested2()
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onRemoveConfirmed() {
        // A model with no id was never saved, so nothing is removed and the screen stays open.
        newExperienceModelHelper.id?.let { summaryPresenter.showPosition(it) }
    }

    protected fun onSaved() {
        returnToBaseFragment()
    }

    protected fun onRemoved(id: Int) {
        // The local copy is dropped as well, so lists read from the store no longer show it.
        InstallationRepository(Realm.getDefaultInstance()).removeExperience(summaryPresenter.installationId, id)
        returnToBaseFragment()
    }

    // A 409: the name is taken
    protected fun showNameTaken() {
        AppDialogs.showErrorDialog(context, "", getString(R.string.experience_same_name_error), getString(R.string.general_accept))
    }
}
