// Stand-in for Kotlin Android Extensions' synthetic view properties of layout header_devices_row (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.header_devices_row.view

import com.selranex.walia.R

/**
 * A missing id throws; the plugin gives null.
 */
val android.view.View.tv_device_list_header: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_device_list_header)!!
val android.view.View.iv_arrow_device_header: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_arrow_device_header)!!
