// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_rooms (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_rooms

import com.selranex.walia.R
import androidx.recyclerview.widget.RecyclerView

/**
 * Throws where the plugin gives null.
 */
val androidx.fragment.app.Fragment.recycleView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycleView)!!
