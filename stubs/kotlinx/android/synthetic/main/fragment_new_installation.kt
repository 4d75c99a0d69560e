// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_new_installation (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_new_installation

import com.selranex.walia.R
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * No view cache here, unlike the plugin, and a missing view throws NullPointerException instead of
 * giving null.
 */
val androidx.fragment.app.Fragment.create_virtual_installation_button: Button get() = view!!.findViewById<Button>(R.id.create_virtual_installation_button)!!
val androidx.fragment.app.Fragment.imageViewInstallationIcon: ImageView get() = view!!.findViewById<ImageView>(R.id.imageViewInstallationIcon)!!
val androidx.fragment.app.Fragment.installation_device_icon_row: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.installation_device_icon_row)!!
val androidx.fragment.app.Fragment.installation_name_row: EditText get() = view!!.findViewById<EditText>(R.id.installation_name_row)!!
val androidx.fragment.app.Fragment.textViewNameError: TextView get() = view!!.findViewById<TextView>(R.id.textViewNameError)!!
