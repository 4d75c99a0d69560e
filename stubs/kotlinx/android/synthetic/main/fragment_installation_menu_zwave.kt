// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_menu_zwave (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_menu_zwave

import com.selranex.walia.R
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView

/**
 * Throws without a fragment view; Kotlin Android Extensions returns null.
 */
val androidx.fragment.app.Fragment.installationMenu: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.installationMenu)!!
val androidx.fragment.app.Fragment.send_nif_button: Button get() = view!!.findViewById<Button>(R.id.send_nif_button)!!
val androidx.fragment.app.Fragment.start_learn_mode_button: Button get() = view!!.findViewById<Button>(R.id.start_learn_mode_button)!!
