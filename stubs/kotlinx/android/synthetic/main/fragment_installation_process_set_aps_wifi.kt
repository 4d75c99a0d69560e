// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_process_set_aps_wifi (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_process_set_aps_wifi

import com.selranex.walia.R
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Each read runs findViewById afresh, where the plugin caches views per fragment; a missing
 * fragment view or id throws NullPointerException here but gives null there.
 */
val androidx.fragment.app.Fragment.iBInfoRecycler: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.iBInfoRecycler)!!
val androidx.fragment.app.Fragment.iBPlugIV: ImageView get() = view!!.findViewById<ImageView>(R.id.iBPlugIV)!!
val androidx.fragment.app.Fragment.iBSsidNameET: EditText get() = view!!.findViewById<EditText>(R.id.iBSsidNameET)!!
val androidx.fragment.app.Fragment.send_wifi_ssid_and_pass_data: Button get() = view!!.findViewById<Button>(R.id.send_wifi_ssid_and_pass_data)!!
val androidx.fragment.app.Fragment.wifi_password_error_text: TextView get() = view!!.findViewById<TextView>(R.id.wifi_password_error_text)!!
val androidx.fragment.app.Fragment.wifi_password_input_text: EditText get() = view!!.findViewById<EditText>(R.id.wifi_password_input_text)!!
val androidx.fragment.app.Fragment.wifi_repeat_password_error_text: TextView get() = view!!.findViewById<TextView>(R.id.wifi_repeat_password_error_text)!!
val androidx.fragment.app.Fragment.wifi_repeat_password_input_text: EditText get() = view!!.findViewById<EditText>(R.id.wifi_repeat_password_input_text)!!
