/*
 * Drives a screen that starts, follows and cancels a maintenance run over the whole network or
 * over one chosen device, and redraws itself from the status snapshots delivered through the
 * MaintenanceView callbacks. The presenter is attached in initViews and detached in onDestroyView.
 * User actions go out as presenter calls, and showMaintenance switches the layout on the
 * maintenanceProcessStatus string. While a run is active, a Timer started in showContent calls
 * presenter.setPickerEnabled(false) every 5 seconds until showResult, showErrorState, toolbar back
 * or onDestroyView cancels it. The isRunning and isCancelled flags are shared across callbacks, so
 * the run layout is built once per run and the final dialog reflects a cancellation.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.selranex.walia.R
import app.database.InstallationRepository
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.installation.MaintenanceInfoApi
import app.installation2.ChoiceContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.DeviceModelPickerValue
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installation.ApiMaintenance
import app.dialog.ApiErrorHelper
import app.dialog.AppDialogs
import app.dialog.ViewStyler
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import app.experience.DeviceTroubleshootingFragment
import app.experience.StringPickerFragment
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_network_maintenance.*
import java.util.Timer
import java.util.TimerTask

/**
 * Reads its setup from the ALL_DEVICES, DEVICE_ID and OPTION_NUMBER arguments that newInstance
 * writes.
 */
class NetworkMaintenanceFragment : HiltFragmentC(), MaintenanceView, StringPickerFragment.ListItemSelectedCallback, DeviceModelPicker.ListItemSelectedCallback, InstallationsMenuFragment.MenuBackListener, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Must be assigned before initViews runs, since that method calls attachView on it straight
     * away.
     */
    lateinit var presenter: ChoiceContract<MaintenanceView, MaintenanceInfoApi>

    /**
     * Null until the first showContent, which creates a fresh Timer for each run.
     */
    private var pollTimer: Timer? = null
    /**
     * Null means the whole network is targeted; startMaintenance picks the presenter call from
     * this value.
     */
    private var selectedDevice: DeviceModelPickerValue? = null
    /**
     * Set in showContent and cleared in showResult and showErrorState, so repeated "inProgress" or
     * cancel callbacks do not rebuild the run layout or start a second timer.
     */
    private var isRunning = false
    /**
     * Set by showEmpty and read by showResult to choose the cancelled texts, then cleared once the
     * result dialog is shown.
     */
    private var isCancelled = false
    /**
     * Holds the displayed label itself, so mode checks compare it against the localized option
     * strings.
     */
    private var selectedType = ""
    private var allDevices: Boolean = true
    private var deviceId: String? = null
    /**
     * -1 means no troubleshooting step follows; hideLoading4 reports optionNumber + 1 only when it
     * is set.
     */
    private var optionNumber = -1
    private var troubleshootingListener: TroubleshootingListener? = null
    /**
     * Filled once by buildDeviceItems and reused; if no element passes the filter it stays empty
     * and the query runs again on the next call.
     */
    private val deviceElements = ArrayList<Element>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_network_maintenance, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        pollTimer?.cancel()
    }

    override fun initViews() {
        presenter.attachView(this)
        // The arguments bundle must be present, as newInstance guarantees; with no bundle the cast
        // of null to Boolean throws.
        allDevices = arguments?.getBoolean("ALL_DEVICES", true) as Boolean
        deviceId = arguments?.getString("DEVICE_ID")

        // Single-device mode hides both pickers, preselects the passed device and shows the ready
        // state without clearing the maintenance area.
        if (!allDevices) {
            select_type_container.visibility = View.GONE
            select_device_container.visibility = View.GONE
            deviceId?.let {
                selectedDevice = DeviceModelPickerValue(it)
            }
            showReady(false)
            presenter.setPickerEnabled(true)
        } else {
            presenter.onPickerReady()
        }

        start_maintenance_button.setOnClickListener { showStartWarning() }
        // Set after the branch, so both modes start with the whole-network label as the current
        // type.
        selectedType = getString(R.string.installation_maintenance_all_network_selected)

        select_type_container.setOnClickListener {
            // Opening the type picker resets the button text, which may still read retry or cancel
            // from an earlier run.
            presenter.showStringPicker(attachedHost, this, this.buildTypeOptions(), "TypeKeyPickerBottomSheetFragment", selectedType)
            start_maintenance_button.text = getString(R.string.installation_maintenance_button)
        }

        select_device_container.setOnClickListener {
            // An empty DeviceModelPickerValue is passed when nothing is selected yet.
            presenter.showDevicePickerValues(attachedHost, this, buildDeviceItems(), selectedDevice ?: DeviceModelPickerValue(), "DeviceKeyPickerBottomSheetFragment")
        }
        // Same precondition as above: newInstance always writes OPTION_NUMBER, defaulting to -1.
        optionNumber = arguments?.getInt("OPTION_NUMBER") as Int
    }

    private fun clearSpinnerAnimation() {
        maintenance_spinner.visibility = View.GONE
        maintenance_spinner?.animation?.cancel()
    }

    private fun buildDeviceItems(): ArrayList<DeviceModelPickerValue> {
        if (deviceElements.isEmpty()) {
            // Devices that are ready, lost or still initializing are listed; other statuses are
            // left out of the picker.
            val deviceFilter = DeviceFilter(
                    statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.LOST, DeviceInfoModel.DeviceStatus.INITIALIZING))
            val zwaveRegularDevices = arrayListOf(ElementsFilter(ElementType.DEVICE, devicesFilter = deviceFilter))

            // Only Z-Wave devices can take part in the network maintenance
            deviceElements.addAll(
                    DisplayItemMapper.toElements(ElementGrouper.buildGroups(requireContext(), InstallationRepository(Realm.getDefaultInstance()).getInstallationElements(presenter.installationId),
                            filters = zwaveRegularDevices))
                            .filter { it is DeviceModel && it.deviceInfoModel.technology == "zwave" })
        }
        // Rebuilt on every call from the cache; a null name becomes an empty string for both label
        // fields.
        val deviceModels = ArrayList<DeviceModelPickerValue>()
        deviceElements.forEach {
            if (it is DeviceModel) {
                deviceModels.add(DeviceModelPickerValue(it.id, it.name ?: "", it.name ?: ""))
            }
        }

        return deviceModels
    }

    /**
     * Joins the names of the elements whose id is in ids, each prefixed with a newline, in the
     * order of deviceElements rather than ids. For elements A(id a) and B(id b) and ids ["b","a"]
     * the result is "\nA\nB". Unknown ids are skipped, and an id listed twice yields its name
     * twice.
     */
    private fun getDeviceNames(ids: ArrayList<String>): String {
        // Called only to make sure the cache is filled; the returned list is not needed here.
        buildDeviceItems()
        var deviceNames = ""
        deviceElements.forEach {
            ids.forEach { id ->
                if (it.id == id) {
                    deviceNames += "\n" + it.name
                }
            }
        }
        return deviceNames
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setTroubleshootingListener(troubleshootingListener: TroubleshootingListener): NetworkMaintenanceFragment {
        this.troubleshootingListener = troubleshootingListener
        return this
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * Reports the next troubleshooting step, for example option 2 reports 3, and then leaves this
     * screen.
     */
    override fun hideLoading4() {
        if (optionNumber != -1) {
            troubleshootingListener?.onTroubleshootingStep(optionNumber + 1)
        }

        popBackStackCount(1)
    }

    override fun showLoading() {
        presenter.setPickerEnabled(true)
    }

    override fun onConfirm(item: String, elementTAG: String) {

    }

    /**
     * The back icon goes through onToolbarBack so polling stops before the host handles back.
     */
    override fun showProgressDialog() {
        attachedHost?.let {
            ToolbarBuilder(it)
                    .setActivity(it)
                    .setTitle(getString(R.string.installation_maintenance))
                    .setNavigationIcon(R.drawable.ic_back_arrow) { _ ->
                        onToolbarBack(it)
                    }
                    .inflateToolbar()
        }
    }

    private fun onToolbarBack(activity: BaseActivity) {
        // Cancelled first so no timer task keeps calling the presenter after the screen is left.
        pollTimer?.cancel()
        activity.onBackPressed()
    }

    override fun showContent() {
        // Set before anything else so that callbacks arriving during setup see a running state.
        isRunning = true
        showProgress(0)
        showStarting()

        // A new Timer is needed for each run because a cancelled java.util.Timer cannot take new
        // tasks.
        pollTimer = Timer()

        // Poll the maintenance status every 5 seconds
        pollTimer?.scheduleAtFixedRate(object : TimerTask() {
            // Runs on the Timer's own background thread, first after 5000 ms and then every 5000
            // ms.
            override fun run() {
                presenter.setPickerEnabled(false)
            }
        }, 5000, 5000)
    }

    /**
     * Choosing single device shows the device picker and disables start until a device is picked;
     * any other choice clears the device and enables start.
     */
    override fun onOptionChosen(item: String, itemTag: String) {
        select_type_text.text = item
        selectedType = item
        if (selectedType == getString(R.string.installation_maintenance_single_device_selected)) {
            select_device_container.visibility = View.VISIBLE
            ViewStyler.setEnabledWithAlpha(start_maintenance_button, false)
            select_device_text.text = getString(R.string.installation_maintenance_device_selector)
        } else {
            selectedDevice = null
            select_device_container.visibility = View.GONE
            ViewStyler.setEnabledWithAlpha(start_maintenance_button, true)
        }
    }

    /**
     * Picking a device is what enables the start button in single-device mode.
     */
    override fun onItemSelected(item: DeviceModelPickerValue, itemTag: String) {
        selectedDevice = item
        select_device_text.text = item.value
        ViewStyler.setEnabledWithAlpha(start_maintenance_button, true)
    }

    /**
     * For a whole-network run the bar is set to 100 and the status reads completed, or the area is
     * hidden if the run was cancelled; a single-device run hides the status line. Either way
     * polling stops and isRunning is cleared.
     */
    private fun showResult(ids: ArrayList<String>) {
        maintenance_container.visibility = View.VISIBLE
        if (selectedType == getString(R.string.installation_maintenance_all_network_selected)) {
            maintenance_status.visibility = View.VISIBLE
            maintenance_progress.visibility = View.VISIBLE
            maintenance_progress.progress = 100
            if (isCancelled) {
                maintenance_status.text = getString(R.string.installation_maintenance_cancelled)
                maintenance_container.visibility = View.GONE
            } else {
                maintenance_status.text = getString(R.string.installation_maintenance_completed)
            }
        } else {
            maintenance_status.visibility = View.GONE
        }
        start_maintenance_button.text = getString(R.string.installation_maintenance_button)
        pollTimer?.cancel()
        isRunning = false

        // An empty failure list shows the finished or cancelled message; otherwise the dialog
        // lists the names of the devices that failed.
        if (ids.isEmpty()) {
            AppDialogs.showInfoDialog(requireContext(), null, getString(if (isCancelled) R.string.installation_maintenance_cancelled_message else R.string.installation_maintenance_finish_message), dialogActionListener = object : ErrorDialogListener {
                // The dialog's confirm callback puts the screen back to its whole-network
                // selection state.
                override fun onRetry() {
                    maintenance_container.visibility = View.GONE
                    select_type_container.visibility = View.VISIBLE
                    select_type_text.text = getString(R.string.installation_maintenance_all_network_selected)
                    selectedType = getString(R.string.installation_maintenance_all_network_selected)
                    selectedDevice = null
                    select_device_container.visibility = View.GONE
                }

                override fun onDismiss() {

                }
            })
            isCancelled = false
        } else {
            AppDialogs.showInfoDialog(requireContext(), null, getString(R.string.installation_maintenance_devices_not_found) + " " + getDeviceNames(ids), dialogActionListener = object : ErrorDialogListener {
                // Same reset as the empty-list dialog, so either result leads back to the
                // selection state.
                override fun onRetry() {
                    maintenance_container.visibility = View.GONE
                    select_type_container.visibility = View.VISIBLE
                    select_type_text.text = getString(R.string.installation_maintenance_all_network_selected)
                    selectedType = getString(R.string.installation_maintenance_all_network_selected)
                    selectedDevice = null
                    select_device_container.visibility = View.GONE
                }

                override fun onDismiss() {

                }
            })
            // isCancelled is cleared once the result dialog has been shown.
            isCancelled = false
        }
    }

    /**
     * The labels built here are the strings that onOptionChosen, showResult and showErrorState
     * compare against.
     */
    private fun buildTypeOptions(): ArrayList<String> {
        val values = ArrayList<String>()
        values.add(getString(R.string.installation_maintenance_all_network_selected))
        values.add(getString(R.string.installation_maintenance_single_device_selected))
        return values
    }

    override fun onCancel() {

    }

    /**
     * Maintenance starts only through the dialog's accept callback; dismissing does nothing.
     */
    private fun showStartWarning() {
        AppDialogs.showMessageDialog(attachedHost,
                null,
                getString(R.string.installation_network_maintenance_warning_message),
                getString(R.string.general_accept),
                getString(R.string.general_cancel), object : ErrorDialogListener {
            override fun onRetry() {
                startMaintenance()
            }

            override fun onDismiss() {

            }
        })
    }

    /**
     * Shows the spinning indicator with the progress bar hidden, since no node counts are known
     * yet.
     */
    private fun showStarting() {
        maintenance_status.visibility = View.VISIBLE
        maintenance_status.text = getString(R.string.installation_maintenance_starting)
        maintenance_container.visibility = View.VISIBLE
        maintenance_progress.visibility = View.GONE
        maintenance_spinner.visibility = View.VISIBLE
        maintenance_spinner.startAnimation(AnimationUtils.loadAnimation(attachedHost, R.anim.spin_animation))
    }

    /**
     * The value passed is nodesTotal. Above 1, for example 12, the bar appears and the button
     * becomes an enabled cancel button. showContent passes 0, so the bar stays hidden and the
     * button is disabled.
     */
    private fun showProgress(value: Int) {
        start_maintenance_button.visibility = View.VISIBLE
        maintenance_container.visibility = View.VISIBLE
        maintenance_spinner.visibility = View.VISIBLE
        if (value > 1) {
            maintenance_progress.visibility = View.VISIBLE
            ViewStyler.setEnabledWithAlpha(start_maintenance_button, true)
            start_maintenance_button.text = getString(R.string.general_cancel)
            // Replaces the start listener; showReady puts the start listener back.
            start_maintenance_button.setOnClickListener {
                AppDialogs.showMessageDialog(attachedHost,
                        getString(R.string.message_title_warning),
                        getString(R.string.installation_network_maintenance_cancel_message),
                        getString(R.string.general_accept),
                        getString(R.string.general_cancel),
                        object : ErrorDialogListener {
                            override fun onRetry() {
                                // Confirming the cancel dialog hands over to
                                // presenter.onPickerDismissed.
                                presenter.onPickerDismissed()
                            }

                            override fun onDismiss() {

                            }
                        })
            }
        } else {
            maintenance_progress.visibility = View.GONE
            ViewStyler.setEnabledWithAlpha(start_maintenance_button, false)
        }
        select_type_container.visibility = View.GONE
        select_device_container.visibility = View.GONE
        maintenance_status.text = getString(R.string.installation_maintenance_checking)
    }

    /**
     * isRefresh separates snapshots that should produce a final result from those that only
     * refresh the layout.
     */
    override fun showMaintenance(apiMaintenance: ApiMaintenance, isRefresh: Boolean) {
        when (apiMaintenance.maintenanceProcessStatus) {
            "inProgress" -> {
                if (!isRunning) showContent()
                // Integer percentage capped at 100: 7 of 20 gives 35, 1 of 3 gives 33, and a total
                // of 0 gives 0 instead of dividing by zero.
                maintenance_progress.progress = if (apiMaintenance.nodesTotal > 0) minOf(100, apiMaintenance.nodesChecked * 100 / apiMaintenance.nodesTotal) else 0
                // Called after the bar value is set; showProgress changes visibility and texts but
                // not the bar value.
                showProgress(apiMaintenance.nodesTotal)
            }
            "canceled" -> {
                showReady(true)
            }
            "idle" -> {
                // In single-device mode a first idle snapshot passes the device id to
                // presenter.showPickerValue, and a refresh changes nothing.
                if (!allDevices) {
                    if (!isRefresh) {
                        deviceId?.let {
                            presenter.showPickerValue(it)
                        }
                    }
                } else {
                    if (!isRefresh) {
                        // The result dialog comes first; showReady(false) then keeps the
                        // maintenance area with its final status visible.
                        showResult(ApiErrorHelper.toArrayList(apiMaintenance.failedDeviceIds))
                        showReady(false)
                    } else {
                        showReady(true)
                    }
                }
            }
        }
    }

    /**
     * A cancellation reported before any "inProgress" snapshot still builds the run layout first,
     * so the cancelling text has a place to appear.
     */
    override fun showEmpty() {
        isCancelled = true
        if (!isRunning) showContent()
        showCancelling()
    }

    private fun showCancelling() {
        maintenance_progress.visibility = View.GONE
        select_type_container.visibility = View.GONE
        select_device_container.visibility = View.GONE
        maintenance_status.text = getString(R.string.installation_maintenance_cancelling)
        ViewStyler.setEnabledWithAlpha(start_maintenance_button, false)
    }

    /**
     * Both error paths end in showErrorState, which stops polling and restores the pickers.
     */
    override fun showError(apiErrorResponse: ApiErrorResponse) {
        attachedHost?.showError(apiErrorResponse)
        showErrorState()
    }

    override fun showError(error: ApiErrorResponse, title: Int?, message: Int?, navigation: OnErrorNavigation?, errorDialogListener: ErrorDialogListener?) {
        super.showError(error, title, message, navigation, errorDialogListener)
        showErrorState()
    }

    /**
     * The device picker is shown again only when the displayed type is not the whole-network
     * option.
     */
    private fun showErrorState() {
        maintenance_container.visibility = View.GONE
        start_maintenance_button.text = getString(R.string.message_button_retry)
        ViewStyler.setEnabledWithAlpha(start_maintenance_button, true)
        pollTimer?.cancel()
        isRunning = false
        ViewStyler.setEnabledWithAlpha(start_maintenance_button, true)

        select_type_container.visibility = View.VISIBLE
        if (select_type_text.text == getString(R.string.installation_maintenance_all_network_selected)) {
            select_device_container.visibility = View.GONE
        } else {
            select_device_container.visibility = View.VISIBLE
        }
    }

    /**
     * doClear true returns to the selection layout; false hides only the spinner and the device
     * picker, leaving the maintenance area as it was.
     */
    private fun showReady(doClear: Boolean) {
        clearSpinnerAnimation()
        ViewStyler.setEnabledWithAlpha(start_maintenance_button, true)

        if (doClear) {
            select_type_container.visibility = View.VISIBLE
            maintenance_container.visibility = View.GONE
        }

        select_device_container.visibility = View.GONE
        start_maintenance_button.text = getString(R.string.installation_maintenance_button)
        select_device_text.text = getString(R.string.installation_maintenance_all_network_selected)
        // Restores the start action that showProgress replaces with the cancel action.
        start_maintenance_button.setOnClickListener {
            showStartWarning()
        }
    }

    private fun startMaintenance() {
        // The button stays disabled until a status callback enables it again.
        ViewStyler.setEnabledWithAlpha(start_maintenance_button, false)
        maintenance_spinner.visibility = View.VISIBLE
        // A selected device starts a single-device run through showDeviceName; with no selection
        // onPickerCleared covers the whole network.
        selectedDevice?.let {
            presenter.showDeviceName(it.id)
        } ?: presenter.onPickerCleared()
    }

    companion object {

        fun newInstance(allDevices: Boolean = true, deviceId: String? = null, optionNumber: Int = -1): NetworkMaintenanceFragment {
            val fragment = NetworkMaintenanceFragment()
            // The capacity of 3 matches the three arguments written here.
            val bundle = Bundle(3)
            bundle.putBoolean("ALL_DEVICES", allDevices)
            bundle.putString("DEVICE_ID", deviceId)
            bundle.putInt("OPTION_NUMBER", optionNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the number of the troubleshooting step to show next.
     */
    interface TroubleshootingListener {
        fun onTroubleshootingStep(option: Int)
    }
}
