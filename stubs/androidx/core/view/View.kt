// Stand-in for View.isVisible from androidx.core:core-ktx (served only by Google's Maven
// repository): true when VISIBLE; setting false makes the view GONE.
package androidx.core.view

import android.view.View

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
