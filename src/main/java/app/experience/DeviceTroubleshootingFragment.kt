/*
 * Hosts one child container, menu_fragment_container, and swaps troubleshooting screens into it
 * according to the issue a device reports. showTroubleshootingFor maps each
 * DeviceModel.DeviceIssues value to a screen. Most issues get a TroubleshootingGenericFragment.
 * Failed Z-Wave devices and lost devices get a TroubleshootingFragment with rows from
 * buildMenuRows, and slat devices needing calibration get a SlatsCalibrationFragment.
 * Connection-mode changes and readiness signals are passed down to the child fragments. The yes/no
 * dialogs either navigate, choosing the target from troubleshootingActive, or notify the
 * ExperienceListener registered through setExperienceListener.
 */
package app.experience

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.dialog.AppDialogs
import app.dialog.UserScalesView
import app.selection.TroubleshootingGenericFragment
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.FeatureDisplayInfo
import com.selranex.walia.data.model.MenuRow
import com.selranex.walia.data.model.TroubleShootingFooter
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.base.view.ReadyListener
import com.selranex.walia.ui.main.MainActivity
import ui.installation.TroubleshootingFragment

/**
 * Open, and most helpers are protected, so subclasses drive the flow through
 * showTroubleshootingFor, the dialogs and the navigation helpers; onReady fulfils the
 * ReadyListener contract.
 */
open class DeviceTroubleshootingFragment : Hilt_DeviceTroubleshootingFragment(),ReadyListener {

    //region Variables

    protected var listener: ExperienceListener? = null
        /**
         * Subclasses can read the listener but can only assign it through setExperienceListener.
         * It stays null until that call, and while null a confirmed removal has no effect.
         */
        private set

    /**
     * Read only by navigateAfterCancel. While it is false, a confirmed cancel goes back to
     * CreateNewElementFragment; while it is true, the cancel returns to the shared troubleshooting
     * screen instead.
     */
    protected var troubleshootingActive: Boolean = false

    //endregion

    //region Public methods

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // Walks every fragment the child manager currently holds and forwards the new mode only to
        // those that are BaseFragment instances; any other child fragment is skipped without
        // error.
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                fragment.onConnectionModeChanged(appConnectionMode)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToRoot because the fragment framework attaches the returned view
        // itself. The inflated layout provides menu_fragment_container, which every replace call
        // in this class targets.
        return inflater.inflate(R.layout.menu_fragment_container, container, false)
    }

    //endregion

    //region Protected methods

    override fun trackScreen(screenName: String?) {
        // Screen tracking is skipped when this fragment is attached under the
        // "BaseVellaNiaFragment" tag, the same tag returnToBaseFragment selects in the
        // navigation. It is tracked only when shown under any other tag.
        if (tag != "BaseVellaNiaFragment") {
            // Any tag other than the excluded one, including a null tag, reaches the normal
            // tracking path.
            super.trackScreen(screenName)
        }
    }

    /**
     * The root VellaNiaFragment transaction is itself added to the back stack, so
     * popping it leaves the container empty.
     */
    override fun initViews() {
        // Uses replace rather than add, so any child already in the container is removed first.
        // The same string serves as both the fragment tag and the back-stack entry name.
        childFragmentManager.beginTransaction()
            .replace(R.id.menu_fragment_container, VellaNiaFragment.newInstance(),
                    "VellaNiaFragment")
            .addToBackStack("VellaNiaFragment")
            .commit()
    }


    /**
     * Asks the user to confirm cancelling creation. The positive button calls onRetry, and the
     * dialog gets a null title. The optional analytics event is logged only when the user
     * confirms; when event is null, nothing is logged.
     */
    protected fun showCancelDialog(event: CustomEvent? = null) {
        AppDialogs.showMessageDialog(
            context,
            null,
            getString(R.string.experience_cancel_create),
            getString(R.string.generic_yes),
            getString(R.string.generic_no),
            object : ErrorDialogListener {
                override fun onRetry() {
                    // Navigation runs before logging. If the fragment has lost its context by the
                    // time logging runs, the event is dropped silently rather than throwing.
                    navigateAfterCancel()
                    context?.let { ctx ->
                        event?.let { AnalyticsTracker.logEvent(ctx, it) }
                    }
                }

                // Choosing No only closes the dialog: there is no navigation and no analytics
                // event.
                override fun onDismiss() {

                }
            })
    }

    /**
     * Replaces any earlier listener; showRemoveDialog notifies only the one most recently set.
     */
    protected fun setExperienceListener(experienceListener: ExperienceListener) {
        listener = experienceListener
    }

    /**
     * Every branch except slat calibration uses the tag "TroubleshootingGenericFragment", even
     * those that show a TroubleshootingFragment. That shared tag is the name
     * showTroubleshootingGeneric passes to navigateBackTo. Issues not listed here fall through to
     * the empty else branch, and the current screen stays.
     */
    protected fun showTroubleshootingFor(key: DeviceModel.DeviceIssues, device: DeviceModel) {
        when (key) {
            DeviceModel.DeviceIssues.FAILED -> {
                // FAILED is the only issue that branches on technology, read here from
                // deviceInfoModel. Z-Wave gets a menu screen, Wi-Fi gets a static exclusion
                // explanation, and any other technology gets no screen.
                when (device.deviceInfoModel.deviceTech) {
                    // The TroubleshootingFragment receives the "TYPE_DEVICE" type, a title, a
                    // body, the two FAILED rows built by buildMenuRows and the device id.
                    DeviceTechnology.ZWAVE -> replaceFragment(
                        R.id.menu_fragment_container,
                        TroubleshootingFragment.create(
                            "TYPE_DEVICE",
                            getString(R.string.device_failed),
                            getString(R.string.inclusion_failed_body_1),
                            buildMenuRows(DeviceModel.DeviceIssues.FAILED, device), device.id),
                        "TroubleshootingGenericFragment")
                    // Passes only four arguments, with no drawable, so the remaining optional
                    // values of create are left at their defaults.
                    DeviceTechnology.WIFI -> replaceFragment(
                        R.id.menu_fragment_container,
                        TroubleshootingGenericFragment.create(
                            getString(R.string.troubleshooting_title),
                            null,
                            getString(R.string.troubleshooting_device_exclude_title),
                            getString(R.string.troubleshooting_device_exclude_body)),
                        "TroubleshootingGenericFragment")
                    else -> {
                        // The isLoggable check means the message appears only when INFO logging is
                        // enabled for this fragment's tag. In every case the user sees no new
                        // screen.
                        val logTag = loggerTag
                        if (Log.isLoggable(logTag, Log.INFO)) {
                            Log.i(logTag, "No troubleshooting supported")
                        }
                    }
                }
            }
            // The ten positional arguments of create are, in order: the screen title, an optional
            // drawable, the heading, the body, an action key string, two further action values, a
            // list holding the device id, a key string and an optional TroubleShootingFooter.
            // UPDATING passes no action key, so its screen offers no "UPDATE" action.
            DeviceModel.DeviceIssues.UPDATING -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_update,
                    getString(R.string.troubleshooting_device_updating_title),
                    getString(R.string.troubleshooting_device_updating_body),
                    null,
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")

            // Shares the "UPDATE" key and the download illustration with UPDATE_MANDATORY; only
            // the heading and body strings tell the two screens apart.
            DeviceModel.DeviceIssues.UPDATE_AVAILABLE -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_illustration_download_cloud,
                    getString(R.string.troubleshooting_device_update_available_title),
                    getString(R.string.troubleshooting_device_update_available_body),
                    "UPDATE",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.UPDATE_MANDATORY -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_illustration_download_cloud,
                    getString(R.string.troubleshooting_device_mandatory_update_title),
                    getString(R.string.troubleshooting_device_mandatory_update_body),
                    "UPDATE",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            // For calibration, the SLATS subtype gets its own SlatsCalibrationFragment under the
            // tag "DeviceSlatsCalibrationFragment" instead of the shared tag. Every other subtype
            // gets the generic screen with the "CALIBRATE" action key.
            DeviceModel.DeviceIssues.NEEDS_CALIBRATION -> when (device.deviceInfoModel.deviceSubtype) {
                DeviceInfoModel.DeviceSubtype.SLATS -> replaceFragment(
                    R.id.menu_fragment_container,
                    SlatsCalibrationFragment.newInstance(device),
                    "DeviceSlatsCalibrationFragment")
                else -> replaceFragment(
                    R.id.menu_fragment_container,
                    TroubleshootingGenericFragment.create(
                        getString(R.string.troubleshooting_title),
                        R.drawable.ic_calibrate_device,
                        getString(R.string.troubleshooting_device_calibration_title),
                        getString(R.string.troubleshooting_device_calibration_body),
                        "CALIBRATE",
                        null,
                        null,
                        arrayListOf(device.id),
                        null,
                        null),
                    "TroubleshootingGenericFragment")
            }
            // The footer label is formatted with device.name, and the manual resource comes from
            // UserScalesView for this device.
            DeviceModel.DeviceIssues.LOW_BATTERY -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_replace_battery,
                    getString(R.string.troubleshooting_device_low_battery_title),
                    getString(R.string.troubleshooting_device_low_battery_body),
                    null,
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    TroubleShootingFooter(
                        getString(
                            R.string.troubleshooting_change_battery_to,
                            device.name),
                        UserScalesView.getBatteryManualResId(device))),
                "TroubleshootingGenericFragment")
            // Builds three menu rows, and the middle row depends on whether the device is Wi-Fi
            // (see buildMenuRows).
            DeviceModel.DeviceIssues.LOST_DEVICE -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingFragment.create(
                    "TYPE_DEVICE",
                    getString(R.string.troubleshooting_device_lost_title),
                    getString(R.string.troubleshooting_device_lost_message),
                    buildMenuRows(DeviceModel.DeviceIssues.LOST_DEVICE, device), device.id),
                "TroubleshootingGenericFragment")
            // Title, body and both actions come from UserScalesView, so their text
            // depends on the device rather than on fixed resources.
            DeviceModel.DeviceIssues.NOT_ASSOCIATED -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_device_not_associated,
                    UserScalesView.getAssociationTitle(context, device),
                    UserScalesView.getAssociationBody(context, device),
                    null,
                    UserScalesView.getAssociateAction(device),
                    UserScalesView.getCreateExperienceAction(device),
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            // Each of the three hazard alarms (flood, smoke, gas) puts a disarm label and its own
            // fixed code, 1001, 1002 or 1003, in the footer. Keeping the codes distinct lets the
            // three footers be told apart.
            DeviceModel.DeviceIssues.FLOOD_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_flood_alarm_troubleshooting,
                    getString(R.string.troubleshooting_flood_alarm_title),
                    getString(R.string.troubleshooting_flood_alarm_body),
                    null,
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    TroubleShootingFooter(
                        getString(R.string.troubleshooting_flood_alarm_disarm_button),
                        1001)),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.SMOKE_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_smoke_alarm_troubleshooting,
                    getString(R.string.troubleshooting_smoke_alarm_title),
                    getString(R.string.troubleshooting_smoke_alarm_body),
                    null,
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    TroubleShootingFooter(
                        getString(R.string.troubleshooting_smoke_alarm_disarm_button),
                        1002)),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.GAS_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_gas_alarm_troubleshooting,
                    getString(R.string.troubleshooting_gas_alarm_title),
                    getString(R.string.troubleshooting_gas_alarm_body),
                    null,
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    TroubleShootingFooter(
                        getString(R.string.troubleshooting_gas_alarm_disarm_button),
                        1003)),
                "TroubleshootingGenericFragment")
            // The open-window, open-door, overheating and antifreeze alarms pass no drawable. Each
            // sends its own clear-alarm key as the action, so every alarm is cleared through a
            // different key.
            DeviceModel.DeviceIssues.OPEN_WINDOW_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    null,
                    getString(R.string.troubleshooting_open_window_alarm_title),
                    getString(R.string.troubleshooting_open_window_alarm_body),
                    "CLEAR_OPEN_WINDOW_ALARM_ID",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.OPEN_DOOR_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    null,
                    getString(R.string.troubleshooting_open_door_alarm_title),
                    getString(R.string.troubleshooting_open_door_alarm_body),
                    "CLEAR_OPEN_DOOR_ALARM_ID",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.OVER_HEATING_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    null,
                    getString(R.string.troubleshooting_over_heating_alarm_title),
                    getString(R.string.troubleshooting_over_heating_alarm_body),
                    "CLEAR_OVER_HEATING_ALARM_ID",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            // Motion and shock alarms share the intrusion illustration but send different clear
            // keys, CLEAR_MOTION_EVENT_ALARM and CLEAR_SHOCK_EVENT_ALARM.
            DeviceModel.DeviceIssues.MOTION_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_intrusion_alarm_troubleshooting,
                    getString(R.string.troubleshooting_motion_alarm_title),
                    getString(R.string.troubleshooting_motion_alarm_body),
                    "CLEAR_MOTION_EVENT_ALARM",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.SHOCK_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_intrusion_alarm_troubleshooting,
                    getString(R.string.troubleshooting_shock_alarm_title),
                    getString(R.string.troubleshooting_shock_alarm_body),
                    "CLEAR_SHOCK_EVENT_ALARM",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            DeviceModel.DeviceIssues.ANTIFREEZE_ALARM -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    null,
                    getString(R.string.troubleshooting_antifreeze_alarm_title),
                    getString(R.string.troubleshooting_antifreeze_alarm_body),
                    "CLEAR_ANTIFREEZE_ALARM_ID",
                    null,
                    null,
                    arrayListOf(device.id),
                    null,
                    null),
                "TroubleshootingGenericFragment")
            // The only branch that fills the ninth argument, with "CHECK_WAKED_UP"; it passes no
            // action key and no footer.
            DeviceModel.DeviceIssues.NEEDS_WAKE_UP -> replaceFragment(
                R.id.menu_fragment_container,
                TroubleshootingGenericFragment.create(
                    getString(R.string.troubleshooting_title),
                    R.drawable.ic_needs_wake_up,
                    getString(R.string.device_needs_wake_up_title),
                    getString(R.string.device_needs_wake_up_body),
                    null,
                    null,
                    null,
                    arrayListOf(device.id),
                    "CHECK_WAKED_UP",
                    null),
                "TroubleshootingGenericFragment")
            else -> {
            }
        }
    }

    protected fun returnToBaseFragment() {
        // Requires the host to be a MainActivity. With any other host, or none, the cast throws,
        // so call this only while the fragment is attached to MainActivity.
        val mainActivity = attachedHost as MainActivity
        mainActivity.selectNavItemForTag("BaseVellaNiaFragment")
    }

    protected fun showTroubleshootingGeneric() {
        // Returns to whichever screen showTroubleshootingFor last put in place under the shared
        // tag, whether it is a generic screen or a menu screen.
        navigateBackTo("TroubleshootingGenericFragment")
    }

    //endregion

    //region ReadyListener methods

    override fun onReady() {
        // Only the last fragment in the child manager's list is asked. lastOrNull gives null when
        // there are no children, and the type check then fails, so nothing happens.
        val lastFragment = childFragmentManager.fragments.lastOrNull()
        if (lastFragment is BackRequestListener) {
            (lastFragment as BackRequestListener).onBackRequested2()
        }
    }

    //endregion

    //region Private methods

    private fun buildMenuRows(
        issues: DeviceModel.DeviceIssues,
        deviceModel: DeviceModel
    ): ArrayList<MenuRow> {
        // The rows appear in the order of the add calls. Issues other than LOST_DEVICE and FAILED
        // return an empty list.
        val linkedList = ArrayList<MenuRow>()
        when (issues) {
            // LOST_DEVICE always yields exactly three rows. For a Wi-Fi device they are
            // CHECK_DEVICE_POWER, CHANGE_DEVICE_WIFI and REPLACE_DEVICE; for any other technology,
            // the middle row is MAINTENANCE_DEVICE.
            DeviceModel.DeviceIssues.LOST_DEVICE -> {
                linkedList.add(
                    MenuRow(
                        getString(R.string.troubleshooting_device_lost_check_power), R.drawable.ic_next, true, null,
                        "CHECK_DEVICE_POWER", FeatureDisplayInfo(), false, false, false))
                // Unlike the FAILED branch of showTroubleshootingFor, this reads deviceTech
                // directly from the DeviceModel.
                when (deviceModel.deviceTech) {
                    DeviceTechnology.WIFI -> {
                        linkedList.add(
                            MenuRow(
                                getString(R.string.troubleshooting_device_lost_change_wifi),
                                R.drawable.ic_next,
                                true,
                                null,
                                "CHANGE_DEVICE_WIFI",
                                FeatureDisplayInfo(),
                                false,
                                false,
                                false))
                    }
                    else -> {
                        linkedList.add(
                            MenuRow(
                                getString(R.string.troubleshooting_device_lost_maintenance),
                                R.drawable.ic_next,
                                true,
                                null,
                                "MAINTENANCE_DEVICE",
                                FeatureDisplayInfo(),
                                false,
                                false,
                                false))
                    }
                }
                linkedList.add(
                    MenuRow(
                        getString(R.string.troubleshooting_device_lost_replace_device), R.drawable.ic_next, true, null,
                        "REPLACE_DEVICE", FeatureDisplayInfo(), false, false, false))
            }
            // FAILED yields two rows, RE_INCLUDE_DEVICE then INCREASE_DEVICES_MESH. Their last
            // MenuRow flag is true, whereas every LOST_DEVICE row passes false there.
            DeviceModel.DeviceIssues.FAILED -> {
                linkedList.add(
                    MenuRow(
                        getString(R.string.troubleshooting_device_exclude_title),
                        R.drawable.ic_next,
                        true,
                        null,
                        "RE_INCLUDE_DEVICE",
                        FeatureDisplayInfo(),
                        false,
                        false,
                        true))
                linkedList.add(
                    MenuRow(getString(R.string.troubleshooting_device_mesh_title), R.drawable.ic_next, true, null,
                        "INCREASE_DEVICES_MESH", FeatureDisplayInfo(), false, false, true))
            }
            else -> {
            }
        }
        return linkedList
    }


    /**
     * Asks whether to remove, using the same yes/no dialog as showCancelDialog. A confirmation is
     * handed to the registered ExperienceListener, and this fragment does not navigate itself.
     */
    protected fun showRemoveDialog() {
        AppDialogs.showMessageDialog(
            context,
            null,
            getString(R.string.experience_ask_to_remove),
            getString(R.string.generic_yes),
            getString(R.string.generic_no),
            object : ErrorDialogListener {
                override fun onRetry() {
                    // The safe call means a missing listener turns the confirmation into a no-op.
                    listener?.onRemoveConfirmed()
                }

                // Declining leaves everything unchanged.
                override fun onDismiss() {

                }
            })
    }

    private fun navigateAfterCancel() {
        // The flag is read when the user confirms, not when the dialog opens, so a change made
        // while the dialog is showing still takes effect.
        if (!troubleshootingActive) {
            navigateBackTo("CreateNewElementFragment")
        } else {
            showTroubleshootingGeneric()
        }
    }

    //endregion

    interface BackRequestListener {
        /**
         * Implemented by child fragments that want to hear when this container reports readiness
         * through onReady.
         */
        fun onBackRequested2()
    }

    interface ExperienceListener {
        /**
         * Called once each time the user confirms the remove dialog.
         */
        fun onRemoveConfirmed()
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle; the listener and troubleshootingActive keep their
         * defaults until set.
         */
        fun create(): DeviceTroubleshootingFragment {
            return DeviceTroubleshootingFragment()
        }
    }
}
