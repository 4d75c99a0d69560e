// Stand-in for Kotlin Android Extensions' synthetic view properties of layout row_device_on_off_list (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.row_device_on_off_list.view

import com.selranex.walia.R

/**
 * On a row lacking the id these throw, where the plugin gives null.
 */
val android.view.View.leader_bullet: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.leader_bullet)!!
val android.view.View.iv_device_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_device_icon)!!
val android.view.View.tv_device_row_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_device_row_name)!!
val android.view.View.sw_device_leader: android.widget.Switch get() = findViewById<android.widget.Switch>(R.id.sw_device_leader)!!
