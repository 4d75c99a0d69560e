// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_info_process (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_info_process

import com.selranex.walia.R
import androidx.recyclerview.widget.RecyclerView

val androidx.fragment.app.Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
