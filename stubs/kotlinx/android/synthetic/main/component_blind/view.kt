// Stand-in for Kotlin Android Extensions' synthetic view properties of layout component_blind (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.component_blind.view

import com.selranex.walia.R

/**
 * A view absent from this view's subtree throws NullPointerException here, whereas Kotlin Android
 * Extensions returns null and fails only when the result is used.
 */
val android.view.View.blinds_mode_indicator: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.blinds_mode_indicator)!!
val android.view.View.emptyLayout: android.view.View get() = findViewById<android.view.View>(R.id.emptyLayout)!!
val android.view.View.iconSlats: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iconSlats)!!
val android.view.View.io_detail_device_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.io_detail_device_name)!!
val android.view.View.io_details_blind_down_control: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.io_details_blind_down_control)!!
val android.view.View.io_details_blind_up_control: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.io_details_blind_up_control)!!
val android.view.View.io_device_edit_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.io_device_edit_icon)!!
val android.view.View.progressBlindView: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progressBlindView)!!
val android.view.View.segmentDownView: android.view.View get() = findViewById<android.view.View>(R.id.segmentDownView)!!
val android.view.View.segmentUpView: android.view.View get() = findViewById<android.view.View>(R.id.segmentUpView)!!
val android.view.View.slats_angle_indicator_container: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.slats_angle_indicator_container)!!
