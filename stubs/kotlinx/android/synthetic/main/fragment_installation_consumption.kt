// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_installation_consumption (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_installation_consumption

import com.selranex.walia.R
import android.webkit.WebView

/**
 * Throws where Kotlin Android Extensions returns null.
 */
val androidx.fragment.app.Fragment.web_view: WebView get() = view!!.findViewById<WebView>(R.id.web_view)!!
