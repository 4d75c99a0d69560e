// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_slats_calibration_process (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_slats_calibration_process

import com.selranex.walia.R

val androidx.fragment.app.Fragment.headerTitle: android.widget.TextView get() = view!!.findViewById(R.id.headerTitle)!!
val androidx.fragment.app.Fragment.recyclerView2: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.recyclerView2)!!
val androidx.fragment.app.Fragment.stacked_button_1: android.widget.Button get() = view!!.findViewById(R.id.stacked_button_1)!!
val androidx.fragment.app.Fragment.stacked_button_2: android.widget.Button get() = view!!.findViewById(R.id.stacked_button_2)!!
val androidx.fragment.app.Fragment.stepContent: android.widget.LinearLayout get() = view!!.findViewById(R.id.stepContent)!!
