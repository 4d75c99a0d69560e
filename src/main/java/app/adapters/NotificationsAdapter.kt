/*
 * Lists notification settings as rows with a title, an explanation and a switch, and reports each
 * toggle by the item's id. setItems must run before the RecyclerView asks for the item count,
 * because the data list is lateinit and has no default value.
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
import com.selranex.walia.data.model.NotificationsItemModel

class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {
    interface NotificationActionListener {
        fun onNotificationToggled(id: String)
    }
    inner class NotificationViewHolder(view : View) : RecyclerView.ViewHolder(view){
        fun bind(item: NotificationsItemModel){
            itemView.apply {
                findViewById<TextView>(ViewIds.title).text = item.name
                findViewById<TextView>(ViewIds.subtitle).text = item.explanation
                // The old listener is removed before the checked state is restored, so rebinding a
                // recycled row does not fire a toggle for the previous item or the current one.
                findViewById<Switch>(ViewIds.switchToggle).setOnCheckedChangeListener(null)
                findViewById<Switch>(ViewIds.switchToggle).isChecked = item.enabled
                // Only the id is reported, not the new checked state, and it is reported on every
                // change to the switch after binding.
                findViewById<Switch>(ViewIds.switchToggle).setOnCheckedChangeListener { _, _ -> listener?.onNotificationToggled(item.id)}
            }
        }
    }
    private lateinit var data : ArrayList<NotificationsItemModel>
    private var listener : NotificationActionListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the data and the listener together and redraws every row; the list is kept by
     * reference.
     */
    fun setItems(data : ArrayList<NotificationsItemModel>, adapterListener : NotificationActionListener){
        this.data = data
        listener = adapterListener
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.text_with_subtext_adn_switch_row, parent, false)
        return NotificationViewHolder(view)
    }


}
