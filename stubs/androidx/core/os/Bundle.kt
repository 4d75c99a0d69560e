// Stand-in for bundleOf from androidx.core:core-ktx (served only by Google's Maven repository):
// the app passes it String values only.
package androidx.core.os

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, String?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) putString(key, value)
}
