// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_communication (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_communication

import com.selranex.walia.R
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Unlike Kotlin Android Extensions, there is no lookup cache, and a missing view throws instead of
 * giving null.
 */
val android.app.Activity.communication_container: LinearLayout get() = findViewById<LinearLayout>(R.id.communication_container)!!
val android.app.Activity.communication_header_text: TextView get() = findViewById<TextView>(R.id.communication_header_text)!!
val android.app.Activity.communication_body_text: TextView get() = findViewById<TextView>(R.id.communication_body_text)!!
val android.app.Activity.communication_action_button: Button get() = findViewById<Button>(R.id.communication_action_button)!!
val android.app.Activity.communication_secondary_action_button: Button get() = findViewById<Button>(R.id.communication_secondary_action_button)!!
