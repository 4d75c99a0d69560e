// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_info (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_info

import com.selranex.walia.R
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Each read searches the fragment's view again and throws NullPointerException if that view or the
 * id is missing, whereas Kotlin Android Extensions caches lookups and returns null in those cases.
 */
val androidx.fragment.app.Fragment.check_for_update_button: Button get() = view!!.findViewById<Button>(R.id.check_for_update_button)!!
val androidx.fragment.app.Fragment.check_status_button: Button get() = view!!.findViewById<Button>(R.id.check_status_button)!!
val androidx.fragment.app.Fragment.info_installation_advanced: TextView get() = view!!.findViewById<TextView>(R.id.info_installation_advanced)!!
val androidx.fragment.app.Fragment.installationRole: TextView get() = view!!.findViewById<TextView>(R.id.installationRole)!!
val androidx.fragment.app.Fragment.installationStatus: TextView get() = view!!.findViewById<TextView>(R.id.installationStatus)!!
val androidx.fragment.app.Fragment.macLayout: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.macLayout)!!
val androidx.fragment.app.Fragment.macText: TextView get() = view!!.findViewById<TextView>(R.id.macText)!!
val androidx.fragment.app.Fragment.maxNodesLayout: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.maxNodesLayout)!!
val androidx.fragment.app.Fragment.maxNodesText: TextView get() = view!!.findViewById<TextView>(R.id.maxNodesText)!!
val androidx.fragment.app.Fragment.thingsInSystemLayout: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.thingsInSystemLayout)!!
val androidx.fragment.app.Fragment.thingsInSystemText: TextView get() = view!!.findViewById<TextView>(R.id.thingsInSystemText)!!
val androidx.fragment.app.Fragment.versionLayout: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.versionLayout)!!
val androidx.fragment.app.Fragment.versionText: TextView get() = view!!.findViewById<TextView>(R.id.versionText)!!
