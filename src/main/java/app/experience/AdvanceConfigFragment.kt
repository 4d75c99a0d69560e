/*
 * Shows a device's advanced configuration values as a list of slider modules and passes user
 * actions on to the presenter. newInstance stores the device in the arguments. onCreate attaches
 * the presenter and reads the device back, and initViews asks the presenter to show that device's
 * details. The presenter answers through showDeviceConfigs, which rebuilds the slider list, and
 * each slider reports a selection back through onConfigSelected. The presenter must be assigned
 * before onCreate because it is lateinit and used there.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import ui.installation.InstallationsMenuFragment
import com.selranex.walia.ui.base.view.BaseFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.ui.advanceconfigcomponent.BaseConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.BaseConfigModule.ConfigModuleListener
import com.selranex.walia.ui.advanceconfigcomponent.SliderConfigModule
import app.dialog.AppDialogs
import ui.installation.InstallationsMenuFragment.MenuBackListener
import app.device.ui.DeviceView
import app.data.providers.ThermostatSetPointRepositoryContract
import app.ui.dialog.ToolbarBuilder
import app.ui.dialog.ToolbarBuilder.ToolbarListener
import app.magnitude.UnitConverter
import app.experience.DeviceTroubleshootingFragment.BackRequestListener

class AdvanceConfigFragment : BaseFragment(), AdvanceConfigView, ToolbarListener,
    ConfigModuleListener, MenuBackListener, BackRequestListener {

    companion object {
        fun newInstance(device: DeviceModel): AdvanceConfigFragment = AdvanceConfigFragment().apply {
            arguments = Bundle(1).apply {
                putSerializable("ARG_DEVICE", device)
            }
        }
    }

    // region presenter instance
    lateinit var presenter: DeviceView<AdvanceConfigView, ThermostatSetPointRepositoryContract>
    // region fields
    private lateinit var device: DeviceModel
    /**
     * Replaced wholesale by showDeviceConfigs with the list the presenter passes in.
     */
    private var deviceConfigs: ArrayList<DeviceConfig> = ArrayList()
    /**
     * Modules currently shown in the container, emptied together with it on each rebuild.
     */
    private var advanceConfigViews: ArrayList<BaseConfigModule> = ArrayList()


    // region life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The cast throws when the argument is missing, so the fragment must be created through
        // newInstance.
        device = arguments?.get("ARG_DEVICE") as DeviceModel
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_advanced_configurations, container, false)

        return view
    }

    // region overridden methods

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view attached in onCreate and also the presenter's model.
        presenter.detachView()
        presenter.detachModel()
    }

    override fun initViews() {
        context?.let { ctx ->
            presenter.showDeviceDetails(ctx, device)
        }
    }

    // endregion

    // region ToolbarListener methods

    override fun showProgressDialog() {
        val parentActivity = attachedHost
        if (parentActivity != null) {
            ToolbarBuilder(context)
                    .setActivity(parentActivity)
                    .setTitle(getString(R.string.thermostat_setpoints_screen_title))
                    .setNavigationIcon(R.drawable.ic_back_arrow) { view ->
                        onBackButtonClick(
                                view)
                    }
                    .setRightText(getString(R.string.generic_ok))
                    .setListener(this)
                    .inflateToolbar()
        }
    }

    override fun onLeftTextClicked() {

    }

    override fun onRightTextClicked() {
        // The OK text triggers the presenter with only the device id.
        presenter.setDeviceName(device.id)
    }

    private fun onBackButtonClick(view: View?) {
        getBaseActivity()?.onBackPressed()
    }

    // endregion

    override fun onBackPressedFromMenu() {
        // Menu back and troubleshooting back both return to the same named fragment.
        navigateBackTo("DeviceDetailFragment")
    }

    override fun onConfigSelected(deviceConfig: DeviceConfig) {
        // Logged only when the tag is enabled for INFO.
        if (Log.isLoggable(loggerTag, Log.INFO))
            Log.i(loggerTag, "DeviceConfig: ${deviceConfig.value}, ${deviceConfig.level}")

        presenter.showDeviceConfig(deviceConfig)
    }

    override fun showDeviceConfigs(setPointsConfiguration: ArrayList<DeviceConfig>) {
        deviceConfigs.clear()
        // After this the field refers to the presenter's list itself, not a copy.
        deviceConfigs = setPointsConfiguration
        // The module list and container are emptied first so repeated calls replace sliders rather
        // than append them.
        advanceConfigViews.clear()
        (view?.findViewById<View>(ViewIds.advanceConfigContainer) as? LinearLayout)?.removeAllViews()

        // An empty list still leaves the container cleared, since the dialog only informs and the
        // loop below adds nothing.
        if (deviceConfigs.isEmpty()) {
            AppDialogs.showInfoDialog(context,
                    getString(R.string.message_title_error),
                    getString(R.string.no_configurations_found),
                    getString(R.string.general_accept))
        }
        // Without a context no sliders are built, though the previous ones were already removed.
        context?.let { ctx ->
            deviceConfigs.forEach { config ->
                val magnitude = UnitConverter.parseMagnitudeId(config.magnitude)
                // Each slider gets the user's scale for its own magnitude, looked up per config.
                val userScale = presenter.getUserScaleForMagnitude(magnitude)
                val advanceConfigView = SliderConfigModule(ctx, config, this, userScale)
                // A module is tracked even when the fragment view is null and it cannot be added
                // to the container.
                advanceConfigViews.add(advanceConfigView)
                (view?.findViewById<View>(ViewIds.advanceConfigContainer) as? LinearLayout)?.addView(advanceConfigView)
            }
        }
    }

    override fun closeScreen() {
        getBaseActivity()?.onBackPressed()
    }

    override fun onBackRequested2() {
        navigateBackTo("DeviceDetailFragment")
    }

}
