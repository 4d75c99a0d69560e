/*
 * Lets the user choose which devices a master device is associated with, then hands the choice to
 * the presenter. initViews loads the installation's elements from Realm and filters them with
 * buildDeviceFilter. That call also sets maxSelectable and blindsMode. The filtered elements are
 * mapped to display elements, setupRecyclerView fills the adapter, and applyAssociations
 * preselects the master's existing associations. onDeviceToggled keeps each row's selected flag
 * and devicesSelected in step, and the Next button is styled as enabled only while devicesSelected
 * differs from initialDevices. The presenter is attached before super.onViewCreated and detached
 * in onDestroyView.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import com.selranex.walia.ui.base.view.BaseFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.providers.DeviceExperienceRepositoryContract
import app.database.InstallationRepository
import app.device.ui.SchedulerOptionsView
import app.dialog.AppDialogs
import app.dialog.ViewStyler
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.TypeFilter
import app.ui.adapter.DeviceListAdapter3
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import javax.inject.Inject
import ui.installation.InstallationsMenuFragment
import ui.installation.NeedsWakeUpFragment

class AssociationFragment : BaseFragment(), AssociationView,
    ToolbarBuilder.ToolbarListener,
    DeviceListAdapter3.OnDeviceActionListener,
    InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Supplies the installation id used to load candidates and receives the final selection
     * through showSchedulerOptions.
     */
    @Inject
    lateinit var presenter: SchedulerOptionsView<AssociationView,
            DeviceExperienceRepositoryContract>
    /**
     * Read in onCreate from "ARG_DEVICE" with a non-null cast, so the fragment must be built
     * through newInstance or onCreate throws.
     */
    private lateinit var masterDevice: DeviceModel
    private var experienceId: Int? = null
    /**
     * Associations the master had when the screen opened; compared with devicesSelected to decide
     * the Next button styling.
     */
    private var initialDevices = ArrayList<String>()
    /**
     * Ids currently chosen, in the order they were added; this is the list passed to the
     * presenter.
     */
    private var devicesSelected = ArrayList<String>(); 
    private var elements = ArrayList<Element>()
    private var adapter = DeviceListAdapter3()
    /**
     * Set by buildDeviceFilter: 1 for switches and default multilevel devices, 20 for blinds and
     * slats, otherwise left at 1.
     */
    private var maxSelectable = 1
    /**
     * True only for blinds and slats, which makes syncSelectedDevice report a selected id to the
     * adapter.
     */
    private var blindsMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        masterDevice = arguments?.get("ARG_DEVICE") as DeviceModel
        experienceId = arguments?.get("EXPERIENCE_ID") as Int?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_header_and_list, container, false)
    }

    private fun setupNextButton() {
        val nextView = view!!.findViewById<View>(ViewIds.next_button)
        nextView.setOnClickListener(FunctionClickListener {
            // Checks the filtered candidate list, not the selection: with no candidates, Next just
            // goes back.
            if (elements!!.size > 0) {
                hideLoading()
                presenter.showSchedulerOptions(masterDevice.id, devicesSelected, experienceId)
            } else {
                attachedHost?.onBackPressed()
            }
        })
    }

    private fun onBackButtonClicked(v: View?) {
        attachedHost?.onBackPressed()
    }

    /**
     * Only builds the toolbar when a host activity is attached; its title depends on the master's
     * type and the back arrow goes back through the host.
     */
    override fun showProgressDialog() {
        val activity = attachedHost
        activity?.let {
            val builder = ToolbarBuilder(requireContext())
                .setActivity(it)
            builder.setTitle(buildAssociateTitle(masterDevice))
                .setNavigationIcon(R.drawable.ic_back_arrow) { v: View? -> onBackButtonClicked(v) }
                .inflateToolbar()
        }
    }

    /**
     * Walks every element; only DeviceModel rows react. The clicked row takes the new state, and
     * in single-select mode every other row is cleared so one row at most shows checked. Example
     * with maxSelectable 20 and 20 ids already chosen: selecting a 21st device reverts its flag,
     * shows the max-reached dialog and leaves devicesSelected unchanged.
     */
    override fun onDeviceToggled(deviceClickedId: String, selected: Boolean) {
        for (item in elements!!) {
            if (item is DeviceModel) {
                if (item.id == deviceClickedId) {
                    item.selected = selected
                    if (selected) {
                        if (maxSelectable == 1) {
                            // Replaces the list instead of adding, so the previous single choice
                            // is dropped.
                            devicesSelected = arrayListOf(item.id)
                        } else if (devicesSelected!!.size < maxSelectable) {
                            devicesSelected!!.add(item.id)
                        } else {
                            // Undoes the flag set just above, because the cap was reached.
                            item.selected = false
                            AppDialogs.showInfoDialog(
                                requireContext(), null,
                                getString(R.string.device_detail_associate_max_reached),
                                getString(R.string.general_accept), MaxReachedListener()
                            )
                        }
                    } else {
                        item.selected = false
                        devicesSelected!!.remove(item.id)
                    }
                    syncSelectedDevice()
                } else if (maxSelectable == 1) {
                    item.selected = false
                }
            }
        }
        // A full refresh is needed because several rows' flags may have changed.
        adapter!!.notifyDataSetChanged()
        // List equality is ordered. Example: initial [A], choosing B gives [B] and the button is
        // enabled, while choosing A again gives [A] and it is disabled. With initial [A, B],
        // deselecting and reselecting A gives [B, A], which counts as changed.
        val nextButton = view?.findViewById<View>(ViewIds.next_button)

        // Set enable/disable to Next button
        ViewStyler.setEnabledWithAlpha(nextButton, devicesSelected != initialDevices)
    }

    override fun onRightTextClicked() {
        // Not needed
    }

    private fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(ViewIds.elements_list).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(ViewIds.elements_list).adapter = adapter
        // Drops rows left from an earlier load before setting the new data.
        if (adapter!!.itemCount > 0) {
            adapter!!.clear()
        }
        if (elements!!.size > 0) {
            adapter!!.setData(elements, this)
        } else {
            // Even with no candidates, associations are still applied afterwards, so the
            // associations box is shown and initialDevices is recorded. A null associations list
            // is treated as empty.
            showEmptyList()
        }
        // Add initial devices to adapter
        applyAssociations(masterDevice.deviceInfoModel.master.associations ?: ArrayList())
    }

    private fun syncSelectedDevice() {
        if (blindsMode) {
            // In blinds mode new ids go to the end, so index 0 is the earliest choice still
            // selected.
            val selected = if (devicesSelected.isNotEmpty()) devicesSelected[0] else ""
            adapter!!.setSelectedDeviceId(selected)
        }
    }

    /**
     * Each id goes into both initialDevices and devicesSelected, so Next stays disabled until the
     * user changes something. This also re-shows the association box hidden in initViews.
     */
    fun applyAssociations(devices: ArrayList<String>) {
        // Without a view the lists are not touched, but the adapter is still synced and refreshed.
        if (view != null) {
            val currentList = view!!.findViewById<LinearLayout>(ViewIds.associations_layout)

            //Show associate devices box
            currentList.visibility = View.VISIBLE

            // Add initial devices to selected list
            for (id in devices) {
                // Appends without clearing; only initViews clears these lists, so each extra call
                // adds the ids again.
                initialDevices.add(id)
                devicesSelected.add(id)
            }
            val devices = elements.filterIsInstance<DeviceModel>()
            // Only candidates present in the filtered list get their flag set. An associated id
            // with no matching row stays in devicesSelected but shows nothing on screen.
            val devicesSelectedToUI = devices.filterIndexed { _, deviceModel -> devicesSelected.contains(deviceModel.id) }

            devicesSelectedToUI.forEach {
                it.selected = true
            }
        }
        syncSelectedDevice()
        adapter!!.notifyDataSetChanged()
    }

    private fun loadElements() {
        setupRecyclerView()
    }

    override fun initViews() {
        // The header and the associations box start hidden, and Next starts disabled and
        // relabelled until applyAssociations runs.
        view!!.findViewById<FrameLayout>(ViewIds.header_layout).visibility = View.GONE
        view!!.findViewById<LinearLayout>(ViewIds.associations_layout).visibility = View.GONE

        val nextButton = view?.findViewById<View>(ViewIds.next_button)
        ViewStyler.setEnabledWithAlpha(nextButton, false)
        view!!.findViewById<Button>(ViewIds.next_button).text = getString(R.string.apply_button)

        val realm = Realm.getDefaultInstance()
        val store = InstallationRepository(realm)
        // Needs the presenter to be attached already, because the installation id comes from it.
        val allElements = store.getInstallationElements(presenter.getInstallationId())

        // Filtrar candidatos a asociar por tipo
        val deviceFilter = buildDeviceFilter(masterDevice)
        // The single filter keeps only devices matching buildDeviceFilter's types and statuses;
        // building that filter also sets maxSelectable and blindsMode before any toggle can
        // happen.
        val filteredElements = ElementGrouper.buildGroups(
            requireContext(),
            allElements,
            filters = arrayListOf(
                ElementsFilter(ElementType.DEVICE, null, deviceFilter)
            )
        )

        // Mapear a UI models
        elements = DisplayItemMapper.toElements(filteredElements)
        // Cleared here because applyAssociations, reached through loadElements, appends to both
        // lists.
        initialDevices.clear()
        devicesSelected.clear()

        // Logging: muestra el nombre de cada elemento
        for (el in elements) {
            // Element names are logged only when the tag is loggable at INFO.
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "Element: ${el.name}")
            }
        }

        // Associations are applied while the list loads, before the Next click handler is
        // attached.
        loadElements()
        setupNextButton()
    }

    /**
     * Replaces the list with the empty-candidates message; does nothing without a view.
     */
    private fun showEmptyList() {
        if (view != null) {
            view!!.findViewById<TextView>(ViewIds.empty_list_text).text =
                getString(R.string.associations_empty_element_list)
            view!!.findViewById<TextView>(ViewIds.empty_list_text).visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(ViewIds.elements_list).visibility = View.GONE
        }
    }

    override fun onLeftTextClicked() {
        popBackStackCount(1)
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before the base class handles the new view.
        presenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached after the base class tears the view down.
        presenter.detachView()
    }

    /**
     * A battery-powered master is first sent to the wake-up screen, configured to go back two
     * steps; other masters pop a single entry.
     */
    override fun showWakeUpOrGoBack() {
        if (masterDevice.deviceInfoModel.battery.hasBattery) {
            val list = arrayOf(masterDevice.id)
            replaceFragment(
                R.id.menu_fragment_container,
                NeedsWakeUpFragment.newInstance(
                    arrayListOf(*list),
                    NeedsWakeUpFragment.Function.GO_BACK_TWO
                ),
                "NeedsWakeUpFragment"
            )
        } else {
            popBackStackCount(1)
        }
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * Has no actions: the max-reached dialog only informs.
     */
    class MaxReachedListener : ErrorDialogListener {
        override fun onRetry() {}
        override fun onDismiss() {}
    }

    companion object {
        /**
         * The experience id is stored only when non-null, so onCreate reads null for a missing
         * key.
         */
        fun newInstance(device: DeviceModel, experienceId: Int?): AssociationFragment {
            val fragment = AssociationFragment()
            val arguments = Bundle(1)
            arguments.putSerializable("ARG_DEVICE", device)
            experienceId?.let { arguments.putInt("EXPERIENCE_ID", it) }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Chooses candidates by master type and, as side effects, sets maxSelectable and blindsMode.
     * Switches match switches and sockets; multilevel masters match only their own subtype. Every
     * built filter keeps READY devices only. Other types and subtypes get a default DeviceFilter
     * and keep maxSelectable at 1.
     */
    private fun buildDeviceFilter(masterDevice: DeviceModel): DeviceFilter {
        val masterType = masterDevice.deviceInfoModel.deviceType
        return when (masterType) {
            // Switch: asociar solo con otros interruptores o enchufes
            DeviceInfoModel.DeviceType.SWITCH -> {
                maxSelectable = 1
                DeviceFilter(
                    arrayListOf(
                        TypeFilter(DeviceInfoModel.DeviceType.SWITCH),
                        TypeFilter(DeviceInfoModel.DeviceType.SOCKET)
                    ),
                    statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY)
                )
            }

            // MultiLevel: asociar solo con mismo subtipo
            DeviceInfoModel.DeviceType.MULTILEVEL -> {
                when (masterDevice.deviceInfoModel.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> {
                        maxSelectable = 1
                        DeviceFilter(
                            arrayListOf(
                                TypeFilter(
                                    DeviceInfoModel.DeviceType.MULTILEVEL,
                                    arrayListOf(DeviceInfoModel.DeviceSubtype.DEFAULT)
                                )
                            ),
                            statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY)
                        )
                    }

                    DeviceInfoModel.DeviceSubtype.BLINDS -> {
                        maxSelectable = 20
                        blindsMode = true
                        DeviceFilter(
                            arrayListOf(
                                TypeFilter(
                                    DeviceInfoModel.DeviceType.MULTILEVEL,
                                    arrayListOf(DeviceInfoModel.DeviceSubtype.BLINDS)
                                )
                            ),
                            statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY)
                        )
                    }

                    DeviceInfoModel.DeviceSubtype.SLATS -> {
                        maxSelectable = 20
                        blindsMode = true
                        DeviceFilter(
                            arrayListOf(
                                TypeFilter(
                                    DeviceInfoModel.DeviceType.MULTILEVEL,
                                    arrayListOf(DeviceInfoModel.DeviceSubtype.SLATS)
                                )
                            ),
                            statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY)
                        )
                    }

                    else -> DeviceFilter()
                }
            }

            else -> DeviceFilter()
        }
    }

    /**
     * Slats masters fall to the generic device title, while blinds have their own.
     */
    private fun buildAssociateTitle(device: DeviceModel): String {
        return when (device.deviceInfoModel.deviceType) {
            DeviceInfoModel.DeviceType.SWITCH -> getString(R.string.switch_detail_associate)
            DeviceInfoModel.DeviceType.MULTILEVEL -> {
                when (device.deviceInfoModel.deviceSubtype) {
                    DeviceInfoModel.DeviceSubtype.DEFAULT -> getString(R.string.dimmer_detail_associate)
                    DeviceInfoModel.DeviceSubtype.BLINDS -> getString(R.string.blinds_detail_associate)
                    else -> getString(R.string.device_detail_associate)
                }
            }
            else -> getString(R.string.device_detail_associate)
        }
    }
}
