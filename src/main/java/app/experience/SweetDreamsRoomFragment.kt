/*
 * Drives the first step of building a sweet-dreams experience: the user picks a room, then master
 * switches, and the choices are stored in a NewExperienceModelHelper before device selection
 * opens. Tapping the room row opens an option picker whose answer returns through onOptionChosen.
 * Tapping the master row loads ready or sleeping switches and opens an element picker whose answer
 * returns through onItemsConfirmed. The helper is created in initViews and the presenter must be
 * assigned before onViewCreated, because the click and picker handlers read both. Back and the
 * toolbar's left text both lead to a cancel dialog that logs an abort event.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.database.InstallationRepository
import app.device.ui.ElementPickerView
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import app.dialog.ExperienceMapper
import app.dialog.InstallationView
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.TypeFilter
import app.session.ExperienceCreationSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.ExperiencePredefinedType
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.MasterKeyVirtualDeviceModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import com.selranex.walia.data.model.StepsModelHelper
import com.selranex.walia.ui.uicomponents.WaliaEditText
import io.realm.Realm
import naming.ExperienceNameGenerator

/**
 * Serves as the callback target for both pickers, the toolbar and back requests, so every result
 * returns to this one object and is routed by method or tag.
 */
class SweetDreamsRoomFragment : DeviceTroubleshootingFragment(), StringPickerFragment.ListItemSelectedCallback, MultiItemPickerFragment.ListItemSelectedCallback, ToolbarBuilder.ToolbarListener, DeviceTroubleshootingFragment.BackRequestListener {
    companion object Factory {
        fun create(): SweetDreamsRoomFragment = SweetDreamsRoomFragment()
    }

    /**
     * Read in onViewCreated, onResume and the click handlers, so it must be assigned before the
     * view is created; it supplies the installation id and shows both pickers.
     */
    lateinit var presenter: app.device.ui.ElementPickerView<ErrorView, SessionStore>
    /**
     * Stays unset until initViews creates it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var experienceHelper : NewExperienceModelHelper
    /**
     * An empty string means no room is chosen; the master row and onItemsConfirmed both check for
     * it before going on.
     */
    private var roomName: String = ""

    private val startWeekdays = ArrayList<Int>(7)
    private val stopWeekdays = ArrayList<Int>(7)

    /**
     * Switches found by the last loadDevices call; showMasterKeyPicker matches allowed ids against
     * this list, so it must be filled first.
     */
    private val devices = ArrayList<Element>()

    /**
     * Replaces the current screen with device selection and hands over the same helper, so the
     * room, name and triggers gathered here go with it.
     */
    private fun showSelectDevices(){
        val title = getString(R.string.experience_sweet_dreams)
        val message = getString(R.string.experience_sweet_dreams_devices_on)
        replaceFragment(R.id.menu_fragment_container, SelectExperienceDevicesFragment.newInstance(experienceHelper, false, title, message, R.drawable.sweetdreams_image, "SWEET_DREAMS_SWITCHED_ON"), "CreateExperienceSelectDevicesFragment")
    }

    /**
     * With no allowed ids the user is told the experience is unavailable; otherwise the ids are
     * appended to the helper and a picker is shown.
     */
    private fun showMasterKeyPicker(mastersAllowed: ArrayList<String>) {
        if (mastersAllowed.size > 0) {
            experienceHelper.mastersAllowed.addAll(mastersAllowed)

            var availableDevices = ArrayList<Element>()

            // Create from mastersAllowed IDs a new list of Element. Note if a device
            // does not exist anymore, the id is not added.
            for (i in devices) {
                for (j in mastersAllowed) {
                    if (j == i.id) {
                        availableDevices.add(i)
                    }
                }
            }

            // The virtual master-key entry always sits first, so two matched switches give a
            // picker of three entries.
            availableDevices.add(0, MasterKeyVirtualDeviceModel(name = getString(R.string.experience_master_key_virtual)))


            presenter.showElementPicker(getAttachedHost(), this, availableDevices, "MasterKeyPickerBottomSheetFragment")
        }else{
            AppDialogs.showInfoDialog(getAttachedHost(), null, getString(R.string.experience_sweet_dreams_unavailable_no_masters))
        }
    }

    private fun showMasterRequiredWarning(){
        val title = getString(R.string.message_title_warning)
        val message = getString(R.string.experience_error_select_at_least_one_master_device)
        val buttonText = getString(R.string.general_accept)

        AppDialogs.showErrorDialog(getAttachedHost(), title, message, buttonText)
    }

    private fun showRoomRequiredWarning(){
        val title = getString(R.string.message_title_warning)
        val message = getString(R.string.room_required)
        val buttonText = getString(R.string.general_accept)

        AppDialogs.showErrorDialog(getAttachedHost(), title, message, buttonText)
    }

    /**
     * Uses view!!, so it may only run once the view exists, as in onViewCreated.
     */
    private fun setupClickListeners() {
        val roomContainer = view!!.findViewById<View>(ViewIds.room_container)
        roomContainer.setOnClickListener(OnClickAdapter {
            // The room list is rebuilt on each tap; the chosen name returns through onOptionChosen
            // with the roomId tag.
            val store: InstallationRepository = InstallationRepository()
            val rooms: InstallationElements = store.getInstallationElements(this.presenter.installationId)
            this.presenter.showOptionPicker(this.getAttachedHost(), this, this.roomName, InstallationView.getExperienceDeviceNames(this.context, rooms, "sweetDreams"), "roomId")
        })

        val masterContainer = view!!.findViewById<View>(ViewIds.master_container)
        masterContainer.setOnClickListener(OnClickAdapter {
            // Devices load only once a room is chosen, because loadDevices filters by the room id
            // set in onOptionChosen.
            if (roomName.isNotEmpty()) {
                // A typed name wins; an empty field falls back to the plain sweet-dreams title,
                // which onItemsConfirmed later replaces with a generated name.
                val experienceName = if (view!!.findViewById<WaliaEditText>(R.id.experience_name).getText()!!.length > 0) {
                    view!!.findViewById<WaliaEditText>(R.id.experience_name).getText().toString()
                } else {
                    getString(R.string.experience_sweet_dreams)
                }

                experienceHelper.name = experienceName

                loadDevices()
            }else{
                val title = getString(R.string.message_title_warning)
                val message = getString(R.string.room_required)
                val buttonText = getString(R.string.general_accept)

                AppDialogs.showErrorDialog(getAttachedHost(), title, message, buttonText)
            }
        })
    }

    private fun loadDevices(){
        // A new allowed list and a cleared devices list keep repeated taps from piling up ids from
        // earlier loads.
        experienceHelper.mastersAllowed = ArrayList()

        devices.clear()

        val mastersAllowedIds = ArrayList<String>()
        val context = this.context
        val store = InstallationRepository(Realm.getDefaultInstance())
        val installationElements = store.getInstallationElements(presenter.installationId)


        // Candidates are switches whose status is READY or SLEEPING.
        val filters = arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.SWITCH))
        val statusFilters = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)
        val deviceFilters =
            DeviceFilter(typeFilters = filters,
                statuses = statusFilters)
        // Limits devices to the chosen room when its id is known; an unmatched room name leaves
        // roomId null, so the room list passed here is null too.
        val elementFilters = ElementsFilter(ElementType.DEVICE, experienceHelper.roomId?.let { arrayListOf(it) }, deviceFilters)

        val groups =
            ElementGrouper.buildGroups(context, installationElements, filters = arrayListOf(elementFilters))

        val filteredElements =
            DisplayItemMapper.toElements(groups)

        for (i in filteredElements) {
            if (i is DeviceModel) {
                devices.add(i)
            }
        }

        for (i in devices) {
            mastersAllowedIds.add(i.id)
        }

        showMasterKeyPicker(mastersAllowedIds)
    }

    /**
     * Stores the name in both the field and the helper, then looks the room up by name; with no
     * match roomId becomes null while the name still shows on screen.
     */
    override fun onOptionChosen(item: String, tag: String) {
        roomName = item
        experienceHelper.roomName = item
        val rooms = InstallationRepository().getRooms(presenter.installationId)
        val room = InstallationView.findRoomByName(roomName, rooms)

        experienceHelper.roomId = room?.id

        val roomNameView = view!!.findViewById<TextView>(R.id.room_name)
        roomNameView.text = roomName
    }

    override fun onConfirm(item: String, tag: String) {
    }

    /**
     * Only the master-key picker tag is handled; any other tag is ignored.
     */
    override fun <T> onItemsConfirmed(itemList: ArrayList<T>, tag: String) {
        when (tag) {
            "MasterKeyPickerBottomSheetFragment" -> {
                // Cleared first so a second confirmation replaces the earlier choice instead of
                // extending it.
                experienceHelper.deviceTriggers.clear()
                experienceHelper.shortcutsToWakeUp.clear()

                for (i in itemList) {
                    // Each picked item must be an Element, or the cast throws ClassCastException.
                    experienceHelper.deviceTriggers.add((i as Element).id)

                    //Add to new list devices that have battery to be able to wake up them
                    if(i is DeviceModel && i.deviceInfoModel.battery.hasBattery) {
                        experienceHelper.shortcutsToWakeUp.add((i as Element).id)
                    }
                }

                // An empty field gets a generated name built from the installation's existing
                // experiences.
                val experienceName = if (view!!.findViewById<WaliaEditText>(R.id.experience_name).getText()!!.length > 0) {
                    view!!.findViewById<WaliaEditText>(R.id.experience_name).getText().toString()
                } else {
                    val store = InstallationRepository(Realm.getDefaultInstance())
                    val experience2List = store.getExperiences(presenter.installationId)

                    ExperienceNameGenerator.buildName(getAttachedHost(), ExperiencePredefinedType.SWEET_DREAMS, ExperienceMapper.toExperiencesModels(experience2List))
                }

                experienceHelper.name = experienceName

                // The room check comes first; with a room set, exactly one picked item shows the
                // master warning and any other count opens device selection, so the virtual entry
                // plus one switch gives size 2 and moves on.
                if(roomName == ""){
                    showRoomRequiredWarning()
                }else {
                    if (experienceHelper.deviceTriggers.size == 1) {
                        showMasterRequiredWarning()
                    } else{
                        showSelectDevices()
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is already set when onViewCreated runs, so the !! holds here.
        val experienceName: EditText = this.view!!.findViewById<EditText>(R.id.experience_name)

        val store = InstallationRepository(Realm.getDefaultInstance())
        val experience2List = store.getExperiences(presenter.installationId)

        // The generated name is only a hint and the field stays empty, which is why later steps
        // test its length before using it.
        val experienceNameText = ExperienceNameGenerator.buildName(getAttachedHost(), ExperiencePredefinedType.SWEET_DREAMS, ExperienceMapper.toExperiencesModels(experience2List))
        experienceName.hint = experienceNameText

        presenter.attachView(this)

        showEmptyState()
        setupClickListeners()
    }

    override fun onCancel() {
    }

    /**
     * Any back request asks for confirmation and logs an abort event.
     */
    override fun onBackRequested2() {
        showCancelDialog(app.analytics.CustomEvent("experience_sweet_dreams_create_aborted_basic_info"))
    }

    override fun onRightTextClicked() {
    }

    /**
     * Inflates a toolbar with the sweet-dreams title, a cancel text on the left and this fragment
     * as listener; nothing happens without an attached host.
     */
    override fun showProgressDialog() {
        val activity = this.getAttachedHost()
        if (activity != null) {
            val title = this.getString(R.string.experience_sweet_dreams)
            val button = this.getString(R.string.general_cancel)
            app.ui.dialog.ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(title)
                .setLeftText(button)
                .setListener(this)
                .inflateToolbar()
        }
    }

    /**
     * When the helper exists, the try branch only refreshes the room; on the first call the unset
     * helper throws, and the catch creates it with the sweet-dreams icon and the empty weekday
     * lists.
     */
    override fun initViews() {
        try {
            experienceHelper.roomName = roomName
            if (roomName != "") {
                val roomNameView = view!!.findViewById<TextView>(R.id.room_name)
                roomNameView.text = roomName
            }
        } catch (e: UninitializedPropertyAccessException) {
            experienceHelper = NewExperienceModelHelper()
            experienceHelper.iconExperience = app.dialog.DeviceIconResolver.getExperienceIconId(R.drawable.ic_experience_sweet_dreams)

            //add one empty step
            experienceHelper.steps.add(StepsModelHelper())

            experienceHelper.startWeekdays = startWeekdays
            experienceHelper.stopWeekdays = stopWeekdays
        }
    }

    /**
     * Logs the creation session and a start event; with no context nothing is logged.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { ctx ->
            AnalyticsTracker.logSingleSessionEvent(ctx, ExperienceCreationSession(ctx))
            AnalyticsTracker.logEvent(ctx, CustomEvent("experience_sweet_dreams_create_start"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_sweet_dreams_experience_select_room, container, false)

        return view
    }

    /**
     * Cancel asks as a back press does.
     */
    override fun onLeftTextClicked() = onBackRequested2()

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }
    /**
     * Closing the master picker without a pick gives the same warning as a single-item
     * confirmation.
     */
    override fun onNothingSelected() {
        showMasterRequiredWarning()
    }
}
