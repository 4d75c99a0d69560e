// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_add_room (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_add_room

import com.selranex.walia.R

/**
 * Throws before onCreateView; Kotlin Android Extensions returns null.
 */
val androidx.fragment.app.Fragment.new_room_name: android.widget.EditText get() = view!!.findViewById(R.id.new_room_name)!!
val androidx.fragment.app.Fragment.roomNameError: android.widget.TextView get() = view!!.findViewById(R.id.roomNameError)!!
