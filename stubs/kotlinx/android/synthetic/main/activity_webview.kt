// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_webview (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_webview

import com.selranex.walia.R
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * Throws on a missing view; Kotlin Android Extensions gives null.
 */
val android.app.Activity.web_view: WebView get() = findViewById<WebView>(R.id.web_view)!!
val android.app.Activity.loading_progress: ProgressBar get() = findViewById<ProgressBar>(R.id.loading_progress)!!
