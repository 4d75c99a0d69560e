// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_inclusion_security (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_inclusion_security

import com.selranex.walia.R
import androidx.recyclerview.widget.RecyclerView

/**
 * Throws when Kotlin Android Extensions would return null.
 */
val androidx.fragment.app.Fragment.recyclerViewSecurityLevels: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerViewSecurityLevels)!!
