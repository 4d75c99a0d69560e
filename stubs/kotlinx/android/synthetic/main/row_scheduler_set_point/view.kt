// Stand-in for Kotlin Android Extensions' synthetic view properties of layout row_scheduler_set_point (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.row_scheduler_set_point.view

import com.selranex.walia.R

/**
 * A missing id throws here, unlike the plugin's null.
 */
val android.view.View.iv_temperature: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_temperature)!!
val android.view.View.tv_row_scheduler_set_point_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_row_scheduler_set_point_title)!!
