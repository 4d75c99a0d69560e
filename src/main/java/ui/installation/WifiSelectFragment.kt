/*
 * Lets the user pick a Wi-Fi network and type its password, then hands both to the presenter of
 * the parent InstallationConfigFragment. initViews attaches the presenter, disables network use,
 * shows a hint where the SSID will appear and enables the send button only for a valid password.
 * The network picker opens through presenter.showNetworkDetails. It opens at once from
 * setBusy(true), or when the user taps the container wired up in setBusy and showSuccess, and the
 * choice comes back through onNetworkSelected. Sending is ignored until an SSID has replaced the
 * hint.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.InfoTextAdapter
import app.dialog.AppDialogs
import app.installation.AvailableNetworksApi2
import app.installation2.NetworkSelectionContract
import app.ui.view.bindAfterTextChanged
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.enums.InstallationConfigProcessStepsId
import com.selranex.walia.data.enums.InstallationConfigSubProcessId
import com.selranex.walia.data.network.installationprocess.ApiNetwork
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_installation_process_select_wifi.*

class WifiSelectFragment : HiltFragmentK(),
    StatusView, NetworkPicker.ListItemSelectedCallback {

    companion object {
        fun newInstance() = WifiSelectFragment()
    }

    @Inject
    lateinit var presenter: NetworkSelectionContract<StatusView, AvailableNetworksApi2>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_installation_process_select_wifi, container, false)

    override fun initViews() {
        presenter.attachView(this)
        presenter.setNetworkEnabled(false)

        recyclerView.layoutManager = LinearLayoutManager(context)
        context?.let {
            recyclerView.adapter = InfoTextAdapter(
                it,
                CommunicationType.MESSAGE,
                arrayListOf(getString(R.string.wifi_select_body))
            )
        }

        selected_wifi_text.text = getString(R.string.wifi_select_name_hint)
        selected_wifi_text.setTextColor(ResourcesCompat.getColor(resources, R.color.text_hint, null))

        // Checked again on every edit: "abcdefg" (7 chars) keeps the button off and "abcdefgh" (8)
        // turns it on; surrounding spaces are trimmed before counting.
        wifi_password_input_text.bindAfterTextChanged {
            send_wifi_ssid_and_pass_data.isEnabled =
                it.trim().validatePassword()
        }

        send_wifi_ssid_and_pass_data.setOnClickListener {
            sendWifiCredentials()
        }
    }

    // Allows 8 to 63 characters inclusive, the WPA passphrase length range.
    private fun String.validatePassword(): Boolean = this.length in 8..63

    private fun setupSelectWifiClick() {
        select_wifi_container.setOnClickListener {
            presenter.showNetworkDetails(
                baseActivity,
                this,
                ApiNetwork(),
                ""
            )
        }
    }

    private fun sendWifiCredentials() {
        // The hint text also marks that no network is selected, so nothing is sent until
        // onNetworkSelected has shown an SSID.
        if (selected_wifi_text.text.toString() == getString(R.string.wifi_select_name_hint)) return
        // The cast throws unless this fragment is hosted inside
        // InstallationConfigFragment.
        val configPresenter = (parentFragment as InstallationConfigFragment).presenter
        // Only the initial sub-process is switched to the gateway-internet one; any later
        // sub-process is kept.
        if (configPresenter.subProcessId == InstallationConfigSubProcessId.INITIAL) {
            configPresenter.setSubProcess(InstallationConfigSubProcessId.GATEWAY_CONNECTED_TO_INTERNET)
        }
        configPresenter.showError(selected_wifi_text.text.toString()) // wifi SSID

        configPresenter.showMessage(wifi_password_input_text.text.toString()) // wifi password


        // Runs after the SSID and password have been passed on, and moves the parent flow to the
        // credentials step.
        configPresenter.setProcessStep(
            InstallationConfigProcessStepsId.SET_WIFI_SSID_AND_PASS)


    }

    // Shows the empty state, makes the selection container clickable and tells the user, in an
    // info dialog, the available-networks error message.
    override fun showSuccess() {
        showEmptyState()
        setupSelectWifiClick()
        AppDialogs.showInfoDialog(
            context,
            null,
            getString(R.string.available_networks_error),
            getString(R.string.general_accept)
        )
    }

    override fun onNetworkSelected(item: ApiNetwork, connectedNetworkSSID: String?) {
        // A network whose channel and signal are both -1000 is not shown as the selection; it only
        // enables networking on the presenter.
        if (item.channel == -1000 && item.signal == -1000) {
            presenter.setNetworkEnabled(true)
        } else {
            selected_wifi_text.text = item.ssid
            selected_wifi_text.setTextColor(
                ResourcesCompat.getColor(resources, R.color.simon_black, null)
            )
        }
    }

    override fun setBusy(busy: Boolean) {
        showEmptyState()
        setupSelectWifiClick()
        // With busy set to true, the picker opens straight away with a blank network and no
        // connected SSID.
        if (busy) presenter.showNetworkDetails(baseActivity, this, ApiNetwork(), "")
    }

    override fun showProgressDialog() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }
}
