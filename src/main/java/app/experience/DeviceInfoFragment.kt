/*
 * Shows read-only details of one DeviceModel passed in through the arguments. create() stores the
 * model under "ARG_DEVICE". initViews attaches the presenter, reads the model back and fills one
 * TextView per detail, then hides the action button. showProgressDialog builds the toolbar with a
 * back arrow. Both back listener callbacks call popBackStackCount(1).
 */
package app.experience

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.installation3.SessionStore
import com.selranex.walia.ui.base.view.ErrorView
import app.device.ui.SchedulerBaseView
import app.elements.group.ElementCard
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import ui.installation.InstallationsMenuFragment

class DeviceInfoFragment : Hilt_DeviceInfoFragment(),
    DeviceTroubleshootingFragment.BackRequestListener,
    InstallationsMenuFragment.MenuBackListener {

    /**
     * Assigned in initViews; reading it earlier throws.
     */
    private lateinit var deviceModel: DeviceModel
    /**
     * Must be assigned before initViews runs, because initViews calls attachView on it first.
     */
    lateinit var presenter: SchedulerBaseView<ErrorView, SessionStore>

    /**
     * Turns null and "" into "-" and returns any other text unchanged, e.g. "A1" stays "A1".
     */
    private fun valueOrDash(value: String?): String? {
        return if (value.isNullOrEmpty()) "-" else value
    }

    /**
     * Builds the toolbar with title and back arrow, and does nothing while baseActivity is null.
     */
    override fun showProgressDialog() {
        // The local copy keeps the null check valid for the builder calls below.
        val host = baseActivity
        if (host != null) {
            val title = getString(R.string.device_detail_info)
            ToolbarBuilder(host).setActivity(host)
                .setTitle(title)
                .setNavigationIcon(R.drawable.ic_back_arrow) { v: View? -> attachedHost?.onBackPressed() }
                .inflateToolbar()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, the fragment framework adds the view to container later.
        return inflater.inflate(R.layout.fragment_device_info, container, false)
    }

    override fun initViews() {
        presenter.attachView(this)
        // Needs the bundle from create(); a missing entry makes this cast throw.
        deviceModel = arguments?.getSerializable("ARG_DEVICE") as DeviceModel
        // view!! requires initViews to run after onCreateView has returned a view.
        this.view!!.findViewById<TextView>(ViewIds.deviceInfoManufacturer).text =
            valueOrDash(deviceModel.deviceInfoModel.manufacturerId)

        this.view!!.findViewById<TextView>(ViewIds.deviceInfoSerie).text =
            valueOrDash(deviceModel.deviceInfoModel.serieId)

        // Only the card's type is used, to pick the category label.
        val cardCategory = ElementCard(attachedHost, deviceModel)
        this.view!!.findViewById<TextView>(ViewIds.deviceInfoCategory).text =
                getString(cardCategory.type.nameRes)

        // The master flag chooses between the master and slave labels.
        this.view!!.findViewById<TextView>(ViewIds.deviceInfoMaster).text =
            getString(if (deviceModel.deviceInfoModel.master.isMaster) R.string.master_device else R.string.slave_device)


        // Each additional firmware is appended with a ";" prefix, e.g. "1.2" with ["3.0", "4.1"]
        // gives "1.2;3.0;4.1".
        var firmwareVersion = deviceModel.deviceInfoModel.upgradeDetails.firmwareVersion
        if (deviceModel.deviceInfoModel.upgradeDetails.additionalFirmwares.isNotEmpty()) {
            deviceModel.deviceInfoModel.upgradeDetails.additionalFirmwares.forEach {
                firmwareVersion += ";$it"
            }
        }
        // Unlike most fields, this text does not go through valueOrDash, so an empty version shows
        // as blank.
        this.view!!.findViewById<TextView>(ViewIds.deviceInfoFirmware).text =
            firmwareVersion

        this.view!!.findViewById<TextView>(ViewIds.deviceInfoReference).text =
            valueOrDash(deviceModel.deviceInfoModel.reference)

        this.view!!.findViewById<TextView>(ViewIds.deviceInfoId).text =
            valueOrDash(deviceModel.id)

        this.view!!.findViewById<TextView>(ViewIds.deviceInfoTechnology).text =
            deviceModel.deviceInfoModel.deviceTechnologyAndNodeInfo

        (this.view!!.findViewById<View>(ViewIds.actionButton) as Button).visibility = View.GONE
    }

    /**
     * Both back callbacks do the same thing: one popBackStackCount(1) call.
     */
    override fun onBackRequested2() {
        popBackStackCount(1)
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    companion object {
        fun create(deviceModel: DeviceModel): DeviceInfoFragment {
            val nextFragment =
                DeviceInfoFragment()
            // The key matches the one read in initViews.
            val arguments = Bundle(1)
            arguments.putSerializable("ARG_DEVICE", deviceModel)
            nextFragment.arguments = arguments
            return nextFragment
        }
    }
}
