/*
 * Shows a device's advanced configuration settings as a vertical list of typed modules and passes
 * user edits to the presenter. The device arrives through the newInstance arguments, and initViews
 * reads it, builds the toolbar and calls the presenter through loadConfigs. showConfigs, reached
 * through the AdvancedConfigurationsView interface, rebuilds the container and keeps
 * configComponents in the same order as the views. Module callbacks come back through
 * onConfigSelected, and onConfigValueChanged and focusConfig route presenter updates to a single
 * module by config id. The presenter is attached in onViewCreated and detached in onDestroy, and
 * initViews must set device before any method reads its id.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.ui.base.view.BaseFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.device.ui.DeviceConfigView
import app.dialog.AppDialogs
import app.magnitude.UnitConverter
import app.session.AdvancedConfigsSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceConfigPickerValue
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfigValue
import com.selranex.walia.ui.advanceconfigcomponent.BaseConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.ButtonConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.ComboPickerConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.DeviceStringListView
import com.selranex.walia.ui.advanceconfigcomponent.DeviceSwitchSliderView
import com.selranex.walia.ui.advanceconfigcomponent.FlowConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.GraphicInfoModule
import com.selranex.walia.ui.advanceconfigcomponent.NumericValueConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.PickerValueConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.SliderConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.SwitchConfigModule
import app.data.providers.DeviceConfigRepositoryContract
import ui.installation.InstallationsMenuFragment
import java.util.ArrayList

class AdvancedConfigurationsFragment : BaseFragment(), AdvancedConfigurationsView,
    ToolbarBuilder.ToolbarListener, ConfigPickerFragment.ListItemSelectedCallback,
    BaseConfigModule.ConfigModuleListener,
    InstallationsMenuFragment.MenuBackListener, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Must be assigned before onViewCreated, which calls attachView on it; all loading and saving
     * in this fragment goes through it.
     */
    lateinit var presenter: DeviceConfigView<AdvancedConfigurationsView, DeviceConfigRepositoryContract>

    /**
     * Set only in initViews from the ARG_DEVICE argument, so reading device.id before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceModel
    /**
     * Stays null when showHeader finds no base activity, and showConfigs then adds no OK text.
     */
    private var header: ToolbarBuilder? = null
    private var deviceConfigs = ArrayList<DeviceConfig>()
    /**
     * Kept in the same order as the children of advancedConfigurationsContainer, which
     * refreshButtonGroups relies on when it looks at the next module.
     */
    private var configComponents = ArrayList<BaseConfigModule>()

    companion object AdvancedConfigurationsFactory {
        // Stores the device as a Serializable under ARG_DEVICE, the key that initViews casts back
        // to DeviceModel.
        fun newInstance(device: DeviceModel): AdvancedConfigurationsFragment {
            val fragment = AdvancedConfigurationsFragment()
            val args = Bundle(1).apply { putSerializable("ARG_DEVICE", device) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session event is logged only while a context is available.
        context?.also {
            AnalyticsTracker.logSingleSessionEvent(it, AdvancedConfigsSession(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_advanced_configurations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is attached before the call to the base class, so any presenter call made
        // during base setup can already reach this fragment.
        presenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the attach made in onViewCreated.
        presenter.detachView()
    }

    override fun onLeftTextClicked() {
        // no-op
    }

    override fun onRightTextClicked() {
        // Reached from the OK text that showConfigs puts on the toolbar, and passes the device id
        // to the presenter's showConfigError.
        presenter.showConfigError(device.id)
    }

    override fun initViews() {
        val args = arguments
        // The cast is to a non-null type, so this throws when the arguments or ARG_DEVICE are
        // missing; newInstance is what supplies them.
        device = args?.get("ARG_DEVICE") as DeviceModel
        showHeader()
        // Must follow the assignment of device, because loadConfigs reads device.id.
        loadConfigs()
    }

    private fun showHeader() {
        // With no base activity, no toolbar is built and header stays null.
        getBaseActivity()?.let { act ->
            header = ToolbarBuilder(act)
                .setActivity(act)
                .setTitle(getString(R.string.advanced_configurations_header))
                .setNavigationIcon(R.drawable.ic_back_arrow) { handleBackClick(this, it) }
            header?.inflateToolbar()
        }
    }

    override fun showConfigs(advancedConfigurations: ArrayList<DeviceConfig>) {
        deviceConfigs.clear()
        deviceConfigs = advancedConfigurations
        configComponents.clear()
        // Removing the old module views makes a repeated call rebuild the list instead of
        // appending to it.
        requireView().findViewById<LinearLayout>(ViewIds.advancedConfigurationsContainer).removeAllViews()
        // An empty list shows an error dialog but does not return, so the toolbar is still updated
        // below.
        if (advancedConfigurations.isEmpty()) {
            AppDialogs.showInfoDialog(context,
                getString(R.string.message_title_error),
                getString(R.string.no_configurations_found),
                getString(R.string.general_accept))
        }

        context?.let { it ->
            for (config in advancedConfigurations) {
                // Each config's magnitude is turned into the user's scale, which only the numeric,
                // slider, switchList, numericList and switchSlider modules receive.
                val magnitudeId = UnitConverter.parseMagnitudeId(config.magnitude)
                val scale = presenter.getUserScaleForMagnitude(magnitudeId)
                // Any type not listed here falls back to a SwitchConfigModule.
                val configView = when (config.type) {
                    "numeric" -> NumericValueConfigModule(it, config, this, scale)
                    "stringList" -> ComboPickerConfigModule(it, this, config, this)
                    "button" -> ButtonConfigModule(it, config, this)
                    "slider" -> SliderConfigModule(it, config, this, scale)
                    "switch" -> SwitchConfigModule(it, config, this)
                    "switchList" -> DeviceStringListView(it, config, this, scale)
                    "flow" -> FlowConfigModule(it, config, this)
                    "numericList" -> PickerValueConfigModule(it, this, config, this, scale)
                    "graphic" -> GraphicInfoModule(it, config, this)
                    "switchSlider" -> DeviceSwitchSliderView(it, config, this, scale)
                    else -> SwitchConfigModule(it, config, this)
                }
                // Adding to configComponents and to the container in the same step keeps both in
                // the same order.
                configComponents.add(configView)
                requireView().findViewById<LinearLayout>(ViewIds.advancedConfigurationsContainer)
                    .addView(configView)
            }
        }
        // Runs only after the whole list is built, because each button's indicator depends on the
        // module that follows it.
        refreshButtonGroups()
        header?.let {
            // The OK text is wired to this fragment, so its click reaches onRightTextClicked.
            it.setRightText(getString(R.string.generic_ok)).setListener(this)
            it.inflateToolbar()
        }
    }

    override fun showEmptyMessage() {
        requireView().findViewById<TextView>(ViewIds.emptyTextView).visibility = View.VISIBLE
    }

    private fun loadConfigs() {
        presenter.showNameError(device.id)
    }

    override fun onConfigValueChanged(deviceConfigValue: DeviceConfigValue) {
        // Only the first module with a matching id is updated, and a value whose id matches no
        // module is dropped.
        configComponents.firstOrNull { it.getConfigId() == deviceConfigValue.id }
            ?.onConfigValueChanged(deviceConfigValue)
    }

    override fun onConfigSelected(deviceConfig: DeviceConfig) {
        val tag = loggerTag
        // The message string is built only when INFO logging is enabled for this tag.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "Config id: ${deviceConfig.id}, Config name: ${deviceConfig.defaultName}, Config value: ${deviceConfig.value}, Config level: ${deviceConfig.level}")
        }
        // Buttons and flows are handled here; every other type goes to setConfigValue with its id,
        // value and level but without the device id.
        when (deviceConfig.type) {
            "button" -> {
                // Buttons go through updateConfig with the device id and the button's postAction,
                // or an empty string when the config has no button data.
                presenter.updateConfig(device.id, deviceConfig.id,
                    DeviceConfigValue(deviceConfig.id, deviceConfig.value, deviceConfig.level),
                    deviceConfig.button?.postAction ?: "")
            }
            "flow" -> {
                // Only this flow id opens the slats calibration screen; any other flow config does
                // nothing.
                if (deviceConfig.id == "simonCalibrateSlats") {
                    replaceFragment(R.id.menu_fragment_container,
                        SlatsCalibrationFragment.newInstance(device),
                        "DeviceSlatsCalibrationFragment")
                }
            }
            else -> presenter.setConfigValue(deviceConfig.id,
                DeviceConfigValue(deviceConfig.id, deviceConfig.value, deviceConfig.level))
        }
    }

    override fun focusConfig(configId: String) {
        // Shows the loading state on the first module whose id matches and ignores unknown ids.
        configComponents.firstOrNull { it.getConfigId() == configId }?.showLoading()
    }

    override fun onOptionPicked(item: DeviceConfigPickerValue?, action: String) {
        // Stops at the first matching module and hands it the picked value through the
        // two-argument DeviceConfigValue, so no level is passed.
        for (config in configComponents) {
            if (config.getConfigId() == item?.id) {
                config.onConfigValueChanged(DeviceConfigValue(item.id, item.value))
                break
            }
        }
    }

    /**
     * Pops exactly one back-stack entry, as onBackPressedFromMenu also does.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onAllConfigsSaved() {
        // Shows the empty state, then leaves through the activity's back handling.
        showEmptyState()
        getBaseActivity()?.onBackPressed()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    // Shows the group indicator on the last button of each run of consecutive buttons
    private fun refreshButtonGroups() {
        // For example, the types button, button, switch, button give an indicator only at index 1:
        // index 0 is followed by a button, and index 3 is skipped because it is the last position.
        for ((position, component) in configComponents.withIndex()) {
            if (position != configComponents.lastIndex && component is ButtonConfigModule) {
                if (configComponents[position + 1] !is ButtonConfigModule) {
                    component.showIndicator()
                }
            }
        }
    }

    private fun handleBackClick(fragment: AdvancedConfigurationsFragment, view: View) {
        // Goes through the activity's back handling rather than popping the back stack directly as
        // onBackRequested2 does.
        fragment.getBaseActivity()?.onBackPressed()
    }
}
