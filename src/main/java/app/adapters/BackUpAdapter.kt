/*
 * Shows a list of back-ups, each row with a formatted date, a device count and a check box, and
 * reports to a callback when the user ticks or clears a box. All rows share one selected id. Each
 * bind sets its box from that id, and each click updates the id before calling the callback.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DateUtils
import com.selranex.walia.R
import com.selranex.walia.data.network.installation.ApiInstallationBackUp

class BackUpAdapter(data: List<ApiInstallationBackUp>,
                    val onBackUpClicked: (ApiInstallationBackUp?, Boolean)->Unit) :
    RecyclerView.Adapter<BackUpAdapter.BackUpViewHolder>() {

    /**
     * The constructor's list is stored as given and is only read here, so the item count and
     * positions come from it.
     */
    private val backUps = data
    // id of the selected back-up, empty when none is selected
    private var selectedId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackUpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.back_up_row_item, parent, false)
        return BackUpViewHolder(view)
    }


    override fun getItemCount(): Int {
       return backUps.size
    }

    override fun onBindViewHolder(holder: BackUpViewHolder, position: Int) {
        holder.bind(backUps[position])
    }

    inner class BackUpViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(backUp: ApiInstallationBackUp) {

            itemView.findViewById<TextView>(ViewIds.back_up_date)!!.text = DateUtils.formatServerDate(itemView.context, backUp.upDateTime)
            itemView.findViewById<TextView>(ViewIds.back_up_devices)!!.text = "${backUp.devices} ${itemView.context.getString(R.string.installation_devices)}"


            with(itemView.findViewById<CheckBox>(ViewIds.check_box)){
                // Recycled rows are reset on every bind, so a row shows ticked only when its
                // back-up id equals selectedId.
                isChecked = selectedId==backUp.id
                setOnClickListener {
                    // By the time the listener runs, the click has already toggled the box, so
                    // isChecked is the new state. Ticking a row stores its id and calls
                    // onBackUpClicked(backUp, true). Clearing it empties selectedId and calls
                    // onBackUpClicked(null, false).
                    val checked = isChecked
                    selectedId = if (checked)
                        backUp.id
                    else
                        ""
                    onBackUpClicked(if (checked) backUp else null, checked)
                }
            }
        }
    }
}
