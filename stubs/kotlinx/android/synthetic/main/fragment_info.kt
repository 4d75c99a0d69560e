// Stand-in for Kotlin Android Extensions' synthetic view properties of layout fragment_info (kotlinx.android.synthetic,
// no longer served): each property looks its view up by id.
package kotlinx.android.synthetic.main.fragment_info

import com.selranex.walia.R

/**
 * Throws without a fragment view or matching id; Kotlin Android Extensions returns null there.
 */
val androidx.fragment.app.Fragment.personalAccountRv: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.personalAccountRv)!!
val androidx.fragment.app.Fragment.appInfoRv: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.appInfoRv)!!
val androidx.fragment.app.Fragment.fqsRv: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById(R.id.fqsRv)!!
val androidx.fragment.app.Fragment.appVersionTitle: android.widget.TextView get() = view!!.findViewById(R.id.appVersionTitle)!!
val androidx.fragment.app.Fragment.logout_button: android.widget.Button get() = view!!.findViewById(R.id.logout_button)!!
