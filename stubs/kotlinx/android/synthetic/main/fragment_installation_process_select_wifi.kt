// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_process_select_wifi (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_process_select_wifi

import com.selranex.walia.R
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Before onCreateView or after onDestroyView these throw NullPointerException, where the plugin
 * gives null; nothing is cached either.
 */
val androidx.fragment.app.Fragment.recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
val androidx.fragment.app.Fragment.select_wifi_container: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.select_wifi_container)!!
val androidx.fragment.app.Fragment.selected_wifi_text: TextView get() = view!!.findViewById<TextView>(R.id.selected_wifi_text)!!
val androidx.fragment.app.Fragment.send_wifi_ssid_and_pass_data: Button get() = view!!.findViewById<Button>(R.id.send_wifi_ssid_and_pass_data)!!
val androidx.fragment.app.Fragment.wifi_password_input_text: EditText get() = view!!.findViewById<EditText>(R.id.wifi_password_input_text)!!
