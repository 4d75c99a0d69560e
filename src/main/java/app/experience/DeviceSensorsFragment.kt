/*
 * Shows the sensors of the DeviceModel in its arguments as a vertical list under a toolbar with a
 * back arrow. Create it with newInstance, which stores the device under the key that initViews
 * reads. The preferences field must be set before initViews, because it is passed to the adapter.
 */
package app.experience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SensorListAdapter
import app.ui.dialog.ToolbarBuilder
import com.selranex.walia.R
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.ui.base.view.BaseFragment

/**
 * Read-only list of a device's sensors and their current values, opened from the device detail.
 */
class DeviceSensorsFragment : BaseFragment(), DeviceTroubleshootingFragment.BackRequestListener {

    lateinit var preferences: PreferenceHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_device_sensors, container, false)
    }

    override fun showProgressDialog() {
        // Without a base activity, no toolbar is built.
        baseActivity?.let { activity ->
            ToolbarBuilder(activity).setActivity(activity)
                .setTitle(getString(R.string.device_detail_sensors))
                .setNavigationIcon(R.drawable.ic_back_arrow) { activity.onBackPressed() }
                .inflateToolbar()
        }
    }

    override fun initViews() {
        // The cast throws if the argument is missing, so the fragment needs newInstance.
        val device = arguments?.getSerializable("ARG_DEVICE") as DeviceModel
        val list = requireView().findViewById<RecyclerView>(R.id.sensors_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SensorListAdapter(device.deviceInfoModel.sensors.getSensorList(), preferences)
    }

    override fun onBackRequested2() {
        // Back from the troubleshooting flow pops only this fragment.
        popBackStackCount(1)
    }

    companion object {
        fun newInstance(device: DeviceModel): DeviceSensorsFragment {
            val fragment = DeviceSensorsFragment()
            fragment.arguments = Bundle(1).apply { putSerializable("ARG_DEVICE", device) }
            return fragment
        }
    }
}
