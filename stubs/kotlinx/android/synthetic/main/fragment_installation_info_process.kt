// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_info_process (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_info_process

import com.selranex.walia.R
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lookups are uncached, and a missing fragment view or id throws where Kotlin Android Extensions
 * returns null.
 */
val androidx.fragment.app.Fragment.fragment_info_container: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.fragment_info_container)!!
val androidx.fragment.app.Fragment.horizontal_button_1: Button get() = view!!.findViewById<Button>(R.id.horizontal_button_1)!!
val androidx.fragment.app.Fragment.horizontal_button_2: Button get() = view!!.findViewById<Button>(R.id.horizontal_button_2)!!
val androidx.fragment.app.Fragment.info_title: TextView get() = view!!.findViewById<TextView>(R.id.info_title)!!
val androidx.fragment.app.Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
