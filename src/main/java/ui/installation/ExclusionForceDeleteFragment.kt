/*
 * Shows a yes/no confirmation screen for force-deleting an exclusion. It is built on a shared info
 * layout with a title, a one-message list and two buttons. The device id and an optional list of
 * grouped devices arrive through the arguments bundle written by newInstance. "Yes" hands both to
 * the injected presenter's showDeviceList, while "no" backs out through the host activity. The
 * presenter is attached in initViews and detached in onDestroyView, and its showPin callback also
 * closes the screen.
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
import com.selranex.walia.R
import com.selranex.walia.ui.base.view.FunctionClickListener
import app.adapters.InfoTextAdapter
import app.installation.DeviceGroupSource
import app.installation2.DeviceListContract
import com.selranex.walia.data.enums.CommunicationType
import com.selranex.walia.data.network.vellania.ApiDevice
import java.util.ArrayList
import javax.inject.Inject

class ExclusionForceDeleteFragment : HiltExclusionForceDeleteFragment(), PinView, InstallationsMenuFragment.MenuBackListener {

    @Inject
    lateinit var presenter: DeviceListContract<PinView, DeviceGroupSource>

    companion object {
        /**
         * Creates the fragment for the given device id and its grouped devices.
         */
        fun newInstance(deviceId: String, listPin: ArrayList<ApiDevice>?): ExclusionForceDeleteFragment =
                ExclusionForceDeleteFragment().apply {
                    // The 1 is only an initial capacity; two entries are stored, and their keys
                    // must match the reads in initViews and the click handler.
                    arguments = Bundle(1).apply {
                        putString("DEVICE_ID", deviceId)
                        putSerializable("API_DEVICE_GROUPED", listPin)
                    }
                }
    }

    override fun onBackPressedFromMenu() {
        // Removes exactly one back-stack entry when the menu reports a back press, leaving this
        // screen.
        popBackStackCount(1)
    }

    override fun initViews() {
        // Attaching before the buttons are wired lets the presenter call showPin from any click;
        // detachView in onDestroyView is the matching release.
        presenter.attachView(this)
        // The non-null cast throws if the fragment was created without a "DEVICE_ID" argument, so
        // instances are expected to come from newInstance.
        val deviceId = arguments?.getString("DEVICE_ID") as String
        requireView().findViewById<View>(R.id.fragment_info_container).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.simon_light_grey, null))
        val headerColor = ResourcesCompat.getColor(resources, R.color.simon_black, null)
        requireView().findViewById<TextView>(ViewIds.info_title).text = getString(R.string.exclusion_force_delete_title)
        requireView().findViewById<TextView>(R.id.info_title).setTextColor(headerColor)
        requireView().findViewById<Button>(ViewIds.horizontal_button_1).visibility = View.VISIBLE
        requireView().findViewById<Button>(ViewIds.horizontal_button_1).text = getString(R.string.generic_yes)
        // The grouped list is read from the arguments at click time rather than captured here; a
        // missing or null list is passed on as null.
        requireView().findViewById<Button>(R.id.horizontal_button_1).setOnClickListener(FunctionClickListener {
            presenter.showDeviceList(
                deviceId, arguments?.getSerializable("API_DEVICE_GROUPED") as ArrayList<ApiDevice>?)
        })
        requireView().findViewById<Button>(ViewIds.horizontal_button_2).visibility = View.VISIBLE
        requireView().findViewById<Button>(ViewIds.horizontal_button_2).text = getString(R.string.generic_no)
        // "No" closes the screen the same way the system back key would, without telling the
        // presenter.
        requireView().findViewById<Button>(R.id.horizontal_button_2).setOnClickListener(FunctionClickListener { getAttachedHost()?.onBackPressed() })
        requireView().findViewById<RecyclerView>(ViewIds.info_list).layoutManager =
                LinearLayoutManager(context)

        // The adapter needs a context, so a detached fragment leaves the message list empty
        // instead of failing.
        context?.let {
            requireView().findViewById<RecyclerView>(ViewIds.info_list).adapter =
                InfoTextAdapter(it, CommunicationType.MESSAGE, arrayListOf(
                    getString(R.string.exclusion_force_delete_body)
                ))
        }
    }

    override fun showPin() {
        // The presenter's showPin callback is answered by leaving this screen rather than showing
        // anything.
        getAttachedHost()?.onBackPressed()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_installation_info_process, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }
}
