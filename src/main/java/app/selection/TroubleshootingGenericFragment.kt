/*
 * Shows a troubleshooting screen built from arguments passed through create: an optional icon and
 * title, a body text, up to three action buttons named by action keys, an optional footer link and
 * an optional list of device ids. initViews reads the arguments, gives each button key a label and
 * a click handler, and may start a polling timer that fires every 3 seconds. A click can open
 * another fragment in menu_fragment_container, call into the injected presenter, or report an
 * option number to a TroubleshootingListener and pop this screen. A click sets currentAction,
 * resumeOnStart or pendingInclusion, and onStart, resumeAction and onInclusionResult read these
 * flags when the user returns. The presenter is attached in onViewCreated and detached in
 * onDestroy, where any poll timer is also cancelled.
 */
package app.selection

import app.experience.Hilt_InjectedTroubleshootingFragment
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.CountdownTimer
import app.session.TroubleshootingSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.enums.DeviceTechnology
import com.selranex.walia.data.enums.InclusionTechType
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.enums.SensorType
import com.selranex.walia.data.model.DeviceInfoModel
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.TroubleShootingFooter
import com.selranex.walia.ui.base.view.ErrorDialogListener
import devices.DeviceInstallationSource
import devices.actions.DeviceView
import io.realm.Realm
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import ui.installation.InclusionProcessFragment
import ui.installation.InstallationConfigFragment
import ui.installation.InstallationsMenuFragment
import app.experience.AssociationFragment
import app.experience.DeviceTroubleshootingFragment
import app.experience.SelectFunctionAndRoomFragment

/**
 * Serves as the presenter's TroubleshootingView and as the back listener for two child screens;
 * both back callbacks pop one back-stack entry.
 */
class TroubleshootingGenericFragment : Hilt_InjectedTroubleshootingFragment(),
    TroubleshootingView,
    InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener {
    /**
     * Set when a click opens another screen (ASSOCIATE, CREATE_EXPERIENCE, DEVICE_REPLACE), so
     * that the next onStart runs resumeAction once and then clears the flag.
     */
    private var resumeOnStart: Boolean = false
    /**
     * Holds the last clicked action key. resumeAction branches on it, and only ASSOCIATE,
     * CREATE_EXPERIENCE and DEVICE_REPLACE have an effect there.
     */
    private var currentAction: String? = null
    /**
     * Despite the name, it holds the repository's device name, not an id, and only when exactly
     * one id was passed. showProgressDialog uses it as the toolbar title in place of screenTitle.
     */
    private var singleDeviceId: String? = null
    private var troubleshootingListener: TroubleshootingListener? = null
    /**
     * Returns this so the call can be chained after create. The listener lives only in this field
     * and is not stored in the arguments bundle.
     */
    fun setTroubleshootingListener(listener: TroubleshootingListener): TroubleshootingGenericFragment {
        this.troubleshootingListener = listener
        return this
    }

    /**
     * Filled in through the Hilt base class. Every device lookup and every view callback in this
     * screen goes through this presenter.
     */
    @Inject
    lateinit var presenter: DeviceView<TroubleshootingView, DeviceInstallationSource>
    private lateinit var screenTitle: String
    /**
     * Set from BODY in initViews. Reading it before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var body: String
    private var icon: Int? = null
    private var footer: TroubleShootingFooter? = null
    private var title: String? = null
    private var centerButtonText: String? = null
    private var leftButtonText: String? = null
    private var rightButtonText: String? = null
    /**
     * Set by the WIFI_SYNC click and not cleared in this class. Once set, onStart calls
     * presenter.showLoading, and onInclusionResult skips the listener call.
     */
    private var pendingInclusion = false
    private var deviceIds: ArrayList<String>? = null
    /**
     * When true, initViews pops this screen instead of building it.
     */
    private var initialized = false
    /**
     * A single timer field shared by startPolling, startDevicePolling and startDeviceRefresh.
     * stopPolling, cancelPollingAndNavigateBack and onPollingStopped cancel it and set it to null.
     */
    private var pollTimer: Timer? = null
    /**
     * A value of -1 means no option. Otherwise the listener receives the next number, so an
     * optionNumber of 2 leads to onOptionSelected(3).
     */
    private var optionNumber: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics session event is logged only if a context is attached at creation time.
        context?.let { ctx ->
            val session = TroubleshootingSession(ctx)
            AnalyticsTracker.logSingleSessionEvent(ctx, session)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_troubleshooting_generic, container, false)
    }

    /**
     * Device ids and button keys are read before showActionButtons runs, because getButtonAction
     * needs deviceIds to pick the ASSOCIATE label.
     */
    override fun initViews() {
        if (initialized) {
            popBackStackCount(1)
            return
        }

        // getString returns null for a missing key, so this cast throws unless SCREEN_TITLE is
        // present. The same applies to BODY; create requires both.
        screenTitle = arguments?.getString("SCREEN_TITLE") as String
        // ICON is stored as a Serializable so that a null icon can be carried. A null icon leaves
        // the layout's default image in place.
        icon = arguments?.getSerializable("ICON") as Int?
        title = arguments?.getString("TITLE")
        body = arguments?.getString("BODY") as String
        centerButtonText = arguments?.getString("BUTTON_CENTER")
        leftButtonText = arguments?.getString("BUTTON_LEFT")
        rightButtonText = arguments?.getString("BUTTON_RIGHT")
        deviceIds = arguments?.getStringArrayList("DEVICE_IDS")
        // getInt would return 0 for a missing key, but create writes OPTION_NUMBER in every call,
        // with -1 as the default.
        optionNumber = arguments?.getInt("OPTION_NUMBER") as Int

        // For a single id such as ["a1"], singleDeviceId becomes the repository's name for "a1".
        // For zero or several ids it stays null.
        deviceIds?.let { ids ->
            singleDeviceId = if (ids.size == 1) {
                InstallationRepository().getDeviceName(ids[0])
            } else {
                null
            }
        }
        icon?.let { requireView().findViewById<ImageView>(R.id.icon).setImageResource(it) }
        // The title view is made visible only when TITLE is present. Otherwise its visibility from
        // the layout is kept.
        title?.let {
            with(requireView().findViewById<TextView>(R.id.text_title)) {
                visibility = View.VISIBLE
                text = it
            }
        }
        requireView().findViewById<TextView>(R.id.text_body).text = body
        showActionButtons()
        val screenAction = arguments?.getString("SCREEN_ACTION")
        // Only CHECK_WAKED_UP has an effect; a null key or any other key is ignored.
        handleScreenAction(screenAction)
        footer = arguments?.getSerializable("FOOTER") as TroubleShootingFooter?
        footer?.let { footerData ->
            requireView().findViewById<TextView>(R.id.footer_text).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.footer_text).paintFlags =
                requireView().findViewById<TextView>(R.id.footer_text).paintFlags or
                        Paint.UNDERLINE_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.footer_text).text = footerData.footerString
            // With a null footerUrlId, a click shows a battery-change info dialog. With 1001 or
            // 1002 it asks before dismissing the matching alarm sensor. With any other id it
            // treats the id as a string resource holding a URL and opens it with ACTION_VIEW.
            val onFooterClick: (View) -> Unit = {
                val urlId = footerData.footerUrlId
                if (urlId != null) {
                    if (urlId != 1001 && urlId != 1002) {
                        // The id must be a string resource; getString throws
                        // Resources.NotFoundException for anything else.
                        val url = getString(urlId)
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        startActivity(i)
                    } else {
                        // Only the first device id is used, so the list must hold at least one id.
                        // With null deviceIds this branch does nothing.
                        deviceIds?.let { ids ->
                            val deviceModel = InstallationRepository().getDeviceModel(
                                presenter.getInstallationId(), ids[0]
                            )
                            // 1001 is the flood alarm footer, 1002 the smoke alarm footer
                            val sensorType = when (footerData.footerUrlId) {
                                1001 -> SensorType.FLOOD
                                1002 -> SensorType.SMOKE
                                else -> SensorType.UNKNOWN
                            }
                            // The sensor lookup can return null. In that case an empty string is
                            // passed to showDeviceInfo along with the device id.
                            val sensorId = deviceModel.deviceInfoModel.sensors
                                .getSensorIdBySensorType(sensorType)
                            AppDialogs.showMessageDialog(attachedHost,
                                null,
                                getString(R.string.confirm_alarm_dismiss_message),
                                getString(R.string.generic_yes),
                                getString(R.string.generic_no),
                                object : ErrorDialogListener {
                                    // This handler is the only one that acts: it hands the first
                                    // device id and the sensor id to the presenter. onDismiss does
                                    // nothing.
                                    override fun onRetry() {
                                        presenter.showDeviceInfo(ids[0], sensorId ?: "")
                                    }

                                    override fun onDismiss() {}
                                })
                        }
                    }
                } else {
                    // context may be null here and is passed to the dialog as is.
                    AppDialogs.showInfoDialog(
                        context,
                        null,
                        getString(
                            R.string.no_reference_change_battery_message
                        )
                    )
                }
            }
            requireView().findViewById<View>(R.id.footer_text)
                .setOnClickListener(onFooterClick)
        }
    }

    /**
     * Only CHECK_WAKED_UP maps to an action, which is startPolling.
     */
    private fun handleScreenAction(screenAction: String?) {
        when (screenAction) {
            "CHECK_WAKED_UP" -> {
                startPolling()
            }
        }
    }

    /**
     * Each of the three buttons is shown only when its key is non-null, and its label and click
     * handler come from the same key. hideLoading calls this again, which relabels the buttons and
     * replaces their earlier click listeners.
     */
    private fun showActionButtons() {
        centerButtonText?.let {
            requireView().findViewById<Button>(R.id.stacked_button_1).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.stacked_button_1).text =
                getButtonAction(it)
            requireView().findViewById<Button>(R.id.stacked_button_1).bindButtonClick(it)
        }
        leftButtonText?.let {
            requireView().findViewById<Button>(R.id.horizontal_button_1).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.horizontal_button_1).text =
                getButtonAction(it)
            requireView().findViewById<Button>(R.id.horizontal_button_1).bindButtonClick(it)
        }
        rightButtonText?.let {
            requireView().findViewById<Button>(R.id.horizontal_button_2).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.horizontal_button_2).text =
                getButtonAction(it)
            requireView().findViewById<Button>(R.id.horizontal_button_2).bindButtonClick(it)
        }
    }

    /**
     * Unknown keys give an empty label. ASSOCIATE without deviceIds returns null, which leaves the
     * button text empty.
     */
    private fun getButtonAction(buttonText: String?): String? {
        return when (buttonText) {
            "CREATE_EXPERIENCE" -> getString(R.string.troubleshooting_create_experience)
            "ASSOCIATE" -> if (deviceIds == null) {
                null
            } else {
                // The ASSOCIATE label depends on the first device's type. For example, MULTILEVEL
                // with the BLINDS subtype gives blinds_detail_associate, and any type other than
                // SWITCH or MULTILEVEL gives the generic device label.
                val deviceModel =
                    InstallationRepository().getDeviceModel(presenter.getInstallationId(), deviceIds!![0])
                when (deviceModel.deviceInfoModel.deviceType) {
                    DeviceInfoModel.DeviceType.SWITCH -> getString(R.string.switch_detail_associate)
                    DeviceInfoModel.DeviceType.MULTILEVEL -> {
                        when (deviceModel.deviceInfoModel.deviceSubtype) {
                            DeviceInfoModel.DeviceSubtype.DEFAULT -> getString(R.string.dimmer_detail_associate)
                            DeviceInfoModel.DeviceSubtype.BLINDS -> getString(R.string.blinds_detail_associate)
                            DeviceInfoModel.DeviceSubtype.SLATS -> getString(R.string.slats_detail_associate)
                            else -> getString(R.string.device_detail_associate)
                        }
                    }
                    else -> getString(R.string.device_detail_associate)
                }
            }
            "CALIBRATE" -> getString(R.string.troubleshooting_calibrate)
            "INSTALLATION_CHECKED" -> getString(R.string.generic_done)
            "DEVICE_CHECKED" -> getString(R.string.generic_done)
            "SAT_CONTACT" -> getString(R.string.contact_technical_service)
            "SAT_ALREADY_CONTACTED" -> getString(R.string.generic_done)
            "WIFI_SYNC" -> getString(R.string.troubleshooting_wifi_sync)
            "WIFI_NO_CHANGES" -> getString(R.string.troubleshooting_wifi_without_changes)
            "RESTORE_HUB_BACK_UP" -> getString(R.string.troubleshooting_restore_back_up)
            "UPDATE" -> getString(R.string.general_update)
            "CALIBRATE_ALL" -> getString(R.string.troubleshooting_calibrate_all_button)
            "UPDATE_ALL" -> getString(R.string.troubleshooting_update_all_button)
            "CLEAR_ANTIFREEZE_ALARM_ID",
            "CLEAR_MOTION_EVENT_ALARM",
            "CLEAR_OPEN_DOOR_ALARM_ID",
            "CLEAR_OPEN_WINDOW_ALARM_ID",
            "CLEAR_SHOCK_EVENT_ALARM",
            "CLEAR_OVER_HEATING_ALARM_ID" -> getString(R.string.troubleshooting_shock_alarm_button)
            "DEVICE_REPLACE" -> getString(R.string.device_replace)
            else -> ""
        }
    }

    /**
     * As an extension on Button, a bare this refers to the button, so fragment members are reached
     * through this@TroubleshootingGenericFragment. The when has no else branch, so a key it does
     * not list gives a button that does nothing.
     */
    private fun Button.bindButtonClick(name: String) {
        val onClick: (View) -> Unit = onClick@{
            when (name) {
                "ASSOCIATE" -> {
                    // The flags are set before deviceIds is checked. Even without ids, the next
                    // onStart runs resumeAction, which then returns early because deviceIds is
                    // null.
                    resumeOnStart = true
                    currentAction = "ASSOCIATE"
                    if (deviceIds == null) {
                        return@onClick
                    }
                    // This replaces the content of menu_fragment_container. When the user comes
                    // back, onStart sees resumeOnStart and calls resumeAction.
                    this@TroubleshootingGenericFragment.replaceFragment(R.id.menu_fragment_container,
                        AssociationFragment.newInstance(
                            InstallationRepository().getDeviceModel(
                                presenter.getInstallationId(), deviceIds!![0]
                            ), null
                        ), "DeviceAssociateFragment")
                }

                "CREATE_EXPERIENCE" -> {
                    // On return, resumeAction handles this key the same way as ASSOCIATE, so
                    // without device ids nothing further happens.
                    resumeOnStart = true
                    currentAction = "CREATE_EXPERIENCE"
                    this@TroubleshootingGenericFragment.replaceFragment(R.id.menu_fragment_container,
                        SelectFunctionAndRoomFragment.create(true), "CreateCustomExperienceSelectFunctionAndRoomFragment")
                }

                "WIFI_SYNC" -> {
                    // The flag is set before navigating so that, on return, onStart shows loading
                    // and onInclusionResult treats its result as the outcome of the Wi-Fi change.
                    pendingInclusion = true

                    this@TroubleshootingGenericFragment.replaceFragment(R.id.menu_fragment_container,
                        InstallationConfigFragment.create(InstallationConfigSubProcessId.CHANGE_WIFI, InstallationConfigProcessStepsId.INIT_CHANGE_WIFI_SCREEN), "BaseInstallationConfigProcessFragment")
                }

                "SAT_CONTACT" -> {
                    // The send intent carries only a fixed recipient and the rfc822 type, and it
                    // is shown through a chooser. If context is null, nothing is started.
                    val emailIntent: Intent =
                        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            this.putExtra(
                                Intent.EXTRA_EMAIL,
                                arrayOf("support@service.example")
                            )
                            type = "message/rfc822"
                        }
                    context?.startActivity(
                        Intent.createChooser(
                            emailIntent, "SEND"
                        )
                    )
                }

                "UPDATE" -> {
                    currentAction = "UPDATE"
                    // Only the first device id is passed to showStatus. CALIBRATE below works the
                    // same way, while CALIBRATE_ALL calls showSuccess once for each id in list
                    // order.
                    deviceIds?.let { ids ->
                        presenter.showStatus(ids[0])
                    }

                }

                "CALIBRATE" -> {
                    currentAction = "CALIBRATE"
                    deviceIds?.let { ids ->
                        presenter.showSuccess(ids[0])
                    }

                }

                "CALIBRATE_ALL" -> {
                    currentAction = "CALIBRATE_ALL"
                    deviceIds?.let { ids ->
                        ids.forEach { id ->
                            presenter.showSuccess(id)
                        }
                    }
                }

                "UPDATE_ALL" -> {
                    currentAction = "UPDATE_ALL"
                    // No device ids are passed for UPDATE_ALL.
                    presenter.showEmpty()
                }

                "DEVICE_REPLACE" -> {
                    // Unlike ASSOCIATE, the resume flags are set here only when device ids exist.
                    deviceIds?.let { ids ->
                        resumeOnStart = true
                        currentAction = "DEVICE_REPLACE"
                        onDeviceReplace(
                            InstallationRepository().getDeviceModel(
                                presenter.getInstallationId(), ids[0]
                            )
                        )
                    }

                }

                "RESTORE_HUB_BACK_UP" -> {
                    // The restore flow sets no resume flags, so onStart does nothing special when
                    // the user comes back from it.
                    this@TroubleshootingGenericFragment.replaceFragment(R.id.menu_fragment_container,
                        InstallationConfigFragment.create(InstallationConfigSubProcessId.NEW_HUB_WITH_RESTORE, InstallationConfigProcessStepsId.SELECT_RESTORE), "BaseInstallationConfigProcessFragment")
                }

                "INSTALLATION_CHECKED" -> {
                    presenter.showLoading()
                }

                "DEVICE_CHECKED" -> {
                    deviceIds?.let { ids ->
                        showLoading()
                        object : CountdownTimer(3000L) {
                            override fun onFinish() {
                                presenter.showWarning(ids[0])
                            }
                        }.start()
                    }

                }

                "CLEAR_OVER_HEATING_ALARM_ID",
                "CLEAR_SHOCK_EVENT_ALARM",
                "CLEAR_OPEN_DOOR_ALARM_ID",
                "CLEAR_OPEN_WINDOW_ALARM_ID",
                "CLEAR_MOTION_EVENT_ALARM",
                "CLEAR_ANTIFREEZE_ALARM_ID" -> {
                    // currentAction keeps the exact key. The when below maps it to a sensor type,
                    // for example CLEAR_SHOCK_EVENT_ALARM to INTRUSION_SHOCK, and that sensor's id
                    // (or "") goes to showDeviceInfo with the first device id.
                    currentAction = name
                    deviceIds?.let { ids ->
                        val deviceModel = InstallationRepository().getDeviceModel(
                            presenter.getInstallationId(), ids[0]
                        )
                        val sensorType = when (name) {
                            "CLEAR_MOTION_EVENT_ALARM" -> SensorType.MOTION
                            "CLEAR_OVER_HEATING_ALARM_ID" -> SensorType.OVER_HEATING
                            "CLEAR_OPEN_DOOR_ALARM_ID" -> SensorType.OPEN_DOOR
                            "CLEAR_SHOCK_EVENT_ALARM" -> SensorType.INTRUSION_SHOCK
                            "CLEAR_OPEN_WINDOW_ALARM_ID" -> SensorType.OPEN_WINDOW
                            "CLEAR_ANTIFREEZE_ALARM_ID" -> SensorType.ANTI_FREEZE
                            else -> SensorType.UNKNOWN
                        }
                        val sensorId = deviceModel.deviceInfoModel.sensors
                            .getSensorIdBySensorType(sensorType)
                        presenter.showDeviceInfo(ids[0], sensorId ?: "")
                    }

                }

                "SAT_ALREADY_CONTACTED" -> {
                    // The listener is told the next option before this screen is popped. Without
                    // an option number, the screen is still popped. WIFI_NO_CHANGES below follows
                    // the same steps.
                    if (optionNumber != -1) {
                        troubleshootingListener?.onOptionSelected(optionNumber + 1)
                    }
                    this@TroubleshootingGenericFragment.popBackStackCount(1)
                }
                "WIFI_NO_CHANGES" -> {
                    if (optionNumber != -1) {
                        troubleshootingListener?.onOptionSelected(optionNumber + 1)
                    }
                    this@TroubleshootingGenericFragment.popBackStackCount(1)
                }
            }
        }
        // This is the Button receiver, so the handler is attached to the button being bound.
        this.setOnClickListener(onClick)
    }

    /**
     * Called with optionNumber + 1 when a flow on this screen finishes or the user picks a path
     * that closes it.
     */
    interface TroubleshootingListener {
        fun onOptionSelected(option: Int)
    }


    companion object {
        /**
         * Only screenTitle and body are required. Every other key is written even when its value
         * is null, and Bundle(11) is presized for the 11 keys.
         */
        fun create(
            screenTitle: String,
            icon: Int?,
            title: String? = null,
            body: String,
            buttonCenter: String? = null,
            buttonLeft: String? = null,
            buttonRight: String? = null,
            deviceIds: ArrayList<String>? = null,
            screenAction: String? = null,
            footer: TroubleShootingFooter? = null,
            optionNumber: Int = -1
        ): TroubleshootingGenericFragment {
            val fragment = TroubleshootingGenericFragment()
            val bundle = Bundle(11).apply {
                putString("SCREEN_TITLE", screenTitle)
                putSerializable("ICON", icon)
                putString("TITLE", title)
                putString("BODY", body)
                putString("BUTTON_CENTER", buttonCenter)
                putString("BUTTON_LEFT", buttonLeft)
                putString("BUTTON_RIGHT", buttonRight)
                putStringArrayList("DEVICE_IDS", deviceIds)
                putString("SCREEN_ACTION", screenAction)
                putSerializable("FOOTER", footer)
                putInt("OPTION_NUMBER", optionNumber)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * view?. tolerates a missing view, but hideActionButtons uses requireView, so this must run
     * while the view exists.
     */
    override fun showLoading() {
        view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.VISIBLE
        hideActionButtons()
    }

    /**
     * The first tick comes after 3000 ms and then every 3000 ms. TimerTask runs on the timer's own
     * thread, so the presenter call is posted to the UI thread. If attachedHost is null, that tick
     * is skipped but the timer keeps running.
     */
    override fun startDevicePolling(deviceId: String) {
        pollTimer = Timer()
        pollTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                attachedHost?.runOnUiThread { presenter.showDeviceName(deviceId) }
            }
        }, 3000L, 3000L)
    }

    /**
     * Uses the same 3000 ms timing as startDevicePolling but calls presenter.showError on each
     * tick. Both methods assign a new timer to pollTimer.
     */
    override fun startDeviceRefresh(deviceId: String) {
        pollTimer = Timer()
        pollTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                attachedHost?.runOnUiThread { presenter.showError(deviceId) }
            }
        }, 3000L, 3000L)
    }

    /**
     * This runs on every start, including the first. resumeOnStart is cleared before resumeAction
     * runs, so it runs once per flow; pendingInclusion is not cleared here, so once set, the
     * loading call repeats on every later onStart.
     */
    override fun onStart() {
        super.onStart()
        // Loading is shown before resumeAction runs, so a resumed action starts with the spinner
        // already visible.
        if (pendingInclusion) {
            presenter.showLoading()
        }
        if (resumeOnStart) {
            resumeOnStart = false
            resumeAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached once the view exists, so callbacks that look up views can find
        // them. It stays attached until onDestroy, not onDestroyView.
        presenter.attachView(this)
    }

    /**
     * With pendingInclusion set, a failure hides the spinner, restores the buttons and keeps the
     * screen, while a success pops without calling the listener. Without pendingInclusion, the
     * option is reported if there is one and the screen pops whether or not the inclusion
     * succeeded.
     */
    override fun onInclusionResult(isSuccessful: Boolean) {
        if (pendingInclusion) {
            if (!isSuccessful) {
                hideLoading()
                return
            }
        } else if (optionNumber != -1) {
            troubleshootingListener?.onOptionSelected(optionNumber + 1)
        }
        this@TroubleshootingGenericFragment.popBackStackCount(1)
    }

    override fun onBackRequested2() {
        this@TroubleshootingGenericFragment.popBackStackCount(1)
    }

    override fun onBackPressedFromMenu() {
        this@TroubleshootingGenericFragment.popBackStackCount(1)
    }

    /**
     * Calls showActionButtons again, which restores only the buttons whose keys are non-null and
     * rebinds their click handlers.
     */
    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.loading)?.visibility = View.GONE
        showActionButtons()
    }

    /**
     * The replaced device argument is not used; the screen just pops.
     */
    override fun onDeviceReplaced(device: DeviceModel) {
        this@TroubleshootingGenericFragment.popBackStackCount(1)

    }

    /**
     * Reverses the container switch made in resumeAction by hiding fragment_container and showing
     * the menu container. It then reports the option and pops only when a new device was added.
     */
    override fun onProcessCompleted(isNewDeviceAdded: Boolean) {
        attachedHost?.findViewById<LinearLayout>(R.id.fragment_container)
            ?.visibility = View.GONE
        attachedHost?.findViewById<FrameLayout>(R.id.menu_fragment_container)
            ?.visibility = View.VISIBLE
        if (optionNumber != -1) {
            troubleshootingListener?.onOptionSelected(optionNumber + 1)
        }
        if (isNewDeviceAdded) {
            popBackStackCount(1)
        }
    }

    /**
     * ASSOCIATE and CREATE_EXPERIENCE both show fragment_container, hide the menu container and
     * request the first device with the "CREATE_EXPERIENCE" tag. DEVICE_REPLACE pops unless the
     * device status is exactly "sleeping", so "online" pops while "sleeping" stays. currentAction
     * is not cleared here.
     */
    private fun resumeAction() {
        val action = currentAction ?: return
        when (action) {
            "ASSOCIATE",
            "CREATE_EXPERIENCE" -> {
                val ids = deviceIds ?: return
                attachedHost?.findViewById<LinearLayout>(R.id.fragment_container)
                    ?.visibility = View.VISIBLE
                attachedHost?.findViewById<FrameLayout>(R.id.menu_fragment_container)
                    ?.visibility = View.GONE
                presenter.getDevice(ids[0], "CREATE_EXPERIENCE")
            }
            "DEVICE_REPLACE" -> {
                val ids = deviceIds ?: return
                if (InstallationRepository().getDeviceModel(
                        presenter
                            .getInstallationId(), ids[0]
                    ).deviceInfoModel.status != "sleeping"
                ) {
                    this@TroubleshootingGenericFragment.popBackStackCount(1)
                }
            }
        }
    }

    /**
     * onCancelled and onPollingCancelled share the same teardown.
     */
    override fun onCancelled() {
        cancelPollingAndNavigateBack()
    }

    override fun onPollingCancelled() {
        cancelPollingAndNavigateBack()
    }

    /**
     * The timer is cancelled before the pop so that no tick calls the presenter after this screen
     * has left.
     */
    private fun cancelPollingAndNavigateBack() {
        pollTimer?.cancel()
        pollTimer = null
        this@TroubleshootingGenericFragment.popBackStackCount(1)
    }

    /**
     * The toolbar title is the single device's name when exactly one id was passed, otherwise
     * screenTitle. The back icon hides the keyboard for the focused view before delegating to the
     * activity's back handling.
     */
    override fun showProgressDialog() {
        attachedHost?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(singleDeviceId ?: screenTitle)
                .setNavigationIcon(R.drawable.ic_back_arrow) { _ ->
                    attachedHost?.currentFocus?.let {
                        hideSoftInput(
                            it
                        )
                    }
                    activity.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    /**
     * The inclusion type follows the device technology: WIFI gives BLE_APNS, ZWAVE gives ZWAVE,
     * and anything else gives ALL. Replacement opens only in the LAN, APS or VIRTUAL connection
     * modes; in any other mode an info dialog is shown instead.
     */
    private fun onDeviceReplace(deviceModel: DeviceModel) {
        val inclusionTechType = when (deviceModel.deviceTech) {
            DeviceTechnology.WIFI -> InclusionTechType.BLE_APNS
            DeviceTechnology.ZWAVE -> InclusionTechType.ZWAVE
            else -> InclusionTechType.ALL
        }

        if (deviceModel.deviceInfoModel.group.isGrouped) {
            // This repository is built on the default Realm instance, while the other lookups in
            // this class use the no-argument constructor.
            val inst = InstallationRepository(Realm.getDefaultInstance()).getGroupedDevices(
                presenter
                    .getInstallationId(), deviceModel.deviceInfoModel.group.groupId ?: ""
            )
            // For a grouped device whose group lookup returns no devices, nothing happens.
            if (inst.isNotEmpty()) {

                // The body is the alert text followed by one line per group member. With members
                // named Kitchen and Hall it reads: alert text, " \n", " \n Kitchen", " \n Hall".
                var body = getString(R.string.device_replace_group_alert_body) + " \n"
                inst.forEach { smartDeviceModel ->
                    val deviceName = smartDeviceModel.name
                    body += " \n $deviceName"
                }
                AppDialogs.showMessageDialog(
                    context,
                    getString(R.string.device_replace_group_alert_title),
                    body,
                    getString(R.string.device_replace),
                    getString(R.string.general_cancel),
                    object : ErrorDialogListener {
                        // Confirming applies the same connection-mode check as an ungrouped device
                        // before opening the replace flow.
                        override fun onRetry() {
                            if (presenter.getConnectionMode() == AppConnectionMode.LAN
                                || presenter.getConnectionMode() == AppConnectionMode.APS
                                || presenter.getConnectionMode() == AppConnectionMode.VIRTUAL
                            ) {
                                this@TroubleshootingGenericFragment.replaceFragment(R.id.menu_fragment_container,
                                    InclusionProcessFragment.newReplaceInstance(inclusionTechType, false, null,
                                        true, deviceModel.id), "InclusionProcessFragment")
                            } else {
                                AppDialogs.showInfoDialog(
                                    context,
                                    null,
                                    getString(
                                        R.string
                                            .installation_deny_device_in_wan_message
                                    )
                                )
                            }
                        }

                        override fun onDismiss() {
                        }
                    }
                )
            }

        } else {
            if (presenter.getConnectionMode() == AppConnectionMode.LAN
                || presenter.getConnectionMode() == AppConnectionMode.APS
                || presenter.getConnectionMode() == AppConnectionMode.VIRTUAL
            ) {
                this@TroubleshootingGenericFragment.replaceFragment(R.id.menu_fragment_container,
                    InclusionProcessFragment.newReplaceInstance(inclusionTechType, false, null, true,
                        deviceModel.id), "InclusionProcessFragment")
            } else {
                AppDialogs.showInfoDialog(
                    context, null,
                    getString(R.string.installation_deny_device_in_wan_message)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached first, then stopPolling cancels any timer, so no later tick
        // finds the fragment attached.
        presenter.detachView()
        stopPolling()
    }

    /**
     * All three buttons are hidden whether or not they were shown. showActionButtons restores only
     * those that have keys.
     */
    private fun hideActionButtons() {
        requireView().findViewById<Button>(R.id.stacked_button_1).visibility = View.GONE
        requireView().findViewById<Button>(R.id.horizontal_button_1).visibility = View.GONE
        requireView().findViewById<Button>(R.id.horizontal_button_2).visibility = View.GONE
    }

    /**
     * stopPolling runs first so that only one timer is active. From 3000 ms on, every 3000 ms, the
     * first device is requested with the "CHECK_WAKED_UP" tag on the UI thread. A tick is skipped
     * when attachedHost is null or deviceIds is null.
     */
    private fun startPolling() {
        stopPolling()
        pollTimer = Timer()
        pollTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                attachedHost?.runOnUiThread {
                    if (deviceIds != null) {
                        presenter.getDevice(
                            deviceIds!![0],
                            "CHECK_WAKED_UP"
                        )
                    }
                }
            }
        }, 3000L, 3000L)
    }


    private fun stopPolling() {
        pollTimer?.cancel()
        pollTimer = null
    }

    /**
     * Does the same teardown as cancelPollingAndNavigateBack: cancel the timer, clear the field,
     * then pop one entry.
     */
    override fun onPollingStopped() {
        pollTimer?.cancel()
        pollTimer = null
        this@TroubleshootingGenericFragment.popBackStackCount(1)
    }
}
