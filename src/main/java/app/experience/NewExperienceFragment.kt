/*
 * Shows a device picker for an experience and records the devices the user switches on as its
 * triggers. newInstance packs the helper, title, screen and summary flag into arguments, which
 * initViews reads back before calling loadElements. loadElements filters the installation's
 * elements, re-adds masters, drops current triggers and may append a virtual master key.
 * updateEmptyState then prunes empty headers from the same list that goes to the adapter. Switch
 * events fill selectedIds and pendingIds, and these reach the helper's deviceTriggers only when
 * the next button is pressed.
 */
package app.experience

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.InstallationRepository
import app.device.ui.ExperienceBaseView
import app.dialog.DeviceMapper
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.TypeFilter
import app.ui.adapter.DeviceListAdapter2
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.MasterKeyVirtualDeviceModel
import com.selranex.walia.data.model.NewExperienceModelHelper
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_image_header_and_list.*

class NewExperienceFragment :
    HiltInjectedFragmentE(), DeviceListAdapter2.DeviceSwitchListener,
    DeviceTroubleshootingFragment.BackRequestListener {
    // Supplies the installation id to both repository reads, so it must be set before initViews
    // runs; it is detached in onDestroyView.
    lateinit var presenter: ExperienceBaseView<ErrorView, SessionStore>
    // Built by loadElements, pruned by updateEmptyState, and the same list object is handed to the
    // adapter.
    private var elements = arrayListOf<Element>()
    private var deviceAdapter: DeviceListAdapter2 = DeviceListAdapter2()
    private var fromSummary = false
    // Ids switched on since the fragment opened; deviceTriggers gets them only on the next button.
    private var selectedIds = arrayListOf<String>()
    // Ids switched off since opening; a device sits in at most one of selectedIds and pendingIds,
    // because each switch event removes it from the other.
    private var pendingIds = arrayListOf<String>()
    // "CUSTOM_EXPERIENCE" picks the wider subtype filter, and both it and "sweetDreams" add the
    // virtual master key entry.
    private var screen = ""
    // Set in initViews from arguments; it is changed in place by the switch and next-button
    // handlers.
    private lateinit var newExperienceModelHelper: NewExperienceModelHelper
    private var toolbarTitle = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_image_header_and_list,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        progressContainer.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        recyclerView.adapter = deviceAdapter
        showEmptyState()
        setupNextButton()
    }

    // Removes headers with no items under them: a header followed by another header, or a header
    // in last place. Example: [H1, H2, D, H3] becomes [H2, D]. The loop walks a copy so that
    // removals don't shift the indices being checked.
    private fun updateEmptyState() {
        val elements1 = ArrayList(elements)
        if (elements1.isNotEmpty()) {
            for (i in elements1.indices) {
                if ((elements1[i] is HeaderDeviceModel && i < elements1.size - 1 && elements1[i + 1] is HeaderDeviceModel)
                    || (i == elements1.size - 1 && elements1[i] is HeaderDeviceModel)
                ) {
                    elements.remove(elements1[i])
                }
            }
        }
        deviceAdapter.notifyDataSetChanged()

        // After pruning, only non-header items count as content, so a list that held nothing but
        // headers shows the empty text.
        var isEmpty = true

        for (ele in elements) {
            if (ele !is HeaderDeviceModel) {
                isEmpty = false
            }
        }

        if (isEmpty) {
            recyclerView.visibility = View.GONE
            emptyStateText.visibility = View.VISIBLE
        } else {
            emptyStateText.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    // Removes only the first matching entry and then stops, because the list was just changed
    // under its own iterator.
    private fun removeDeviceTrigger(deviceId: String) {
        for (trigger in newExperienceModelHelper.deviceTriggers) {
            if (deviceId == trigger) {
                newExperienceModelHelper.deviceTriggers.remove(trigger)
                break
            }
        }
    }

    private fun setupNextButton() {
        // Selections are added before pending ids are removed, and one back-stack entry is popped
        // afterwards.
        next_button.setOnClickListener {
            selectedIds.forEach {
                newExperienceModelHelper.deviceTriggers.add(it)
            }
            pendingIds.forEach {
                removeDeviceTrigger(it)
            }
            popBackStackCount(1)
        }
    }

    private fun loadElements(): ArrayList<Element> {
        // Used on the custom screen, this allows four switch subtypes, while style allows only
        // DEFAULT and CUSTOM.
        val color = arrayListOf(
            TypeFilter(
                DeviceInfoModel.DeviceType.SWITCH,
                arrayListOf(
                    DeviceInfoModel.DeviceSubtype.DEFAULT,
                    DeviceInfoModel.DeviceSubtype.SALUTE,
                    DeviceInfoModel.DeviceSubtype.BLINDS,
                    DeviceInfoModel.DeviceSubtype.CUSTOM
                )
            )
        )
        val style = arrayListOf(
            TypeFilter(
                DeviceInfoModel.DeviceType.SWITCH,
                arrayListOf(
                    DeviceInfoModel.DeviceSubtype.DEFAULT,
                    DeviceInfoModel.DeviceSubtype.CUSTOM
                )
            )
        )
        val pub = InstallationRepository(Realm.getDefaultInstance())
            .getInstallationElements(presenter.getInstallationId())
        // A null roomId passes no room list. Only battery devices that are READY or SLEEPING
        // pass.
        val elementFilters = arrayListOf(
            ElementsFilter(
                ElementType.DEVICE,
                newExperienceModelHelper.roomId?.let { arrayListOf(it) },
                DeviceFilter(
                    typeFilters = if (screen == "CUSTOM_EXPERIENCE") color else style,
                    battery = true,
                    statuses = arrayListOf(
                        DeviceInfoModel.DeviceStatus.READY,
                        DeviceInfoModel.DeviceStatus.SLEEPING
                    )
                )
            )
        )
        // Groups the installation's elements by the filters, then flattens the groups into headers
        // and device items.
        val all = ElementGrouper.buildGroups(
            context = requireContext(),
            installationElements = pub,
            filters = elementFilters
        )
        val displayItems = DisplayItemMapper.toElements(all)


        // Masters added earlier but filtered out above are appended again
        for (masterId in newExperienceModelHelper.mastersAdded) {
            // Linear scan per master id, so the cost grows with masters times items.
            var contains = false
            for (element in displayItems) {
                if (element is DeviceModel && element.id == masterId) {
                    contains = true
                }
            }
            if (!contains) {
                displayItems.add(
                    DeviceMapper.mapDevice(
                        InstallationRepository().findDevice(
                            presenter.getInstallationId(),
                            masterId
                        )
                    )
                )
            }
        }
        // Appends rather than replaces, so anything already in elements stays.
        elements.addAll(displayItems)

        // Devices already listed as triggers are dropped. Example: triggers ["a"] with items D(a),
        // D(b) leaves D(b). The loop walks a copy because elements is modified inside it.
        val elements1 = ArrayList(elements)
        for (ele in elements1) {
            for (trigger in newExperienceModelHelper.deviceTriggers) {
                if (ele is DeviceModel && ele.id == trigger) {
                    elements.remove(ele)
                }
            }
        }

        // The virtual master key is offered only on these two screens, and only when its id is not
        // already a trigger.
        if (screen == "CUSTOM_EXPERIENCE" || screen == "sweetDreams") {
            var hasMasterVirtual = false
            for (trigger in newExperienceModelHelper.deviceTriggers) {
                if (trigger == "experience_master_key_virtual") {
                    hasMasterVirtual = true
                }
            }

            if (!hasMasterVirtual) {
                elements.add(
                    MasterKeyVirtualDeviceModel(getString(R.string.experience_master_key_virtual))
                )
            }
        }

        // Drops items with an empty id and replaces elements with a new list; that new list is
        // what gets returned and given to the adapter.
        elements = elements
            .filter { it.id != "" }
            .toCollection(arrayListOf())

        return elements
    }

    override fun onBackRequested2() {
        // Coming from the summary, back just pops; otherwise the user is asked to confirm the
        // cancel.
        if (fromSummary)
            popBackStackCount(1)
        else showCancelDialog()
    }

    override fun initViews() {
        val installation = InstallationRepository(Realm.getDefaultInstance())
            .getInstallationElements(presenter.getInstallationId())

        // Keys match those written by newInstance; each cast throws if its key is absent, because
        // the target types are non-null.
        newExperienceModelHelper = arguments?.get("NEW_EXPERIENCE") as NewExperienceModelHelper
        toolbarTitle = arguments?.get("TOOLBAR_TITLE") as String
        screen = arguments?.get("SCREEN") as String
        fromSummary = arguments?.get("FROM_SUMMARY") as Boolean

        // From the summary, the button reads accept instead of its layout text.
        if (fromSummary) next_button.text = getString(R.string.general_accept)

        // updateEmptyState prunes this same list before the check below, so an all-header result
        // arrives here empty.
        val elements = loadElements()
        updateEmptyState()
        if (elements.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyStateText.visibility = View.VISIBLE
        } else {
            emptyStateText.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // The fragment itself is passed as the switch listener, so toggles reach
            // onDeviceSwitched.
            deviceAdapter.setData(
                elements,
                this,
                true,
                false)
        }
    }

    override fun showProgressDialog() {
        // Builds the toolbar with the argument title on the attached host, and does nothing if no
        // host is attached.
        this.getAttachedHost()?.let { host ->
            ToolbarBuilder(host)
                .setActivity(host)
                .setTitle(toolbarTitle)
                .inflateToolbar()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onDeviceSwitched(
        device: Element,
        isChecked: Boolean
    ) {
        // Each event flips the device's membership in shortcutsToWakeUp. When switching on, this
        // happens only for battery devices; when switching off, it happens for any device.
        // Example: battery device a goes on with an empty list, giving ["a"], then off, giving [].
        if (isChecked) {
            if (device is DeviceModel && device.deviceInfoModel.battery.hasBattery) {
                if (!newExperienceModelHelper.shortcutsToWakeUp.contains(device.id)) {
                    newExperienceModelHelper.shortcutsToWakeUp.add(device.id)
                } else {
                    newExperienceModelHelper.shortcutsToWakeUp.remove(device.id)
                }
            }
            selectedIds.add(device.id)
            pendingIds.remove(device.id)
        } else {
            if (!newExperienceModelHelper.shortcutsToWakeUp.contains(device.id)) {
                newExperienceModelHelper.shortcutsToWakeUp.add(device.id)
            } else {
                newExperienceModelHelper.shortcutsToWakeUp.remove(device.id)
            }
            pendingIds.add(device.id)
            selectedIds.remove(device.id)
        }
    }

    companion object {
        /**
         * Stores the four values under the keys that initViews reads back; the Bundle is sized for
         * exactly those four entries.
         */
        fun newInstance(
            newExperienceModelHelper: NewExperienceModelHelper,
            toolbarTitle: String,
            screen: String,
            fromSummary: Boolean
        ): NewExperienceFragment {
            return NewExperienceFragment()
                .apply {
                    arguments = Bundle(4)
                        .apply {
                            putParcelable(
                                "NEW_EXPERIENCE",
                                newExperienceModelHelper)
                            putString(
                                "TOOLBAR_TITLE",
                                toolbarTitle)
                            putString(
                                "SCREEN",
                                screen)
                            putBoolean(
                                "FROM_SUMMARY",
                                fromSummary)
                        }
                }
        }
    }
}
