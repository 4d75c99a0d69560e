/*
 * Shows a device inclusion or replacement flow as a fragment that mirrors the state of an injected
 * presenter. The arguments written by the two companion factories fix the mode once, in onCreate.
 * initViews then attaches this fragment to the presenter, passes it location, tech type, title and
 * installation, and draws the current status. The presenter calls back through the view methods,
 * and updateViewForInclusionStatus dispatches each status to a private state method that sets the
 * header through showStatus and toggles containers with setViewsVisibility. Back navigation is
 * gated by the permission the presenter returns. onResume calls stopInclusion, while onStop and
 * onDestroyView call detachPresenter.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.analytics.AnalyticsTracker
import app.analytics.CustomEvent
import app.ble.DeviceConfigurationData
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.DeviceIconResolver
import app.dialog.DeviceMapper
import app.dialog.InstallationLocator
import app.dialog.BaseView
import app.dialog.ViewStyler
import app.installation.DeviceApi2
import app.installation2.DeviceInclusionPresenter.InclusionCancelReason
import app.installation2.DeviceInclusionPresenter.InclusionPermission
import app.installation2.InclusionContract
import app.session.DeviceInclusionSession
import app.ui.dialog.ToolbarBuilder
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.R
import com.selranex.walia.data.enums.InclusionError
import com.selranex.walia.data.enums.InclusionStatus
import com.selranex.walia.data.enums.InclusionTechType
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.ProcessError
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import com.selranex.walia.ui.uicomponents.WaliaEditText
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.experience.DeviceDetailFragment
import app.experience.DeviceTroubleshootingFragment
import app.experience.FullScreenInfoFragment
import javax.inject.Inject

/**
 * Serves as the presenter's view and also as the callback for menu back, troubleshooting back and
 * network picker selection, so back presses and picked networks all arrive here.
 */
class InclusionProcessFragment : HiltBaseFragmentH0(), InclusionView, InstallationsMenuFragment.MenuBackListener, DeviceTroubleshootingFragment.BackRequestListener, NetworkPicker.ListItemSelectedCallback {

    /**
     * Makes known networks be requested only on the first initViews of this instance; the flag
     * lives on the fragment, so a recreated view does not request them again.
     */
    private var needsKnownNetworks = true
    /**
     * Read from IS_NEW_INSTALLATION; when true, onDestroy leaves the bottom navigation hidden, and
     * the value is passed on to the product list and to DeviceDetailFragment.
     */
    private var isNewInstallation = false
    /**
     * Read from IS_REPLACE. newInstance never writes that key, so Bundle.getBoolean returns false
     * and only newReplaceInstance can turn replace mode on. It picks titles, error texts, and
     * which presenter call the retry, start and destroy paths use.
     */
    private var isReplace = false
    /**
     * Stays empty unless DEVICE_REPLACE_ID was supplied; in replace mode it is what
     * presenter.showInclusionError receives.
     */
    private var replaceDeviceId = ""

    /**
     * Typed on this view and DeviceApi2; it holds the inclusion status that initViews reads back
     * to draw the first state.
     */
    @Inject
    lateinit var presenter : InclusionContract<InclusionView, DeviceApi2>

    /**
     * Runs before any view exists, so it only prepares the host screen and reads arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the host's bottom navigation for every instance; onDestroy brings it back only for
        // existing installations.
        hideBottomNav()
        setScreenKeepOn(true)
        // The session event is logged only when a context is attached.
        context?.let {
            AnalyticsTracker.logSingleSessionEvent(it, DeviceInclusionSession(it))
        }
        // Requires arguments to be set: with a null Bundle the cast of null to Boolean throws, so
        // the fragment must be built through a companion factory.
        isNewInstallation = arguments?.getBoolean("IS_NEW_INSTALLATION") as Boolean
        isReplace = arguments?.getBoolean("IS_REPLACE") as Boolean
        replaceDeviceId = arguments?.getString("DEVICE_REPLACE_ID") ?: ""
    }

    /**
     * Calls presenter.onInclusionFailed and then presenter.onInclusionComplete; used on stop, on
     * view destruction, and before the auto-inclusive info dialog opens.
     */
    private fun detachPresenter() {
        presenter.onInclusionFailed()
        presenter.onInclusionComplete()
    }

    /**
     * Casts the host to MainActivity, so this throws under any other host.
     */
    private fun hideBottomNav() {
        (attachedHost as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }

    /**
     * Sets keepScreenOn on the first child of the activity's content view, not on this fragment's
     * own view. onCreate turns it on and onDestroyView turns it off; with no activity or no child
     * nothing happens.
     */
    private fun setScreenKeepOn(keepOn: Boolean) {
        val contentView = activity?.findViewById<View>(android.R.id.content) as? ViewGroup
        val decorView = contentView?.getChildAt(0)
        decorView?.keepScreenOn = keepOn
    }

    /**
     * Only inflates the layout; no listener is set here, because initViews does all the wiring.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_inclusion_process, container, false)
    }

    /**
     * Builds the toolbar with a title chosen by mode. Its cancel text routes to the host's
     * onBackPressed, and the right text does nothing. The whole step is skipped when no host is
     * attached.
     */
    override fun showProgressDialog() {
        attachedHost?.let {
            ToolbarBuilder(it)
                    .setActivity(it)
                    .setTitle(getString(if (isReplace) R.string.replace_start_button else R.string.add_device_button))
                    .setLeftText(getString(R.string.general_cancel))
                    .setListener(object : ToolbarBuilder.ToolbarListener {
                        override fun onLeftTextClicked() {
                            attachedHost?.onBackPressed()
                        }

                        override fun onRightTextClicked() {
                            // do nothing
                        }
                    })
                    .inflateToolbar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // For a new installation the bottom navigation stays hidden after this fragment goes.
        if (!isNewInstallation) showBottomNav()
    }

    /**
     * Order matters here. The view is attached first so that the presenter calls after it can
     * reach this fragment. The status is drawn only after tech type, title and installation are
     * set.
     */
    override fun initViews() {
        presenter.attachView(this)
        presenter.setLocationEnabled(isReplace)
        val lastKnownLocation = InstallationLocator.lastKnownLocation(context)
        // Coordinates are passed only when a last known location exists.
        if (lastKnownLocation != null) presenter.showLocation(lastKnownLocation.latitude, lastKnownLocation.longitude)
        // Throws if INCL_TECH_TYPE is missing, since null cannot be cast to InclusionTechType;
        // both factories write it.
        presenter.setInclusionTechType(arguments?.getSerializable("INCL_TECH_TYPE") as InclusionTechType)
        presenter.showInclusionTitle(arguments?.getString("INCL_DEVICE_REFERENCE"))
        // The installation is looked up by the id the presenter already holds, so setInstallation
        // receives the matching record.
        val installation = InstallationRepository().getInstallation(presenter.getInstallationId())
        presenter.setInstallation(installation)

        // Retry first redraws the stopped state locally, then stores STOPPED in the presenter,
        // then takes the same mode branch as showInclusionStart.
        requireView().findViewById<View>(ViewIds.retryButton).setOnClickListener {
            updateViewForInclusionStatus(InclusionStatus.STOPPED, null, null, null)
            presenter.setInclusionStatus(InclusionStatus.STOPPED)
            if (isReplace) presenter.showInclusionError(replaceDeviceId)
            else presenter.onInclusionReset()
        }

        val inclusionText = SpannableString(getString(R.string.inclusion_product_list_button))
        // The underline spans the whole text, from 0 to its length.
        inclusionText.setSpan(UnderlineSpan(), 0, inclusionText.length, 0)
        requireView().findViewById<TextView>(ViewIds.includeFromProductList).text = inclusionText
        // Replaces the container content with the product list, passing on whether this is a new
        // installation.
        requireView().findViewById<TextView>(ViewIds.includeFromProductList).setOnClickListener {
            replaceFragment(R.id.menu_fragment_container, InclusionProductListFragment.newInstance(isNewInstallation), "InclusionProductListFragment")
        }

        // Draws whatever status the presenter holds rather than always the stopped screen.
        updateViewForInclusionStatus(presenter.getInclusionStatus(), null, null, null)
        if (needsKnownNetworks) {
            needsKnownNetworks = false
            presenter.getUserKnownNetworks()
        }
    }

    fun startIconAnimation() {
        // Loads the spin animation each time and starts it on the loading icon; this requires the
        // view to exist.
        val animation = AnimationUtils.loadAnimation(attachedHost, R.anim.spin_animation)
        requireView().findViewById<ImageView>(ViewIds.loadingIcon).startAnimation(animation)
    }

    fun cancelIconAnimation() {
        // Cancels only the animation currently set on the loading icon; with no view or no
        // animation it does nothing.
        val animation = view?.findViewById<ImageView>(ViewIds.loadingIcon)?.animation
        animation?.let {
            it.cancel()
        }
    }

    override fun onStartedInclusion(deviceConfigurationData: DeviceConfigurationData, showScanning: Boolean) {
        // The scanning state, which also resets the progress bar, is drawn only when showScanning
        // is true. The presenter then receives both context and activity.
        if (showScanning) updateViewForInclusionStatus(InclusionStatus.SCANNING, null, null, null)
        presenter.startInclusion(context, activity, deviceConfigurationData)
    }

    override fun showInclusionComplete() {
        // Shows a warning dialog with the replace wrong device text and an accept button.
        AppDialogs.showInfoDialog(context, getString(R.string.message_title_warning), getString(R.string.replace_wrong_device), getString(R.string.general_accept))
    }

    override fun showInclusionStart() {
        // Takes the same branch as the retry button, without resetting the status first.
        if (isReplace) presenter.showInclusionError(replaceDeviceId)
        else presenter.onInclusionReset()
    }

    override fun showInclusionProgress(status: Int) {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "update progress bar inclusion with level: $status")
        }
        val progressBar = view?.findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar?.let {
            // Adds status to the current progress rather than setting it. For example, progress
            // 2000 and status 300 give 2300, and ProgressBar clamps the sum to its max.
            it.progress = progressBar.progress + status
        }
    }

    override fun showInclusionStep(status: Int) {
        val progressBar = view?.findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar?.let {
            // Only moves forward: with progress 2000, a status of 1500 changes nothing and 2500
            // sets 2500.
            if (progressBar.progress < status) progressBar.progress = status
        }
    }

    private fun resetProgressBar() {
        val progressBar = view?.findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar?.let {
            // The scanning state calls this so every scan starts at 0 against a max of 480000;
            // both progress methods work on this scale.
            it.max = 480000
            it.progress = 0
        }
    }

    /**
     * Sends a broadcast carrying the included device id under DEVICE_INCLUDED_ID. Nothing is sent
     * when no activity is attached.
     */
    override fun showMessage(deviceId: String) {
        val completeIntent = Intent()
        completeIntent.action = "com.selranex.walia.DEVICE_INCLUDED_INTENT"
        completeIntent.putExtra("DEVICE_INCLUDED_ID", deviceId)
        activity?.sendBroadcast(completeIntent)
    }

    /**
     * Picks the next screen from the device. A device whose status is needsWakeup goes to
     * NeedsWakeUpFragment with its id alone; any other goes to DeviceDetailFragment with its
     * group's ids.
     */
    override fun showDevice(device: DeviceModel) {
        // Ungrouped devices, and grouped ones whose lookup gives null, both get an empty list.
        val groupedInstalledDevicesIds = when {
            device.deviceInfoModel.group.isGrouped -> DeviceMapper.findDeviceIds(presenter.getInstallationId(), device.deviceInfoModel.group.groupId)
            else -> null
        } ?: arrayListOf()
        val fragment : BaseFragment
        val fragmentTag : String
        if (device.deviceInfoModel.status == "needsWakeup") {
            fragment = NeedsWakeUpFragment.newInstance(arrayListOf(device.id),
                    NeedsWakeUpFragment.Function.TO_DETAIL)
            fragmentTag = "NeedsWakeUpFragment"
        } else {
            fragment = DeviceDetailFragment.newInstanceForId(device.id, groupedInstalledDevicesIds,
                    true, true,
                    isNewInstallation = isNewInstallation)
            fragmentTag = "DeviceDetailFragment"
        }

        replaceFragment(R.id.menu_fragment_container, fragment, fragmentTag)
    }

    /**
     * Logs a success event only for BLE and APNS. It chooses the replace or inclusion name from
     * the isReplace parameter, not the field. Other tech types, or a missing context, log nothing.
     */
    override fun showTechType(inclusionTechType: InclusionTechType, isReplace: Boolean) {
        context?.let { context ->
            val event = when (inclusionTechType) {
                InclusionTechType.BLE -> when (isReplace) {
                    true -> CustomEvent("replace_wifi_ble_success")
                    false -> CustomEvent("inclusion_wifi_ble_success")
                }
                InclusionTechType.APNS -> when (isReplace) {
                    true -> CustomEvent("replace_wifi_apns_success")
                    false -> CustomEvent("inclusion_wifi_apns_success")
                }
                else -> null
            }
            event?.run {
                AnalyticsTracker.logEvent(context, this)
            }
        }
    }

    override fun showProcessError(error: ProcessError) {
        // The message text is the error message, a space, then the error code formatted into
        // general_error_code.
        AppDialogs.showInfoDialog(context, getString(error.errorTitle),
                getString(error.errorMessage) + " " + getString(R.string.general_error_code, error.errorCode))
    }

    /**
     * Goes through the same permission check as the menu back button, so the screen leaves only
     * when the presenter allows it.
     */
    override fun hideInclusionDialog() = onBackPressedFromMenu()

    /**
     * Navigates back to nextFragmentTag only through the listener's onRetry, which also stops the
     * spinner; onDismiss keeps the inclusion screen as it is.
     */
    private fun showInclusionCancelWarning(nextFragmentTag: String) {
        val listener =  object : ErrorDialogListener {
            override fun onRetry() {
                cancelIconAnimation()
                navigateBackTo(nextFragmentTag)
            }

            override fun onDismiss() {
                // do nothing
            }
        }
        AppDialogs.showInfoDialog(context, null, getString(R.string.inclusion_cancel_warning_message), getString(R.string.general_accept), listener)
    }

    /**
     * Shown when the presenter reports NOT_ALLOWED; the user stays on this screen.
     */
    private fun showNotAllowedDialog() {
        AppDialogs.showInfoDialog(context, null, getString(R.string.inclusion_wait_until_finish_message), getString(R.string.general_accept))
    }

    /**
     * Sends the DESTROY reason through the presenter call for the current mode, then detaches and
     * drops the view and lets the screen turn off again. It finishes with two more presenter calls
     * that run after detachView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isReplace) presenter.showInclusionStep(InclusionCancelReason.DESTROY)
        else presenter.showInclusionMessage(InclusionCancelReason.DESTROY)
        detachPresenter()
        presenter.detachView()
        setScreenKeepOn(false)
        presenter.onNetworksLoaded()
        presenter.onInclusionScanStarted()
    }

    override fun onResume() {
        super.onResume()
        // Every resume calls stopInclusion, including the first one after the view is created.
        stopInclusion()
    }

    override fun onStop() {
        super.onStop()
        // Calls detachPresenter on every stop; the next onResume then calls stopInclusion again.
        detachPresenter()
    }

    /**
     * Delegates to presenter.onInclusionDone; it is also passed as the callback of
     * FullScreenInfoFragment.
     */
    private fun stopInclusion() {
        presenter.onInclusionDone()
    }

    // region View Updates

    private fun setViewsVisibility(viewsToHide: ArrayList<View>?, viewToShow: ArrayList<View>?) {
        // Hiding runs before showing, so a view in both lists ends up visible; a null list is
        // skipped.
        viewsToHide?.forEach { it.visibility = View.GONE }
        viewToShow?.forEach { it.visibility = View.VISIBLE }
    }

    /**
     * The status alone picks the state. deviceConfigurationData and networks are used only by the
     * pending network state, and error only by that state and the error state. Any other status
     * leaves the current screen untouched.
     */
    override fun updateViewForInclusionStatus(inclusionStatus: InclusionStatus, deviceConfigurationData: DeviceConfigurationData?, networks: ArrayList<ApiNetwork>?, error: InclusionError?) {
        when (inclusionStatus) {
            InclusionStatus.STOPPED -> showStoppedState()
            InclusionStatus.SCANNING -> showScanningState()
            InclusionStatus.DEVICE_FOUND -> showDeviceFoundState()
            InclusionStatus.OTA_REQUESTED -> showOtaRequestedState()
            InclusionStatus.PENDING_NETWORK_INFO -> showPendingWifiState(deviceConfigurationData, networks, error)
            // Three statuses share one configuring screen.
            InclusionStatus.CONFIGURING, InclusionStatus.CONFIGURED, InclusionStatus.INITIALIZING -> showConfiguringState()
            InclusionStatus.INCLUSION_ERROR -> showErrorState(error)
            // This status ignores the passed error and always shows the scanning timeout error.
            InclusionStatus.INCLUSION_SCANNING_TIME_OUT_ERROR -> showErrorState(InclusionError.INCLUSION_SCANNING_TIME_OUT)
            else -> {
                // do not change the view
            }
        }
    }

    /**
     * just for showing short info (Icon, Title + body)
     * when [alphasIconRes] is set, the icon is tinted with the status color
     */
    private fun showStatus(@DrawableRes icon: Int, title: String, body: String, @ColorRes statusColorRes: Int = R.color.simon_black, @ColorRes alphasIconRes: Int? = null, spannableBody: Spannable? = null) {
        // Nothing is drawn without a context.
        context?.let {
            val res = it.resources
            val statusIcon = ResourcesCompat.getDrawable(res, icon, null)
            // Only whether alphasIconRes is set matters, because the tint uses statusColorRes;
            // showErrorState's two red arguments therefore give a red icon.
            val alphasIcon = if (alphasIconRes != null) DeviceIconResolver.createTintedDrawable(it, icon, statusColorRes) else statusIcon
            requireView().findViewById<ImageView>(ViewIds.processIcon).setImageDrawable(alphasIcon)
            requireView().findViewById<TextView>(ViewIds.processTitle).text = title
            requireView().findViewById<TextView>(R.id.processTitle).setTextColor(ContextCompat.getColor(it, statusColorRes))
            // The plain body is set first, then replaced by spannableBody when one is given.
            requireView().findViewById<TextView>(ViewIds.processBody).text = body
            spannableBody?.let { spannable ->
                requireView().findViewById<TextView>(ViewIds.processBody).setText(spannable, TextView.BufferType.SPANNABLE)
            }
            // The body color is applied after the text, so it holds for both plain and spanned
            // text.
            requireView().findViewById<TextView>(R.id.processBody).setTextColor(ContextCompat.getColor(it, statusColorRes))
        }
    }

    /**
     * Draws the resting screen before a scan: the spinner is stopped, and the auto-inclusive link
     * is the only toggled view left visible.
     */
    private fun showStoppedState() {
        val title = getString(if (isReplace) R.string.replace_start_title else R.string.inclusion_process_title)
        val body = getString(R.string.inclusion_process_start_body)
        // Formats the bold phrase into the body string. The spannable built from it, with that
        // phrase marked, replaces the plain body.
        val boldBody = getString(R.string.inclusion_process_start_body, getString(R.string.inclusion_process_start_body_bold))
        showStatus(R.drawable.ic_inclusion_process, title, body, spannableBody = BaseView.createRemarkedSpannable(context, boldBody, getString(R.string.inclusion_process_start_body_bold)))
        cancelIconAnimation()
        val spannableIncludeMesh = SpannableString(getString(R.string.inclusion_can_not_reach_button)).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        requireView().findViewById<TextView>(ViewIds.autoInclusiveInfoLink).text = spannableIncludeMesh
        // Detaches the presenter before the full-screen info opens, and gives that screen
        // stopInclusion as its callback. Nothing happens without an activity.
        requireView().findViewById<TextView>(ViewIds.autoInclusiveInfoLink).setOnClickListener {
            activity?.supportFragmentManager?.let { fragmentManager ->
                detachPresenter()
                FullScreenInfoFragment { stopInclusion() }.show(fragmentManager, "AutoInclusiveDevicesDialogInfo")
            }
        }
        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.animationProcessContainer),
                requireView().findViewById(ViewIds.provideNetworkContainer),
                requireView().findViewById(ViewIds.errorButtonsContainer)
            ),
            arrayListOf<View>(requireView().findViewById(ViewIds.autoInclusiveInfoLink))
        )
    }

    /**
     * starting the inclusion process
     */
    private fun showScanningState() {
        // Uses the same header as the stopped state, but starts the spinner and resets the
        // progress bar to 0.
        val title = getString(if (isReplace) R.string.replace_start_title else R.string.inclusion_process_title)
        val body = getString(R.string.inclusion_process_start_body)
        val boldBody = getString(R.string.inclusion_process_start_body, getString(R.string.inclusion_process_start_body_bold))
        showStatus(R.drawable.ic_inclusion_process, title, body, spannableBody = BaseView.createRemarkedSpannable(context, boldBody, getString(R.string.inclusion_process_start_body_bold)))
        startIconAnimation()
        resetProgressBar()
        requireView().findViewById<TextView>(ViewIds.processStatus).text = getString(R.string.inclusion_status_scanning)
        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.provideNetworkContainer),
                requireView().findViewById(ViewIds.errorButtonsContainer),
                requireView().findViewById(ViewIds.errorContainer)
            ),
            arrayListOf<View>(requireView().findViewById(ViewIds.animationProcessContainer))
        )
    }

    /**
     * no user interaction
     */
    private fun showDeviceFoundState() {
        // Leaves the animation container as the previous state set it, and only shows the scanning
        // and status views.
        val title = getString(R.string.inclusion_status_device_found_title)
        val body = getString(R.string.inclusion_status_device_found_body)
        showStatus(R.drawable.ic_search, title, body)
        requireView().findViewById<TextView>(ViewIds.processStatus).text = getString(R.string.inclusion_status_device_found)
        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.provideNetworkContainer),
                requireView().findViewById(ViewIds.errorButtonsContainer),
                requireView().findViewById(ViewIds.autoInclusiveInfoLink)
            ),
            arrayListOf<View>(
                requireView().findViewById(ViewIds.processScanning),
                requireView().findViewById(ViewIds.processStatus)
            )
        )
    }

    /**
     * user interaction: select a Wifi and input a password
     */
    private fun showPendingWifiState(deviceConfigurationData : DeviceConfigurationData?,
                                     networks : ArrayList<ApiNetwork>?, error: InclusionError?) {
        val title = getString(R.string.inclusion_status_pending_wifi_title)
        // A body appears only after wrong credentials; otherwise it is empty.
        val body = when (error) {
            InclusionError.WRONG_CREDENTIALS -> getString(R.string.inclusion_process_wrong_wifi_body)
            else -> ""
        }
        showStatus(R.drawable.ic_illustration_wifi, title, body)

        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.animationProcessContainer),
                requireView().findViewById(ViewIds.errorButtonsContainer),
                requireView().findViewById(ViewIds.autoInclusiveInfoLink),
                requireView().findViewById(ViewIds.errorContainer)
            ),
            arrayListOf<View>(requireView().findViewById(ViewIds.provideNetworkContainer))
        )
        // The fields are reset to the hint and an empty password first, so a network from an
        // earlier visit is not kept when no match is found.
        requireView().findViewById<TextView>(ViewIds.wifiNameText).text = getString(R.string.wifi_select_name_hint)
        requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).setText("")

        if (networks != null) {
            // Prefills the name and stored password from the known network whose ssid matches the
            // configuration's. For example, ssid Home in both fills in that entry's psw.
            val network = networks.find { it.ssid == deviceConfigurationData?.ssid }
            network?.run {
                requireView().findViewById<TextView>(ViewIds.wifiNameText).text = ssid
                requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).setText(psw)
            }
        }

        // Opens the network picker only when a network list was given, with this fragment as
        // callback, so the choice comes back through onNetworkSelected.
        requireView().findViewById<View>(ViewIds.selectNetworkContainer).setOnClickListener {
            if (networks != null) {
                presenter.showNetworkSelection(attachedHost, this, ApiNetwork(), networks, "")
            }
        }
        // Re-checks the provide button after each password edit, and once now for any prefilled
        // values.
        requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).bindAfterTextChanged { updateProvideNetworkButton() }
        updateProvideNetworkButton()

        // Does nothing without a configuration. Otherwise the typed name and password are written
        // into it before the presenter continues.
        requireView().findViewById<View>(ViewIds.provideNetworkButton).setOnClickListener {
            if (deviceConfigurationData != null) deviceConfigurationData.ssid = requireView().findViewById<TextView>(ViewIds.wifiNameText).text.toString()
            if (deviceConfigurationData != null) deviceConfigurationData.password = requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).text.toString()

            if (deviceConfigurationData != null) {
                // With the save box checked, both name and password go to
                // saveInclusionCredentials; without it, only the name goes to
                // showInclusionNetworkName.
                if (requireView().findViewById<CheckBox>(ViewIds.wifiSaveCheckbox).isChecked) {
                    presenter.saveInclusionCredentials(requireView().findViewById<TextView>(ViewIds.wifiNameText).text.toString(),
                            requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).text.toString())
                } else {
                    presenter.showInclusionNetworkName(requireView().findViewById<TextView>(ViewIds.wifiNameText).text.toString())
                }
                // The filled configuration is handed on first, then onInclusionDone is called.
                presenter.onInclusionDeviceFound(deviceConfigurationData)
                presenter.onInclusionDone()
            }
        }
    }

    /**
     * The button is enabled only with a chosen name and a non-empty password.
     */
    private fun updateProvideNetworkButton() {
        // A name counts as chosen when the text differs from the hint string.
        val hasNetworkId = requireView().findViewById<TextView>(ViewIds.wifiNameText).text != getString(R.string.wifi_select_name_hint)
        val hasPassword = requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).text.toString().isNotEmpty()
        ViewStyler.setEnabledWithAlpha(requireView().findViewById<View>(ViewIds.provideNetworkButton), hasNetworkId && hasPassword)
    }

    override fun onNetworkSelected(item: ApiNetwork, source: String?) {
        // An item whose channel and signal are both -1000 is not applied to the fields. The
        // presenter's onInclusionConnect is called instead, and the current name and password
        // stay.
        if (item.channel != null && item.channel == -1000 && item.signal != null && item.signal == -1000) {
            presenter.onInclusionConnect()
            return
        }
        // Otherwise the name and stored password are copied in, then the button state is
        // re-checked.
        requireView().findViewById<TextView>(ViewIds.wifiNameText).text = item.ssid
        requireView().findViewById<WaliaEditText>(ViewIds.wifiPasswordInput).setText(item.psw)
        updateProvideNetworkButton()
    }

    /**
     * Used for configuring, configured and initializing; keeps the animation container visible.
     */
    private fun showConfiguringState() {
        val title = getString(R.string.inclusion_status_configuring_title)
        val body = getString(R.string.inclusion_status_configuring_body)
        showStatus(R.drawable.ic_gear_single, title, body)
        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.provideNetworkContainer),
                requireView().findViewById(ViewIds.errorButtonsContainer),
                requireView().findViewById(ViewIds.autoInclusiveInfoLink),
                requireView().findViewById(ViewIds.errorContainer)
            ),
            arrayListOf<View>(requireView().findViewById(ViewIds.animationProcessContainer))
        )
        requireView().findViewById<TextView>(ViewIds.processStatus).text = getString(R.string.inclusion_status_configuring)
    }

    private fun showErrorState(error: InclusionError?) {
        val title = getString(if (isReplace) R.string.replace_process_error_title else R.string.inclusion_process_error_title)
        // Null and unlisted errors fall back to the general message. Four errors use a
        // replace-specific text in replace mode.
        val body = getString(when (error) {
            InclusionError.CONTROLLER_BUSY -> R.string.inclusion_process_controller_busy_error
            InclusionError.REFERENCES_NOT_MATCH -> R.string.inclusion_process_wrong_reference_error
            InclusionError.BLUETOOTH_GATT_DISCONNECTED -> if (isReplace) R.string.replace_process_bluetooth_disconnected_error else R.string.inclusion_process_bluetooth_disconnected_error
            InclusionError.START_FAILED -> if (isReplace) R.string.replace_process_start_failed_error else R.string.inclusion_process_start_failed_error
            InclusionError.INCLUSION_FAILED -> R.string.inclusion_process_inclusion_failed_error
            InclusionError.INCLUSION_TIME_OUT, InclusionError.INCLUSION_SCANNING_TIME_OUT -> if (isReplace) R.string.replace_process_timeout_error else R.string.inclusion_process_timeout_error
            else -> R.string.inclusion_process_general_error
        })
        // The red status color plus a non-null tint argument give a red title, body and icon.
        showStatus(R.drawable.ic_inclusio_error, title, body, R.color.simon_red, R.color.simon_red)
        cancelIconAnimation()
        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.provideNetworkContainer),
                requireView().findViewById(ViewIds.animationProcessContainer),
                requireView().findViewById(ViewIds.autoInclusiveInfoLink)
            ),
            arrayListOf<View>(
                requireView().findViewById(ViewIds.errorButtonsContainer),
                requireView().findViewById(ViewIds.errorContainer)
            )
        )

        // A scanning timeout is stored back in the presenter as its own status, and the product
        // list link is revealed.
        if (error == InclusionError.INCLUSION_SCANNING_TIME_OUT) {
            presenter.setInclusionStatus(InclusionStatus.INCLUSION_SCANNING_TIME_OUT_ERROR)
            setViewsVisibility(null, arrayListOf<View>(requireView().findViewById(ViewIds.includeFromProductList)))
        }
    }

    /**
     * Only shows the OTA container; its button leaves through the host's back handling.
     */
    private fun showOtaRequestedState() {
        val title = getString(R.string.inclusion_status_ota_requested_title)
        val body = getString(R.string.inclusion_status_ota_requested_body)
        showStatus(R.drawable.ic_replace, title, body)
        setViewsVisibility(
            arrayListOf<View>(
                requireView().findViewById(ViewIds.provideNetworkContainer),
                requireView().findViewById(ViewIds.errorButtonsContainer),
                requireView().findViewById(ViewIds.animationProcessContainer),
                requireView().findViewById(ViewIds.autoInclusiveInfoLink)
            ),
            arrayListOf<View>(requireView().findViewById(ViewIds.otaRequestedContainer))
        )

        requireView().findViewById<View>(ViewIds.otaRequestedButton).setOnClickListener {
            attachedHost?.onBackPressed()
        }
    }

    /**
     * Back from troubleshooting returns to CreateNewElementFragment, subject to the presenter's
     * permission: immediately, after a warning, or not at all.
     */
    override fun onBackRequested2() {
        when (presenter.getTechType()) {
            InclusionPermission.ALLOWED -> {
                cancelIconAnimation()
                navigateBackTo("CreateNewElementFragment")
            }
            InclusionPermission.ALLOWED_WITH_WARNING -> showInclusionCancelWarning("CreateNewElementFragment")
            InclusionPermission.NOT_ALLOWED -> showNotAllowedDialog()
        }
    }

    /**
     * Menu back uses the same three cases, but returns to InstallationDevices.
     */
    override fun onBackPressedFromMenu() {
        when (presenter.getTechType()) {
            InclusionPermission.ALLOWED -> {
                cancelIconAnimation()
                navigateBackTo("InstallationDevices")
            }
            InclusionPermission.ALLOWED_WITH_WARNING -> showInclusionCancelWarning("InstallationDevices")
            InclusionPermission.NOT_ALLOWED -> showNotAllowedDialog()
        }
    }

    override fun onInclusionCancel() {
        // Shows a dialog with only a message, passing no title and no button text.
        AppDialogs.showInfoDialog(context, null, getString(R.string.replace_process_missed_configs))
    }

    override fun onInclusionRetry() {
        // Sets the presenter status to STOPPED before replacing this screen with the failed
        // screen.
        presenter.setInclusionStatus(InclusionStatus.STOPPED)
        replaceFragment(R.id.menu_fragment_container, InclusionFailedFragment.newInstance(), "InclusionFailedFragment")
    }

    private fun showBottomNav() {
        (attachedHost as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
    }

    companion object {
        /**
         * Writes neither IS_REPLACE nor DEVICE_REPLACE_ID, so the fragment runs in plain inclusion
         * mode with an empty replace id; the tech type defaults to ALL.
         */
        fun newInstance(inclusionTechType: InclusionTechType = InclusionTechType.ALL, isNewGroup: Boolean, deviceReference: String? = null) = InclusionProcessFragment().apply {
            arguments = Bundle(3).apply {
                putSerializable("INCL_TECH_TYPE", inclusionTechType)
                // isNewGroup is stored under IS_NEW_INSTALLATION.
                putBoolean("IS_NEW_INSTALLATION", isNewGroup)
                putString("INCL_DEVICE_REFERENCE", deviceReference)
            }
        }

        /**
         * Writes all five keys that onCreate and initViews read; replace mode follows the
         * isReplace argument, not the factory used.
         */
        fun newReplaceInstance(inclusionTechType: InclusionTechType, isNewGroup: Boolean, deviceReference: String?, isReplace: Boolean, deviceId: String) = InclusionProcessFragment().apply {
            arguments = Bundle(5).apply {
                putSerializable("INCL_TECH_TYPE", inclusionTechType)
                putBoolean("IS_NEW_INSTALLATION", isNewGroup)
                putString("INCL_DEVICE_REFERENCE", deviceReference)
                putBoolean("IS_REPLACE", isReplace)
                putString("DEVICE_REPLACE_ID", deviceId)
            }
        }
    }
}
