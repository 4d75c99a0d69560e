// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_summary_massive_changes (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_summary_massive_changes

import com.selranex.walia.R

/**
 * These throw NullPointerException on a missing view or id, where the plugin gives null, and
 * search on every read instead of caching.
 */
val androidx.fragment.app.Fragment.bulk_changes_devices_layout: android.widget.LinearLayout get() = view!!.findViewById(R.id.bulk_changes_devices_layout)!!
val androidx.fragment.app.Fragment.bulk_changes_rooms_layout: android.widget.LinearLayout get() = view!!.findViewById(R.id.bulk_changes_rooms_layout)!!
val androidx.fragment.app.Fragment.fields_layout: android.widget.LinearLayout get() = view!!.findViewById(R.id.fields_layout)!!
val androidx.fragment.app.Fragment.loading_imageView: android.widget.ImageView get() = view!!.findViewById(R.id.loading_imageView)!!
val androidx.fragment.app.Fragment.massive_configuration_layout: android.widget.LinearLayout get() = view!!.findViewById(R.id.massive_configuration_layout)!!
val androidx.fragment.app.Fragment.next_button: android.widget.Button get() = view!!.findViewById(R.id.next_button)!!
val androidx.fragment.app.Fragment.progress_bar: android.widget.ProgressBar get() = view!!.findViewById(R.id.progress_bar)!!
val androidx.fragment.app.Fragment.summary_status_text_view: android.widget.TextView get() = view!!.findViewById(R.id.summary_status_text_view)!!
