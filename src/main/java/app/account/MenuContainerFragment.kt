/*
 * Hosts a child-fragment container for the menu. On setup it inflates the container layout and
 * places InfoFragment inside it. After that it passes host events on to whatever children are
 * present: connection-mode changes go to each child that is a BaseFragment, and onReady asks the
 * topmost child to handle a back request itself.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selranex.walia.R
import com.selranex.walia.data.enums.AppConnectionMode
import com.selranex.walia.ui.base.view.BaseFragment
import com.selranex.walia.ui.base.view.ReadyListener

open class MenuContainerFragment : HiltFragment(), ReadyListener {

    override fun onConnectionModeChanged(appConnectionMode: AppConnectionMode) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is BaseFragment) {
                fragment.onConnectionModeChanged(appConnectionMode)
            }
        }
    }

    override fun trackScreen(name: String?) {
        // Tracking is skipped only when this container's own tag is "BaseInfoFragment"; the tags
        // of its children play no part.
        if (tag != "BaseInfoFragment") {
            super.trackScreen(name)
        }
    }

    /**
     * Shows the host's spinner, which the activity shows on hideLoading.
     */
    open fun showLoading() {
        hideLoading()
    }

    override fun initViews() {
        this.showEmptyState()
        // This first transaction is itself put on the back stack, so popping it removes
        // InfoFragment and leaves the container empty.
        childFragmentManager.beginTransaction()
            .replace(R.id.menu_fragment_container, InfoFragment.newInstance(), "InfoFragment")
            .addToBackStack("InfoFragment")
            .commit()
    }

    override fun onReady() {
        // Only the last child in the list is asked; if it does not implement BackRequestListener,
        // the safe cast yields null and the call does nothing.
        val lastFragment = childFragmentManager.fragments.lastOrNull() as? BackRequestListener
        if (lastFragment != null) {
            lastFragment.onBackRequested()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflater.inflate(R.layout.menu_fragment_container, container, false)
    }

    companion object FragmentFactory {
        fun create(): MenuContainerFragment {
            return MenuContainerFragment()
        }
    }

    interface BackRequestListener {
        fun onBackRequested()
    }
}
