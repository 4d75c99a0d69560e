// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_ethernet (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_ethernet

import com.selranex.walia.R
import android.widget.TextView

/**
 * Throws on no view; Kotlin Android Extensions returns null.
 */
val androidx.fragment.app.Fragment.textViewIpAddress: TextView get() = view!!.findViewById<TextView>(R.id.textViewIpAddress)!!
val androidx.fragment.app.Fragment.textViewStatus: TextView get() = view!!.findViewById<TextView>(R.id.textViewStatus)!!
