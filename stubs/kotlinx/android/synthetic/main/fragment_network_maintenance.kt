// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_network_maintenance (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_network_maintenance

import com.selranex.walia.R
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Without a fragment view, or with an id absent from it, these throw NullPointerException, unlike
 * the plugin, which gives null; they also skip its view cache.
 */
val androidx.fragment.app.Fragment.maintenance_container: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.maintenance_container)!!
val androidx.fragment.app.Fragment.maintenance_progress: ProgressBar get() = view!!.findViewById<ProgressBar>(R.id.maintenance_progress)!!
val androidx.fragment.app.Fragment.maintenance_spinner: ImageView get() = view!!.findViewById<ImageView>(R.id.maintenance_spinner)!!
val androidx.fragment.app.Fragment.maintenance_status: TextView get() = view!!.findViewById<TextView>(R.id.maintenance_status)!!
val androidx.fragment.app.Fragment.select_device_container: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.select_device_container)!!
val androidx.fragment.app.Fragment.select_device_text: TextView get() = view!!.findViewById<TextView>(R.id.select_device_text)!!
val androidx.fragment.app.Fragment.select_type_container: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.select_type_container)!!
val androidx.fragment.app.Fragment.select_type_text: TextView get() = view!!.findViewById<TextView>(R.id.select_type_text)!!
val androidx.fragment.app.Fragment.start_maintenance_button: Button get() = view!!.findViewById<Button>(R.id.start_maintenance_button)!!
