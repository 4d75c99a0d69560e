/*
 * RecyclerView adapter over the caller's list of UserScale rows. Each bind fills a row's title
 * from a string resource and its unit symbol through UnitConverter, then sets a click handler that
 * passes that row's item to the listener. The list is held as given, so a caller that changes it
 * must notify the adapter.
 */
package app.scales

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.magnitude.UnitConverter
import com.selranex.walia.R
import com.selranex.walia.data.model.UserScale

/**
 * Lists each magnitude with its chosen scale; tapping a row hands its scale to the listener.
 */
class UserScalesAdapter(
    private val context: Context,
    private val items: ArrayList<UserScale>,
    private val listener: OnScaleClickListener
) : RecyclerView.Adapter<UserScalesAdapter.ScaleViewHolder>() {

    interface OnScaleClickListener {
        fun onScaleClick(userScale: UserScale)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScaleViewHolder =
        ScaleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_user_scale, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ScaleViewHolder, position: Int) {
        val userScale = items[position]
        // The holder caches no views, so both TextViews are looked up on every bind.
        holder.itemView.findViewById<TextView>(R.id.user_scale_title).text = context.getString(userScale.magnitudeTitleId)
        holder.itemView.findViewById<TextView>(R.id.user_scale_value).text = UnitConverter.getUnitSymbols(context, userScale.scaleId)
        // The lambda captures the item of this bind. Rebinding a recycled holder replaces the
        // handler, so a click always reports the row currently shown.
        holder.itemView.setOnClickListener { listener.onScaleClick(userScale) }
    }

    class ScaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
