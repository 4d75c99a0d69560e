// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_image_header_and_list (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_image_header_and_list

import com.selranex.walia.R

/**
 * With no fragment view or an absent id this throws, where Kotlin Android Extensions returns null;
 * lookups are also uncached.
 */
val androidx.fragment.app.Fragment.adapter_no_interaction: android.widget.TextView get() = view!!.findViewById(R.id.adapter_no_interaction)!!
val androidx.fragment.app.Fragment.custom_image: android.widget.ImageView get() = view!!.findViewById(R.id.custom_image)!!
val androidx.fragment.app.Fragment.custom_image_header: android.widget.TextView get() = view!!.findViewById(R.id.custom_image_header)!!
val androidx.fragment.app.Fragment.emptyStateText: android.widget.TextView get() = view!!.findViewById(R.id.emptyStateText)!!
val androidx.fragment.app.Fragment.next_button: android.widget.Button get() = view!!.findViewById(R.id.next_button)!!
val androidx.fragment.app.Fragment.progressContainer: android.widget.FrameLayout get() = view!!.findViewById(R.id.progressContainer)!!
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.recyclerView)!!
val androidx.fragment.app.Fragment.selectExperienceDevicesList: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.selectExperienceDevicesList)!!
val androidx.fragment.app.Fragment.tv_no_devices: android.widget.TextView get() = view!!.findViewById(R.id.tv_no_devices)!!
