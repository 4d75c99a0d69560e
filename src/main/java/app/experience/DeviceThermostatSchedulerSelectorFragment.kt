/*
 * Shows a list of a device's schedulable thermostat modes and opens the scheduler screen for the
 * mode the user taps. newInstance packs the device and the action view mode into the arguments,
 * and onCreate unpacks them. initViews then builds an adapter whose clicks route to
 * openSchedulerForMode. That method finds the device's existing scheduler for the mode and
 * replaces the menu container with DeviceSchedulerFragment.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ThermostatModeAdapter
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.ActionViewMode
import ui.installation.InstallationsMenuFragment

class DeviceThermostatSchedulerSelectorFragment
    : Hilt_DeviceThermostatSchedulerSelectorFragment(),
    DeviceTroubleshootingFragment.BackRequestListener,
    InstallationsMenuFragment.MenuBackListener {

    private lateinit var device: DeviceModel
    private lateinit var adapter: ThermostatModeAdapter
    private lateinit var actionViewMode: ActionViewMode

    // Back from the troubleshooting flow and back from the menu both pop exactly one back-stack
    // entry, returning to the previous screen.
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts need arguments set through newInstance; a missing bundle or key gives null,
        // and the non-null cast then throws.
        device = arguments?.getSerializable("ARG_DEVICE") as DeviceModel
        actionViewMode = arguments?.getSerializable("ARG_ACTION_VIEW_MODE_TYPE") as ActionViewMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_device_thermostat_scheduler_selector, container, false)

    // Builds this screen's toolbar with a back arrow that forwards to the host's back handling,
    // and does nothing when no host is attached.
    override fun showProgressDialog() {
        val host = attachedHost ?: return
        ToolbarBuilder(host)
            .setActivity(host)
            .setTitle(getString(R.string.select_mode_for_scheduler_screen_title))
            .setNavigationIcon(R.drawable.ic_back_arrow) { attachedHost?.onBackPressed() }
            .inflateToolbar()
    }

    override fun initViews() {
        // The adapter lists only the modes the device reports as schedulable, and tapping one goes
        // straight to openSchedulerForMode.
        adapter = ThermostatModeAdapter(
            device.getSchedulableSetPointsModes(),
            object : ThermostatModeAdapter.OnModeClickListener {
                override fun onModeClick(mode: ThermostatMode) {
                    openSchedulerForMode(mode)
                }
            }
        )

        view?.findViewById<RecyclerView>(ViewIds.modes_recycler_view)!!.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(ViewIds.modes_recycler_view)!!.adapter = adapter
    }

    private fun openSchedulerForMode(mode: ThermostatMode) {
        showEmptyState()
        // The lookup is only logged when the tag is loggable at INFO, so in that case the search
        // runs a second time for the call below.
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "DeviceThermostatSchedulerSelectorFragment ${device.schedulers.firstOrNull { it.propertyType == mode.label }}")
        }
        // The scheduler passed on is the first one whose propertyType equals the mode's label;
        // when the device has no scheduler for that mode, DeviceSchedulerFragment receives null.
        replaceFragment(
            R.id.menu_fragment_container,
            DeviceSchedulerFragment.newInstance(device,
                device.schedulers.firstOrNull { it.propertyType == mode.label } , mode, actionViewMode),
            "DeviceSchedulerFragment"
        )
    }

    companion object {
        fun newInstance(device: DeviceModel, actionViewMode: ActionViewMode) =
            DeviceThermostatSchedulerSelectorFragment().apply {
                arguments = Bundle(1).apply {
                    putSerializable("ARG_DEVICE", device)
                    putSerializable("ARG_ACTION_VIEW_MODE_TYPE", actionViewMode)
                }
            }
    }
}
