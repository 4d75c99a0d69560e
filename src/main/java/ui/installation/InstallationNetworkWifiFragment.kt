/*
 * Lists the elements of the installation's internal Wi-Fi and opens a detail screen for a chosen
 * device or network header. initViews attaches the presenter and asks it to refresh the
 * installation. The element list arrives through showElements from the ElementListView interface.
 * Each non-empty list gets a new DevicesAdapter whose listener sends header taps and device taps
 * to a WifiDetailFragment. That fragment is built from the header model or the device id and
 * replaces the content of the menu container.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import app.adapters.DevicesAdapter
import app.installation.InstallationElementsApi
import app.installation2.InstallationNameContract
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.model.Element
import com.selranex.walia.data.model.HeaderDeviceModel
import com.selranex.walia.ui.base.view.BaseActivity
import javax.inject.Inject

class InstallationNetworkWifiFragment : HiltInstallationNetworkWifiFragment(), ElementListView,
    InstallationsMenuFragment.MenuBackListener {
    @Inject
    lateinit var presenter: InstallationNameContract<ElementListView, InstallationElementsApi>
    /**
     * Rebuilt on each non-empty showElements call, and null until the first one.
     */
    private var deviceAdapter: DevicesAdapter? = null

    /**
     * Back from the menu pops one back-stack entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_installation_network_internal_wifi, container, false)
    }

    /**
     * Builds the toolbar with the internal Wi-Fi title and a back arrow that calls the activity's
     * onBackPressed. It does nothing when getBaseActivity returns null.
     */
    override fun showProgressDialog() {

        val activityNotNull = getBaseActivity() ?: return

        ToolbarBuilder(activityNotNull)
            .setActivity(activityNotNull)
            .setTitle(getString(R.string.installation_internal_wifi))
            .setNavigationIcon(
                R.drawable.ic_back_arrow,
                { onBackPressedClick(activityNotNull, it) })
            .inflateToolbar()
    }

    override fun initViews() {
        presenter.attachView(this)
        // The view is already attached when the refresh starts, so anything the presenter reports
        // has a view to reach.
        presenter.refreshInstallation()
    }

    // Shows the device list when there are devices, otherwise the empty text.
    override fun showElements(groupedDevices: ArrayList<Element>) {
        // Returns early when the fragment has no context, leaving the list as it was.
        val context = context ?: return
        if (groupedDevices.isNotEmpty()) {
            // Example: three elements give a new adapter over those three, while an empty list
            // keeps any earlier adapter but hides the list.
            deviceAdapter = DevicesAdapter(
                context,
                groupedDevices,
                object : DevicesAdapter.DeviceActionListener {
                    override fun onHeaderSelected(headerDevice: HeaderDeviceModel) {
                        navigateToHeaderDevice(headerDevice)
                    }

                    override fun onDeviceSelected(device: DeviceModel) {
                        navigateToDevice(device)
                    }
                }
            )

            // Every lookup uses safe calls, so when there is no view the visibility and adapter
            // changes are skipped without error.
            view?.findViewById<TextView>(ViewIds.emptyDevicesText)?.visibility = View.GONE

            view?.findViewById<RecyclerView>(ViewIds.devicesList)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.devicesList)?.layoutManager =
                LinearLayoutManager(context)
            view?.findViewById<RecyclerView>(ViewIds.devicesList)?.adapter = deviceAdapter
        } else {
            view?.findViewById<TextView>(ViewIds.emptyDevicesText)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.devicesList)?.visibility = View.GONE
        }
    }

    private fun navigateToDevice(model: DeviceModel) {
        // Both navigation paths use the same tag, so the detail screen has one name whichever way
        // it was opened.
        val fragment = WifiDetailFragment.createForDeviceId(model.id)
        replaceFragment(
            R.id.menu_fragment_container,
            fragment,
            "InstallationNetworkInternalWifiDetailFragment"
        )
    }

    private fun navigateToHeaderDevice(model: HeaderDeviceModel) {
        val fragment = WifiDetailFragment.createForNetwork(model)
        replaceFragment(
            R.id.menu_fragment_container,
            fragment,
            "InstallationNetworkInternalWifiDetailFragment"
        )
    }

    /**
     * The clicked view is not used; only the activity's back handling runs.
     */
    private fun onBackPressedClick(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs nothing set before it is shown.
         */
        fun newInstance(): InstallationNetworkWifiFragment {
            return InstallationNetworkWifiFragment()
        }
    }
}
