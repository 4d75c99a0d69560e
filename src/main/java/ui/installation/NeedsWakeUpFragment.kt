/*
 * Shows a waiting screen that keeps polling for a list of device ids and leaves once every listed
 * device has been reported through showDevice. newInstance packs the ids, a Function and two flags
 * into the arguments. initViews reads them, attaches this view to the presenter, starts a
 * repeating timer that calls presenter.showBackUps on the UI thread, and hides bottom navigation.
 * Each report removes one id and restarts the timer until the list is empty, then the chosen exit
 * runs. While the wake-up or error dialog is open, isPending is false, so showDevice ignores
 * reports.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.AppDialogs
import app.installation.DeviceListApi
import app.installation2.BackUpListContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.ui.base.view.ErrorDialogListener
import com.selranex.walia.ui.main.MainActivity
import java.util.Timer
import java.util.TimerTask
import events.CalibrationStartedEvent
import events.CalibrationStoppedEvent
import app.experience.DeviceDetailFragment
import app.experience.DeviceTroubleshootingFragment

class NeedsWakeUpFragment : HiltBaseFragmentK1(), DeviceView, InstallationsMenuFragment.MenuBackListener,
    DeviceTroubleshootingFragment.BackRequestListener {

    /**
     * Picks the exit once all devices are done: pop one or two back-stack entries, open
     * DeviceDetailFragment for the last device, or switch to the devices tab.
     */
    enum class Function {
        GO_BACK_ONE,
        GO_BACK_TWO,
        TO_DETAIL,
        GO_TO_DEVICES
    }

    companion object {
        fun newInstance(
            deviceData: ArrayList<String>?,
            function: Function,
            fromTroubleshooting: Boolean = false,
            isNewInstallation: Boolean = false
        ): NeedsWakeUpFragment {
            return NeedsWakeUpFragment().apply {
                val bundle = Bundle(3)
                bundle.putStringArrayList("DEVICE_ID_LIST", deviceData)
                // Stored as Serializable and cast back to Function in initViews.
                bundle.putSerializable("FUNCTION", function)
                bundle.putBoolean("FROM_TROUBLESHOOTING", fromTroubleshooting)
                bundle.putBoolean("IS_NEW_INSTALLATION", isNewInstallation)
                arguments = bundle
            }
        }
    }

    private var function: Function? = null
    private var timer: Timer? = null
    /**
     * True while reports should shrink the list. The dialogs clear it, and the wake-up dialog's
     * dismiss or the error dialog's retry sets it again.
     */
    private var isPending = true
    private var fromTroubleshooting = false
    private var isNewInstallation = false

    lateinit var presenter: BackUpListContract<DeviceView, DeviceListApi>

    /**
     * Replaced by the argument list in initViews and shrunk by showDevice.
     */
    private var deviceIdList = arrayListOf<String>()

    // Asks the presenter every 3 seconds for the devices that are still waiting to wake up.
    private fun startTimer() {
        // Cancelling first keeps at most one Timer alive, so repeated restarts never stack polls.
        cancelTimer()
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the presenter call is posted to the UI
                // thread. Once the fragment is detached, activity is null and the tick does
                // nothing.
                activity?.runOnUiThread {
                    presenter.showBackUps(deviceIdList)
                }
            }
        }, 3000L, 3000L)
    }

    /**
     * Restores the bottom navigation hidden in initViews. deviceId is used only by TO_DETAIL.
     */
    private fun navigateAfterDevicesDone(deviceId: String) {
        cancelTimer()
        (attachedHost as MainActivity).showBottomNavigation(CalibrationStoppedEvent())

        // A null function, as before initViews, falls into the empty branch, so only the timer
        // cancel and navigation restore take effect.
        when (function) {
            Function.GO_BACK_ONE -> popBackStackCount(1)
            Function.GO_BACK_TWO -> popBackStackCount(2)
            Function.TO_DETAIL -> replaceFragment(
                R.id.menu_fragment_container,
                DeviceDetailFragment.newInstanceForId(
                    deviceId,
                    arrayListOf(),
                    showDevice = true,
                    fromInclusion = true,
                    isNewInstallation = isNewInstallation
                ),
                "DeviceDetailFragment"
            )
            Function.GO_TO_DEVICES -> {
                if (attachedHost is MainActivity) {
                    (attachedHost as MainActivity).selectNavItemForTag("BaseVellaNiaFragment")
                }
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_needs_wake_up, container, false)
    }

    private fun showWakeUpDialog() {
        cancelTimer()
        // Keeps a report that arrives while the dialog is up from navigating away underneath it.
        isPending = false
        AppDialogs.showMessageDialog(
            context = attachedHost,
            title = null,
            message = getString(R.string.wake_up_later_text),
            okText = getString(R.string.generic_ok),
            cancelText = getString(R.string.general_cancel),
            dialogActionListener = object : ErrorDialogListener {
                // Leaves without waiting: the normal exit with the first remaining id, or a
                // four-entry pop when opened from troubleshooting.
                override fun onRetry() {
                    (attachedHost as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
                    if (!fromTroubleshooting) {
                        navigateAfterDevicesDone(deviceIdList[0])
                    } else {
                        popBackStackCount(4)
                    }
                }

                // Resumes polling so the screen keeps waiting.
                override fun onDismiss() {
                    isPending = true
                    startTimer()
                }
            }
        )
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Back from the menu and back from troubleshooting both open the same dialog instead of
     * leaving directly.
     */
    override fun onBackPressedFromMenu() {
        showWakeUpDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks from reaching the presenter after the view is gone.
        cancelTimer()
    }

    override fun onBackRequested2() {
        showWakeUpDialog()
    }

    /**
     * Here this only sets the toolbar title; no progress indicator is shown.
     */
    override fun showProgressDialog() {
        attachedHost?.apply {
            ToolbarBuilder(this)
                .setActivity(this)
                .setTitle(getString(R.string.device_needs_wake_up_short_title))
                .inflateToolbar()
        }
    }

    override fun showError(
        error: ApiErrorResponse,
        genericErrorCode: Int?,
        ignoreError: Int?,
        errorNavigationListener: OnErrorNavigation?,
        errorDialogListener: ErrorDialogListener?
    ) {
        // Polling pauses while the error is shown.
        cancelTimer()
        isPending = false
        attachedHost?.apply {
            showError(error, genericErrorCode, ignoreError, errorNavigationListener, object : ErrorDialogListener {
                override fun onRetry() {
                    isPending = true
                    // Restarts polling only if the view still exists.
                    view?.run { startTimer() }
                }

                // Dismissing without retry leaves polling stopped and isPending false.
                override fun onDismiss() {

                }
            })
        }
    }

    override fun initViews() {
        presenter.attachView(this)
        deviceIdList = arguments?.getStringArrayList("DEVICE_ID_LIST")!!
        function = arguments?.getSerializable("FUNCTION") as Function
        // The first poll fires after 3000 ms with the list read above.
        startTimer()
        (attachedHost as MainActivity).hideBottomNavigation(CalibrationStartedEvent())

        // The wake-up button opens the same leave-or-wait dialog.
        view!!.findViewById<View>(ViewIds.wake_up_button).setOnClickListener { showWakeUpDialog() }

        fromTroubleshooting = arguments?.getBoolean("FROM_TROUBLESHOOTING")!!
        isNewInstallation = arguments?.getBoolean("IS_NEW_INSTALLATION")!!
    }

    /**
     * Example: list [a, b]. A report of a leaves [b] and restarts the timer. A report of b empties
     * the list and exits with b's id. A repeated a changes nothing but restarts polling. A report
     * while isPending is false stops the timer without restarting it.
     */
    override fun showDevice(device: DeviceModel) {
        cancelTimer()
        if (isPending) {
            deviceIdList.remove(device.id)
            if (deviceIdList.isEmpty()) {
                if (!fromTroubleshooting) {
                    navigateAfterDevicesDone(device.id)
                } else {
                    popBackStackCount(4)
                }
            } else {
                startTimer()
            }
        }
    }
}
