/*
 * Shows a network health report handed in through fragment arguments and opens a troubleshooting
 * screen for a device issue. newInstance stores the report list and the last-check string in a
 * Bundle. initViews reads them back, binds the list to HealthCheckAdapter, swaps in a header text
 * when the list is empty and shows the formatted last-check time. The adapter reports taps through
 * onReportIssue, which maps the issue kind to a title, icon, header and body and replaces the menu
 * container with TroubleshootingGenericFragment.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.HealthCheckAdapter
import app.dialog.DateUtils
import app.installation.NetworkApi
import app.installation2.EmptyConfigContract
import app.selection.TroubleshootingGenericFragment
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.NetworkStatusModel
import javax.inject.Inject

class NetworkReportFragment : HiltFragmentB(), InstallationsMenuFragment.MenuBackListener, HealthCheckAdapter.HealthCheckActionListener {

    //region Variables
    @Inject
    lateinit var presenter: EmptyConfigContract<com.selranex.walia.ui.base.view.ErrorView, NetworkApi>

    /**
     * Created with the fragment; it receives its data and this listener in initViews.
     */
    private val networkStatusAdapter: HealthCheckAdapter = HealthCheckAdapter()

    /**
     * Both lateinit fields are set only in initViews, from the arguments.
     */
    private lateinit var networkStatusModelArrayList: ArrayList<NetworkStatusModel>
    private lateinit var lastHealthCheck: String
    //endregion

    override fun showProgressDialog() {
        // Builds a toolbar with the report title and a back arrow that calls the host's
        // onBackPressed.
        attachedHost?.let{
            ToolbarBuilder(it)
                .setActivity(it)
                .setTitle(getString(R.string.installation_network_health_report_title))
                .setNavigationIcon(
                    R.drawable.ic_back_arrow) { v ->
                    it.onBackPressed()
                }
                .inflateToolbar()
        }
    }

    override fun initViews() {
        // The arguments must come from newInstance; a missing entry yields null, and the cast to a
        // non-null type then throws.
        presenter.attachView(this)
        networkStatusModelArrayList = arguments?.getSerializable(NS_REPORT) as ArrayList<NetworkStatusModel>
        lastHealthCheck = arguments?.getSerializable(LAST_HEALTH_CHECK) as String
        (view?.findViewById<View>(ViewIds.health_check_report_list) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (view?.findViewById<View>(ViewIds.health_check_report_list) as RecyclerView).adapter = networkStatusAdapter
        networkStatusAdapter.setReports(networkStatusModelArrayList, this)
        // With an empty report the header text is shown and the list is hidden.
        if(networkStatusModelArrayList.isEmpty()){
            (view?.findViewById<View>(ViewIds.report_header) as TextView).visibility = View.VISIBLE
            (view?.findViewById<View>(ViewIds.health_check_report_list) as RecyclerView).visibility = View.GONE
        }
        (view?.findViewById<View>(ViewIds.last_health_check) as TextView).text = DateUtils.formatServerDate(attachedHost, lastHealthCheck)
    }

    override fun onReportIssue(issues: DeviceModel.DeviceIssues, deviceId: String) {
        // Kotlin requires each branch below to assign all four values or leave the method.
        val title: String
        val icon: Int
        val header: String
        val body: String
        when (issues) {
            // A lost device uses the error icon, the lost-signal header and body, and the
            // weak-signal screen title.
            DeviceModel.DeviceIssues.LOST_DEVICE -> {
                title = getString(R.string.health_check_device_weak_signal_screen_title)
                icon = R.drawable.ic_status_error
                header = getString(R.string.health_check_device_lost_signal_title)
                body = getString(R.string.health_check_device_lost_signal_body)
            }
            // An ERROR uses the alert icon, with the weak-signal title as both title and header.
            DeviceModel.DeviceIssues.ERROR -> {
                title = getString(R.string.health_check_device_weak_signal_title)
                icon = R.drawable.ic_status_alert
                header = getString(R.string.health_check_device_weak_signal_title)
                body = getString(R.string.health_check_device_weak_signal_body)
            }
            else -> {
                // Any other issue kind is logged at INFO when that level is loggable, and no
                // screen opens.
                val tag = loggerTag
                if (Log.isLoggable(tag, Log.INFO)) {
                    Log.i(tag, "No issue to navigate to")
                }
                return
            }
        }
        replaceFragment(R.id.menu_fragment_container, TroubleshootingGenericFragment.create(title, icon, header, body), "TroubleshootingGenericFragment")
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_network_report, container, false)
    }

    companion object {
        /**
         * Keys shared by newInstance and initViews; both sides must use the same key.
         */
        private const val LAST_HEALTH_CHECK = "LAST"
        private const val NS_REPORT = "REPORT"
        fun newInstance(networkStatusModelArrayList: ArrayList<NetworkStatusModel>, lastHealthCheck: String): NetworkReportFragment{
            // Sized for the two entries put next.
            val bundle = Bundle(2)
            bundle.putSerializable(NS_REPORT, networkStatusModelArrayList)
            bundle.putString(LAST_HEALTH_CHECK, lastHealthCheck)
            val networkReportFragment = NetworkReportFragment()
            networkReportFragment.arguments = bundle
            return networkReportFragment
        }
    }
}
