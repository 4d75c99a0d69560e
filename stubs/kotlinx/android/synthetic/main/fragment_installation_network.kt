// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_network (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_network

import com.selranex.walia.R
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike the plugin, each read searches again without a cache, and a missing view throws.
 */
val androidx.fragment.app.Fragment.internalRecycleView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.internalRecycleView)!!
val androidx.fragment.app.Fragment.layoutInternalNetwork: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.layoutInternalNetwork)!!
val androidx.fragment.app.Fragment.recycleView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycleView)!!
val androidx.fragment.app.Fragment.tvInternalNetwork: TextView get() = view!!.findViewById<TextView>(R.id.tvInternalNetwork)!!
