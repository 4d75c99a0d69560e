/*
 * Creates or edits one SchedulerValue of a thermostat scheduler: its name, color and temperature
 * set point. onCreate reads the device, scheduler, set-point mode and optional value from
 * arguments. bindViews builds a working copy, either a new value or a clone of the passed one, and
 * fills the name field, color preview and a slider module. Name edits, color picks and slider
 * changes only touch that copy. Tapping the right toolbar text checks the name, merges the copy
 * into the scheduler, sends the scheduler to the target fragment and goes back.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.dialog.AppDialogs
import app.device.ui.StringPickerView
import app.magnitude.UnitConverter
import app.scheduler.SchedulerHelper
import app.ui.dialog.ToolbarBuilder
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.R
import com.selranex.walia.data.enums.MagnitudeId
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.enums.UnitId
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.scheduler.Scheduler
import com.selranex.walia.data.model.scheduler.SchedulerValue
import com.selranex.walia.data.network.advanceconfigurations.DeviceConfig
import com.selranex.walia.data.network.advanceconfigurations.DeviceSliderConfig
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.ui.advanceconfigcomponent.BaseConfigModule
import com.selranex.walia.ui.advanceconfigcomponent.SliderConfigModule
import com.selranex.walia.ui.uicomponents.WaliaEditText
import ui.installation.InstallationsMenuFragment

class EditSchedulerValueFragment : HiltInjectedFragmentD(), ToolbarBuilder.ToolbarListener, InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener, ColorPickerFragment.ColorSelectedCallback, BaseConfigModule.ConfigModuleListener{

    /**
     * Must be assigned before onViewCreated, which attaches the view to it before bindViews
     * queries it.
     */
    lateinit var presenter: StringPickerView<ErrorView, SessionStore>

    lateinit var preferences: PreferenceHelper

    lateinit var device: DeviceModel
    private lateinit var setPointModeId: ThermostatMode
    private var scheduler: Scheduler? = null
    /**
     * Working copy changed by the name field, color pick and slider; it reaches the scheduler only
     * in saveAndExit.
     */
    private var editedValue: SchedulerValue? = null
    /**
     * Value passed as ARG_VALUE; null means a new value is being created.
     */
    private var initialValue: SchedulerValue? = null

    companion object {

        /**
         * value may be null to create a new entry; the argument keys must match those read in
         * onCreate.
         */
        fun newInstance(
            device: DeviceModel,
            scheduler: Scheduler,
            setPointModeId: ThermostatMode,
            value: SchedulerValue?
        ): EditSchedulerValueFragment {

            val fragment = EditSchedulerValueFragment()

            val arguments = Bundle(4)
            arguments.putSerializable("ARG_DEVICE", device)
            arguments.putSerializable("ARG_SCHEDULER", scheduler)
            arguments.putSerializable("ARG_SET_POINT_MODE_ID", setPointModeId)
            arguments.putSerializable("ARG_VALUE", value)

            fragment.arguments = arguments

            return fragment
        }
    }

    override fun onRightTextClicked() {
        // The !! throws if the view hasn't been created yet.
        val screenTitle = view?.findViewById<WaliaEditText>(ViewIds.edit_scheduler_value_name_edition)!!.text
        // An empty name blocks saving: a dialog is shown and the screen stays open.
        if (screenTitle == null || screenTitle.isEmpty()) {
            AppDialogs.showInfoDialog(context, null, getString(R.string.empty_name_error))
            return
        }

        saveAndExit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_scheduler_value, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        bindViews()
    }

    private fun bindViews() {
        // Without a context, nothing is bound.
        val context = context ?: return

        val magnitudeId = MagnitudeId.TEMPERATURE
        // The user's temperature scale is handed to the slider module, while the config below
        // always carries the Celsius unit label.
        val scale = presenter.getUserScaleForMagnitude(UnitConverter.parseMagnitudeId(magnitudeId.label))

        // The set point for the chosen mode comes from the device's default thermostat; missing
        // min, max or resolution fall back to 0.0.
        val thermostatSetPoint = device.thermostat?.default?.getSetPoint(setPointModeId.label)
        val setPointValue =  thermostatSetPoint?.value
        val min =  thermostatSetPoint?.min?.toDouble() ?: 0.00
        val max = thermostatSetPoint?.max?.toDouble() ?: 0.00
        val resolution = thermostatSetPoint?.resolution?.toDouble() ?: 0.00

        // Tapping the color area asks the presenter for a string picker over the week colors, with
        // an empty title.
        view?.findViewById<View>(ViewIds.edit_scheduler_value_color_container)!!.setOnClickListener(ActionClickListener {
            presenter.showStringPicker(this, "", SchedulerHelper.weekColors(context))
        })

        // A new value gets the next id, the scheduler's next free color (empty if there is no
        // scheduler) and changes for the current set point.
        val valueId = SchedulerHelper.nextValueId(scheduler)
        val colorDefault = scheduler?.getNextFreeColor(context) ?: ""
        editedValue = SchedulerValue(valueId, "", colorDefault, SchedulerHelper.changesFor(device.id, setPointModeId, setPointValue))

        // When a value was passed in, a clone of it replaces the default built above.
        if (initialValue != null) {
            editedValue = initialValue!!.clone() as SchedulerValue
        }

        showColorPreview(editedValue)
        // Despite its name, this call rebuilds the toolbar with the current title.
        showProgressDialog()

        val title = view?.findViewById<WaliaEditText>(ViewIds.edit_scheduler_value_name_edition)!!
        title.setText(editedValue?.title)
        // Each text change updates the working title and rebuilds the toolbar, so the toolbar
        // title follows the field.
        title.bindAfterTextChanged {
                value -> editedValue?.title = value
            showProgressDialog()
        }

        val storedSetPoint = device.thermostat?.default?.getSetPoint(setPointModeId.label)
        // Reads the set point from the first device change's properties; with no changes this is
        // null.
        val storedValue = editedValue?.changes?.deviceValuesChanges?.takeIf { it.isNotEmpty() }
            ?.let { it.first().propertiesToChange }
            ?.getThermostatSetPointValue(preferences, storedSetPoint, setPointModeId.label, false)
            ?.value

        val configTitle = context.getString(R.string.picker_select_value_title)
        val id = magnitudeId.label
        val unitId = UnitId.C.label
        // With no stored value the slider starts at min, e.g. min 5.0 gives a starting level of
        // 5.0.
        val currentValue = storedValue ?: min
        val slider = DeviceSliderConfig(min, max, resolution, 1)
        val config = DeviceConfig(slider = slider,level = currentValue, defaultName = configTitle, magnitude = id, unit = unitId, type = "slider")
        val sliderModule =
            SliderConfigModule(
                context,
                config,
                this,
                scale
            )
        // The container is cleared first so binding again doesn't stack a second slider.
        view?.findViewById<LinearLayout>(ViewIds.config_container)!!.removeAllViews()
        view?.findViewById<LinearLayout>(ViewIds.config_container)!!.addView(sliderModule)
    }

    private fun saveAndExit() {
        // An entry with the same id is updated in place; otherwise the value is appended. With no
        // scheduler nothing is added and a null scheduler is sent.
        scheduler?.let { scheduler ->
            editedValue?.let { value ->
                if (!updateExistingValue(scheduler, value)) {
                    scheduler.values.add(value)
                }
            }
        }

        // The Intent only carries the scheduler as a result extra.
        val result = Intent(context, DeviceSchedulerFragment::class.java)
        result.putExtra("ARG_SCHEDULER", scheduler)

        // The updated scheduler goes to the target under targetRequestCode before this screen
        // closes.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)

        // Leaves the screen after the result has been delivered.
        attachedHost?.onBackPressed()
    }

    private fun showColorPreview(value: SchedulerValue?) {
        value ?: return

        // An unparsable color string leaves the preview unchanged instead of throwing.
        val color = runCatching { Color.parseColor(value.color) }.getOrNull()?: return

        view?.findViewById<ImageView>(ViewIds.edit_scheduler_value_color)!!.setBackgroundColor(color)
    }

    override fun initViews() {

    }

    /** Attempts to update an existing value from the provided scheduler.
     * @return true on success, false when the value wasn't found.
     */
    private fun updateExistingValue(scheduler: Scheduler, value: SchedulerValue): Boolean {
        // The first entry with a matching id gets title, color and changes copied into it, so
        // other references to that entry see the update.
        for (current in scheduler.values) {
            if (current.id == value.id) {
                current.title = value.title
                current.color = value.color
                current.changes = value.changes
                return true
            }
        }
        return false
    }

    override fun onLeftTextClicked() {    }

    private fun onBackClicked(view: View) {
        attachedHost?.onBackPressed()
    }

    /**
     * Builds the toolbar with the working title (empty if unset) and an OK right text; this
     * fragment is the listener, so that text leads to onRightTextClicked.
     */
    override fun showProgressDialog() {
        val activity = attachedHost ?: return

        val title = editedValue?.title ?: ""
        val okText = getString(R.string.generic_ok)

        ToolbarBuilder(activity)
            .setActivity(activity)
            .setTitle(title)
            .setRightText(okText)
            .setListener(this)
            .setNavigationIcon(R.drawable.ic_back_arrow) { onBackClicked(it) }
            .inflateToolbar()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * A picked color updates the working copy and the preview together.
     */
    override fun onColorSelected(colorSelected: String) {
        editedValue?.color = colorSelected
        showColorPreview(editedValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Device, scheduler and mode are cast to non-null types and throw if missing; ARG_VALUE
        // may be null.
        device = arguments?.getSerializable("ARG_DEVICE") as DeviceModel
        scheduler = arguments?.getSerializable("ARG_SCHEDULER") as Scheduler
        setPointModeId = arguments?.getSerializable("ARG_SET_POINT_MODE_ID") as ThermostatMode
        initialValue = arguments?.getSerializable("ARG_VALUE") as SchedulerValue?
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * Writes the slider level as a float into the first device change's set point for this mode;
     * with no changes nothing is written.
     */
    override fun onConfigSelected(deviceConfig: DeviceConfig) {
        editedValue?.changes?.let { changes ->
            changes.deviceValuesChanges?.takeIf { it.isNotEmpty() }
                ?.let { it.first().propertiesToChange }
                ?.setThermostatSetPointValue(setPointModeId.label, deviceConfig.level?.toFloat())
        }
    }
}
