// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_send_logs (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_send_logs

import com.selranex.walia.R

/**
 * Each property calls findViewById on every read, while the plugin keeps found views in a
 * per-fragment cache; with no fragment view or no such id these throw NullPointerException, where
 * the plugin gives null.
 */
val androidx.fragment.app.Fragment.happenedEditText: android.widget.EditText get() = view!!.findViewById(R.id.happenedEditText)!!
val androidx.fragment.app.Fragment.screenEditText: android.widget.EditText get() = view!!.findViewById(R.id.screenEditText)!!
val androidx.fragment.app.Fragment.stepsEditText: android.widget.EditText get() = view!!.findViewById(R.id.stepsEditText)!!
val androidx.fragment.app.Fragment.errorsEditText: android.widget.EditText get() = view!!.findViewById(R.id.errorsEditText)!!
val androidx.fragment.app.Fragment.consequencesEditText: android.widget.EditText get() = view!!.findViewById(R.id.consequencesEditText)!!
val androidx.fragment.app.Fragment.detailsEditText: android.widget.EditText get() = view!!.findViewById(R.id.detailsEditText)!!
val androidx.fragment.app.Fragment.happenedError: android.widget.TextView get() = view!!.findViewById(R.id.happenedError)!!
val androidx.fragment.app.Fragment.screenError: android.widget.TextView get() = view!!.findViewById(R.id.screenError)!!
val androidx.fragment.app.Fragment.stepsError: android.widget.TextView get() = view!!.findViewById(R.id.stepsError)!!
val androidx.fragment.app.Fragment.errorsError: android.widget.TextView get() = view!!.findViewById(R.id.errorsError)!!
val androidx.fragment.app.Fragment.consequencesError: android.widget.TextView get() = view!!.findViewById(R.id.consequencesError)!!
val androidx.fragment.app.Fragment.timeError: android.widget.TextView get() = view!!.findViewById(R.id.timeError)!!
val androidx.fragment.app.Fragment.timePicker: android.widget.TextView get() = view!!.findViewById(R.id.timePicker)!!
val androidx.fragment.app.Fragment.periodicityPicker: android.widget.TextView get() = view!!.findViewById(R.id.periodicityPicker)!!
val androidx.fragment.app.Fragment.send_logs_button: android.widget.Button get() = view!!.findViewById(R.id.send_logs_button)!!
