/*
 * Builds a screen of four horizontal option lists for creating something new: an add-device entry,
 * a custom experience, the predefined sweet dreams and good morning experiences, and five bulk
 * configuration types. Each time onStart runs, the four option lists are rebuilt from presenter
 * data, the adapters are cleared and refilled, and section titles are hidden for empty lists. A
 * change of connection mode reruns that same path. Taps come back through onExperienceSelected,
 * which logs an attempt, asks the presenter whether to go ahead, and then either replaces the menu
 * container with the matching next fragment or has the presenter show a message. The presenter is
 * attached in onViewCreated and detached in onDestroy, and the show overrides of the view
 * interface display dialogs or build the toolbar.
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import app.installation3.SessionStore
import app.ui.adapter.CreateExperienceAdapter
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.CreateNewElementModel
import com.selranex.walia.data.model.MassiveConfigsModel
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.BaseFragment
import app.dialog.AppDialogs
import ui.installation.InclusionInfoFragment
import javax.inject.Inject
import app.device.ui.MassiveConfigView
import app.ui.dialog.ToolbarBuilder

/**
 * Implements the adapter selection callback, so all four adapters report taps to
 * onExperienceSelected, and also implements the troubleshooting fragment's back-request callback.
 */
class CreateNewElementFragment : BaseFragment(),
    MassiveConfigMvpView,
    CreateExperienceAdapter.OnExperienceSelectedListener, DeviceTroubleshootingFragment.BackRequestListener {

    companion object {
        fun newInstance() = CreateNewElementFragment()
    }

    /**
     * Supplies the connection mode, counts and indexes for the option entries, the go-ahead check
     * for a tapped id and the fallback message. It is typed with this view interface and the
     * session store, and it is attached only between onViewCreated and onDestroy.
     */
    @Inject
    lateinit var presenter: MassiveConfigView<MassiveConfigMvpView, SessionStore>

    /**
     * There are four separately injected adapters of the same type, one per section. Each is
     * filled only by setupRecyclerViews and gets this fragment as its listener in initViews.
     */
    @Inject
    lateinit var createDeviceOptionsAdapter: CreateExperienceAdapter

    @Inject
    lateinit var createExperienceCustomAdapter: CreateExperienceAdapter

    @Inject
    lateinit var createExperiencePredefinedAdapter: CreateExperienceAdapter

    @Inject
    lateinit var massiveConfigsAdapter: CreateExperienceAdapter

    /**
     * Each of these is null until the first setupRecyclerViews run, and is replaced by a fresh
     * instance on every later run.
     */
    private var deviceOptionsLayoutManager: LinearLayoutManager? = null
    private var customLayoutManager: LinearLayoutManager? = null
    private var predefinedLayoutManager: LinearLayoutManager? = null
    private var massiveConfigsLayoutManager: LinearLayoutManager? = null

    /**
     * These hold the current contents of each section and are replaced as a whole in onStart.
     * setupRecyclerViews reads these fields, so they must be rebuilt before it runs.
     */
    private var deviceOptions = arrayListOf<CreateNewElementModel>()
    private var customOptions = arrayListOf<CreateNewElementModel>()
    private var predefinedOptions = arrayListOf<CreateNewElementModel>()
    private var massiveConfigOptions = arrayListOf<CreateNewElementModel>()


    /**
     * Returns the host context, which is null while the fragment is not attached.
     */
    override fun getViewContext(): Context? {
        return context
    }

    /**
     * Shows an untitled info dialog that has only an accept button and no listener. It then logs
     * the analytics event, but only when a context is available.
     */
    override fun showGoodMorningUnavailable() {

        AppDialogs.showInfoDialog(
            context = attachedHost,
            message = getString(R.string.experience_good_morning_unavailable),
            dialogActionListener = null,
            okText = getString(R.string.general_accept),
            title = null
        )

        context?.let {
            AnalyticsTracker.logEvent(
                context = it,
                customEvent = CustomEvent(
                    tag = "experience_good_morning_create_not_available"
                )
            )
        }

    }

    /**
     * Follows the same dialog-then-log sequence as the good morning case, using the sweet dreams
     * message and event tag.
     */
    override fun showSweetDreamsUnavailable() {

        AppDialogs.showInfoDialog(
            context = attachedHost,
            message = getString(R.string.experience_sweet_dreams_unavailable),
            dialogActionListener = null,
            okText = getString(R.string.general_accept),
            title = null
        )

        context?.let {
            AnalyticsTracker.logEvent(
                context = it,
                customEvent = CustomEvent(
                    tag = "experience_sweet_dreams_create_not_available"
                )
            )
        }

    }

    /**
     * Follows the same dialog-then-log sequence, using the custom experience message and event
     * tag.
     */
    override fun showCustomExperienceUnavailable() {

        AppDialogs.showInfoDialog(
            context = attachedHost,
            message = getString(R.string.experience_custom_unavailable),
            dialogActionListener = null,
            okText = getString(R.string.general_accept),
            title = null
        )

        context?.let {
            AnalyticsTracker.logEvent(
                context = it,
                customEvent = CustomEvent(
                    tag = "experience_custom_create_not_available"
                )
            )
        }

    }

    /**
     * Unlike the three experience cases, this shows only the dialog and logs no analytics event.
     */
    override fun showMassiveChangeUnavailable() {

        val dialogMessage = getString(R.string.massive_change_unavailable)

        AppDialogs.showInfoDialog(
            context = attachedHost,
            message = dialogMessage,
            dialogActionListener = null,
            okText = getString(R.string.general_accept),
            title = null
        )

    }

    /**
     * Returns sweet dreams first and then good morning, each with a background index looked up by
     * its id. In VIRTUAL mode it returns an empty list, which later hides the predefined section
     * title.
     */
    private fun createPredefinedExperienceOptions(): ArrayList<CreateNewElementModel> {

        val predefinedExperienceOptions = arrayListOf<CreateNewElementModel>()

        if(presenter.getConnectionMode() != AppConnectionMode.VIRTUAL) {

            // The first argument is the id that onExperienceSelected and logCreateAttempt match
            // on, so it must stay the same as the strings in those when cases.
            val sweetDreamsOption = CreateNewElementModel(
                "sweetDreams",
                getString(R.string.experience_sweet_dreams),
                backgroundId = presenter.getMassiveConfigIndex("sweetDreams"),
                iconId = R.drawable.ic_experience_sweet_dreams
            )

            val goodMorningOption = CreateNewElementModel(
                "goodMorning",
                getString(R.string.experience_good_morning),
                backgroundId = presenter.getMassiveConfigIndex("goodMorning"),
                iconId = R.drawable.ic_experience_good_morning
            )

            predefinedExperienceOptions.add(sweetDreamsOption)
            predefinedExperienceOptions.add(goodMorningOption)

        }

        return predefinedExperienceOptions

    }

    /**
     * Always returns exactly one add-device entry, whatever the connection mode.
     * setupRecyclerViews therefore has no title visibility branch for this section.
     */
    private fun createDeviceOptions(): ArrayList<CreateNewElementModel> {

        val deviceOptions = arrayListOf<CreateNewElementModel>()

        val addDeviceTitle = getString(R.string.add)
        val addDeviceValue = presenter.getMassiveConfigIndex("addDevice")
        // getCount is called twice: one result goes into textColor and the other into iconColor.
        // The addDevice index goes into backgroundId.
        val addDeviceSortIndex = presenter.getCount()
        val addDeviceIndex = presenter.getCount()

        val addDeviceOption = CreateNewElementModel(
            "addDevice",
            addDeviceTitle,
            textColor = addDeviceSortIndex,
            backgroundId = addDeviceValue,
            iconId = R.drawable.ic_add_new_device,
            iconColor = addDeviceIndex
        )

        deviceOptions.add(addDeviceOption)

        return deviceOptions

    }

    /**
     * Returns one custom entry outside VIRTUAL mode and an empty list in VIRTUAL mode.
     */
    private fun createCustomOptions(): ArrayList<CreateNewElementModel> {

        val customOptions = arrayListOf<CreateNewElementModel>()

        if(presenter.getConnectionMode() != AppConnectionMode.VIRTUAL) {

            val customExperienceOption = CreateNewElementModel(
                "custom",
                getString(R.string.experience_custom),
                backgroundId = presenter.getMassiveConfigIndex("custom"),
                iconId = R.drawable.ic_plus
            )

            customOptions.add(customExperienceOption)

        }

        return customOptions

    }

    /**
     * Outside VIRTUAL mode this builds five entries, one per bulk config type, in the order
     * blocked, LED at rest, beacon, fade in, fade out. In VIRTUAL mode it returns an empty list
     * and never queries the presenter counts.
     */
    private fun createMassiveConfigOptions(): ArrayList<CreateNewElementModel> {

        val massiveConfigOptions = arrayListOf<CreateNewElementModel>()

        if(presenter.getConnectionMode() != AppConnectionMode.VIRTUAL) {

            // Each count is read once and passed as both textColor and iconColor of its entry.
            val blockCurrent = presenter.getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes.BLOCKED)
            val rimOnRestCurrent = presenter.getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE)
            val beaconLightIntensityCurrent = presenter.getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes.BEACON)
            val fadeInCurrent = presenter.getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes.FADE_IN)
            val fadeOutCurrent = presenter.getMassiveConfigCount(MassiveConfigsModel.MassiveConfigTypes.FADE_OUT)

            // The entry id is the enum constant's name, which is the exact string
            // onExperienceSelected compares against. backgroundId is null for every bulk config
            // entry.
            val blockInputNewElementModel = CreateNewElementModel(MassiveConfigsModel.MassiveConfigTypes.BLOCKED.name, getString(R.string.config_block_input),
                textColor = blockCurrent,
                backgroundId = null,
                iconId = R.drawable.ic_bulk_change_block_input,
                iconColor = blockCurrent)

            val ledOnRestNewElementModel = CreateNewElementModel(MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE.name, getString(R.string.config_led_at_rest),
                textColor = rimOnRestCurrent,
                backgroundId = null,
                iconId = R.drawable.ic_bulk_change_led_in_repose,
                iconColor = rimOnRestCurrent)

            val beaconNewElementModel = CreateNewElementModel(MassiveConfigsModel.MassiveConfigTypes.BEACON.name, getString(R.string.config_beacon_intensity),
                textColor = beaconLightIntensityCurrent,
                backgroundId = null,
                iconId = R.drawable.ic_bulk_change_beacon,
                iconColor = beaconLightIntensityCurrent)

            val fadeInNewElementModel = CreateNewElementModel(MassiveConfigsModel.MassiveConfigTypes.FADE_IN.name, getString(R.string.config_fade_in),
                textColor = fadeInCurrent,
                backgroundId = null,
                iconId = R.drawable.ic_bulk_change_fade_in,
                iconColor = fadeInCurrent)

            val fadeOutNewElementModel = CreateNewElementModel(MassiveConfigsModel.MassiveConfigTypes.FADE_OUT.name, getString(R.string.config_fade_out),
                textColor = fadeOutCurrent,
                backgroundId = null,
                iconId = R.drawable.ic_bulk_change_fade_out,
                iconColor = fadeOutCurrent)

            massiveConfigOptions.add(blockInputNewElementModel)
            massiveConfigOptions.add(ledOnRestNewElementModel)
            massiveConfigOptions.add(beaconNewElementModel)
            massiveConfigOptions.add(fadeInNewElementModel)
            massiveConfigOptions.add(fadeOutNewElementModel)

        }

        return massiveConfigOptions

    }

    /**
     * Requires a created view, because every lookup uses view!! and throws when view is null. It
     * also expects the four option fields to be rebuilt first, which onStart does just before
     * calling it.
     */
    private fun setupRecyclerViews() {

        // Fills each adapter from the current option fields. onStart calls clear on every adapter
        // right before this step.
        createDeviceOptionsAdapter.addElements(deviceOptions)
        createExperienceCustomAdapter.addElements(customOptions)
        createExperiencePredefinedAdapter.addElements(predefinedOptions)
        massiveConfigsAdapter.addElements(massiveConfigOptions)

        // Each call builds fresh horizontal, non-reversed managers, which replace the ones from
        // the previous run.
        deviceOptionsLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        customLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        predefinedLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        massiveConfigsLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        view!!.findViewById<RecyclerView>(ViewIds.createExperienceCustomRecycler).layoutManager = customLayoutManager
        view!!.findViewById<RecyclerView>(ViewIds.createDeviceOptionsRecycler).layoutManager = deviceOptionsLayoutManager
        view!!.findViewById<RecyclerView>(ViewIds.createExperiencePredefinedRecycler).layoutManager = predefinedLayoutManager
        view!!.findViewById<RecyclerView>(ViewIds.massiveConfigsRecycler).layoutManager = massiveConfigsLayoutManager

        // setHasFixedSize tells each RecyclerView that changes to its items do not alter its own
        // size, so it can skip a full relayout when the adapter contents change.
        view!!.findViewById<RecyclerView>(ViewIds.createDeviceOptionsRecycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(ViewIds.createExperienceCustomRecycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(ViewIds.createExperiencePredefinedRecycler).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(ViewIds.massiveConfigsRecycler).setHasFixedSize(true)

        view!!.findViewById<RecyclerView>(ViewIds.createDeviceOptionsRecycler).adapter = createDeviceOptionsAdapter
        view!!.findViewById<RecyclerView>(ViewIds.createExperienceCustomRecycler).adapter = createExperienceCustomAdapter
        view!!.findViewById<RecyclerView>(ViewIds.createExperiencePredefinedRecycler).adapter = createExperiencePredefinedAdapter
        view!!.findViewById<RecyclerView>(ViewIds.massiveConfigsRecycler).adapter = massiveConfigsAdapter

        // Section titles follow their lists. In VIRTUAL mode the custom, predefined and bulk lists
        // are all empty, so all three titles become GONE; otherwise the lists hold 1, 2 and 5
        // entries and the titles become VISIBLE. Both branches set visibility explicitly, so a
        // rerun after a mode change restores the right state either way.
        if(customOptions.isEmpty()) {
            view!!.findViewById<TextView>(ViewIds.createExperienceCustomTitle).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(ViewIds.createExperienceCustomTitle).visibility = View.VISIBLE
        }

        if(predefinedOptions.isEmpty()) {
            view!!.findViewById<TextView>(ViewIds.createExperiencePredefinedTitle).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(ViewIds.createExperiencePredefinedTitle).visibility = View.VISIBLE
        }

        if(massiveConfigOptions.isEmpty()) {
            view!!.findViewById<TextView>(ViewIds.massiveConfigsTitle).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(ViewIds.massiveConfigsTitle).visibility = View.VISIBLE
        }

    }

    /**
     * Runs whenever the fragment starts, and also when onConnectionModeChanged calls it directly.
     * This keeps the lists in step with the current connection mode and presenter counts.
     */
    override fun onStart() {

        super.onStart()

        // The order of these four calls does not matter, but all four fields must be replaced
        // before setupRecyclerViews reads them.
        deviceOptions = createDeviceOptions()
        customOptions = createCustomOptions()
        predefinedOptions = createPredefinedExperienceOptions()
        massiveConfigOptions = createMassiveConfigOptions()

        // The adapters are cleared here, before setupRecyclerViews calls addElements, so each run
        // refills them from the freshly built lists.
        createDeviceOptionsAdapter.clear()
        createExperienceCustomAdapter.clear()
        createExperiencePredefinedAdapter.clear()
        massiveConfigsAdapter.clear()

        setupRecyclerViews()

    }

    /**
     * Any of the four adapters calls this with the tapped entry's id. The attempt is logged before
     * the presenter check, so it is recorded even when the presenter only shows a message.
     */
    override fun onExperienceSelected(id: String) {

        logCreateAttempt(id)

        // Navigation happens only when isNameUsed returns true for the id. Otherwise the presenter
        // is asked to show a message for that id and no fragment is replaced.
        if(presenter.isNameUsed(id)) {

            val fragment: BaseFragment
            val tag: String

            // Each branch assigns both fragment and tag, and the else branch returns, so Kotlin
            // treats both vals as definitely assigned at the shared replaceFragment call below. An
            // id that matches no case does nothing beyond the log and the check above.
            when (id) {
                "custom" -> {
                    fragment = SelectFunctionAndRoomFragment.create(false)
                    tag = "CreateCustomExperienceSelectFunctionAndRoomFragment"
                }
                "sweetDreams" -> {
                    fragment = SweetDreamsRoomFragment.create()
                    tag = "CreateSweetDreamsExperienceSelectRoomViewFragment"
                }
                "goodMorning" -> {
                    fragment = GoodMorningRoomFragment.newInstance()
                    tag = "CreateGoodMorningExperienceSelectRoomFragment"
                }
                // Each of the five bulk config branches builds a summary fragment with its own
                // title and type, replaces the container itself and returns, all under the same
                // tag. For example, tapping the fade-in entry sends the id "FADE_IN", which
                // reaches this branch and gets the fade-in title.
                MassiveConfigsModel.MassiveConfigTypes.FADE_IN.name -> {

                    val title = getString(R.string.config_fade_in)
                    fragment = SummaryMassiveChangesFragment.newInstance(title,
                        MassiveConfigsModel.MassiveConfigTypes.FADE_IN)
                    tag = "BulkChangesSummaryFragment"

                    replaceFragment(R.id.menu_fragment_container, fragment, tag)

                    return

                }
                MassiveConfigsModel.MassiveConfigTypes.FADE_OUT.name -> {

                    val title = getString(R.string.config_fade_out)
                    fragment = SummaryMassiveChangesFragment.newInstance(title,
                        MassiveConfigsModel.MassiveConfigTypes.FADE_OUT)
                    tag = "BulkChangesSummaryFragment"

                    replaceFragment(R.id.menu_fragment_container, fragment, tag)

                    return

                }
                MassiveConfigsModel.MassiveConfigTypes.BLOCKED.name -> {

                    val title = getString(R.string.config_block_input)
                    fragment = SummaryMassiveChangesFragment.newInstance(title,
                        MassiveConfigsModel.MassiveConfigTypes.BLOCKED)
                    tag = "BulkChangesSummaryFragment"

                    replaceFragment(R.id.menu_fragment_container, fragment, tag)

                    return

                }
                MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE.name -> {

                    val title = getString(R.string.config_led_at_rest)
                    fragment = SummaryMassiveChangesFragment.newInstance(title,
                        MassiveConfigsModel.MassiveConfigTypes.LED_IN_REPOSE)
                    tag = "BulkChangesSummaryFragment"

                    replaceFragment(R.id.menu_fragment_container, fragment, tag)

                    return

                }
                MassiveConfigsModel.MassiveConfigTypes.BEACON.name -> {

                    val title = getString(R.string.config_beacon_intensity)
                    fragment = SummaryMassiveChangesFragment.newInstance(title,
                        MassiveConfigsModel.MassiveConfigTypes.BEACON)
                    tag = "BulkChangesSummaryFragment"

                    replaceFragment(R.id.menu_fragment_container, fragment, tag)

                    return

                }
                "addDevice" -> {
                    // Opens the inclusion info screen with both flags set to false and a null
                    // third argument.
                    fragment = InclusionInfoFragment.newInstance(false, false, null)
                    tag = "InclusionInfoFragment"
                }
                else -> {
                    // Returning here skips the shared replaceFragment call, so nothing is shown.
                    return
                }
            }

            // This is the shared exit for custom, sweet dreams, good morning and add device, each
            // of which is swapped into the menu container.
            replaceFragment(R.id.menu_fragment_container, fragment, tag)

        } else {
            presenter.showMessage(id)
        }

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Attaching here, once the view exists, pairs with the detach in onDestroy. showEmptyState
        // is invoked right after the attach.
        presenter.attachView(this)
        showEmptyState()

    }

    /**
     * Inflates the layout without attaching it to the container, because the fragment manager adds
     * the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_create_new_element,
            container,
            false
        )
    }

    /**
     * Registers this fragment as the listener and hands the context to each of the four adapters.
     * When context is null, no adapter is registered or given a context.
     */
    override fun initViews() {

        context?.let {

            createDeviceOptionsAdapter.setListener(this)
            createDeviceOptionsAdapter.setContext(it)

            createExperienceCustomAdapter.setListener(this)
            createExperienceCustomAdapter.setContext(it)

            createExperiencePredefinedAdapter.setListener(this)
            createExperiencePredefinedAdapter.setContext(it)

            massiveConfigsAdapter.setListener(this)
            massiveConfigsAdapter.setContext(it)

        }

    }

    /**
     * Forwards a tap on the toolbar back arrow to the host activity's back handling.
     */
    private fun closeOnBackPressed(presenterActivity: BaseActivity, view: View) {
        presenterActivity.onBackPressed()
    }

    /**
     * Builds the toolbar on the attached host, with the select-type title and a back arrow that
     * goes through closeOnBackPressed. It does nothing when there is no host.
     */
    override fun showProgressDialog() {

        attachedHost?.let{ presenterActivity ->
            ToolbarBuilder(presenterActivity)
                .setActivity(presenterActivity)
                .setTitle(getString(R.string.experience_select_type_title))
                .setNavigationIcon(R.drawable.ic_back_arrow) { view -> closeOnBackPressed(presenterActivity, view) }
                .inflateToolbar()
        }

    }

    /**
     * Picks the message by connection mode: VIRTUAL shows the max-things message, and any other
     * mode shows the deny-in-WAN message. Unlike the other dialogs, it passes context rather than
     * attachedHost and sets no accept text.
     */
    override fun showAddDeviceNotAllowed() {

        if (presenter.getConnectionMode() == AppConnectionMode.VIRTUAL) {
            AppDialogs.showInfoDialog(
                context = context,
                title = null,
                message = getString(R.string.installation_max_things_reach_message)
            )
        } else {
            AppDialogs.showInfoDialog(
                context = context,
                title = null,
                message = getString(R.string.installation_deny_device_in_wan_message)
            )
        }

    }

    /**
     * Detaching after super.onDestroy pairs with the attach in onViewCreated, so the presenter's
     * link to this view ends when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Handles the troubleshooting fragment's back request by popping one back stack entry.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    /**
     * Reruns the whole onStart rebuild so that sections appear or disappear for the new mode. The
     * view check keeps the view!! lookups in setupRecyclerViews from throwing when there is no
     * view.
     */
    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        if (view != null) onStart()
    }

    /**
     * Only the three experience ids map to named attempt events. addDevice and every bulk config
     * id fall to the else branch and are still sent to logEvent with an empty tag, as long as a
     * context exists.
     */
    private fun logCreateAttempt(typeKey: String) {

        val eventName = when (typeKey) {
            "custom" -> "experience_custom_create_attempt"
            "sweetDreams" -> "experience_sweet_dreams_create_attempt"
            "goodMorning" -> "experience_good_morning_create_attempt"
            else -> ""
        }

        context?.let {
            AnalyticsTracker.logEvent(
                context = it,
                customEvent = CustomEvent(
                    tag = eventName
                )
            )
        }

    }

}
