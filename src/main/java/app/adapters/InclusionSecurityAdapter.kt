/*
 * Shows security-level rows, each a label with a switch, and reports toggles to a single listener.
 * setData must run before the list is laid out, because getItemCount reads the lateinit data list.
 * setData also replaces the listener and redraws every row. Each bind sets the switch to the
 * model's enabled flag without notifying anyone. After that, the row reports its securityLevel
 * whenever the user flips the switch, whether it is turned on or off.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.InclusionSecurityItemModel

class InclusionSecurityAdapter : RecyclerView.Adapter<InclusionSecurityAdapter.InclusionSecurityViewHolder>() {


    private lateinit var securityLevelListener: SecurityLevelListener
    private lateinit var data: ArrayList<InclusionSecurityItemModel>

    /**
     * Stores the caller's list itself, so later edits to that list appear only after another
     * notify call.
     */
    fun setData(data: ArrayList<InclusionSecurityItemModel>, adapterListener: SecurityLevelListener) {
        this.data = data
        this.securityLevelListener = adapterListener
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InclusionSecurityViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InclusionSecurityViewHolder {
        return InclusionSecurityViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.text_with_switch_row, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class InclusionSecurityViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        fun bind(item: InclusionSecurityItemModel) {
            itemView.findViewById<TextView>(ViewIds.label_text).text = item.defaultname
            itemView.findViewById<Switch>(ViewIds.enabled_switch).apply {
                // The old listener is detached first, so setting isChecked on a recycled switch
                // does not report the level of the row it showed before.
                this.setOnCheckedChangeListener(null)
                this.isChecked = item.enabled
                this.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (::securityLevelListener.isInitialized) {
                        securityLevelListener.onSecurityLevelSelected(item.securityLevel)
                    }
                }
            }
        }

    }

    interface SecurityLevelListener {
        fun onSecurityLevelSelected(securityLevel: Int)
    }
}
