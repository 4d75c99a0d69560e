// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_sign_in (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_sign_in

import com.selranex.walia.R
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.EditText

/**
 * A missing fragment view or id throws NullPointerException here; the plugin gives null instead,
 * and it caches each view rather than searching on every read.
 */
val androidx.fragment.app.Fragment.sign_in_email_input_text: EditText get() = view!!.findViewById<EditText>(R.id.sign_in_email_input_text)!!
val androidx.fragment.app.Fragment.sign_in_password_input_text: EditText get() = view!!.findViewById<EditText>(R.id.sign_in_password_input_text)!!
val androidx.fragment.app.Fragment.sign_in_email_error_text: TextView get() = view!!.findViewById<TextView>(R.id.sign_in_email_error_text)!!
val androidx.fragment.app.Fragment.sign_in_button: Button get() = view!!.findViewById<Button>(R.id.sign_in_button)!!
val androidx.fragment.app.Fragment.sign_in_forgotten_password: TextView get() = view!!.findViewById<TextView>(R.id.sign_in_forgotten_password)!!
val androidx.fragment.app.Fragment.remember_pass_check: CheckBox get() = view!!.findViewById<CheckBox>(R.id.remember_pass_check)!!
val androidx.fragment.app.Fragment.remember_pass_text: TextView get() = view!!.findViewById<TextView>(R.id.remember_pass_text)!!
val androidx.fragment.app.Fragment.version_text: TextView get() = view!!.findViewById<TextView>(R.id.version_text)!!
val androidx.fragment.app.Fragment.sign_in_form: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.sign_in_form)!!
