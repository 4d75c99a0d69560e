/*
 * Lets the user pick the devices that take part in an experience, as one step of a multi-screen
 * flow chosen by the SCREEN argument string. initViews reads the arguments and loads the
 * installation's elements from Realm, then applyPendingChanges builds a filtered, grouped device
 * list for that screen and hides devices already held in related selection lists. Each toggle the
 * adapter reports becomes a DeviceChangesModelHelper. Outside summary mode it is written straight
 * into the shared NewExperienceModelHelper, and the next button validates the selection and
 * replaces this fragment with the next step or a summary. In summary mode toggles go into pending
 * lists, which the next button merges into the model before popping back.
 */
package app.experience

import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.CustomEvent
import app.database.InstallationRepository
import app.device.ui.ExperienceStateView
import app.elements.group.DeviceFilter
import app.elements.group.DisplayItemMapper
import app.elements.group.ElementGrouper
import app.elements.group.ElementType
import app.elements.group.ElementsFilter
import app.elements.group.TypeFilter
import app.ui.adapter.ElementAdapter
import app.ui.adapter.ElementListener
import app.elements.group.ElementGroupItem
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.ThermostatMode
import com.selranex.walia.data.model.DeviceChangesModelHelper
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.data.model.InstallationElements
import com.selranex.walia.data.model.NewExperienceModelHelper
import io.realm.Realm
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_image_header_and_list.*

class SelectExperienceDevicesFragment : HiltInjectedFragmentH(),
        ElementListener,
        ToolbarBuilder.ToolbarListener,
        DeviceTroubleshootingFragment.BackRequestListener{

    // Supplies the installation id that initViews uses to load elements; its view is detached in
    // onStop.
    @Inject lateinit var presenter: ExperienceStateView<ErrorView, SessionStore>

    // Loaded once in initViews and used as the source for every grouping in refreshDeviceList, so
    // it must be set before applyPendingChanges runs.
    private lateinit var installationsElements: InstallationElements
    // When true, toggles are buffered in the pending lists instead of changing the model, and the
    // next button commits them and pops back instead of moving forward.
    private var fromSummary: Boolean = false
    // Besides titling the toolbar, its text is compared against localized strings in
    // showExperienceSummary to choose which summary screen opens.
    private var toolbarTitle: String = ""
    private var drawableSrc: Int = R.drawable.custom_image
    private var imageText: String = ""
    // Key that drives the device filter, which model list a toggle edits, the validation rule and
    // the next step; any unrecognised value falls into the custom-list branches.
    private var screen: String = ""
    // Changes collected while editing from the summary; applied when the next button is pressed
    private var pendingCustomChanges: ArrayList<DeviceChangesModelHelper> = arrayListOf()
    // Device ids deselected in summary mode; they are removed from devicesInCustomList after the
    // pending additions are merged.
    private var pendingCustomIds: ArrayList<String> = arrayListOf()
    // Dimmer selections made in summary mode on the GOOD_MORNING_EXPERIENCE_DIMMER screen, merged
    // into dimmerDevicesInGoodMorning on next.
    private var pendingGoodMorningDimmerChanges: ArrayList<DeviceChangesModelHelper> = arrayListOf()
    private var pendingGoodMorningDimmerIds: ArrayList<String> = arrayListOf()
    // Blind or slats selections made in summary mode on the dimmer screen, merged into
    // blindDevicesInGoodMorning on next.
    private var pendingGoodMorningBlindChanges: ArrayList<DeviceChangesModelHelper> = arrayListOf()
    // Deselected ids for the dimmer screen in summary mode, applied against
    // blindDevicesInGoodMorning; each deselection is also added to pendingGoodMorningDimmerIds.
    private var pendingGoodMorningIds: ArrayList<String> = arrayListOf()
    private var pendingSwitchOnChanges: ArrayList<DeviceChangesModelHelper> = arrayListOf()
    private var pendingSwitchOnIds: ArrayList<String> = arrayListOf()
    private var pendingSwitchOffChanges: ArrayList<DeviceChangesModelHelper> = arrayListOf()
    private var pendingSwitchOffIds: ArrayList<String> = arrayListOf()
    private var pendingCourtesyOnChanges: ArrayList<DeviceChangesModelHelper> = arrayListOf()
    private var pendingCourtesyOnIds: ArrayList<String> = arrayListOf()
    // Rows shown by the adapter: group headers plus devices. refreshDeviceList rebuilds it, and
    // removeDevicesFromList and updateEmptyState prune it, each followed by an adapter refresh.
    private var experienceElements: ArrayList<Element> = arrayListOf()
    // One adapter per fragment; refreshDeviceList clears it before setting the new items, so
    // repeated refreshes do not stack rows.
    private var deviceAdapter: ElementAdapter = ElementAdapter()

    companion object Factory {
        // Packs every setting into the arguments under string keys that initViews reads back by
        // the same names, so a renamed key must change in both places.
        fun newInstance(newExperienceModelHelper: NewExperienceModelHelper, fromSummary: Boolean, toolbarTitle: String, imageText: String, drawableSrc: Int, screen: String, fromTroubleshooting: Boolean = false ): SelectExperienceDevicesFragment {
            val fragment = SelectExperienceDevicesFragment()
            val args = Bundle(6)
            args.putParcelable("NEW_EXPERIENCE", newExperienceModelHelper)
            args.putBoolean("FROM_SUMMARY", fromSummary)
            args.putString("TOOLBAR_TITLE", toolbarTitle)
            args.putString("IMAGE_TEXT", imageText)
            args.putInt("DRAWABLE_SRC", drawableSrc)
            args.putString("SCREEN", screen)
            // Defaults to false for callers that omit it; initViews copies it into
            // troubleshootingActive after the list is built.
            args.putBoolean("FROM_TROUBLESHOOTING",fromTroubleshooting)
            fragment.arguments = args
            return fragment
        }
    }

    // Shared selection model for the whole flow; it is read from the arguments in initViews and
    // handed on to each following screen and summary.
    private lateinit var newExperienceModelHelper: NewExperienceModelHelper

    // Used only by the dimmer screen's next button; it checks dimmers alone, so choosing only
    // blinds still shows the warning and stays on this screen.
    private fun checkDimmerDevicesPresent(): Boolean {
        if(newExperienceModelHelper.dimmerDevicesInGoodMorning.size == 0) {
            showWarning(getString(R.string.experience_good_morning_at_least_one_dimmer))
            return false
        }
        return true
    }

    // Returns false after showing a warning when the list required by the current screen is empty;
    // the caller then stays on this screen.
    private fun checkDeviceSelection(): Boolean {
        when(screen) {
            "SWEET_DREAMS_SWITCHED_ON" -> {
                // The switched-on and switched-off steps accept an empty selection, so the user
                // can move on without choosing any device.
                return true
            }
            "GOOD_MORNING_EXPERIENCE_DIMMER" -> {
                if(newExperienceModelHelper.dimmerDevicesInGoodMorning.size <= 0) {
                    showWarning(getString(R.string.experiences_validate_mandatory_device_selection))
                    return false
                }
            }
            "SWEET_DREAMS_SWITCHED_OFF" -> {
                return true
            }
            "SWEET_DREAMS_COURTESY_ON" -> {
                if(newExperienceModelHelper.devicesInCourtesyOnList.size == 0) {
                    showWarning(getString(R.string.experiences_validate_mandatory_device_selection))
                    return false
                }
            }
            else -> {
                // Covers CUSTOM_EXPERIENCE and every other screen string; for example, with
                // devicesInCustomList empty, size 0 is not above 0, so the warning is shown and
                // false is returned.
                if(newExperienceModelHelper.devicesInCustomList.size <= 0) {
                    showWarning(getString(R.string.experiences_validate_mandatory_device_selection))
                    return false
                }
            }
        }
        return true
    }

    // Every filter accepts only READY or SLEEPING devices.
    // An unknown screen gets a default DeviceFilter.
    private fun createDeviceFilter(screen: String): DeviceFilter {
        // Only the device types differ per screen; the matching branch returns directly, so
        // nothing runs after the when.
        when (screen) {
            "CUSTOM_EXPERIENCE" -> {
                // Thermostats are offered only here, which is why the custom branch of
                // onDeviceToggled also fills in a thermostat mode.
                return DeviceFilter(
                        typeFilters = arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.SOCKET), TypeFilter(DeviceInfoModel.DeviceType.MULTILEVEL), TypeFilter(DeviceInfoModel.DeviceType.SWITCH),TypeFilter(DeviceInfoModel.DeviceType.THERMOSTAT)),
                        statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)
                )
            }
            "GOOD_MORNING_EXPERIENCE_DEVICES" -> {
                return DeviceFilter(
                        typeFilters = arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.SOCKET), TypeFilter(DeviceInfoModel.DeviceType.SWITCH)),
                        statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)
                )
            }
            "GOOD_MORNING_EXPERIENCE_DIMMER" -> {
                // Only multilevel devices are listed here; onDeviceToggled then sorts each
                // selection into the dimmer or blind list by its subtype.
                return DeviceFilter(
                        typeFilters = arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.MULTILEVEL)),
                        statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)
                )
            }
            "SWEET_DREAMS_COURTESY_ON" -> {
                // Only sockets with a beacon config are offered for courtesy light.
                return DeviceFilter(
                        typeFilters = arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.SOCKET)),
                        statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING),
                        beacon = true
                )
            }
            "SWEET_DREAMS_SWITCHED_ON",
            "SWEET_DREAMS_SWITCHED_OFF"-> {
                // Both night steps share one filter; multilevel devices come with a subtype list
                // holding only DEFAULT, while switches and sockets have no subtype list.
                return DeviceFilter(
                        typeFilters = arrayListOf(TypeFilter(DeviceInfoModel.DeviceType.SWITCH), TypeFilter(DeviceInfoModel.DeviceType.SOCKET), TypeFilter(DeviceInfoModel.DeviceType.MULTILEVEL,
                                arrayListOf(DeviceInfoModel.DeviceSubtype.DEFAULT))),
                        statuses = arrayListOf(DeviceInfoModel.DeviceStatus.READY, DeviceInfoModel.DeviceStatus.SLEEPING)
                )
            }
            else -> {
                // A DeviceFilter built with its defaults; refreshDeviceList never reaches this for
                // an unknown screen, because it builds no groups in that case.
                return DeviceFilter()
            }
        }
    }

    // Last Sweet Dreams step, reached from the switched-off screen, with fromSummary false so
    // toggles change the model directly.
    private fun showCourtesyOnDevices() {
        // Replaces this fragment in the menu container under the same tag used by every device
        // step of the flow.
        replaceFragment(R.id.menu_fragment_container,
                newInstance(
                        newExperienceModelHelper,
                        fromSummary = false,
                        toolbarTitle = getString(R.string.experience_sweet_dreams),
                        imageText = getString(R.string.experience_switched_on_devices_courtesy_on),
                        drawableSrc = R.drawable.sweetdreams_image,
                        screen = "SWEET_DREAMS_COURTESY_ON"),
                "CreateExperienceSelectDevicesFragment")
    }

    // Second Sweet Dreams step, opened after the switched-on list has been validated.
    private fun showSwitchedOffDevices() {
        replaceFragment(R.id.menu_fragment_container,
                newInstance(
                        newExperienceModelHelper,
                        fromSummary = false,
                        toolbarTitle = getString(R.string.experience_sweet_dreams),
                        imageText = getString(R.string.experience_sweet_dreams_devices_off),
                        drawableSrc = R.drawable.sweetdreams_image,
                        screen = "SWEET_DREAMS_SWITCHED_OFF"),
                "CreateExperienceSelectDevicesFragment")
    }

    // Second Good Morning step, opened only when at least one dimmer has been chosen.
    private fun showGoodMorningDevices() {
        replaceFragment(R.id.menu_fragment_container,
                newInstance(
                        newExperienceModelHelper,
                        fromSummary = false,
                        toolbarTitle = getString(R.string.experience_good_morning),
                        imageText = getString(R.string.experience_good_morning_any_device),
                        drawableSrc = R.drawable.goodmorning_image,
                        screen = "GOOD_MORNING_EXPERIENCE_DEVICES"),
                "CreateExperienceSelectDevicesFragment")
    }

    // Ends the device steps by opening the summary that matches the flow; every summary is typed
    // as DeviceTroubleshootingFragment so one replace call serves all three.
    private fun showExperienceSummary()
    {
        var fragment: DeviceTroubleshootingFragment
        var fragTag: String

        // Matching by displayed title means this depends on the title text passed to newInstance
        // equalling one of these resource strings.
        when (toolbarTitle) {
            getString(R.string.experience_custom) -> {
                // Only the custom summary receives the troubleshooting flag that initViews set
                // from the arguments.
                fragment = CreateExperienceFragment.newInstance(fromSummary = false, newExperienceModelHelper = newExperienceModelHelper, fromTroubleshoot = troubleshootingActive)
                fragTag = "CreateCustomExperienceSummaryFragment"
            }

            getString(R.string.experience_good_morning) -> {
                fragment = GoodMorningExperienceFragment.newInstance(fromSummary = false, newExperienceModelHelper = newExperienceModelHelper)
                fragTag = "CreateGoodMorningExperienceSummaryFragment"
            }

            getString(R.string.experience_sweet_dreams) -> {
                fragment = SweetDreamsSummaryFragment.newInstanceFromModel(fromDevices = false, newExperienceModelHelper = newExperienceModelHelper)
                fragTag = "CreateSweetDreamsExperienceSummaryFragment"
            } else -> {
            // With a title that matches none of the three strings, the method returns and the next
            // button leaves the user on this screen.
            return
            }
        }

        replaceFragment(R.id.menu_fragment_container, fragment, fragTag)
    }

    // Drops from the shown rows every element whose id appears as a deviceId in the given list,
    // which hides devices already chosen for a related list.
    private fun removeDevicesFromList(list: ArrayList<DeviceChangesModelHelper>) {
        val tmpElementsList = arrayListOf<Element>()
        // The loop walks a copy so that removing from experienceElements does not disturb the
        // iteration.
        tmpElementsList.addAll(experienceElements)

        for (element in tmpElementsList) {
            list
                    .asSequence()
                    .filter { element.id == it.deviceId }
                    .forEach { experienceElements.remove(element) }
        }

        // Rows were removed at arbitrary positions, so the adapter is told that the whole data set
        // changed.
        deviceAdapter.notifyDataSetChanged()
    }

    // Removes group headers left with no devices beneath them, then shows the "no devices" text
    // when only headers, or nothing at all, remain.
    private fun updateEmptyState() {
        val tmpElementsList = arrayListOf<Element>()
        experienceElements.
                asSequence().
                mapTo(tmpElementsList) { it }
        var count = 0;

        if (tmpElementsList.size > 0)
        {
            for (element: Element in tmpElementsList)
            {
                // For example, rows [H1, D1, H2, H3, D2, H4] lose H2, whose next row is H3, and
                // H4, the last row, leaving [H1, D1, H3, D2].
                if(  (element is HeaderDeviceModel && count < tmpElementsList.size - 1 && tmpElementsList[count + 1] is HeaderDeviceModel) ||
                        (count == tmpElementsList.size - 1 && element is HeaderDeviceModel )){
                    // Indexes into the unchanged copy, so removals from experienceElements do not
                    // shift the positions being tested.
                    experienceElements.remove(tmpElementsList.get(count))
                }
                count++
            }
        }

        deviceAdapter.notifyDataSetChanged()

        // Stays true for an empty list too, so an empty screen also gets the "no devices" text.
        var isOnlyHeader = true

        for (element : Element in experienceElements)
        {
            if (element !is HeaderDeviceModel) {
                isOnlyHeader = false;
            }
        }

        if(isOnlyHeader){
            selectExperienceDevicesList.visibility = View.GONE
            tv_no_devices.visibility = View.VISIBLE
        }
        else{
            tv_no_devices.visibility = View.GONE
            selectExperienceDevicesList.visibility = View.VISIBLE
        }

    }

    // Removes only the first entry whose deviceId matches; a device added twice keeps its second
    // entry.
    private fun removeDeviceFromList(deviceId: String, list: ArrayList<DeviceChangesModelHelper>)
    {
        val tmpItensList : ArrayList<DeviceChangesModelHelper> = arrayListOf()

        // Copies the list so removing from the original cannot disturb the loop.
        list.asSequence().mapTo(tmpItensList) { it }

        for (item in tmpItensList) {
            // Stops after one removal, so each call removes at most one entry.
            if (deviceId == item.deviceId) {
                list.remove(item)
                break
            }
        }
    }

    // Rebuilds the shown rows for the current screen from the installation's elements, then leaves
    // out the devices already present in the given selection list.
    private fun refreshDeviceList(list: ArrayList<DeviceChangesModelHelper>)
    {
        experienceElements.clear()
        // The layout manager and adapter are set again on every refresh, so this also works as the
        // list's first setup.
        selectExperienceDevicesList.layoutManager = LinearLayoutManager(context)
        selectExperienceDevicesList.adapter = deviceAdapter

        if (deviceAdapter.itemCount > 0) deviceAdapter.clear()
        // An unknown screen yields no groups and therefore an empty list.
        val groupedElements : ArrayList<ElementGroupItem> = when(screen){
            "GOOD_MORNING_EXPERIENCE_DEVICES" -> {
                // Passes null where the other screens pass a zone list, so this step ignores the
                // model's roomId.
                ElementGrouper.buildGroups(context, installationsElements, filters = arrayListOf(ElementsFilter(ElementType.DEVICE, null, createDeviceFilter(screen))))
            }
            "CUSTOM_EXPERIENCE", "SWEET_DREAMS_SWITCHED_ON",
            "GOOD_MORNING_EXPERIENCE_DIMMER",
            "SWEET_DREAMS_SWITCHED_OFF",
            "SWEET_DREAMS_COURTESY_ON" -> {
                // Wraps roomId in a one-item list; when roomId is null, null is passed just as in
                // the branch above.
                val zoneId = newExperienceModelHelper.roomId?.let { arrayListOf(it) }
                ElementGrouper.buildGroups(context, installationsElements, filters = arrayListOf(ElementsFilter(ElementType.DEVICE, zoneId, createDeviceFilter(screen))))
            }
            else -> {
                arrayListOf()
            }
        }
        // Flattens the groups into display rows, which are headers and devices in the order the
        // grouper produced.
        val displayItems: ArrayList<Element> = DisplayItemMapper.toElements(groupedElements)

        experienceElements.addAll(displayItems)

        val tmpElementsList : ArrayList<Element> = arrayListOf()

        // Snapshot for the loop below so that removals leave the iteration intact.
        experienceElements.asSequence().mapTo(tmpElementsList) { it }

        // Go through the list and identify the devices from the model list
        for (element in tmpElementsList) {
            list
                    .asSequence()
                    .filter {
                        // Unlike removeDevicesFromList, only DeviceModel rows are tested here, so
                        // a header can never match a deviceId.
                        element is DeviceModel && element.id == it.deviceId
                    }
                    .forEach {
                        experienceElements.remove(element)
                    }
        }

        // In summary mode the view named adapter_no_interaction is hidden.
        if(fromSummary)
            adapter_no_interaction.visibility = View.GONE

        // The screen string is handed to the adapter, which passes it back in onDeviceToggled.
        deviceAdapter.setItems(experienceElements, this, screen)
    }

    // Installs the single handler that either moves the flow forward or, in summary mode, commits
    // the buffered toggles and returns.
    private fun setupNextButton() {
        next_button.setOnClickListener{
            // Forward navigation: each screen runs its own check before opening the next step.
            if (!fromSummary)
            {
                when(screen)
                {
                    "SWEET_DREAMS_SWITCHED_ON" -> {
                        // checkDeviceSelection always returns true for this screen, so the
                        // switched-off step always opens.
                        if(checkDeviceSelection())
                            showSwitchedOffDevices()
                    }
                    "SWEET_DREAMS_SWITCHED_OFF" -> {
                        // Moves on with no check, so an empty switched-off list is allowed.
                        showCourtesyOnDevices()
                    }
                    "GOOD_MORNING_EXPERIENCE_DIMMER" -> {
                        // The dimmer step checks dimmers only, using its own warning text.
                        if(checkDimmerDevicesPresent())
                            showGoodMorningDevices()
                    }
                    "SWEET_DREAMS_COURTESY_ON" -> {
                        // Courtesy lights are required before the Sweet Dreams summary opens.
                        if(checkDeviceSelection())
                            showExperienceSummary()
                    }
                    "GOOD_MORNING_EXPERIENCE_DEVICES" -> {
                        // The second Good Morning step opens the summary without any selection
                        // check.
                        showExperienceSummary()
                    }
                    else -> {
                        // The custom flow and any unknown screen need at least one device in
                        // devicesInCustomList.
                        if(checkDeviceSelection())
                            showExperienceSummary()
                    }
                }
            }
            else
            {
                // Summary mode: additions are merged first and removals applied afterwards, for
                // each screen.
                when(screen)
                {
                    "SWEET_DREAMS_SWITCHED_ON" -> {
                        //Add changes

                        for(changeHelper: DeviceChangesModelHelper in pendingSwitchOnChanges)
                        {
                            // Because additions come first, a device selected then deselected in
                            // one visit is added and then removed again, ending up absent.
                            newExperienceModelHelper.devicesInSwitchOnList.add(changeHelper)
                        }

                        //Remove Pending deleted devices
                        for (deviceId: String in pendingSwitchOnIds)
                        {
                            // Each id removes at most one matching entry, as removeDeviceFromList
                            // stops at the first match.
                            removeDeviceFromList(deviceId, newExperienceModelHelper.devicesInSwitchOnList)
                        }
                    }
                    "GOOD_MORNING_EXPERIENCE_DIMMER" -> {
                        //Add changes
                        for(changeHelper: DeviceChangesModelHelper in pendingGoodMorningDimmerChanges)
                        {
                            newExperienceModelHelper.dimmerDevicesInGoodMorning.add(changeHelper)
                        }

                        //Remove Pending deleted devices
                        for (deviceId: String in pendingGoodMorningDimmerIds)
                        {
                            // Deselection ids are applied to the dimmer list here and to the blind
                            // list below, since a deselected device may sit in either one.
                            removeDeviceFromList(deviceId, newExperienceModelHelper.dimmerDevicesInGoodMorning)
                        }

                        //Add changes
                        for(changeHelper: DeviceChangesModelHelper in pendingGoodMorningBlindChanges)
                        {
                            newExperienceModelHelper.blindDevicesInGoodMorning.add(changeHelper)
                        }

                        //Remove Pending deleted devices
                        for (deviceId: String in pendingGoodMorningIds)
                        {
                            removeDeviceFromList(deviceId, newExperienceModelHelper.blindDevicesInGoodMorning)
                        }
                    }
                    "SWEET_DREAMS_SWITCHED_OFF" -> {
                        //Add changes
                        for(changeHelper: DeviceChangesModelHelper in pendingSwitchOffChanges)
                        {
                            newExperienceModelHelper.devicesInSwitchOffList.add(changeHelper)
                        }

                        //Remove Pending deleted devices
                        for (deviceId: String in pendingSwitchOffIds)
                        {
                            removeDeviceFromList(deviceId, newExperienceModelHelper.devicesInSwitchOffList)
                        }
                    }
                    "SWEET_DREAMS_COURTESY_ON" -> {
                        //Add changes
                        for(changeHelper: DeviceChangesModelHelper in pendingCourtesyOnChanges)
                        {
                            newExperienceModelHelper.devicesInCourtesyOnList.add(changeHelper)
                        }

                        //Remove Pending deleted devices
                        for (deviceId: String in pendingCourtesyOnIds)
                        {
                            removeDeviceFromList(deviceId, newExperienceModelHelper.devicesInCourtesyOnList)
                        }
                    }
                    "CUSTOM_EXPERIENCE", "GOOD_MORNING_EXPERIENCE_DEVICES" -> {
                        //Add changes
                        for(changeHelper: DeviceChangesModelHelper in pendingCustomChanges)
                        {
                            newExperienceModelHelper.devicesInCustomList.add(changeHelper)
                        }

                        //Remove Pending deleted devices
                        for (deviceId: String in pendingCustomIds)
                        {
                            removeDeviceFromList(deviceId, newExperienceModelHelper.devicesInCustomList)
                        }
                    }
                }
                // Every screen pops back one entry after the merge; a screen without a branch
                // above just pops.
                popBackStackCount(1)
            }
        }
    }

    // Chooses which selection list to refresh the rows against and which related lists to hide,
    // then prunes empty headers.
    private fun applyPendingChanges()
    {
        when(screen)
        {
            "GOOD_MORNING_EXPERIENCE_DEVICES" -> {
                // The second Good Morning step keeps its choices in devicesInCustomList and hides
                // devices already taken as dimmers or blinds.
                refreshDeviceList(newExperienceModelHelper.devicesInCustomList)

                removeDevicesFromList(newExperienceModelHelper.dimmerDevicesInGoodMorning)

                removeDevicesFromList(newExperienceModelHelper.blindDevicesInGoodMorning)
            }
            "SWEET_DREAMS_SWITCHED_ON" -> {
                refreshDeviceList(newExperienceModelHelper.devicesInSwitchOnList)

                // Devices already chosen to be switched off are hidden from the switched-on list.
                removeDevicesFromList(newExperienceModelHelper.devicesInSwitchOffList)

                //Remove highlighted devices in other categories
                if (!fromSummary)
                {
                    // Starting the night flow afresh resets the later steps, so choices from an
                    // earlier pass do not linger.
                    newExperienceModelHelper.devicesInSwitchOffList.clear()
                    newExperienceModelHelper.devicesInCourtesyOnList.clear()
                }
            }
            "GOOD_MORNING_EXPERIENCE_DIMMER" -> {
                // Dimmers and blinds are both chosen on this screen, so both lists are joined to
                // rebuild its rows.
                val joinedList : ArrayList<DeviceChangesModelHelper> = arrayListOf()

                for(item in newExperienceModelHelper.dimmerDevicesInGoodMorning) joinedList.add(item)
                for(item in newExperienceModelHelper.blindDevicesInGoodMorning) joinedList.add(item)

                refreshDeviceList(joinedList)
                // Hides devices already taken in the second Good Morning step.
                removeDevicesFromList(newExperienceModelHelper.devicesInCustomList)
            }
            "SWEET_DREAMS_SWITCHED_OFF" -> {
                refreshDeviceList(newExperienceModelHelper.devicesInSwitchOffList)

                // Devices chosen to be switched on are hidden, so one device cannot be both on and
                // off.
                removeDevicesFromList(newExperienceModelHelper.devicesInSwitchOnList)

                //Remove highlighted devices in other categories
                if (!fromSummary)
                    // Courtesy choices are reset when this step is entered outside summary mode,
                    // since the courtesy step follows.
                    newExperienceModelHelper.devicesInCourtesyOnList.clear()
            }
            "SWEET_DREAMS_COURTESY_ON" -> {
                refreshDeviceList(newExperienceModelHelper.devicesInCourtesyOnList)
            }
            else -> {
                // Custom and unknown screens refresh against devicesInCustomList.
                refreshDeviceList(newExperienceModelHelper.devicesInCustomList)
            }
        }

        // Runs after every branch so that headers emptied by the removals above are pruned.
        updateEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showEmptyState()

        // The click handler reads screen and fromSummary when clicked, so it does not depend on
        // initViews having run first.
        setupNextButton()

        custom_image_header.text = imageText
    }

    // Turns an adapter toggle into a DeviceChangesModelHelper carrying preset level and state
    // values for the screen, or records a deselection, either in the model or in the pending
    // lists.
    override fun onDeviceToggled(device: DeviceModel, selected: Boolean, screen: String) {
        when(screen){
            "SWEET_DREAMS_SWITCHED_ON" -> {
                if(selected) {
                    device.selectedToExperience = true
                    val changedDevice = DeviceChangesModelHelper()
                    changedDevice.deviceId = device.id
                    // Switched-on devices are stored at level 50 with state true.
                    changedDevice.level = 50
                    changedDevice.state = true
                    changedDevice.headerName = device.header
                    changedDevice.deviceType = device.deviceInfoModel.type
                    changedDevice.deviceSubType = device.deviceInfoModel.subtype
                    if (!fromSummary)
                        newExperienceModelHelper.devicesInSwitchOnList.add(changedDevice)
                    else
                        pendingSwitchOnChanges.add(changedDevice)
                }
                else {
                    device.selectedToExperience = false
                    if (!fromSummary)
                        // Outside summary mode a deselection removes the first matching entry from
                        // the model at once.
                        removeDeviceFromList(device.id,newExperienceModelHelper.devicesInSwitchOnList)
                    else
                        pendingSwitchOnIds.add(device.id)

                }
            }
            "SWEET_DREAMS_SWITCHED_OFF" -> {
                if(selected) {
                    device.selectedToExperience = true
                    val changedDevice = DeviceChangesModelHelper()
                    changedDevice.deviceId = device.id
                    changedDevice.state = false
                    changedDevice.headerName = device.header
                    changedDevice.deviceType = device.deviceInfoModel.type
                    changedDevice.deviceSubType = device.deviceInfoModel.subtype
                    if (!fromSummary)
                        newExperienceModelHelper.devicesInSwitchOffList.add(changedDevice)
                    else
                        pendingSwitchOffChanges.add(changedDevice)
                }
                else {
                    device.selectedToExperience = false
                    if (!fromSummary)
                        removeDeviceFromList(device.id,newExperienceModelHelper.devicesInSwitchOffList)
                    else
                        pendingSwitchOffIds.add(device.id)
                }
            }
            "SWEET_DREAMS_COURTESY_ON" -> {
                if(selected) {
                    device.selectedToExperience = true
                    val changedDevice = DeviceChangesModelHelper()
                    changedDevice.deviceId = device.id
                    // Courtesy lights are stored at level 25 with state true.
                    changedDevice.level = 25
                    changedDevice.state = true
                    changedDevice.headerName = device.header
                    changedDevice.deviceType = device.deviceInfoModel.type
                    changedDevice.deviceSubType = device.deviceInfoModel.subtype
                    if (!fromSummary)
                        newExperienceModelHelper.devicesInCourtesyOnList.add(changedDevice)
                    else
                        pendingCourtesyOnChanges.add(changedDevice)
                }
                else {
                    device.selectedToExperience = false
                    if (!fromSummary)
                        removeDeviceFromList(device.id,newExperienceModelHelper.devicesInCourtesyOnList)
                    else
                        pendingCourtesyOnIds.add(device.id)
                }
            }
            "GOOD_MORNING_EXPERIENCE_DIMMER" -> {
                if(selected) {
                    device.selectedToExperience = true
                    val changedDevice = DeviceChangesModelHelper()
                    // Multilevel devices with the default subtype are treated as dimmers: level
                    // 100, state true and ramp 20.
                    if(device.deviceInfoModel.type == "multilevel" &&
                            device.deviceInfoModel.subtype == "default") {
                        changedDevice.deviceId = device.id
                        changedDevice.level = 100
                        changedDevice.state = true
                        changedDevice.ramp = 20
                        changedDevice.headerName = device.header
                        changedDevice.deviceType = device.deviceInfoModel.type
                        changedDevice.deviceSubType = device.deviceInfoModel.subtype
                        if (!fromSummary)
                            newExperienceModelHelper.dimmerDevicesInGoodMorning.add(changedDevice)
                        else
                            pendingGoodMorningDimmerChanges.add(changedDevice)
                    } else if((device.deviceInfoModel.type == "multilevel" &&
                                    device.deviceInfoModel.subtype == "blinds") ||
                            device.deviceInfoModel.subtype == "slats") {
                        // Multilevel blinds, and any device whose subtype is slats, go to the
                        // blind list at level 75.
                        changedDevice.deviceId = device.id
                        changedDevice.level = 75
                        changedDevice.state = true
                        changedDevice.headerName = device.header
                        changedDevice.deviceType = device.deviceInfoModel.type
                        changedDevice.deviceSubType = device.deviceInfoModel.subtype
                        if (!fromSummary)
                            newExperienceModelHelper.blindDevicesInGoodMorning.add(changedDevice)
                        else
                            pendingGoodMorningBlindChanges.add(changedDevice)
                    }
                }
                else {
                    device.selectedToExperience = false
                    if (!fromSummary) {
                        // The id is removed from both lists, as the device could be a dimmer or a
                        // blind.
                        removeDeviceFromList(device.id,newExperienceModelHelper.dimmerDevicesInGoodMorning)
                        removeDeviceFromList(device.id,newExperienceModelHelper.blindDevicesInGoodMorning)
                    }
                    else {
                        // In summary mode one deselection queues removal from both the blind and
                        // the dimmer lists.
                        pendingGoodMorningIds.add(device.id)
                        pendingGoodMorningDimmerIds.add(device.id)
                    }
                }
            }
            else -> {
                // Custom screen and any unknown screen: level 100, state true, stored in
                // devicesInCustomList.
                if(selected) {
                    device.selectedToExperience = true
                    val changedDevice = DeviceChangesModelHelper()
                    changedDevice.deviceId = device.id
                    changedDevice.level = 100
                    changedDevice.state = true
                    changedDevice.headerName = device.header
                    changedDevice.deviceType = device.deviceInfoModel.type
                    changedDevice.deviceSubType = device.deviceInfoModel.subtype
                    // Asks the thermostat's default for the mode found by the OFF label and stores
                    // its label, falling back to "heat" when the thermostat, default or mode is
                    // null.
                    changedDevice.thermostatMode = device.thermostat?.default?.getModeById(ThermostatMode.OFF.label)?.label ?: "heat"
                    if (!fromSummary)
                        newExperienceModelHelper.devicesInCustomList.add(changedDevice)
                    else
                        pendingCustomChanges.add(changedDevice)
                }
                else {
                    // Outside summary mode the device is unmarked and removed at once; in summary
                    // mode only the id is queued.
                    if (!fromSummary) {
                        device.selectedToExperience = false
                        removeDeviceFromList(device.id,newExperienceModelHelper.devicesInCustomList)
                    }
                    else
                        pendingCustomIds.add(device.id)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image_header_and_list, container, false)
    }

    // Builds the toolbar with the screen title and a cancel text that goes through the same back
    // handling as the system back request.
    override fun showProgressDialog() {
        getAttachedHost()
                ?.let {
                    ToolbarBuilder(it)
                            .setActivity(it)
                            .setTitle(toolbarTitle)
                            .setLeftText(getString(R.string.general_cancel))
                            .setListener(this)
                            .inflateToolbar()
                }
    }

    // The cancel text behaves exactly like a back request.
    override fun onLeftTextClicked() {
        onBackRequested2()
    }

    override fun onRightTextClicked() {

    }

    // In summary mode, back pops one entry without merging the pending lists, so edits made there
    // are dropped.
    override fun onBackRequested2() {
        if(fromSummary){
            popBackStackCount(1)
        }else{
            // Picks the analytics event for the cancel dialog by flow; an unknown screen sends an
            // empty event name.
            val event = when(screen){
                "CUSTOM_EXPERIENCE"->"experience_custom_create_aborted_select_devices"
                "GOOD_MORNING_EXPERIENCE_DEVICES"->"experience_good_morning_create_aborted_select_devices"
                "SWEET_DREAMS_SWITCHED_ON"->"experience_sweet_dreams_create_aborted_select_devices"
                "GOOD_MORNING_EXPERIENCE_DIMMER"->"experience_good_morning_create_aborted_select_devices"
                "SWEET_DREAMS_SWITCHED_OFF"->"experience_sweet_dreams_create_aborted_select_devices"
                "SWEET_DREAMS_COURTESY_ON"->"experience_sweet_dreams_create_aborted_select_devices"
                else->""
            }
            showCancelDialog(CustomEvent(event))
        }
    }

    override fun onStop() {
        super.onStop()
        // Detached on every stop, so the presenter holds no view while the fragment is stopped.
        presenter.detachView()
    }

    // Reads the arguments, loads the installation's elements and builds the list; it touches
    // views, so they must already exist when it runs.
    override fun initViews() {
        // The default Realm instance is used to read the elements of the presenter's installation.
        val realm: Realm = Realm.getDefaultInstance()
        installationsElements = InstallationRepository(realm).getInstallationElements(presenter.getInstallationId())
        // Casting null to a non-null type throws, so a missing NEW_EXPERIENCE, TOOLBAR_TITLE,
        // IMAGE_TEXT or SCREEN argument makes this fail.
        newExperienceModelHelper = arguments?.get("NEW_EXPERIENCE") as NewExperienceModelHelper
        toolbarTitle = arguments?.get("TOOLBAR_TITLE") as String
        imageText = arguments?.get("IMAGE_TEXT") as String
        // getBoolean yields false when the key is absent, so this cast only fails when there are
        // no arguments at all.
        fromSummary = arguments?.getBoolean("FROM_SUMMARY") as Boolean
        drawableSrc = arguments?.get("DRAWABLE_SRC") as Int
        screen = arguments?.get("SCREEN") as String

        // Shows the header image given by the DRAWABLE_SRC resource id.
        custom_image.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableSrc, null))

        if (fromSummary)
            // In summary mode the next button shows the accept text, since it commits the changes
            // instead of moving forward.
            next_button.text = getString(R.string.general_accept)

        // Needs screen, fromSummary, newExperienceModelHelper and installationsElements, so it has
        // to follow the assignments above.
        applyPendingChanges()
        // Set after the list is built; showExperienceSummary reads it only when the next button is
        // clicked.
        super.troubleshootingActive = arguments?.getBoolean("FROM_TROUBLESHOOTING")as Boolean
    }
}
