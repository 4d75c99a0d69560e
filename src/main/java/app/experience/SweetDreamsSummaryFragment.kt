/*
 * Lets the user review and edit a three-step night routine for one room: switch devices on or off,
 * dim them after a sleep delay while courtesy lights come on, then switch the courtesy lights off
 * after a second delay. The fragment is created either for a new experience carried in a
 * NewExperienceModelHelper or for a stored experience looked up by id, and every screen list and
 * slider is filled from that helper. Pick and remove actions write straight into the helper's
 * lists and then redraw the matching RecyclerView. Pressing OK turns the lists and slider values
 * into steps 0, 1 and 2 and hands the helper to the presenter to create or update it. Callbacks
 * for saved or deleted experiences then log analytics and navigate away.
 */
package app.experience

import app.ui.adapter.ElementListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.DeviceMapper
import app.dialog.ViewStyler
import app.data.providers.ExperienceRepositoryContract
import app.device.ui.ExperienceFormView
import trackers.ExperienceStore
import trackers.NetworkTracker
import app.ui.adapter.DeviceListAdapter2
import app.ui.adapter.ElementAdapter
import app.ui.dialog.ToolbarBuilder
import org.jetbrains.anko.dimen
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceChangesModelHelper
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.MasterKeyVirtualDeviceModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.data.network.vellania.ApiExperience
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_experience_sweet_dreams_summary.*
import ui.installation.NeedsWakeUpFragment

/**
 * Acts as the presenter's view and as the listener for the toolbar, the element rows, the trigger
 * switches, removal and back requests. Lifecycle order matters: onCreate loads the installation
 * devices, and onViewCreated attaches the presenter, wires the widgets and only then binds the
 * experience.
 */
class SweetDreamsSummaryFragment : DeviceTroubleshootingFragment(), ExperienceView2, ToolbarBuilder.ToolbarListener, ElementListener, DeviceListAdapter2.DeviceSwitchListener, DeviceTroubleshootingFragment.ExperienceListener, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Each factory fills a different argument key, and loadExperience reads API_EXPERIENCE only
     * when FROM_DEVICES is true and NEW_EXPERIENCE only when it is false, so the flag has to match
     * the factory used.
     */
    companion object Factory {
        /**
         * Opens a stored experience by its integer id; pass true for fromDevices so loadExperience
         * looks the id up in the local repository.
         */
        fun newInstance(
            fromDevices: Boolean,
            apiExperience: Int
        ) = SweetDreamsSummaryFragment().apply {
            // The 2 is only a capacity hint for the two entries put below.
            arguments = Bundle(2).apply {
                putBoolean("FROM_DEVICES", fromDevices)
                putInt("API_EXPERIENCE", apiExperience)
            }
        }

        /**
         * Starts from a helper built on earlier creation screens; pass false for fromDevices so
         * loadExperience reads the parcelable back out of the arguments.
         */
        fun newInstanceFromModel(
            fromDevices: Boolean,
            newExperienceModelHelper: NewExperienceModelHelper
        ) = SweetDreamsSummaryFragment().apply {
            arguments = Bundle(2).apply {
                putBoolean("FROM_DEVICES", fromDevices)
                putParcelable("NEW_EXPERIENCE", newExperienceModelHelper)
            }
        }
    }

    /**
     * Delay before the courtesy lights go off, in minutes; buildCourtesyStep multiplies it by 60,
     * so 120 becomes a step delay of 7200.
     */
    private var wakeUpMinutes: Int = 0
    /**
     * Filled in onCreate from the repository and later read by populateTriggerList to resolve
     * trigger ids into device rows.
     */
    private lateinit var installationsElements: InstallationElements
    private var fromDevices: Boolean = false
    /**
     * Set to true just before opening a picker screen, so that when this view is rebuilt
     * loadExperience keeps the helper already in memory instead of reloading it, and
     * applySliderValues keeps the slider values instead of applying defaults.
     */
    private var saved: Boolean = false
    /**
     * Toolbar title; null or empty until bindHeader copies the helper's name, and it is updated
     * again when the user presses Done on the name field.
     */
    private var experienceName: String? = null

    /**
     * Recomputed from the switch-on list each time updateLightLevelVisibility runs; true when at
     * least one entry is a default-subtype multilevel device.
     */
    private var hasDimmableDevice = false
    private var requestFailed = false
    private var requirementsFailed = false

    lateinit var presenter: ExperienceFormView<ExperienceView2, ExperienceRepositoryContract>
    private lateinit var newExperienceModelHelper: NewExperienceModelHelper
    private lateinit var apiExperience: ApiExperience

    /**
     * Whether the advanced slider panel is expanded; the advance_configuration button flips it.
     */
    private var advancedConfig: Boolean = false

    /**
     * Minutes before the switch-on devices go off and the courtesy lights come on;
     * buildSwitchOnStep turns it into seconds, so 10 becomes 600.
     */
    private var sleepTimeMinutes: Int = 0
    private var lightLevel: Int = 0
    private var courtesyLightLevel: Int = 0

    /**
     * Each adapter shows one list of the helper and is tagged with a screen key, so
     * onDeviceToggled can tell which list a removed row came from.
     */
    private val switchOnAdapter = ElementAdapter()
    private val switchOffAdapter = ElementAdapter()
    private val courtesyAdapter = ElementAdapter()

    /**
     * Every device of the installation, mapped once in loadArguments; the populate methods look up
     * rows here by id.
     */
    private val allDevices = ArrayList<DeviceModel>()

    /**
     * Shows the trigger devices, with a switch per row that calls back into onDeviceSwitched.
     */
    private val triggerAdapter = DeviceListAdapter2()

    /**
     * Backing lists handed to the adapters; each populate method clears and refills its own list
     * before calling setItems.
     */
    private val switchOnDevices = ArrayList<Element>()
    private val switchOffDevices = ArrayList<Element>()
    private val courtesyDevices = ArrayList<Element>()
    private val triggerElements = ArrayList<Element>()
    /**
     * Master-capable switches of the current room found by loadMasterDevices; registerMasterIds
     * reads it.
     */
    private val masterCandidates = ArrayList<Element>()

    /**
     * Attach has to happen before loadExperience, because binding asks the presenter for the
     * installation id and for model conversion.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        showEmptyState()
        setupListeners()
        // Needs the listeners from setupListeners already set, so the slider progress set during
        // binding updates the text labels.
        loadExperience()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_experience_sweet_dreams_summary, container, false)

    // Its own layout holds no tab to fill.
    override fun initViews() = Unit

    /**
     * Pairs with attachView in onViewCreated so the presenter holds no destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * Null while the fragment is detached.
     */
    override fun getViewContext(): Context? {
        return context
    }

    override fun onSameNameError() {
        AppDialogs.showErrorDialog(context, "", getString(R.string.experience_same_name_error), getString(R.string.general_accept))
    }

    /**
     * Both branches look up the id as a string in the NetworkTracker store. A new experience logs
     * one or two success events chosen by the two failure flags (both set logs both error tags)
     * and is added to the store if missing. An edited one logs the edited event, and leaves the
     * store, only when its id was still there.
     */
    override fun onExperienceSaved(newId: Int) {
        if (!fromDevices) {
            // With both flags false this holds only the plain success tag.
            var successList = ArrayList<String>()
            if (!requestFailed && !requirementsFailed)
                successList.add("experience_sweet_dreams_create_success")
            else if (requestFailed && !requirementsFailed)
                successList.add("experience_sweet_dreams_create_success_request_error")
            else if (!requestFailed && requirementsFailed)
                successList.add("experience_sweet_dreams_create_success_requirements_error")
            else {
                successList.add("experience_sweet_dreams_create_success_request_error")
                successList.add("experience_sweet_dreams_create_success_requirements_error")
            }
            // Nothing is logged or stored when the fragment has no context.
            context?.let {
                successList.forEach { evenTag -> AnalyticsTracker.logEvent(it, CustomEvent(evenTag)) }
                val tracker: ExperienceStore = NetworkTracker(it)
                if (!tracker.contains(newId.toString()))
                    tracker.add(newId.toString())
            }
        } else {
            // The edited event is logged at most once per id, because the id is taken out of the
            // store right after logging.
            context?.let {
                val tracker: ExperienceStore = NetworkTracker(it)
                if (tracker.contains(newId.toString())) {
                    AnalyticsTracker.logEvent(it, CustomEvent("experience_sweet_dreams_create_edited"))
                    tracker.remove(newId.toString())
                }
            }
        }
        // Battery-powered triggers left in shortcutsToWakeUp must be woken to receive the change,
        // so the wake-up screen is shown for them; with an empty list the flow returns to the base
        // fragment.
        showEmptyState()
        if (!newExperienceModelHelper.shortcutsToWakeUp.isEmpty()) {
            replaceFragment(R.id.menu_fragment_container, NeedsWakeUpFragment.newInstance(newExperienceModelHelper.shortcutsToWakeUp, NeedsWakeUpFragment.Function.GO_TO_DEVICES), "NeedsWakeUpFragment")
        } else
            returnToBaseFragment()

    }

    /**
     * Clears the id from the analytics store and from the local Realm copy of the installation,
     * then follows the same wake-up or return navigation as a save.
     */
    override fun onExperienceDeleted(experienceId: Int) {
        context?.let {
            AnalyticsTracker.logEvent(it, CustomEvent("experience_sweet_dreams_create_deleted"))
            NetworkTracker(it).remove(experienceId.toString())
        }
        // Removes the experience from the local copy so device screens no longer list it.
        val realm = Realm.getDefaultInstance()
        val store = InstallationRepository(realm)
        store.removeExperience(presenter.getInstallationId(), experienceId)
        if (!newExperienceModelHelper.shortcutsToWakeUp.isEmpty()) {
            replaceFragment(R.id.menu_fragment_container, NeedsWakeUpFragment.newInstance(newExperienceModelHelper.shortcutsToWakeUp, NeedsWakeUpFragment.Function.GO_TO_DEVICES), "NeedsWakeUpFragment")
        } else
            returnToBaseFragment()
    }

    /**
     * Arguments are read here, before any view exists, so allDevices is ready when onViewCreated
     * binds the lists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
    }

    /**
     * Casts FROM_DEVICES directly from the arguments, so each factory must have set it.
     */
    private fun loadArguments() {
        fromDevices = arguments?.get("FROM_DEVICES") as Boolean
        val realm = Realm.getDefaultInstance()
        val store = InstallationRepository(realm)
        // Reads the installation chosen by the presenter and maps its devices into allDevices for
        // the id lookups that follow.
        installationsElements = store.getInstallationElements(presenter.getInstallationId())
        allDevices.clear()
        allDevices.addAll(DeviceMapper.mapDevices(installationsElements.devices))
        // Runs last, after the device list has been filled.
        inject()
    }

    /**
     * Checks run in order: an empty name shows a dialog, then validateDevices; only after both
     * pass is the helper rebuilt and sent.
     */
    override fun onRightTextClicked() {
        if (name_edit.text.toString().isEmpty())
            showEmptyNameError()
        else {
            // Any warning shown there stops the save, and the helper is left unchanged.
            if (validateDevices()) {
                // Resets both weekday lists to seven zeros every time, whatever days were stored
                // before.
                resetWeekdays()
                newExperienceModelHelper.name = name_edit.text.toString()
                newExperienceModelHelper.experienceType = "sweetDreams"
                // Steps must be cleared first: each build method appends one step and then writes
                // to it by fixed index 0, 1 or 2, so leftover steps would shift the writes onto
                // the wrong entries.
                newExperienceModelHelper.clearSteps()
                // The order of these three calls sets the step order: immediate switching, then
                // the sleep delay, then turning off the courtesy lights.
                buildSwitchStepChanges()
                buildSwitchOnStep()
                buildCourtesyStep()
                // New experiences are created through showExperience; existing ones are updated
                // and keep their current enabled flag.
                if (!fromDevices)
                    presenter.showExperience(newExperienceModelHelper)
                else
                    presenter.updateExperience(newExperienceModelHelper, newExperienceModelHelper.enabled)
            }
        }
    }

    /**
     * Despite its name this only builds the toolbar, with the experience name or the default title
     * and an OK action on the right.
     */
    override fun showProgressDialog() {
        // Editing gets a back arrow that routes to onLeftTextClicked; creating gets a Cancel text
        // on the left instead.
        getBaseActivity()?.let {
            if (fromDevices)
                ToolbarBuilder(it).setActivity(it).setTitle(experienceName ?: getString(R.string.experience_sweet_dreams)).setRightText(getString(R.string.generic_ok)).setListener(this).setNavigationIcon(R.drawable.ic_back_arrow) { onLeftTextClicked() }.inflateToolbar()
            else
                ToolbarBuilder(it).setActivity(it).setTitle(experienceName ?: getString(R.string.experience_sweet_dreams)).setRightText(getString(R.string.generic_ok)).setListener(this).setLeftText(getString(R.string.general_cancel)).setListener(this).inflateToolbar()
        }
    }

    /**
     * While creating, only an abort analytics event is logged and no navigation is done here;
     * while editing, exactly one back-stack entry is popped.
     */
    override fun onBackRequested2() {
        if (!fromDevices) {
            // Tag chosen from the two failure flags; with both set, the requirements-error tag is
            // logged.
            var analyticsEvent = ""
            if (!requestFailed && !requirementsFailed)
                analyticsEvent = "experience_sweet_dreams_create_aborted_summary"
            else if (requestFailed && !requirementsFailed)
                analyticsEvent = "experience_sweet_dreams_create_aborted_summary_request_error"
            else if (!requestFailed && requirementsFailed)
                analyticsEvent = "experience_sweet_dreams_create_aborted_summary_requirements_error"
            else if (requestFailed && requirementsFailed)
                analyticsEvent = "experience_sweet_dreams_create_aborted_summary_requirements_error"
            trackEvent(CustomEvent(analyticsEvent))
        } else
            popBackStackCount(1)
    }

    /**
     * A do-while that runs for i = 0 through 6, adding seven zeros to each weekday list.
     */
    private fun resetWeekdays() {
        newExperienceModelHelper.startWeekdays.clear()
        newExperienceModelHelper.stopWeekdays.clear()
        // The loop body runs before the check, so the list gets seven entries in total.
        var i = 0
        do {
            newExperienceModelHelper.startWeekdays.add(0)
            newExperienceModelHelper.stopWeekdays.add(0)
            i++
        } while (i <= 6)
    }

    /**
     * Passes only when at least one courtesy light is chosen and deviceTriggers holds two or more
     * ids; otherwise it shows the matching warning and returns false.
     */
    private fun validateDevices(): Boolean {
        if (newExperienceModelHelper.devicesInCourtesyOnList.size == 0)
            showWarning(getString(R.string.experience_sweet_dreams_at_least_one_courtesy_light))
        else if (newExperienceModelHelper.deviceTriggers.size <= 1)
            showWarning(getString(R.string.experience_error_select_at_least_one_master_device))
        else
            return true
        return false
    }

    private fun showEmptyNameError() {
        AppDialogs.showInfoDialog(context, message = getString(R.string.empty_name_error))
    }

    /**
     * Binds every control of the summary screen; each pair of minus and plus buttons moves its
     * slider by one and copies the resulting progress into the backing field.
     */
    private fun setupListeners() {

        // Expands or collapses the advanced panel on each tap.
        advance_configuration.setOnClickListener {
            advancedConfig = !advancedConfig
            refreshAdvancedViews()
        }

        // Sleep time is taken straight from the progress and shown with a trailing apostrophe as
        // minutes, for example 15 shows 15'.
        sleepTimeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                sleepTimeMinutes = progress
                sleep_time_text.text = sleepTimeMinutes.toString() + "'"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        seek_advance_conf_sleep_time_neg.setOnClickListener {
            sleepTimeSeekBar.progress--
            sleepTimeMinutes = sleepTimeSeekBar.progress
        }

        seek_advance_conf_sleep_time_pos.setOnClickListener {
            sleepTimeSeekBar.progress++
            sleepTimeMinutes = sleepTimeSeekBar.progress
        }

        // Keeps the light level at 1 or more: a user moving the bar to 0 gets level 1, while a set
        // to 0 from code leaves lightLevel unchanged. In both cases the bar is set back to
        // lightLevel.
        lightLevelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, a user drag to 0 gives lightLevel 1, and a drag to 40 gives 40.
                if (progress > 0 || fromUser)
                    lightLevel = if (progress < 1) progress + 1 else progress
                lightLevelSeekBar.progress = lightLevel
                light_level_text.text = lightLevel.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        seek_advance_conf_light_on_neg.setOnClickListener {
            lightLevelSeekBar.progress = lightLevelSeekBar.progress - 1
            lightLevel = lightLevelSeekBar.progress
        }

        seek_advance_conf_light_on_pos.setOnClickListener {
            lightLevelSeekBar.progress = lightLevelSeekBar.progress + 1
            lightLevel = lightLevelSeekBar.progress
        }

        // Progress values of 0 and 1 are raised by one and larger values are kept, so a slider
        // value never gives a courtesy level below 1.
        courtesyLightSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                courtesyLightLevel = if (progress > 1) progress else progress + 1

                courtesy_light_text.text = courtesyLightLevel.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        seek_advance_conf_courtesy_light_value_neg.setOnClickListener {
            courtesyLightSeekBar.progress = courtesyLightSeekBar.progress - 1
            courtesyLightLevel = courtesyLightSeekBar.progress
        }

        seek_advance_conf_courtesy_light_value_pos.setOnClickListener {
            courtesyLightSeekBar.progress = courtesyLightSeekBar.progress + 1
            courtesyLightLevel = courtesyLightSeekBar.progress
        }

        // Wake-up delay in minutes, taken straight from the progress like the sleep slider.
        wakeUpSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                wakeUpMinutes = progress
                wake_up_text.text = wakeUpMinutes.toString() + "'"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        seek_advance_conf_courtesy_light_switch_off_neg.setOnClickListener {
            wakeUpSeekBar.progress = wakeUpSeekBar.progress - 1
            wakeUpMinutes = wakeUpSeekBar.progress
        }

        seek_advance_conf_courtesy_light_switch_off_pos.setOnClickListener {
            wakeUpSeekBar.progress = wakeUpSeekBar.progress + 1
            wakeUpMinutes = wakeUpSeekBar.progress
        }

        // Sets the fixed default values: 10 minutes sleep, 50% light, 50% courtesy and 120 minutes
        // wake-up.
        default_config.setOnClickListener {
            applySliderValues(true)
        }

        // Each opener marks the fragment as saved and replaces it with a picker that edits the
        // same helper instance.
        add_master_device.setOnClickListener {
            openCustomMasterDevices()
        }

        add_switched_on_device.setOnClickListener {
            openSelectDevices("SWEET_DREAMS_SWITCHED_ON")
        }

        add_switched_off_device.setOnClickListener {
            openSelectDevices("SWEET_DREAMS_SWITCHED_OFF")
        }

        add_courtesy_device.setOnClickListener {
            openSelectDevices("SWEET_DREAMS_COURTESY_ON")
        }

        // On Done the typed name becomes the toolbar title at once; the listener returns true, so
        // it consumes every editor action, not only Done.
        name_edit.setOnEditorActionListener { textView, id, keyEvent ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                experienceName = name_edit.text.toString()
                showProgressDialog()
            }
            true
        }

    }

    /**
     * Opens the master-device screen with the current helper, so triggers picked there show up in
     * populateTriggerList when this screen is rebuilt.
     */
    private fun openCustomMasterDevices() {
        saved = true
        replaceFragment(R.id.menu_fragment_container, NewExperienceFragment.newInstance(newExperienceModelHelper, getString(R.string.experience_sweet_dreams), "", true), "CreateCustomExperienceSelectMasterDevicesFragment")
    }

    /**
     * The screen key passed on tells the picker which list of the helper to fill.
     */
    private fun openSelectDevices(screen: String) {
        saved = true
        replaceFragment(R.id.menu_fragment_container, SelectExperienceDevicesFragment.newInstance(newExperienceModelHelper, true, getString(R.string.experience_sweet_dreams), getString(R.string.experience_select_devices), R.drawable.sweetdreams_image, screen), "CreateExperienceSelectDevicesFragment")
    }

    /**
     * Shows or hides the panel and the default button, and swaps the end icon between minus and
     * plus.
     */
    private fun refreshAdvancedViews() {
        if (advancedConfig) {
            advanced_layout.visibility = View.VISIBLE
            default_config.visibility = View.VISIBLE

            advance_configuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_minus, 0)

            // Pushes the stored light level back onto the bar when the panel opens.
            lightLevelSeekBar.progress = lightLevel
        } else {
            advanced_layout.visibility = View.GONE
            default_config.visibility = View.GONE

            advance_configuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0)
        }
    }

    /**
     * Removes the tapped device from the helper list named by the screen key, redraws that list,
     * then recomputes the slider values from what is left.
     */
    override fun onDeviceToggled(device: DeviceModel, fromExperience: Boolean, screen: String) {
        when (screen) {
            "SWEET_DREAMS_SWITCHED_ON" -> {
                newExperienceModelHelper.devicesInSwitchOnList.removeAt(indexOfDevice(device, newExperienceModelHelper.devicesInSwitchOnList))
                populateSwitchOnList()
                updateLightLevelVisibility()
            }
            "SWEET_DREAMS_SWITCHED_OFF" -> {
                newExperienceModelHelper.devicesInSwitchOffList.removeAt(indexOfDevice(device, newExperienceModelHelper.devicesInSwitchOffList))
                populateSwitchOffList()
            }
            "SWEET_DREAMS_COURTESY_ON" -> {
                newExperienceModelHelper.devicesInCourtesyOnList.removeAt(indexOfDevice(device, newExperienceModelHelper.devicesInCourtesyOnList))
                populateCourtesyList()
            }
        }
        // Runs for all three keys, so the light and courtesy levels follow the remaining devices.
        applySliderValues(false)
    }

    /**
     * Returns the position of the first entry whose deviceId equals the device id, so removeAt
     * above drops that entry.
     */
    private fun indexOfDevice(element: DeviceModel, deviceModelItems: ArrayList<DeviceChangesModelHelper>): Int {
        for (currentElement in deviceModelItems) {
            if (currentElement.deviceId == element.id)
                return deviceModelItems.indexOf(currentElement)
        }
        return 0
    }

    /**
     * Fills the name and room from the helper; the title falls back to the helper's name only when
     * no name was typed yet.
     */
    private fun bindHeader() {
        name_edit.setText(newExperienceModelHelper.name)
        roomNameText.text = newExperienceModelHelper.roomName
        // A name typed earlier in this fragment instance is kept over the stored one.
        if (experienceName == null || experienceName!!.isEmpty()) {
            experienceName = name_edit.text.toString()
        }
        showProgressDialog()
    }

    /**
     * With init true it applies the fixed defaults; otherwise it derives values from the helper
     * and then pushes all four values to the labels and sliders.
     */
    private fun applySliderValues(init: Boolean) {
        if (!init) {

            if (fromDevices) {
                if (newExperienceModelHelper.steps.size >= 1)
                    sleepTimeMinutes = newExperienceModelHelper.steps[1].delay
                if (newExperienceModelHelper.steps.size >= 2)
                    wakeUpMinutes = newExperienceModelHelper.steps[2].delay
            }

            // When several default multilevel devices are listed, the last one's level wins; a
            // null level counts as 0.
            newExperienceModelHelper.devicesInSwitchOnList.forEach {
                if (it.deviceType == "multilevel" &&
                        it.deviceSubType == "default") {
                    lightLevel = it.level ?: 0
                    hasDimmableDevice = true
                }
            }

            // The first courtesy entry sets the shared courtesy level, or 25 when no courtesy
            // light is chosen yet.
            courtesyLightLevel = if (newExperienceModelHelper.devicesInCourtesyOnList.size > 0)
                newExperienceModelHelper.devicesInCourtesyOnList[0].level ?: 0
            else
                25 //default value
        } else {
            sleepTimeMinutes = 10
            lightLevel = 50
            courtesyLightLevel = 50
            wakeUpMinutes = 120
        }

        // Runs before the labels are set, so the dimmer row is hidden first when no dimmable
        // device remains.
        updateLightLevelVisibility()

        sleep_time_text.text = sleepTimeMinutes.toString() + "'"

        light_level_text.text = lightLevel.toString() + "%"

        courtesy_light_text.text = courtesyLightLevel.toString() + "%"

        wake_up_text.text = wakeUpMinutes.toString() + "'"

        // Setting progress fires the listeners set in setupListeners, which can adjust the light
        // and courtesy levels again.
        sleepTimeSeekBar.progress = sleepTimeMinutes
        lightLevelSeekBar.progress = lightLevel
        courtesyLightSeekBar.progress = courtesyLightLevel
        wakeUpSeekBar.progress = wakeUpMinutes
    }

    /**
     * Scans the switch-on list afresh and hides the dimmer row when none of its entries is a
     * default multilevel device.
     */
    private fun updateLightLevelVisibility() {
        hasDimmableDevice = false
        newExperienceModelHelper.devicesInSwitchOnList.forEach {
            if (it.deviceType == "multilevel" &&
                    it.deviceSubType == "default") {
                hasDimmableDevice = true
            }
        }
        if (!hasDimmableDevice)
            dimmerLayout.visibility = View.GONE
    }

    /**
     * Sets the list height to one row per entry, then rebuilds the backing list by matching helper
     * device ids against allDevices.
     */
    private fun populateSwitchOffList() {
        switch_off_list.layoutManager = LinearLayoutManager(context)
        // For example, 3 entries give a height of three row heights, converted to pixels.
        val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewStyler.dpToPx(calcRowHeight(newExperienceModelHelper.devicesInSwitchOffList.size), context))
        switch_off_list.layoutParams = params
        switch_off_list.adapter = switchOffAdapter
        switchOffDevices.clear()
        if (switchOffAdapter.itemCount > 0)
            switchOffAdapter.clear()
        // Ids missing from allDevices are skipped; matching devices are flagged as selected for
        // the experience.
        for (elementModel in newExperienceModelHelper.devicesInSwitchOffList) {
            for (element in allDevices) {
                if (elementModel.deviceId == element.id) {
                    element.selectedToExperience = true
                    switchOffDevices.add(element)
                }
            }
        }
        switchOffAdapter.setItems(switchOffDevices, this, "SWEET_DREAMS_SWITCHED_OFF")
    }

    private fun populateCourtesyList() {
        courtesy_list.layoutManager = LinearLayoutManager(context)
        val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewStyler.dpToPx(calcRowHeight(newExperienceModelHelper.devicesInCourtesyOnList.size), context))
        courtesy_list.layoutParams = params
        courtesy_list.adapter = courtesyAdapter
        courtesyDevices.clear()
        if (courtesyAdapter.itemCount > 0)
            courtesyAdapter.clear()
        for (elementModel in newExperienceModelHelper.devicesInCourtesyOnList) {
            for (element in allDevices) {
                if (elementModel.deviceId == element.id) {
                    element.selectedToExperience = true
                    courtesyDevices.add(element)
                }
            }
        }
        courtesyAdapter.setItems(courtesyDevices, this, "SWEET_DREAMS_COURTESY_ON")
    }

    private fun populateSwitchOnList() {
        switch_on_list.layoutManager = LinearLayoutManager(context)
        val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewStyler.dpToPx(calcRowHeight(newExperienceModelHelper.devicesInSwitchOnList.size), context))
        switch_on_list.layoutParams = params
        switch_on_list.adapter = switchOnAdapter
        switchOnDevices.clear()
        if (switchOnAdapter.itemCount > 0)
            switchOnAdapter.clear()
        for (elementModel in newExperienceModelHelper.devicesInSwitchOnList) {
            for (element in allDevices) {
                if (elementModel.deviceId == element.id) {
                    element.selectedToExperience = true
                    switchOnDevices.add(element)
                }
            }
        }
        switchOnAdapter.setItems(switchOnDevices, this, "SWEET_DREAMS_SWITCHED_ON")
    }

    // Total height of the given number of list rows
    private fun calcRowHeight(size: Int) = (ViewStyler.pxToDp(context?.let { it.dimen(R.dimen.row_item_height).toFloat() } ?: 0f, context) * size).toFloat()

    /**
     * Lists the trigger devices from the installation, with the virtual master key, when present,
     * added first under its localized name.
     */
    private fun populateTriggerList() {
        trigger_list.layoutManager = LinearLayoutManager(context)
        val params = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewStyler.dpToPx(calcRowHeight(newExperienceModelHelper.deviceTriggers.size), context))
        trigger_list.layoutParams = params
        trigger_list.adapter = triggerAdapter
        triggerElements.clear()
        if (triggerAdapter.itemCount > 0)
            triggerAdapter.clearElements()

        // Builds a fresh mapped list from the installation; each trigger found here is taken out
        // of mastersAllowed so it cannot be offered again.
        for (deviceModel in DeviceMapper.mapDevices(installationsElements.devices)) {
            for (item in newExperienceModelHelper.deviceTriggers) {
                if (deviceModel.id == item) {
                    triggerElements.add(deviceModel)
                    newExperienceModelHelper.mastersAllowed.remove(deviceModel.id)
                }
            }
        }
        // The virtual key has no device record, so it gets its own placeholder row at position 0.
        if (newExperienceModelHelper.deviceTriggers.contains("experience_master_key_virtual")) {
            val virtualDeviceName = getString(R.string.experience_master_key_virtual)
            triggerElements.add(0, MasterKeyVirtualDeviceModel(virtualDeviceName))
        }

        triggerAdapter.setData(triggerElements, this, false)

    }

    /**
     * When editing and not returning from a picker, the experience is loaded from Realm and
     * converted to a helper with an empty wake-up list; when creating, the helper comes from the
     * arguments.
     */
    private fun loadExperience() {
        if (fromDevices) {
            // On return from a picker the in-memory helper is kept, so choices made there are not
            // overwritten.
            if(!saved) {
                val realm = Realm.getDefaultInstance()
                val experienceStore = InstallationRepository(realm)
                apiExperience = experienceStore.findExperience(presenter.getInstallationId(), arguments?.getInt("API_EXPERIENCE") as Int)
                newExperienceModelHelper = presenter.toExperienceModel(apiExperience)
                newExperienceModelHelper.shortcutsToWakeUp.clear()
            }

            // Only existing experiences can be deleted, so the delete button and its listener are
            // set just on this path.
            remove_experience.visibility = View.VISIBLE
            setExperienceListener(this)
            remove_experience.setOnClickListener { showRemoveDialog() }

        } else
            newExperienceModelHelper = arguments?.get("NEW_EXPERIENCE") as NewExperienceModelHelper

        bindHeader()
        populateTriggerList()
        populateSwitchOnList()
        populateSwitchOffList()
        populateCourtesyList()
        refreshAdvancedViews()
        // The defaults apply only the first time a new experience is shown; every other case
        // derives values from the helper.
        applySliderValues(!fromDevices && !saved)
        loadMasterDevices()
    }

    /**
     * Collects the master-capable switches of the helper's room, or of any room when roomId is
     * null, and registers their ids as allowed masters.
     */
    private fun loadMasterDevices() {
        masterCandidates.clear()
        val items = ArrayList<Any>()
        val masterAllowedIds = ArrayList<String>()
        items.clear()
        val devices = DeviceMapper.loadDevices(presenter.getInstallationId())
        for (model in DeviceMapper.mapDevices(devices)) {
            // A candidate must be flagged as master and have type switch with subtype default or
            // custom.
            if((model.roomId == newExperienceModelHelper.roomId ||
                    newExperienceModelHelper.roomId == null) &&
                    model.deviceInfoModel.master.isMaster &&
                        model.deviceInfoModel.type == "switch" &&
                        (model.deviceInfoModel.subtype == "default" ||
                        model.deviceInfoModel.subtype == "custom")) {
                masterCandidates.add(model)
                masterAllowedIds.add(model.id)
            }
        }
        registerMasterIds(masterAllowedIds)
    }

    /**
     * Adds each candidate whose id is in masterIds, plus the virtual key, to mastersAllowed, then
     * copies the trigger ids other than the virtual key into mastersAdded without duplicates.
     */
    fun registerMasterIds(masterIds: ArrayList<String>) {
        for (deviceModel in masterCandidates) {
            for (allowedId in masterIds) {
                if (allowedId == deviceModel.id)
                    newExperienceModelHelper.mastersAllowed.add(allowedId)
            }
        }
        // The virtual key is always allowed, whatever devices the room holds.
        newExperienceModelHelper.mastersAllowed.add("experience_master_key_virtual")
        // Keeps mastersAdded in line with the triggers already present.
        for (masterId in newExperienceModelHelper.deviceTriggers) {
            if (!newExperienceModelHelper.mastersAdded.contains(masterId) &&
                masterId != "experience_master_key_virtual")
                newExperienceModelHelper.mastersAdded.add(masterId)
        }
    }

    /**
     * Removes the switched trigger from the list and the helper and offers it as a master again,
     * then updates the wake-up list for battery devices.
     */
    override fun onDeviceSwitched(device: Element, fromExperience: Boolean) {
        triggerAdapter.removeElement(device)
        newExperienceModelHelper.deviceTriggers.remove(device.id)
        if (!newExperienceModelHelper.mastersAllowed.contains(device.id))
            newExperienceModelHelper.mastersAllowed.add(device.id)

        // While creating, a battery trigger is simply dropped from the wake-up list.
        if (!fromDevices) {
            if (device is DeviceModel) {
                if (device.deviceInfoModel.battery.hasBattery)
                    newExperienceModelHelper.shortcutsToWakeUp.remove(device.id)
            }
        } else {
            // While editing, each switch of a battery trigger flips its membership in the wake-up
            // list.
            if (device is DeviceModel) {
                if (device.deviceInfoModel.battery.hasBattery) {
                    if (!newExperienceModelHelper.shortcutsToWakeUp.contains(device.id))
                        newExperienceModelHelper.shortcutsToWakeUp.add(device.id)
                    else
                        newExperienceModelHelper.shortcutsToWakeUp.remove(device.id)
                }
            }
        }
        populateTriggerList()
    }

    /**
     * Step 0 has no delay set here: switch-on devices get state and level, and switch-off devices
     * only get state false.
     */
    private fun buildSwitchStepChanges() {
        newExperienceModelHelper.steps.add(StepsModelHelper())
        //Setting all devices ON/OFF at the first step
        for (deviceChange in newExperienceModelHelper.devicesInSwitchOnList) {
            // A default multilevel device uses the slider level and is only on when that level is
            // above 0; any other device is set fully on at 100.
            if (deviceChange.deviceType == "multilevel" &&
                deviceChange.deviceSubType == "default") {
                deviceChange.state = (lightLevel > 0)
                deviceChange.level = lightLevel
            } else {
                deviceChange.state = true
                deviceChange.level = 100
            }
            newExperienceModelHelper.steps[0].deviceChanges.add(deviceChange)
        }
        // These entries are the same objects held in the helper's lists, so the state written here
        // also changes those lists.
        for (deviceChange in newExperienceModelHelper.devicesInSwitchOffList) {
            deviceChange.state = false
            newExperienceModelHelper.steps[0].deviceChanges.add(deviceChange)
        }
    }

    /**
     * Step 1 switches every switch-on device off and sets each courtesy light to the shared
     * courtesy level.
     */
    private fun buildSwitchOnStep() {
        newExperienceModelHelper.steps.add(StepsModelHelper())
        // Minutes become seconds here: 10 minutes gives a delay of 600.
        newExperienceModelHelper.steps[1].delay = sleepTimeMinutes * 60
        //Switching off the switch on devices
        for (deviceChange in newExperienceModelHelper.devicesInSwitchOnList) {
            val deviceChangesModelHelper = DeviceChangesModelHelper()
            deviceChangesModelHelper.deviceId = deviceChange.deviceId
            deviceChangesModelHelper.state = false
            newExperienceModelHelper.steps[1].deviceChanges.add(deviceChangesModelHelper)
        }
        // New change objects are built, so the courtesy lights' own list entries are not changed.
        for (deviceChange in newExperienceModelHelper.devicesInCourtesyOnList) {
            val deviceChangesModelHelper = DeviceChangesModelHelper()
            deviceChangesModelHelper.deviceId = deviceChange.deviceId
            deviceChangesModelHelper.courtesy = true
            deviceChangesModelHelper.level = courtesyLightLevel
            newExperienceModelHelper.steps[1].deviceChanges.add(deviceChangesModelHelper)
        }
    }

    /**
     * Step 2 sets the level of every courtesy light to 0 after the wake-up delay.
     */
    private fun buildCourtesyStep() {
        newExperienceModelHelper.steps.add(StepsModelHelper())
        // For example, 120 minutes gives a delay of 7200.
        newExperienceModelHelper.steps[2].delay = wakeUpMinutes * 60
        //Switching off the courtesy lights
        for (deviceChange in newExperienceModelHelper.devicesInCourtesyOnList) {
            val deviceChangesModelHelper = DeviceChangesModelHelper()
            deviceChangesModelHelper.deviceId = deviceChange.deviceId
            deviceChangesModelHelper.courtesy = true
            deviceChangesModelHelper.level = 0
            newExperienceModelHelper.steps[2].deviceChanges.add(deviceChangesModelHelper)
        }
    }

    /**
     * Rebuilds the wake-up list from the battery-powered triggers, then passes the experience id
     * to the presenter; nothing is sent when the id is null.
     */
    override fun onRemoveConfirmed() {
        newExperienceModelHelper.shortcutsToWakeUp.clear()
        // Each trigger id is looked up in the local Realm store to read its battery flag.
        newExperienceModelHelper.deviceTriggers.forEach { deviceId ->
            val realm = Realm.getDefaultInstance()
            val store = InstallationRepository(realm)
            if (store.findDevice(presenter.getInstallationId(), deviceId).deviceInfo.battery.hasBattery)
                newExperienceModelHelper.shortcutsToWakeUp.add(deviceId)
        }
        // The helper keeps its id as text and it is converted to Int here, so it must hold digits
        // only.
        newExperienceModelHelper.id?.let {
            presenter.showPosition(it.toInt())
        }
    }

    /**
     * The left toolbar action follows the same path as a back request.
     */
    override fun onLeftTextClicked() {
        onBackRequested2()
    }

}
