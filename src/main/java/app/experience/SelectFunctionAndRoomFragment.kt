/*
 * Runs the first step of creating a custom experience. The user picks a room, and optionally an
 * icon and a name, then a trigger type, and the fragment fills a NewExperienceModelHelper that it
 * hands to the next screen. Picker results come back through the callback interfaces, and the
 * string tag each picker was opened with decides which branch handles them. Scheduled goes
 * straight to the scheduler screen. Master key goes through a switch picker and then an on/off
 * picker before device selection, and sensor goes through a sensor picker before device selection.
 * A room must be chosen before the type picker opens.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.database.InstallationRepository
import app.device.ui.ExperienceIconView
import app.dialog.AppDialogs
import app.dialog.ExperienceMapper
import app.dialog.DeviceIconResolver
import app.dialog.InstallationView
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.TypeFilter
import naming.ExperienceNameGenerator
import app.session.ExperienceCreationSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceExperienceIcon
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.ExperiencePredefinedType
import com.selranex.walia.data.model.MasterKeyVirtualDeviceModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.SensorTriggerHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.ui.uicomponents.WaliaEditText
import io.realm.Realm
import javax.inject.Inject

/**
 * onConfirm and onItemsConfirmed each serve several pickers, so every handler below branches on
 * the elementTAG string rather than on which interface delivered the call.
 */
class SelectFunctionAndRoomFragment : HiltInjectedFragmentC(), IconPickerFragment.IconSelectedCallback, StringPickerFragment.ListItemSelectedCallback, MultiItemPickerFragment.ListItemSelectedCallback, MultipleSensorKeyPicker.ListItemSelectedCallback, ToolbarBuilder.ToolbarListener, DeviceTroubleshootingFragment.BackRequestListener {
    /**
     * Attached in onViewCreated and detached in onStop; every picker is opened through it with
     * this fragment as the callback target, and it supplies the installation id used by every
     * repository lookup here.
     */
    @Inject
    lateinit var presenter: ExperienceIconView<ErrorView, SessionStore>
    /**
     * Empty means no room is chosen yet; the function container click checks it, onOptionChosen
     * sets it and onStart clears it.
     */
    private var roomName = ""
    /**
     * The default icon is a fixed entry of the experience icon list; initViews copies its iconId
     * into the model, so the model has an icon even if the user never picks one.
     */
    private var selectedIcon: DeviceExperienceIcon = DeviceIconResolver.getExperienceIcons()[11]
    /**
     * Filled only when a type is confirmed, from the typed text or else from a generated name.
     */
    private var experienceName = ""
    /**
     * The object passed forward to the next screen; initViews replaces it with a fresh one.
     */
    private var experienceModel = NewExperienceModelHelper()
    /**
     * Filled with zeros by initWeekdays (one entry per pass of its loop) and then assigned into
     * the model by initViews.
     */
    private val startWeekdays = ArrayList<Int>(7)
    private val stopWeekdays = ArrayList<Int>(7)
    /**
     * Switch DeviceModels found by loadMasterKeyDevices; openMasterKeyPicker matches ids against
     * this list, so it must be filled first.
     */
    private val devices = ArrayList<Element>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_create_custom_experience_select_function_and_room,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before any other presenter call, since getInstallationId is used right below.
        presenter.attachView(this)

        val nameEditText = requireView().findViewById<WaliaEditText>(ViewIds.CUSTOM_EXPERIENCE_NAME)
        // The hint shows the name generated from the installation's existing experiences;
        // onConfirm builds the same name when the field is left empty, so the hint previews the
        // name that will be used.
        nameEditText.hint = ExperienceNameGenerator.buildName(
            attachedHost,
            ExperiencePredefinedType.CUSTOM,
            ExperienceMapper.toExperiencesModels(
                InstallationRepository(Realm.getDefaultInstance())
                    .getExperiences(presenter.getInstallationId())
            )
        )

        // The preview starts with the image looked up by the key inside_home; onIconSelected later
        // replaces it with the chosen drawable.
        requireView().findViewById<ImageView>(ViewIds.ICON_IMAGE)
            .setImageResource(DeviceIconResolver.getExperienceIconResourceId("inside_home"))
        showEmptyState()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The type options are rebuilt on each tap, so the sensor option reflects the sensor
        // triggers found at that moment; without a room, only the warning dialog is shown.
        requireView().findViewById<View>(ViewIds.FUNCTION_CONTAINER).setOnClickListener {
            if (roomName.isNotEmpty()) {
                presenter.showStringSelector(
                    attachedHost,
                    this,
                    buildTypeOptions(),
                    "TypePickerBottomSheetFragment"
                )
            } else {
                AppDialogs.showErrorDialog(
                    attachedHost,
                    getString(R.string.message_title_warning),
                    getString(R.string.room_required),
                    getString(R.string.general_accept)
                )
            }
        }
        requireView().findViewById<View>(ViewIds.ROOM_CONTAINER).setOnClickListener {
            // The room picker receives the current roomName as its preselection and names built
            // from the installation elements; its result returns in onOptionChosen under the tag
            // ROOM.
            val rooms = InstallationRepository()
                .getInstallationElements(presenter.getInstallationId())
            presenter.showOptionPicker(
                attachedHost,
                this,
                roomName,
                InstallationView.getExperienceDeviceNames(
                    context,
                    rooms,
                    "CUSTOM_EXPERIENCE",
                    presenter.getInstallationId()
                ),
                "ROOM"
            )
        }
        // Opens the icon picker with the current selection; the result arrives in onIconSelected.
        requireView().findViewById<View>(ViewIds.ADD_ICON_CONTAINER).setOnClickListener {
            presenter.showIconSelection(this, selectedIcon)
        }
    }

    /**
     * The scheduled and master key labels are always offered; the sensor label is added only when
     * sensor triggers exist. For example, with zero sensor triggers the list has two entries, so
     * the sensor branch in onConfirm cannot be reached. As a side effect, the helpers are stored
     * in experienceModel.sensorsAllowed, which onConfirm later passes to the sensor picker.
     */
    private fun buildTypeOptions(): ArrayList<String> {
        val options = ArrayList<String>()
        options.add(getString(R.string.experience_custom_scheduled))
        options.add(getString(R.string.experience_master_key))
        experienceModel.sensorsAllowed = ExperienceMapper.buildDeviceSensorTriggerHelpers(requireContext(), experienceModel, presenter.getInstallationId(), true)
        if (experienceModel.sensorsAllowed.size > 0) {
            options.add(getString(R.string.experience_sensor))
        }
        return options
    }

    /**
     * Only the ROOM tag is handled; results with any other tag are ignored.
     */
    override fun onOptionChosen(item: String, elementTAG: String) {
        if (elementTAG == "ROOM") {
            requireView().findViewById<TextView>(ViewIds.ROOM_NAME).text = item
            roomName = item
            experienceModel.roomName = item
            // The chosen name is matched against the installation's rooms. A match stores its id,
            // and no match leaves roomId null, which makes filterOutBlinds search the whole
            // installation.
            val rooms = InstallationRepository().getRooms(presenter.getInstallationId())
            val room = InstallationView.findRoomByName(roomName, rooms)
            if (room != null) {
                experienceModel.roomId = room.id
            } else {
                experienceModel.roomId = null
                experienceModel.roomName = roomName
            }
        }
    }

    override fun onConfirm(item: String, elementTAG: String) {
        // The type was confirmed. The typed name wins when non-empty; otherwise the generated name
        // from the hint is used. The text!! assumes the field's text is never null.
        if (elementTAG == "TypePickerBottomSheetFragment") {
            experienceName =
                if (requireView().findViewById<WaliaEditText>(R.id.CUSTOM_EXPERIENCE_NAME).text!!.isNotEmpty()) {
                    requireView().findViewById<WaliaEditText>(ViewIds.CUSTOM_EXPERIENCE_NAME).text.toString()
                } else {
                    val realm = Realm.getDefaultInstance()
                    ExperienceNameGenerator.buildName(
                        attachedHost,
                        ExperiencePredefinedType.CUSTOM,
                        ExperienceMapper.toExperiencesModels(
                            InstallationRepository(realm)
                                .getExperiences(presenter.getInstallationId())
                        )
                    )
                }
            experienceModel.name = experienceName
            // Items are compared with the same localized strings buildTypeOptions used, so the
            // labels there and the comparisons here must stay identical.
            if (item == getString(R.string.experience_custom_scheduled)) {
                openScheduleTimeFragment()
            } else if (item == getString(R.string.experience_master_key)) {
                // The room is looked up again by its name. When nothing matches, a null id makes
                // loadMasterKeyDevices offer switches from the whole installation.
                val rooms = InstallationRepository()
                    .getRooms(presenter.getInstallationId())
                val roomElement = InstallationView.findRoomByName(roomName, rooms)
                loadMasterKeyDevices(roomElement?.id)
            } else if (item == getString(R.string.experience_sensor)) {
                presenter.showSensorPicker(
                    attachedHost,
                    this,
                    experienceModel.sensorsAllowed,
                    "SensorsKeyPickerBottomSheetFragment"
                )
            }
        } else if (elementTAG == "OnOffPickerBottomSheetFragment") {
            if (item == getString(R.string.general_off)) {
                openSelectDevices("off")
            } else {
                openSelectDevices("on")
            }
        }
    }

    /**
     * Sets the custom type and the given subtype, then replaces the menu container with the device
     * selection screen. That screen receives the model, the toolbar texts, the image, the
     * CUSTOM_EXPERIENCE tag and the troubleshooting flag.
     */
    private fun openSelectDevices(experienceSubTypeName: String) {
        experienceModel.experienceType = "custom"
        experienceModel.experienceSubtype = experienceSubTypeName
        val titleOfToolbar = getString(R.string.experience_custom)
        val subTitleOfToolbar = getString(R.string.experience_select_devices)
        replaceFragment(
            R.id.menu_fragment_container,
            SelectExperienceDevicesFragment.newInstance(
                experienceModel,
                false,
                titleOfToolbar,
                subTitleOfToolbar,
                R.drawable.custom_image,
                "CUSTOM_EXPERIENCE",
                troubleshootingActive
            ),
            "CreateExperienceSelectDevicesFragment"
        )
    }

    /**
     * deviceTriggers is reset to an empty list so that no master key triggers chosen in an earlier
     * pass reach the scheduler.
     */
    private fun openScheduleTimeFragment() {
        experienceModel.experienceType = "custom"
        experienceModel.experienceSubtype = "scheduler"
        experienceModel.deviceTriggers = ArrayList()
        replaceFragment(
            R.id.menu_fragment_container,
            CreateCustomExperienceSchedulerFragment
                .newInstance(experienceModel, troubleshootingActive),
            "CreateCustomExperienceScheduleTimeFragment"
        )
    }

    /**
     * Handles the master key switch picker and the sensor picker. Both lists are cleared first, so
     * confirming again replaces the selection instead of appending. Every item's id becomes a
     * device trigger. Battery DeviceModels are also added to shortcutsToWakeUp, and any item that
     * is not a DeviceModel adds only its id. For example, choosing a battery switch A and a mains
     * switch B gives deviceTriggers [A, B] and shortcutsToWakeUp [A].
     */
    override fun <T> onItemsConfirmed(itemList: ArrayList<T>, elementTAG: String) {
        if (elementTAG == "MasterKeyPickerBottomSheetFragment") {
            experienceModel.deviceTriggers.clear()
            experienceModel.shortcutsToWakeUp.clear()
            for (trigger in itemList) {
                experienceModel.deviceTriggers.add((trigger as Element).id)
                if (trigger is DeviceModel && trigger.deviceInfoModel.battery.hasBattery) {
                    experienceModel.shortcutsToWakeUp.add(trigger.id)
                }
            }
            // Next the on/off picker opens with no preselection, and its answer returns to
            // onConfirm under the tag OnOffPickerBottomSheetFragment.
            presenter.showStringListPicker(
                attachedHost,
                this,
                onOffOptions,
                arrayListOf(),
                "OnOffPickerBottomSheetFragment"
            )
        } else if (elementTAG == "SensorsKeyPickerBottomSheetFragment") {
            // The confirmed helpers replace the earlier sensor triggers; the cast assumes this
            // picker returns only SensorTriggerHelper items.
            experienceModel.sensorsTriggers.clear()
            for (trigger in itemList) {
                experienceModel.sensorsTriggers.add(trigger as SensorTriggerHelper)
            }
            openSelectDevices("sensor")
        }
    }

    /**
     * Cancelling shows a warning and leaves the model unchanged, so the user can reopen the
     * picker.
     */
    override fun onCancel() {
        AppDialogs.showErrorDialog(
            attachedHost,
            getString(R.string.message_title_warning),
            getString(R.string.experience_custom_selection_error),
            getString(R.string.general_accept)
        )
    }

    /**
     * An empty selection gets the same warning as a cancel.
     */
    override fun onNothingSelected() {
        AppDialogs.showErrorDialog(
            attachedHost,
            getString(R.string.message_title_warning),
            getString(R.string.experience_custom_selection_error),
            getString(R.string.general_accept)
        )
    }

    /**
     * Rebuilt on each access. onConfirm treats the general_off label as off and the other label as
     * on.
     */
    private val onOffOptions: ArrayList<String>
        get() {
            val options = ArrayList<String>()
            options.add(getString(R.string.experience_scene))
            options.add(getString(R.string.general_off))
            return options
        }

    /**
     * mastersAllowed and devices are reset before refilling, so choosing master key again does not
     * accumulate entries.
     */
    private fun loadMasterKeyDevices(roomId: String?) {
        experienceModel.mastersAllowed = ArrayList()
        devices.clear()
        val aux = ArrayList<String>()
        // With a room, only that room's switches are offered; without one, switches from the whole
        // installation are. Both cases require no battery and status READY or SLEEPING.
        val installationElements = if (roomId != null) {
            // Both branches read all installation elements and keep only READY or SLEEPING
            // switches without a battery. The room branch also restricts them to roomId.
            val rooms =
                InstallationRepository(Realm.getDefaultInstance())
                    .getInstallationElements(presenter.getInstallationId())
            ElementGrouper.buildGroups(
                context,
                rooms,
                filters = arrayListOf(
                    ElementsFilter(
                        ElementType.DEVICE,
                        arrayListOf(roomId),
                        devicesFilter = DeviceFilter(
                            typeFilters = arrayListOf(
                                TypeFilter(
                                    DeviceInfoModel.DeviceType.SWITCH
                                )
                            ),
                            battery = false,
                            statuses = arrayListOf(
                                DeviceInfoModel.DeviceStatus.READY,
                                DeviceInfoModel.DeviceStatus.SLEEPING
                            )
                        )
                    )
                )
            )
        } else {
            val rooms = InstallationRepository(Realm.getDefaultInstance())
                .getInstallationElements(presenter.getInstallationId())
            ElementGrouper.buildGroups(
                context,
                rooms,
                filters = arrayListOf(
                    ElementsFilter(
                        ElementType.DEVICE,
                        devicesFilter = DeviceFilter(
                            typeFilters = arrayListOf(
                                TypeFilter(
                                    DeviceInfoModel.DeviceType.SWITCH
                                )
                            ),
                            battery = false,
                            statuses = arrayListOf(
                                DeviceInfoModel.DeviceStatus.READY,
                                DeviceInfoModel.DeviceStatus.SLEEPING
                            )
                        )
                    )
                )
            )
        }
        // Blinds are removed only when filterOutBlinds finds no ready blinds; after that, only
        // DeviceModel instances are kept as candidates.
        val mapped =
            filterOutBlinds(DisplayItemMapper.toElements(installationElements))
        for (elem in mapped) {
            if (elem is DeviceModel) devices.add(elem)
        }
        for (elem in devices) {
            // Ids are collected in the same order as devices, and openMasterKeyPicker relies on
            // them to select from devices.
            aux.add(elem.id)
        }
        openMasterKeyPicker(aux)
    }

    /**
     * All given ids become allowed masters. The nested loop keeps each device whose id appears in
     * ids, in the order of devices. With ids built from devices, every device matches its own id,
     * so the list equals devices unless two devices share an id.
     */
    private fun openMasterKeyPicker(ids: ArrayList<String>) {
        experienceModel.mastersAllowed.addAll(ids)
        val filteredDevices = ArrayList<Element>()
        for (d in devices) {
            for (s in ids) {
                if (s == d.id) {
                    filteredDevices.add(d)
                }
            }
        }
        val virtualDevice = MasterKeyVirtualDeviceModel(
            getString(R.string.experience_master_key_virtual)
        )
        // The virtual master key entry is inserted at index 0, so it always heads the list the
        // picker shows.
        filteredDevices.add(0, virtualDevice)
        presenter.showElementPicker(
            attachedHost,
            this,
            filteredDevices,
            "MasterKeyPickerBottomSheetFragment"
        )
    }

    // When no ready blinds are found (in the selected room, if any), blinds are left out
    // and only devices are kept; otherwise the collection is returned unchanged.
    private fun filterOutBlinds(collection: ArrayList<Element>): ArrayList<Element> {
        // Stays empty unless the blind-removal branch fills it or the else branch replaces it.
        var newCollection: ArrayList<Element> = ArrayList()
        val roomId = experienceModel.roomId

        // The blind lookup uses experienceModel.roomId, which is set when a room is chosen. It
        // matches only READY devices.
        val rooms = InstallationRepository(Realm.getDefaultInstance())
            .getInstallationElements(presenter.getInstallationId())

        val installationElements =
            if (roomId != null) {
                ElementGrouper.buildGroups(
                    context, rooms,
                    filters = arrayListOf(
                        ElementsFilter(
                            ElementType.DEVICE,
                            arrayListOf(roomId),
                            devicesFilter = DeviceFilter(
                                typeFilters = arrayListOf(
                                    TypeFilter(
                                        DeviceInfoModel.DeviceType.MULTILEVEL,
                                        arrayListOf(
                                            DeviceInfoModel.DeviceSubtype.BLINDS
                                        )
                                    )
                                ),
                                battery = false,
                                statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY)
                            )
                        )
                    )
                )
            } else {
                ElementGrouper.buildGroups(
                    context, rooms,
                    filters = arrayListOf(
                        ElementsFilter(
                            ElementType.DEVICE,
                            devicesFilter = DeviceFilter(
                                typeFilters = arrayListOf(
                                    TypeFilter(
                                        DeviceInfoModel.DeviceType.MULTILEVEL,
                                        arrayListOf(
                                            DeviceInfoModel.DeviceSubtype.BLINDS
                                        )
                                    )
                                ),
                                battery = false,
                                statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY)
                            )
                        )
                    )
                )
            }
        // With no ready blinds found, every blind DeviceModel is skipped and any element that is
        // not a DeviceModel is dropped too. For example, a collection of switch S and blind B
        // gives [S].
        if (DisplayItemMapper.toElements(installationElements).isEmpty()) {
            for (elem in collection) {
                if (elem is DeviceModel) {
                    if (elem.deviceInfoModel.deviceType == DeviceInfoModel.DeviceType.MULTILEVEL && elem.deviceInfoModel.deviceSubtype == DeviceInfoModel.DeviceSubtype.BLINDS) {
                        continue
                    }
                    newCollection.add(elem)
                }
            }
        } else {
            // Otherwise the same list instance is returned, not a copy.
            newCollection = collection
        }
        return newCollection
    }

    /**
     * Updates the preview, the stored selection and the model's icon id together. A null drawable
     * clears the preview image while the icon id is still stored.
     */
    override fun onIconSelected(
        deviceExperienceIcon: DeviceExperienceIcon,
        iconDrawable: Drawable?
    ) {
        requireView().findViewById<ImageView>(ViewIds.ICON_IMAGE).setImageDrawable(iconDrawable)
        selectedIcon = deviceExperienceIcon
        experienceModel.iconExperience = deviceExperienceIcon.iconId
    }

    /**
     * No action is bound to the toolbar's right text.
     */
    override fun onRightTextClicked() {}
    /**
     * Pairs with attachView in onViewCreated.
     */
    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Clears only roomName, the check used by the function container click; the room label and the
     * model's room fields are not changed here.
     */
    override fun onStart() {
        super.onStart()
        roomName = ""
    }

    /**
     * The session and start events are logged only when a context is available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { context ->
            AnalyticsTracker.logSingleSessionEvent(
                context, ExperienceCreationSession(context)
            )
            AnalyticsTracker.logEvent(
                context,
                CustomEvent("experience_custom_create_start")
            )
        }
    }

    override fun showProgressDialog() {
        // Builds the toolbar with a cancel label on its left and this fragment as the listener,
        // which is how taps there reach onLeftTextClicked.
        attachedHost?.apply {
            ToolbarBuilder(this)
                .setActivity(this)
                .setTitle(getString(R.string.experience_custom))
                .setLeftText(getString(R.string.general_cancel))
                .setListener(this@SelectFunctionAndRoomFragment)
                .inflateToolbar()
        }
    }

    /**
     * Back requests open the cancel dialog, tagged with the abort event for this basic info step.
     */
    override fun onBackRequested2() {
        showCancelDialog(CustomEvent("experience_custom_create_aborted_basic_info"))
    }

    /**
     * Tapping the left text asks to cancel as a back request does.
     */
    override fun onLeftTextClicked() {
        onBackRequested2()
    }

    /**
     * Starts a fresh model with one step, zeroed weekdays and the current icon. requireArguments
     * throws when no arguments were set, so the fragment must be built through create, which
     * stores FROM_TROUBLESHOOTING.
     */
    override fun initViews() {
        experienceModel = NewExperienceModelHelper()
        experienceModel.steps.add(StepsModelHelper())
        initWeekdays()
        experienceModel.startWeekdays = startWeekdays
        experienceModel.stopWeekdays = stopWeekdays
        experienceModel.iconExperience = selectedIcon.iconId
        troubleshootingActive = requireArguments().getBoolean("FROM_TROUBLESHOOTING")
    }

    /**
     * The loop runs seven times (i from 0 to 6) and adds a zero each time to the fragment's lists
     * and to the model's current lists. initViews then swaps in the fragment's lists. Each call
     * appends seven more entries, so the lists hold exactly seven only after the first call.
     */
    private fun initWeekdays() {
        var i = 0
        while (i <= 6) {
            startWeekdays.add(0)
            stopWeekdays.add(0)
            experienceModel.startWeekdays.add(0)
            experienceModel.stopWeekdays.add(0)
            i++
        }
    }

    companion object {
        /**
         * Stores the troubleshooting flag under FROM_TROUBLESHOOTING, the key initViews reads
         * back.
         */
        fun create(isTroubleshootingActive: Boolean): SelectFunctionAndRoomFragment =
            SelectFunctionAndRoomFragment().apply {
                arguments = Bundle(1).apply { putBoolean("FROM_TROUBLESHOOTING", isTroubleshootingActive) }
            }
    }
}
