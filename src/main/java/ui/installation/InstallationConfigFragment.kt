/*
 * Runs a multi-step installation configuration flow inside a child container, passing lifecycle
 * and user actions to a presenter and swapping child screens by tag. The two ids stored by create
 * are read back in initViews and handed to the presenter, and onResume and onPause switch the
 * presenter's config on and off. Cancel requests (the toolbar's left text, onReady, or back from
 * the menu) open a yes/no dialog. Its ProcessCallback chooses how to leave based on the
 * sub-process. onCreate saves two version-check timestamps from the activity and overwrites them
 * with the current time; onDestroyView puts them back and releases the presenter.
 */
package ui.installation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog.AppDialogs
import app.installation.InstallationProcessApi
import app.installation2.InstallationConfigContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.ui.base.view.BaseCheckVersionActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.base.view.ReadyListener
import com.selranex.walia.ui.main.MainActivity
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.experience.DeviceTroubleshootingFragment

/**
 * Handles the cancel dialog's retry callback by choosing an exit for the given sub-process;
 * dismissing does nothing.
 */
private class ProcessCallback(
    private val subProcessId: InstallationConfigSubProcessId,
    private val fragment: InstallationConfigFragment
) : ErrorDialogListener {

    override fun onRetry() {
        when (subProcessId) {
            // New-installation style flows leave through showProgress2, which swaps the activity's
            // content for a fresh installations menu.
            InstallationConfigSubProcessId.NEW_HUB_WITH_RESTORE,
            InstallationConfigSubProcessId.INITIAL,
            InstallationConfigSubProcessId.LINK_USER_TO_INSTALLATION,
            InstallationConfigSubProcessId.AP_INSTALLATION,
            InstallationConfigSubProcessId.GATEWAY_CONNECTED_BY_ETHERNET,
            InstallationConfigSubProcessId.GATEWAY_CONNECTED_TO_INTERNET -> fragment.showProgress2()

            // Wi-Fi changes pop one entry from the back stack that holds this fragment.
            InstallationConfigSubProcessId.CHANGE_WIFI,
            InstallationConfigSubProcessId.CHANGE_WIFI_APS -> fragment.popChildFragment()

            // setEnabled(true) pops twice and setEnabled(false) pops once, so an unlink goes back
            // two entries and a reset goes back one.
            InstallationConfigSubProcessId.UNLINK_INSTALLATION_WITH_RESET -> fragment.setEnabled(true)

            InstallationConfigSubProcessId.RESET_INSTALLATION -> fragment.setEnabled(false)
        }
    }

    override fun onDismiss() {
        // Nothing to dismiss
    }
}

class InstallationConfigFragment : BaseFragment(), InstallationInfoView,
        ToolbarBuilder.ToolbarListener, ReadyListener, InstallationsMenuFragment.MenuBackListener {
    /**
     * Holds the activity's app-version check timestamp, despite the name; it is restored in
     * onDestroyView.
     */
    private var savedVersionCheckFlag: Long = 0
    /**
     * Holds the activity's installation-compatibility check timestamp, which is restored in
     * onDestroyView.
     */
    private var savedVersionCheckTime: Long = 0

    companion object {

        /**
         * Stores both ids as Serializable under keys that initViews reads back, so the keys here
         * and there must match.
         */
        fun create(initialSubProcessId: InstallationConfigSubProcessId,
                   initialProcessId: InstallationConfigProcessStepsId): InstallationConfigFragment {
            val configFragment = InstallationConfigFragment()
            val bundle = Bundle(2)
            bundle.putSerializable("SUB_PROCESS_ID", initialSubProcessId)
            bundle.putSerializable("PROCESS_ID", initialProcessId)
            configFragment.arguments = bundle
            return configFragment
        }
    }

    /**
     * The first animation pair runs when moving forward and the second when the back stack pops;
     * the tag doubles as the back-stack entry name.
     */
    private fun replaceFragment(fragment: Fragment, from: String?, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right
        )
        transaction.replace(R.id.menu_fragment_container, fragment, from)
        if (addToBackStack) transaction.addToBackStack(from)
        transaction.commit()
    }

    /**
     * Only the detail and virtual-installation screens are put on the back stack, so back returns
     * from them, while the other screens replace the current one without history. An unknown tag
     * just clears errors.
     */
    override fun showMessage(fragmentTAG: String) {
        when (fragmentTAG) {
            "InstallationDetailFragment" -> replaceFragment(InstallationDetailFragment.create(), fragmentTAG, true)
            "InstallationPromoteUsersFragment" -> replaceFragment(PromoteUsersFragment.newInstance(), fragmentTAG, false)
            "SelectWifiFragment" -> replaceFragment(WifiSelectFragment.newInstance(), fragmentTAG, false)
            "SetAPSWifiFragment" -> replaceFragment(WifiPasswordFragment.newInstance(), fragmentTAG, false)
            "CreateVirtualInstallationFragment" -> replaceFragment(NewInstallationFragment.create(), fragmentTAG, true)
            "CheckConnectionWifiFragment" -> replaceFragment(ConnectionCheckFragment.newInstance(), fragmentTAG, false)
            "SelectRestoreFragment" -> replaceFragment(InstallationSelectBackupFragment.create(), fragmentTAG, false)
            else -> clearErrors()
        }
    }

    /**
     * lateinit: it must be assigned before initViews, onResume or onPause run, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: InstallationConfigContract<InstallationInfoView, InstallationProcessApi>

    override fun showError(message: String) {
        //nothing to do
    }

    /**
     * Leaves the flow for the troubleshooting screen and selects the matching navigation item
     * using the same tag.
     */
    override fun showRetry() {
        (activity as MainActivity).replaceFragment(DeviceTroubleshootingFragment.create(), "BaseVellaNiaFragment")
        (activity as MainActivity).selectNavItemForTag("BaseVellaNiaFragment")
    }

    /**
     * Paired with onPause, so a step reached while a dialog covers the screen runs once it is back.
     */
    override fun onResume() {
        super.onResume()
        presenter.setConfigEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        presenter.setConfigEnabled(false)
    }

    /**
     * The view is attached first, so the presenter already holds it when the sub-process and step
     * are set. If the fragment was not built by create, the arguments are null and the casts
     * throw.
     */
    override fun initViews() {
        showEmptyState()
        hideNavigation()
        presenter.attachView(this)
        val subProcessId = (arguments?.get("SUB_PROCESS_ID"))
                as InstallationConfigSubProcessId
        presenter.setSubProcess(subProcessId)
        val processId = (arguments?.get("PROCESS_ID"))
                as InstallationConfigProcessStepsId
        presenter.setProcessStep(processId)
    }

    override fun getViewContext(): Context? {
        return context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.menu_fragment_container, container, false)
    }

    /**
     * Treats readiness as a cancel request and shows the confirmation dialog.
     */
    override fun onReady() {
        onLeftTextClicked()
    }

    override fun onRightTextClicked() {
    }

    /**
     * The listener is this fragment, so a tap on the left Cancel text reaches onLeftTextClicked;
     * nothing is built while baseActivity is null.
     */
    override fun showCancelDialog() {
        baseActivity?.let {
            ToolbarBuilder(it).setActivity(it).setTitle("")
                    .setLeftText(getString(R.string.general_cancel)).setListener(this).inflateToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saves both timestamps and then sets them to now, which presumably holds off version
        // checks while the flow is open.
        savedVersionCheckFlag = (activity as BaseCheckVersionActivity)
            .getLastCheckAppVersionTimeStamp()
        savedVersionCheckTime = (activity as BaseCheckVersionActivity)
            .getLastCheckInstallationCompatibilityTimeStamp()
        (activity as BaseCheckVersionActivity)
            .setLastCheckAppVersionTimeStamp(System.currentTimeMillis())
        (activity as BaseCheckVersionActivity)
            .setLastCheckInstallationCompatibilityTimeStamp(System.currentTimeMillis())
        setKeepScreenOn(true)
    }

    override fun onLeftTextClicked() {
        val subProcessId = presenter.getSubProcessId()
        // This when is an expression with no else, so it must cover every sub-process constant; a
        // new constant needs a branch here. Example: CHANGE_WIFI at SET_MANAGED gives
        // wifi_quit_process, while any other step, or no current step, gives wifi_cancel_process.
        val message = when (subProcessId) {
            InstallationConfigSubProcessId.NEW_HUB_WITH_RESTORE -> getString(R.string.new_hub_restore_cancel_process)
            InstallationConfigSubProcessId.RESET_INSTALLATION -> getString(R.string.reset_installation_cancel_process)
            InstallationConfigSubProcessId.CHANGE_WIFI -> {
                when (presenter.getCurrentStep()?.id) {
                    InstallationConfigProcessStepsId.SET_WIFI_SSID_AND_PASS,
                    InstallationConfigProcessStepsId.SET_MANAGED,
                    InstallationConfigProcessStepsId.CONFIGURING_GATEWAY,
                    InstallationConfigProcessStepsId.GET_INSTALLATION_BY_ID_AND_CHECK_HARDWARE_TOKEN -> {
                        getString(R.string.wifi_quit_process)
                    }
                    else -> getString(R.string.wifi_cancel_process)
                }
            }

            InstallationConfigSubProcessId.CHANGE_WIFI_APS -> {
                // Uses the same quit/cancel split as CHANGE_WIFI, but the quit steps are SET_APS
                // and GET_INSTALLATION_BY_ID instead of SET_MANAGED and the hardware-token check.
                when (presenter.getCurrentStep()?.id) {
                    InstallationConfigProcessStepsId.SET_WIFI_SSID_AND_PASS,
                    InstallationConfigProcessStepsId.SET_APS,
                    InstallationConfigProcessStepsId.CONFIGURING_GATEWAY,
                    InstallationConfigProcessStepsId.GET_INSTALLATION_BY_ID -> {
                        getString(R.string.wifi_quit_process)
                    }
                    else -> getString(R.string.wifi_cancel_process)
                }
            }

            InstallationConfigSubProcessId.UNLINK_INSTALLATION_WITH_RESET -> getString(R.string.unlink_installation_cancel_process)
            InstallationConfigSubProcessId.INITIAL,
            InstallationConfigSubProcessId.LINK_USER_TO_INSTALLATION,
            InstallationConfigSubProcessId.AP_INSTALLATION,
            InstallationConfigSubProcessId.GATEWAY_CONNECTED_BY_ETHERNET,
            InstallationConfigSubProcessId.GATEWAY_CONNECTED_TO_INTERNET -> getString(R.string.new_installation_cancel_process)
        }

        // The dialog has no title and uses yes/no buttons; the callback gets the sub-process read
        // above, not a later one.
        AppDialogs.showMessageDialog(
            context,
            null,
            message,
            getString(R.string.generic_yes),
            getString(R.string.generic_no),
            ProcessCallback(subProcessId, this)
        )
        // Hides the keyboard from whichever view holds focus, so it does not stay over the dialog.
        baseActivity?.currentFocus?.let {
            hideSoftInput(it)
        }
    }

    /**
     * Info screens replace the current child without a back-stack entry.
     */
    override fun onAction(infoFragment: InstallationInfoFragment) {
        replaceFragment(infoFragment, "InstallationConfigProcessInfoFragment", false)
    }

    override fun showProgress2() {
        (activity as MainActivity).replaceFragment(
            InstallationsMenuFragment.newInstance(),
            "BaseInstallationsFragment"
        )
    }

    /**
     * Unlike showProgress2, this opens the menu with the true flag and the presenter's
     * installation id.
     */
    override fun hideProgress2() {
        (activity as MainActivity).replaceFragment(
            InstallationsMenuFragment.newInstance(
                true,
                presenter.getInstallationId()
            ),
            "BaseInstallationsFragment"
        )
    }

    override fun showEmpty() {
        // parentFragment's child manager is the one holding this fragment, so this pops this
        // screen's own entry; nothing happens when there is no parent.
        parentFragment?.childFragmentManager?.popBackStack()
    }

    fun popChildFragment() {
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun setEnabled(enabled:Boolean) {
        if (enabled) {
            parentFragment?.childFragmentManager?.popBackStack()
        }
        parentFragment?.childFragmentManager?.popBackStack()
    }
    /**
     * Back from the menu asks for the same cancel confirmation as the toolbar.
     */
    override fun onBackPressedFromMenu() {
        onLeftTextClicked()
    }

    /**
     * Bottom navigation is hidden and shown with calibration started and stopped events; both
     * casts need baseActivity to be a MainActivity.
     */
    private fun hideNavigation() {
        (baseActivity as MainActivity).hideBottomNavigation(CalibrationStartedEvent())
    }

    private fun showNavigation() {
        (baseActivity as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
    }

    private fun setKeepScreenOn(enable: Boolean) {
        // Targets the first child of the activity's content frame; if that lookup fails, nothing
        // changes.
        val rootView = ((activity?.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0))
        rootView?.keepScreenOn = enable
    }

    /**
     * Undoes what onCreate and initViews set up: it restores navigation, the screen timeout and
     * the saved timestamps, then detaches and releases the presenter last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showEmptyState()
        showNavigation()
        setKeepScreenOn(false)
        (activity as BaseCheckVersionActivity)
            .setLastCheckAppVersionTimeStamp(savedVersionCheckFlag)
        (activity as BaseCheckVersionActivity)
            .setLastCheckInstallationCompatibilityTimeStamp(savedVersionCheckTime)
        presenter.detachView()
        presenter.release()
    }
}
