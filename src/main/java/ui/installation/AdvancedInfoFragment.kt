/*
 * Shows a read-only detail screen for one stored installation, found by the id passed in the
 * fragment arguments. newInstance puts the id into the arguments, and onCreateView inflates the
 * layout. initViews then reads the installation from the default Realm through
 * InstallationRepository and fills the rows. Id, mode and status are always written, while each
 * optional hardware, software or network row is filled and made visible only when its field is
 * non-null. The toolbar gets the advanced-info title and a back arrow that uses the host
 * activity's back handling.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.selranex.walia.R
import app.database.InstallationRepository
import app.dialog.InstallationDisplayMapper
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.HardwareType
import com.selranex.walia.ui.base.view.BaseActivity
import io.realm.Realm

class AdvancedInfoFragment : HiltBaseFragmentL0(), InstallationsMenuFragment.MenuBackListener {

    /**
     * Called when the installations menu reports a back press; removes exactly one back-stack
     * entry.
     */
    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun showProgressDialog() {
        // Does nothing when no host activity is attached. Otherwise the toolbar gets the
        // advanced-info title and a back arrow whose click goes to onBackClick.
        getAttachedHost()?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_advanced_info))
                .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener { onBackClick(activity, it) })
                .inflateToolbar()
        }
    }

    /**
     * Hands off to the activity's own back handling, so the toolbar arrow acts like the system
     * back button.
     */
    private fun onBackClick(activity: BaseActivity, view: View) {
        activity.onBackPressed()
    }

    override fun initViews() {
        // The key must match the one written in newInstance. If the argument is absent, the cast
        // to String throws, so the fragment has to be created through newInstance.
        val installationId = arguments?.getString("INSTALLATION_ID") as String
        val realm = Realm.getDefaultInstance()
        // initViews runs only after the view exists, because every row below is looked up with
        // requireView, which throws when there is no view.
        val installation = InstallationRepository(realm).getInstallation(installationId)

        // Installation ID row is always filled
        requireView().findViewById<TextView>(ViewIds.installation_id).text = installation.id

        // Hardware token row, shown only when the token is present
        if (installation.hardwareToken != null) {
            requireView().findViewById<TextView>(ViewIds.hardware_token).text = installation.hardwareToken
            requireView().findViewById<LinearLayout>(ViewIds.hardware_token_layout).visibility = View.VISIBLE
        }

        // Hardware type row, shown only when the type is present
        if (installation.hardwareType != null) {
            // The stored string is turned into a HardwareType, and the row shows that type's
            // mappedName rather than the raw stored text.
            val hardwareType = HardwareType.fromString(installation.hardwareType)
            requireView().findViewById<TextView>(ViewIds.hardware_type).text = hardwareType.mappedName
            requireView().findViewById<LinearLayout>(ViewIds.hardware_type_layout).visibility = View.VISIBLE
        }

        // Hardware subtype row, shown only when the subtype is present
        if (installation.hardwareSubType != null) {
            requireView().findViewById<TextView>(ViewIds.hardware_subtype).text = installation.hardwareSubType
            requireView().findViewById<LinearLayout>(ViewIds.hardware_subtype_layout).visibility = View.VISIBLE
        }

        // Hardware version row, shown only when the version is present
        if (installation.hardwareVersion != null) {
            requireView().findViewById<TextView>(ViewIds.hardware_version).text = installation.hardwareVersion
            requireView().findViewById<LinearLayout>(ViewIds.hardware_version_layout).visibility = View.VISIBLE
        }

        // Software version row, shown only when the version is present
        if (installation.softwareVersion != null) {
            requireView().findViewById<TextView>(ViewIds.software_version).text = installation.softwareVersion
            requireView().findViewById<LinearLayout>(ViewIds.software_version_layout).visibility = View.VISIBLE
        }

        // API version row, shown only when the version is present
        if (installation.apiVersion != null) {
            requireView().findViewById<TextView>(ViewIds.api_version).text = installation.apiVersion
            requireView().findViewById<LinearLayout>(ViewIds.api_version_layout).visibility = View.VISIBLE
        }

        // LAN IP row, shown only when the address is present
        if (installation.lanIp != null) {
            requireView().findViewById<TextView>(ViewIds.lan_ip).text = installation.lanIp
            requireView().findViewById<LinearLayout>(ViewIds.lan_ip_layout).visibility = View.VISIBLE
        }

        // Current network row, shown only when the network is present
        if (installation.currentNetwork != null) {
            requireView().findViewById<TextView>(ViewIds.current_network).text = installation.currentNetwork
            requireView().findViewById<LinearLayout>(ViewIds.current_network_layout).visibility = View.VISIBLE
        }

        // Mode and status rows are always filled
        requireView().findViewById<TextView>(ViewIds.mode).text = installation.mode

        // A null status is passed as an empty string, so the mapper always gets a non-null value
        // and the status row is written in every case.
        val statusText = InstallationDisplayMapper.statusLabel(context, installation.status ?: "")
        requireView().findViewById<TextView>(ViewIds.status).text = statusText
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_installation_advanced_info, parent, false)
    }

    companion object AdvancedInfoFactory {
        /**
         * Stores the id under INSTALLATION_ID in the arguments bundle, which the fragment system
         * keeps when it recreates the fragment, so initViews can read the id again.
         */
        fun newInstance(installationId: String): AdvancedInfoFragment {
            return AdvancedInfoFragment().apply {
                arguments = Bundle(1).apply {
                    putString("INSTALLATION_ID", installationId)
                }
            }
        }
    }
}
