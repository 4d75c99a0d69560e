// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_slats_calibration_process (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_slats_calibration_process

import com.selranex.walia.R

/**
 * Unlike the plugin, which caches each found view per fragment and gives null when the view or id
 * is missing, these search on every read and throw NullPointerException on a miss.
 */
val androidx.fragment.app.Fragment.headerTitle: android.widget.TextView get() = view!!.findViewById(R.id.headerTitle)!!
val androidx.fragment.app.Fragment.recyclerView2: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.recyclerView2)!!
val androidx.fragment.app.Fragment.stacked_button_1: android.widget.Button get() = view!!.findViewById(R.id.stacked_button_1)!!
val androidx.fragment.app.Fragment.stacked_button_2: android.widget.Button get() = view!!.findViewById(R.id.stacked_button_2)!!
val androidx.fragment.app.Fragment.stepContent: android.widget.LinearLayout get() = view!!.findViewById(R.id.stepContent)!!
val androidx.fragment.app.Fragment.icon: android.widget.ImageView get() = view!!.findViewById(R.id.icon)!!
val androidx.fragment.app.Fragment.closeBlindImage1: android.widget.ImageView get() = view!!.findViewById(R.id.closeBlindImage1)!!
val androidx.fragment.app.Fragment.closeBlindImage3: android.widget.ImageView get() = view!!.findViewById(R.id.closeBlindImage3)!!
val androidx.fragment.app.Fragment.closeBlindImage5: android.widget.ImageView get() = view!!.findViewById(R.id.closeBlindImage5)!!
val androidx.fragment.app.Fragment.openBlindImage2: android.widget.ImageView get() = view!!.findViewById(R.id.openBlindImage2)!!
val androidx.fragment.app.Fragment.openBlindImage4: android.widget.ImageView get() = view!!.findViewById(R.id.openBlindImage4)!!
val androidx.fragment.app.Fragment.openBlindImage6: android.widget.ImageView get() = view!!.findViewById(R.id.openBlindImage6)!!
val androidx.fragment.app.Fragment.closeSlats2: android.view.View get() = view!!.findViewById(R.id.closeSlats2)!!
val androidx.fragment.app.Fragment.closeSlats4: android.view.View get() = view!!.findViewById(R.id.closeSlats4)!!
val androidx.fragment.app.Fragment.closeSlats6: android.view.View get() = view!!.findViewById(R.id.closeSlats6)!!
val androidx.fragment.app.Fragment.openSlats3: android.view.View get() = view!!.findViewById(R.id.openSlats3)!!
val androidx.fragment.app.Fragment.openSlats5: android.view.View get() = view!!.findViewById(R.id.openSlats5)!!
