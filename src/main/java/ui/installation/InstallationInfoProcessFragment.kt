/*
 * A confirmation screen that shows a grey panel with a black title, one body message in a list,
 * and Yes/No buttons. Yes hands control to the injected presenter through onActivated(), and No
 * delegates to the host's back handling. The presenter is attached both when views are initialised
 * and on every start. Going back from the installations menu pops one back-stack entry, and errors
 * reported to this view are only cleared.
 */
package ui.installation

import com.selranex.walia.R.id as ViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InfoTextAdapter
import app.installation.PrivilegesApi
import app.installation2.ActivationContract
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import javax.inject.Inject

class InstallationInfoProcessFragment : HiltInstallationInfoProcessFragment(), ErrorView3, InstallationsMenuFragment.MenuBackListener {

    @Inject
    lateinit var presenter: ActivationContract<ErrorView3, PrivilegesApi>

    companion object {
        fun create(): InstallationInfoProcessFragment {
            return InstallationInfoProcessFragment()
        }
    }

    override fun onBackPressedFromMenu() {
        popBackStackCount(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_installation_info_process, container, false)

        return root
    }

    override fun initViews() {
        // attachView is also called in onStart, so the presenter must tolerate being attached more
        // than once.
        presenter.attachView(this)

        requireView().findViewById<View>(ViewIds.fragment_info_container).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.simon_light_grey, null))

        val blackColor = ResourcesCompat.getColor(resources, R.color.simon_black, null)
        requireView().findViewById<TextView>(ViewIds.info_title).text = getString(R.string.installation_reset_reboot_installation)
        requireView().findViewById<TextView>(ViewIds.info_title).setTextColor(blackColor)

        requireView().findViewById<Button>(ViewIds.horizontal_button_1).visibility = View.VISIBLE
        requireView().findViewById<Button>(ViewIds.horizontal_button_1).text = getString(R.string.generic_yes)
        // Yes is the only path from this screen into the presenter's flow.
        requireView().findViewById<View>(ViewIds.horizontal_button_1).setOnClickListener(FunctionClickListener6 { presenter.onActivated() })

        requireView().findViewById<Button>(ViewIds.horizontal_button_2).visibility = View.VISIBLE
        requireView().findViewById<Button>(ViewIds.horizontal_button_2).text = getString(R.string.generic_no)
        // The safe call means a tap while no host is attached does nothing.
        requireView().findViewById<View>(ViewIds.horizontal_button_2).setOnClickListener(FunctionClickListener6 { attachedHost?.onBackPressed() })

        requireView().findViewById<RecyclerView>(ViewIds.info_recycler_view).layoutManager = LinearLayoutManager(context)
        // The body adapter is only installed when a context exists; otherwise the list stays
        // empty.
        context?.let {
            // The adapter receives a one-element list, so the recycler shows exactly one message
            // row.
            requireView().findViewById<RecyclerView>(ViewIds.info_recycler_view).adapter = InfoTextAdapter(
                    it,
                    CommunicationType.MESSAGE,
                    arrayListOf(getString(R.string.installation_reset_reboot_installation_body))
            )
        }
    }

    override fun showError() {
        // Errors routed here are cleared rather than displayed.
        clearErrors()
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches on each start so the presenter targets this view again after the fragment
        // returns.
        presenter.attachView(this)
    }
}
