// Stand-in for Kotlin Android Extensions' synthetic view properties of layout component_multichannel_info (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.component_multichannel_info.view

import com.selranex.walia.R
import android.widget.TextView

/**
 * An absent view throws here; Kotlin Android Extensions returns null.
 */
val android.view.View.tv_channelNumber: TextView get() = findViewById<TextView>(R.id.tv_channelNumber)!!
val android.view.View.tv_numberOfChannels: TextView get() = findViewById<TextView>(R.id.tv_numberOfChannels)!!
