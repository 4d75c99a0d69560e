// Stand-in for SharedPreferences.edit from androidx.core:core-ktx (served only by Google's Maven
// repository): the one member this app calls.
package androidx.core.content

import android.content.SharedPreferences

inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
