// Stand-in for Kotlin Android Extensions' synthetic view properties of layout component_new_element (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.component_new_element.view

import com.selranex.walia.R

/**
 * An absent view throws NullPointerException here, where Kotlin Android Extensions returns null.
 */
val android.view.View.create_experience_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.create_experience_icon)!!
val android.view.View.row_experience_background: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.row_experience_background)!!
val android.view.View.row_experience_container: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.row_experience_container)!!
val android.view.View.tv_create_elements: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_create_elements)!!
