/*
 * Runs the device exclusion screen: the factory methods pack the device tech, exclusion type and
 * optional deleted-device data into arguments, and initViews reads them into fields, sets the
 * texts and hands them to the presenter. The presenter then reports back through the
 * DeviceListView callbacks, which switch between the loading and content layouts, advance the
 * progress bar and show result dialogs. onStart and onStop mirror each other: attach or detach the
 * presenter, hide or show the bottom navigation, and set or clear keep-screen-on. The exiting flag
 * links the no-access button to the next onStart, which then goes back instead of calling the
 * presenter again.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.BaseView
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.installation.InclusionApi
import app.installation2.ConfigurationContract
import app.session.DeviceExclusionSession
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.vellania.ApiDevice
import com.selranex.walia.data.network.vellania.ApiDeviceDeleted
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import io.realm.Realm
import org.jetbrains.anko.info
import app.experience.DeviceTroubleshootingFragment

class ExclusionProcessFragment : HiltExclusionProcessFragment(), DeviceListView, InstallationsMenuFragment.MenuBackListener, DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Must be assigned before initViews or onStart run, because both call it straight away; onStop
     * detaches the view again.
     */
    lateinit var presenter: ConfigurationContract<DeviceListView, InclusionApi>

    private var deviceTech: String? = null
    private var deviceId: String? = null
    private var deletedDevice: ApiDeviceDeleted? = null
    private var exclusionType: ExclusionType? = null

    /**
     * Set only by the no-access button, so that when this fragment starts again after the reset
     * screen it goes back instead of calling presenter.onInclusionFinished.
     */
    private var exiting = false

    companion object {
        /**
         * Stores no DEVICE_ID or API_DEVICE_DELETED, so initViews passes an empty id to
         * showCredentials and the manufacturer and status checks both fail, giving the generic
         * body text and no wake-up layout.
         */
        fun newInstance(deviceTech: String, exclusionType: ExclusionType): ExclusionProcessFragment {
            val fragment = ExclusionProcessFragment()
            val arguments = Bundle(1)
            arguments.putString("DEVICE_TECH", deviceTech)
            arguments.putSerializable("ARG_EXCLUSION_TYPE", exclusionType)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * The keys must match the ones read in initViews and in the no-access click handler;
         * API_DEVICE_GROUPED is read only when that button is tapped.
         */
        fun newGroupedInstance(deviceTech: String, deviceId: String, apiDeviceDeleted: ApiDeviceDeleted, groupedDevices: ArrayList<ApiDevice>?, exclusionType: ExclusionType): ExclusionProcessFragment {
            val fragment = ExclusionProcessFragment()
            val arguments = Bundle(4)
            arguments.putString("DEVICE_TECH", deviceTech)
            arguments.putString("DEVICE_ID", deviceId)
            arguments.putSerializable("API_DEVICE_DELETED", apiDeviceDeleted)
            arguments.putSerializable("API_DEVICE_GROUPED", groupedDevices)
            arguments.putSerializable("ARG_EXCLUSION_TYPE", exclusionType)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Picks the result message in showEmptyState, the retry button label, and whether the retry
     * action in showDevices does anything.
     */
    enum class ExclusionType {
        DELETE_DEVICE,
        REMOVE_NODE
    }

    /**
     * Throws if the fragment has no host or the host is not a MainActivity.
     */
    private fun hideNavigation() {
        (attachedHost!! as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }

    private fun setScreenKeepOn(on: Boolean) {
        // Sets the flag on the first child of the activity content root; if there is no activity
        // or no child, nothing changes.
        activity?.let { it.findViewById<View>(android.R.id.content) as? ViewGroup }?.getChildAt(0)?.keepScreenOn = on
    }

    private fun showInstallationReset(deviceId: String?, groupedDevices: ArrayList<ApiDevice>?) {
        // With a null id no screen is opened, although exiting has already been set by the caller.
        deviceId?.let {
            replaceFragment(R.id.menu_fragment_container, ExclusionForceDeleteFragment.newInstance(it, groupedDevices), "InstallationResetActionFragment")
        }
    }

    /**
     * Starts the bar empty with a maximum of 60000, so showStep increments add up from zero; steps
     * of 1000 fill it after sixty calls.
     */
    private fun resetProgressBar() {
        (view?.findViewById<View>(ViewIds.progressBar) as ProgressBar).max = 60000
        (view?.findViewById<View>(ViewIds.progressBar) as ProgressBar).progress = 0
    }

    private fun showNavigation() {
        (attachedHost!! as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
    }

    // region DeviceListView
    override fun showEmptyState() {
        if (exclusionType == ExclusionType.REMOVE_NODE) {
            (view?.findViewById<View>(ViewIds.retryButton) as Button).text = getString(R.string.device_exclusion_button)
        }
        setLoading(false)
        // A null exclusionType falls to the else branch and shows a dialog with an empty message.
        val message = when (exclusionType) {
            ExclusionType.DELETE_DEVICE -> getString(R.string.exclusion_other_network_device_excluded)
            ExclusionType.REMOVE_NODE -> getString(R.string.exclusion_general_network_device_excluded)
            else -> ""
        }
        AppDialogs.showInfoDialog(context, null, message)
    }

    override fun showDevices(devices: ArrayList<DeviceModel>) {
        if (exclusionType == ExclusionType.REMOVE_NODE) {
            (view?.findViewById<View>(ViewIds.retryButton) as Button).text = getString(R.string.device_exclusion_button)
        }
        setLoading(false)
        // For devices named A and B the text is the header followed by "\n A\n B".
        var message = getString(R.string.exclusion_other_devices_excluded)
        devices.forEach {
            message += "\n " + it.name
        }

        AppDialogs.showInfoDialog(context, null, message, dialogActionListener = object : ErrorDialogListener {
            override fun onRetry() {
                // Only DELETE_DEVICE acts on retry, by popping this screen; for REMOVE_NODE retry
                // and dismiss both do nothing.
                if (exclusionType == ExclusionType.DELETE_DEVICE) {
                    this@ExclusionProcessFragment.onRetry()
                }
            }

            override fun onDismiss() {

            }

        })
    }

    override fun setLoading(active: Boolean) {
        if (active) {
            (view?.findViewById<View>(ViewIds.loadingLayout) as LinearLayout).visibility = View.VISIBLE
            // Keeps the content visible while loading if the wake-up instructions are showing, so
            // a sleeping device's instructions stay on screen.
            if ((view?.findViewById<View>(ViewIds.wakeupLayout) as LinearLayout).visibility != View.VISIBLE) {
                (view?.findViewById<View>(ViewIds.contentLayout) as LinearLayout).visibility = View.GONE
            }
            (view?.findViewById<View>(ViewIds.footerLayout) as LinearLayout).visibility = View.GONE
        } else {
            (view?.findViewById<View>(ViewIds.loadingLayout) as LinearLayout).visibility = View.GONE
            (view?.findViewById<View>(ViewIds.contentLayout) as LinearLayout).visibility = View.VISIBLE
            (view?.findViewById<View>(ViewIds.footerLayout) as LinearLayout).visibility = View.VISIBLE
        }
    }
    // endregion

    override fun onBackPressedFromMenu() {
        // Removes one back stack entry; onRetry and onBackRequested2 go the same way.
        popBackStackCount(1)
    }

    // region BaseDeviceModuleView.ButtonListener
    override fun onRetry() {
        onBackPressedFromMenu()
    }
    // endregion

    override fun initViews() {
        presenter.attachView(this)

        // Looks up the installation through the presenter's installation id before setInstallation
        // passes it back to the presenter.
        val installation = InstallationRepository(Realm.getDefaultInstance()).getInstallation(presenter.getInstallationId())

        deletedDevice = arguments?.getSerializable("API_DEVICE_DELETED") as ApiDeviceDeleted?
        deviceId = arguments?.getString("DEVICE_ID")
        deviceTech = arguments?.getString("DEVICE_TECH")
        // Unlike the other arguments this cast is non-nullable, so it expects the key set by both
        // factory methods.
        exclusionType = arguments?.getSerializable("ARG_EXCLUSION_TYPE") as ExclusionType

        presenter.setInstallation(installation)
        // Missing tech or id are sent as empty strings.
        presenter.showCredentials(deviceTech ?: "", deviceId ?: "")

        (view?.findViewById<View>(ViewIds.titleText) as TextView).text = getString(R.string.exclusion_process_title)
        // Own-brand devices get a highlighted start text, other manufacturers a generic one
        if (deletedDevice?.manufacturer == "simon") {
            val text = BaseView.createRemarkedSpannable(context, getString(R.string.inclusion_process_start_body, getString(R.string.inclusion_process_start_body_bold)), getString(R.string.inclusion_process_start_body_bold))
            (view?.findViewById<View>(ViewIds.bodyText) as TextView).setText(text, TextView.BufferType.SPANNABLE)
        } else {
            (view?.findViewById<View>(ViewIds.bodyText) as TextView).text = getString(R.string.exclusion_device_generic_body)
        }
        // Only these two status values reveal the wake-up layout and wire up the no-access button;
        // in every other case both stay as the layout defines them.
        if (deletedDevice?.deviceStatus == "sleeping" || deletedDevice?.deviceStatus == "needsWakeup") {
            (view?.findViewById<View>(ViewIds.contentLayout) as LinearLayout).visibility = View.VISIBLE
            (view?.findViewById<View>(ViewIds.wakeupLayout) as LinearLayout).visibility = View.VISIBLE
            (view?.findViewById<View>(ViewIds.noAccessButton) as View).setOnClickListener {
                exiting = true
                val groupedDevices = arguments?.getSerializable("API_DEVICE_GROUPED") as ArrayList<ApiDevice>?
                showInstallationReset(deviceId, groupedDevices)
            }
        }
        (view?.findViewById<View>(ViewIds.retryButton) as View).setOnClickListener {
            // Makes the same presenter call that onStart makes on a normal start.
            presenter.onInclusionFinished()
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaches again on each start because onStop detaches.
        presenter.attachView(this)
        hideNavigation()
        setScreenKeepOn(true)
        if (exiting) {
            // Reached when coming back from the reset screen, so this screen is left instead of
            // restarting the flow.
            attachedHost?.onBackPressed()
        } else {
            presenter.onInclusionFinished()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on every resume, and also by the toolbar back arrow before it navigates.
        presenter.setInclusionEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done here as well as in onStart, so navigation is hidden and the screen kept on from
        // creation.
        hideNavigation()
        setScreenKeepOn(true)
        context?.let {
            AnalyticsTracker.logSingleSessionEvent(it, DeviceExclusionSession(it))
        }
    }

    override fun onStop() {
        super.onStop()
        // Notifies the presenter while the view is still attached, then detaches and undoes what
        // onStart set.
        presenter.onInclusionStarted()
        presenter.detachView()
        showNavigation()
        setScreenKeepOn(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_exclusion_process, container, false)!!

    override fun showError() {
        // Switches to the loading layout with an empty bar and a spinning indicator, then asks the
        // presenter to cancel and show the start again.
        setLoading(true)
        resetProgressBar()
        startLoadingAnimation()
        presenter.onInclusionCancelled()
        presenter.showInclusionStart()
    }

    fun startLoadingAnimation() {
        (view?.findViewById<View>(ViewIds.spinner) as ImageView).startAnimation(AnimationUtils.loadAnimation(attachedHost, R.anim.spin_animation))
    }

    override fun showStep(step: Int) {
        info("update progress bar exclusion with level: $step")
        (view?.findViewById<View>(ViewIds.progressBar) as ProgressBar).let {
            // Adds to the current value rather than setting it, so progress accumulates until
            // resetProgressBar clears it; values above the maximum are clamped by ProgressBar.
            it.progress += step
        }
    }

    /**
     * Stops only the spinner animation; the visible layouts stay as setLoading left them.
     */
    override fun hideLoading() {
        (view?.findViewById<View>(ViewIds.spinner) as ImageView).animation?.cancel()
    }

    override fun showContent() {
        // Despite its name it shows a generic error dialog with an accept button.
        AppDialogs.showInfoDialog(context,
            getString(R.string.message_title_error),
            getString(R.string.message_detail_error),
            getString(R.string.general_accept))
    }

    override fun showProgressDialog() {
        // The local copy gives the click lambda a non-null host to call onBackPressed on.
        val attachedHost = this.attachedHost
        if (attachedHost != null) {
            ToolbarBuilder(attachedHost)
                .setActivity(attachedHost)
                .setNavigationIcon(R.drawable.ic_back_arrow) {
                    presenter.setInclusionEnabled(true)
                    attachedHost.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    override fun onBackRequested2() {
        popBackStackCount(1)
    }
}
