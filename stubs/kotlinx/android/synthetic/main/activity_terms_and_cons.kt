// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_terms_and_cons (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_terms_and_cons

import com.selranex.walia.R
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Unlike Kotlin Android Extensions, nothing caches the lookup, and a view missing from the layout
 * throws instead of giving null.
 */
val android.app.Activity.accept_button: Button get() = findViewById<Button>(R.id.accept_button)!!
val android.app.Activity.logout_button: Button get() = findViewById<Button>(R.id.logout_button)!!
val android.app.Activity.terms_and_cons_checkbox: CheckBox get() = findViewById<CheckBox>(R.id.terms_and_cons_checkbox)!!
val android.app.Activity.termsandcons_cb_text: TextView get() = findViewById<TextView>(R.id.termsandcons_cb_text)!!
val android.app.Activity.termscons_btn_language: Button get() = findViewById<Button>(R.id.termscons_btn_language)!!
val android.app.Activity.termscons_cb_communications_checkbox: CheckBox get() = findViewById<CheckBox>(R.id.termscons_cb_communications_checkbox)!!
val android.app.Activity.termscons_cb_communications_text: TextView get() = findViewById<TextView>(R.id.termscons_cb_communications_text)!!
val android.app.Activity.termscons_ll_consents: LinearLayout get() = findViewById<LinearLayout>(R.id.termscons_ll_consents)!!
