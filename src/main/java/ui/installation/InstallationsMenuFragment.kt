/*
 * Hosts the installations menu as a container fragment. On init it copies optional launch
 * arguments into companion-level fields and places an InstallationsFragment in its child container
 * with a back stack entry. When readiness is signalled, it shows the empty state again and passes
 * a back press to the topmost child if that child implements MenuBackListener. Connection mode
 * changes go to every child that is a BaseFragment.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ReadyListener

class InstallationsMenuFragment : HiltInstallationsMenuFragment(), ReadyListener {

    //region Override
    override fun initViews() {
        showEmptyState()

        // These fields live in the companion, so they are shared by all instances. When there are
        // no arguments, they keep whatever an earlier instance stored.
        arguments?.let {
            goToAddDevices = it.getBoolean(GO_TO_ADD_DEVICES)
            // A missing INSTALLATION_ID is stored as an empty string rather than null.
            installationId = it.getString(INSTALLATION_ID) ?: ""
        }

        childFragmentManager.beginTransaction().apply {
            replace(R.id.menu_fragment_container, InstallationsFragment.newInstance(), "InstallationsFragment")
            // The back stack entry lets a later pop remove the InstallationsFragment from the
            // child container.
            addToBackStack("InstallationsFragment")
        }.commit()
    }

    override fun trackScreen(screenName: String?) {
        // Screen tracking is skipped only when this fragment was added under the tag
        // BaseInstallationsFragment.
        if (tag != "BaseInstallationsFragment") super.trackScreen(screenName)
    }

    fun initToolbar() {
    }

    fun initListeners() {
    }

    fun initObservers() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.menu_fragment_container, container, false)
    //endregion

    //region Public
    companion object {

        var goToAddDevices: Boolean = false
        var installationId = ""
        //region Key Save Data
        private const val GO_TO_ADD_DEVICES: String = "GO_TO_ADD_DEVICES"
        private const val INSTALLATION_ID: String = "INSTALLATION_ID"
        //endregion

        //create a new instance of the fragment
        fun newInstance() = InstallationsMenuFragment()

        fun newInstance(isAddDevices: Boolean, installationId: String) = InstallationsMenuFragment().apply {
            arguments = Bundle(1).apply {
                this.putBoolean(GO_TO_ADD_DEVICES, isAddDevices)
                this.putString(INSTALLATION_ID, installationId)
            }
        }
    }

    override fun onReady() {
        showEmptyState()

        childFragmentManager.run {
            // Only the last fragment in the child manager's list gets the back signal. Nothing
            // happens if there are no children.
            fragments.lastOrNull()?.run {
                if (this is MenuBackListener) this.onBackPressedFromMenu()
            }
        }
    }

    //region MenuBackListener
    interface MenuBackListener {
        /**
         * OnBackPressed
         */
        fun onBackPressedFromMenu()
    }
    //endregion MenuBackListener

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        for (currentFragment in childFragmentManager.fragments) {
            if (currentFragment is BaseFragment) {
                currentFragment.onConnectionModeChanged(appConnectionMode)
            }
        }
    }
    //endregion
}
