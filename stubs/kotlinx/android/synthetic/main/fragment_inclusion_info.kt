// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_inclusion_info (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_inclusion_info

import com.selranex.walia.R
import android.widget.Button
import android.widget.TextView

/**
 * Throws on a missing fragment view or id, where Kotlin Android Extensions returns null, and never
 * caches lookups.
 */
val androidx.fragment.app.Fragment.deviceInclusionInstallationThingsStatus: TextView get() = view!!.findViewById<TextView>(R.id.deviceInclusionInstallationThingsStatus)!!
val androidx.fragment.app.Fragment.deviceInclusionStartBody: TextView get() = view!!.findViewById<TextView>(R.id.deviceInclusionStartBody)!!
val androidx.fragment.app.Fragment.deviceInclusionStartTitle: TextView get() = view!!.findViewById<TextView>(R.id.deviceInclusionStartTitle)!!
val androidx.fragment.app.Fragment.fewDevicesCheckSettings: TextView get() = view!!.findViewById<TextView>(R.id.fewDevicesCheckSettings)!!
val androidx.fragment.app.Fragment.inclusion_info_start_button: Button get() = view!!.findViewById<Button>(R.id.inclusion_info_start_button)!!
val androidx.fragment.app.Fragment.inclusion_product_list_link: TextView get() = view!!.findViewById<TextView>(R.id.inclusion_product_list_link)!!
