/*
 * Shows a completion screen for a finished installation and then moves on to the device
 * troubleshooting screen. initViews fills the shared info layout with a title, a single-message
 * list and a light blue background, hides the networks container and starts a CountdownTimer set
 * to 2000. When the timer finishes, showHomeScreen swaps in the troubleshooting fragment and
 * restores the bottom navigation.
 */
package ui.installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InfoTextAdapter
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.ui.main.MainActivity
import app.dialog.CountdownTimer
import app.experience.DeviceTroubleshootingFragment
import events.CalibrationStoppedEvent

class InstallationFinishFragment : HiltFragmentL() {
    companion object {
        fun newInstance(): InstallationFinishFragment {
            return InstallationFinishFragment()
        }
    }

    /**
     * The fragment tag and the nav-item tag must be the same string for the matching tab to be
     * selected. Both the activity and the host must be MainActivity.
     */
    private fun showHomeScreen(){
        (activity as MainActivity).replaceFragment(DeviceTroubleshootingFragment.create(), "BaseVellaNiaFragment")
        (activity as MainActivity).selectNavItemForTag("BaseVellaNiaFragment")
        (attachedHost as MainActivity).showBottomNavigation(CalibrationStoppedEvent())
    }

    private fun scheduleHomeNavigation() {
        val timer = object : CountdownTimer(2000) {
            override fun onFinish() {
                // If the user has left before the timer ends, isAdded is false and the navigation
                // and casts are skipped.
                if (isAdded) showHomeScreen()
            }
        }
        timer.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_installation_info_process, container, false)
    }

    override fun initViews() {
        view?.findViewById<TextView>(R.id.in_process_textview)!!.text = getString(R.string.new_installation_finish_title)
        view?.findViewById<RecyclerView>(R.id.recycler_base_view)!!.layoutManager = LinearLayoutManager(context)
        // The list, the background and the hidden container are set only when a context exists;
        // the timer is started either way.
        context?.let { ctx ->
            view?.findViewById<RecyclerView>(R.id.recycler_base_view)!!.adapter = InfoTextAdapter(
                ctx,
                CommunicationType.MESSAGE,
                arrayListOf(getString(R.string.new_installation_finish_body)))
            view?.findViewById<View>(R.id.fragment_info_container)!!.setBackgroundColor(ResourcesCompat.getColor(ctx.resources,
                R.color.simon_light_blue, null))
            view?.findViewById<View>(R.id.base_selected_networks_container)!!.visibility = View.GONE
        }
        // Every call to initViews starts a new, independent timer.
        scheduleHomeNavigation()
    }
}
