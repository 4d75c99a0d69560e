/*
 * Runs a network health check screen: the user starts a check after a warning dialog, a progress
 * bar follows node progress, and a finished check offers a report. The injected presenter is
 * attached in initViews and detached in onDestroyView, and it pushes results back through
 * showHealthCheck, showNetworks and the showError overloads. While a check is in progress, a Timer
 * calls the presenter every five seconds; checkInProgress keeps it from starting twice and
 * showFinishedState stops it. The start button is reused: it first opens the warning dialog, later
 * opens the report, and after errors its label switches to retry.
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
import com.selranex.walia.R
import app.dialog.AppDialogs
import app.dialog.ViewStyler
import app.installation.HealthCheckApi
import app.installation2.HealthCheckStatusContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.model.NetworkStatusModel
import com.selranex.walia.data.network.error.ApiErrorResponse
import com.selranex.walia.data.network.error.OnErrorNavigation
import com.selranex.walia.data.network.installation.ApiHealthCheck
import com.selranex.walia.ui.base.view.BaseActivity
import com.selranex.walia.ui.base.view.ErrorDialogListener
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlin.math.min

class NetworkHealthCheckFragment :
    HiltFragmentA(), HealthCheckView  ,  InstallationsMenuFragment.MenuBackListener{

    @Inject
    lateinit var presenter: HealthCheckStatusContract<HealthCheckView, HealthCheckApi>

    /**
     * True from the first in-progress update until showFinishedState runs; it stops
     * showHealthCheck from starting a second poll timer.
     */
    private var checkInProgress = false
    /**
     * Null until polling starts; it is cancelled when the check finishes, on back and in
     * onDestroyView.
     */
    private var pollTimer: Timer? = null
    /**
     * Holds the result chosen for the report; only the report button handlers set it, and
     * showLoading reads it, so it must be set before that call.
     */
    private lateinit var apiHealthCheck: ApiHealthCheck


    companion object {
        fun newInstance(): NetworkHealthCheckFragment {
            return NetworkHealthCheckFragment()
        }
    }

    override fun initViews() {
        presenter.attachView(this)
        presenter.setHealthCheckRunning(true)

        // The button starts disabled and is enabled again when the presenter reports an idle
        // status or an error.
        ViewStyler.setEnabledWithAlpha(view?.findViewById<View>(ViewIds.start_network_health_check_button), false)
        // showFinishedState replaces this listener once it adds the report action.
        requireView().findViewById<View>(R.id.start_network_health_check_button).setOnClickListener { showStartWarningDialog() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_network_healt_check, container, false)
    }

    override fun showProgressDialog() {
        attachedHost?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_network_health))
                .setNavigationIcon(R.drawable.ic_back_arrow) { view -> onBackClicked(activity, view) }
                .inflateToolbar()
        }
    }

    /**
     * Passes the stored result to the presenter; see apiHealthCheck for the precondition.
     */
    override fun showLoading() {
        presenter.showHealthCheck(apiHealthCheck)
    }

    override fun showEmpty() {
        checkInProgress = true
        requireView().findViewById<LinearLayout>(ViewIds.network_health_progress_layout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.network_health_status_text).setText(R.string.installation_network_health_starting)
        showSpinner()

        // Start polling
        pollTimer = Timer().apply {
            // Timer runs the task on its own background thread, first after 5000 ms and then every
            // 5000 ms, until it is cancelled.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    presenter.setHealthCheckRunning(false)
                }
            }, 5000, 5000)
        }
    }

    override fun showHealthCheck(apiHealthCheck: ApiHealthCheck, completed: Boolean) {
        // The process status string picks the branch; any status other than inProgress and idle
        // leaves the screen unchanged.
        when (apiHealthCheck.networkHealthProcessStatus) {
            "inProgress" -> {
                // Only the first in-progress update shows the progress layout and starts polling.
                if (!checkInProgress) showEmpty() else {}
                requireView().findViewById<TextView>(ViewIds.network_health_status_text).setText(R.string.installation_network_health_checking)

                // Integer percent of nodes checked, capped at 100, and 0 when the total is zero;
                // for example, 7 of 9 nodes gives 700 / 9 = 77, and 12 of 10 gives 100.
                val percentage = if (apiHealthCheck.nodesTotal > 0) {
                    min(100, apiHealthCheck.nodesChecked * 100 / apiHealthCheck.nodesTotal)
                } else 0

                requireView().findViewById<ProgressBar>(ViewIds.network_health_progress_bar).progress = percentage
            }
            "idle" -> {
                ViewStyler.setEnabledWithAlpha(view?.findViewById<View>(ViewIds.start_network_health_check_button), true)

                // A not-completed idle status finishes the current run: full bar, finished text
                // and the report action on the start button. A completed one only offers the
                // separate report button, and only when both a last check time and a report exist.
                if (!completed) {
                    requireView().findViewById<TextView>(ViewIds.network_health_description_text)
                        .setText(R.string.installation_network_health_finished_description)
                    requireView().findViewById<ProgressBar>(ViewIds.network_health_progress_bar).progress = 100
                    showFinishedState(true, apiHealthCheck)
                } else {
                    if (!apiHealthCheck.lastHealthCheck.isNullOrEmpty() && apiHealthCheck.report != null) {
                        requireView().findViewById<Button>(ViewIds.start_network_health_show_report_button).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.start_network_health_show_report_button).setOnClickListener {
                            // Stored before the presenter is notified, because showLoading reads
                            // this field.
                            this.apiHealthCheck = apiHealthCheck
                            presenter.onCheckFinished()
                        }
                    }
                }
            }
            else -> {
                apiHealthCheck.networkHealthProcessStatus
            }
        }
    }

    /**
     * Replaces this screen in the menu container with the report for the given networks.
     */
    override fun showNetworks(networkStatusModelArrayList: ArrayList<NetworkStatusModel>, lastHealthCheck: String) {
        replaceFragment(
            R.id.menu_fragment_container,
            NetworkReportFragment.newInstance(networkStatusModelArrayList, lastHealthCheck),
            "NetworkHealthReportFragment"
        )
    }

    private fun showSpinner() {
        requireView().findViewById<ImageView>(ViewIds.network_health_progress_icon).visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(attachedHost, R.anim.spin_animation)
        requireView().findViewById<ImageView>(ViewIds.network_health_progress_icon).startAnimation(anim)
    }

    /**
     * INVISIBLE keeps the icon's space in the layout; the running spin animation is cancelled when
     * there is one.
     */
    private fun hideProgressIcon() {
        requireView().findViewById<ImageView>(ViewIds.network_health_progress_icon).visibility = View.INVISIBLE
        view?.findViewById<ImageView>(ViewIds.network_health_progress_icon)?.animation?.cancel()
    }

    /**
     * Stops polling and clears checkInProgress so the next in-progress update starts a new poll.
     * With includeActionButton, the start button becomes a report button whose click does nothing
     * while data is null; the discrepancies dialog shows only when data reports discrepancies.
     */
    private fun showFinishedState(includeActionButton: Boolean, data: ApiHealthCheck?) {
        pollTimer?.cancel()
        checkInProgress = false
        requireView().findViewById<TextView>(ViewIds.network_health_status_text).setText(R.string.installation_network_health_finished)
        hideProgressIcon()

        if (includeActionButton) {
            if (data?.discrepancies == true) {
                AppDialogs.showInfoDialog(attachedHost, title = null, message = getString(R.string.installation_discrepancies_message))
            }

            requireView().findViewById<Button>(ViewIds.start_network_health_check_button).text =
                getString(R.string.installation_network_health_report)

            requireView().findViewById<View>(R.id.start_network_health_check_button).setOnClickListener {
                data?.let {
                    apiHealthCheck = it
                    presenter.onCheckFinished()
                    requireView().findViewById<ProgressBar>(ViewIds.network_health_progress_bar).progress = 0
                }
            }
        }
    }

    /**
     * Accepting the warning goes through onRetry, which starts the check via retryCheck;
     * cancelling does nothing.
     */
    private fun showStartWarningDialog() {
        AppDialogs.showMessageDialog(
            attachedHost,
            title = null,
            message = getString(R.string.installation_network_health_warning_message),
            okText = getString(R.string.general_accept),
            cancelText = getString(R.string.general_cancel),
            dialogActionListener = object : ErrorDialogListener {
                override fun onRetry() { retryCheck() }
                override fun onDismiss() {}
            }
        )
    }

    /**
     * The timer is cancelled first so no poll reaches the presenter after leaving.
     */
    private fun onBackClicked(activity: BaseActivity, view: View) {
        pollTimer?.cancel()
        activity.onBackPressed()
    }

    override fun showError(apiErrorResponse: ApiErrorResponse) {
        showRetryState()
        attachedHost?.showError(apiErrorResponse)
    }

    /**
     * Used on errors: it hides the progress, relabels the start button as retry and enables it,
     * then stops polling without the report action. The button keeps whichever click listener was
     * set last.
     */
    private fun showRetryState() {
        requireView().findViewById<LinearLayout>(ViewIds.network_health_progress_layout).visibility = View.GONE
        requireView().findViewById<Button>(ViewIds.start_network_health_check_button).text = getString(R.string.message_button_retry)
        ViewStyler.setEnabledWithAlpha(view?.findViewById<View>(ViewIds.start_network_health_check_button), true)
        showFinishedState(false, null)
    }

    /**
     * The caller's listener is replaced, so retry in the error dialog leaves this screen by
     * popping one back stack entry.
     */
    override fun showError(error: ApiErrorResponse, title: Int?, message: Int?, navigation: OnErrorNavigation?, listener: ErrorDialogListener?) {
        super.showError(error, title, message, navigation, object : ErrorDialogListener {
            override fun onRetry() { popBackStackCount(1) }
            override fun onDismiss() {}
        })
        showRetryState()
    }

    /**
     * Disables the start button and hides the report button until the presenter sends the next
     * status.
     */
    private fun retryCheck() {
        ViewStyler.setEnabledWithAlpha(view?.findViewById<View>(ViewIds.start_network_health_check_button), false)
        requireView().findViewById<Button>(ViewIds.start_network_health_show_report_button).visibility = View.GONE
        presenter.retry()
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    /**
     * Detaching here and cancelling the timer keep timer callbacks and presenter updates from
     * reaching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        pollTimer?.cancel()
    }
}
