/*
 * Shows an installation's LAN IP address and status label, read from the default Realm using the
 * id passed in the arguments Bundle. Instances come from the create factory, which stores the id
 * under the key that initViews later reads, so initViews needs that argument to be present.
 * initViews also attaches the fragment to the menu presenter. Separately, the fragment builds its
 * toolbar with a back arrow, warns with an info dialog when the connection mode becomes OFFLINE,
 * and pops one back-stack entry when the menu reports a back press.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.ErrorView
import app.database.InstallationRepository
import app.dialog.AppDialogs
import app.dialog.InstallationDisplayMapper
import app.installation.DeviceStatusApi
import app.installation2.BaseInteractorPresenter
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.data.model.Installation
import com.selranex.walia.ui.base.view.ErrorDialogListener
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_installation_ethernet.*

class EthernetInstallationFragment : HiltFragmentE(), InstallationsMenuFragment.MenuBackListener {

    // Must be assigned before initViews runs, because initViews attaches this fragment to it.
    lateinit var menuPresenter: BaseInteractorPresenter<ErrorView, DeviceStatusApi>

    private var installation = Installation()

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        // Only OFFLINE opens the dialog; other modes leave the screen as it is. Retry clears the
        // errors and dismiss does nothing.
        if (appConnectionMode == AppConnectionMode.OFFLINE) {
            AppDialogs.showInfoDialog(context,
                getString(R.string.installation_inaccessible_title),
                getString(R.string.installation_inaccessible_detail),
                dialogActionListener = object : ErrorDialogListener {
                    override fun onRetry() {
                        clearErrors()
                    }

                    override fun onDismiss() { }
                })
        }
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun showProgressDialog() {
        getBaseActivity()?.let { activity ->
            ToolbarBuilder(activity)
                .setActivity(activity)
                .setTitle(getString(R.string.installation_ethernet))
                .setNavigationIcon(R.drawable.ic_back_arrow, View.OnClickListener { activity.onBackPressed() })
                .inflateToolbar()
        }
    }

    override fun initViews() {
        menuPresenter.attachView(this)
        // The cast to String throws if the arguments Bundle or its INSTALLATION_ID entry is
        // missing, so the fragment must be built through create.
        loadInstallation(arguments?.getString("INSTALLATION_ID") as String)
    }

    private fun loadInstallation(installationId: String) {
        // Loading is skipped while the view does not exist, because the synthetic view properties
        // below need an inflated layout.
        if (view != null) {
            val realm = Realm.getDefaultInstance()
            installation = InstallationRepository(realm).getInstallation(installationId)

            textViewStatus.text = getString(R.string.installation_ethernet_connected)
            textViewIpAddress.text = installation.lanIp
            // A null status is passed on as an empty string, so the mapper always receives text;
            // this label is the text textViewStatus keeps.
            textViewStatus.text =
                InstallationDisplayMapper.statusLabel(context, installation.status ?: "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_installation_ethernet, container, false)
    }

    companion object Factory {

        fun create(installationId: String): EthernetInstallationFragment {
            val fragment = EthernetInstallationFragment()
            val args = Bundle(1)
            args.putString("INSTALLATION_ID", installationId)

            fragment.arguments = args
            return fragment
        }
    }
}
