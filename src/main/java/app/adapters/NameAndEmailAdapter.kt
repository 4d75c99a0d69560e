/*
 * Shows each NameAndEmail from the constructor list as a row with its name and email. Tapping a
 * row hands that row's entry to the click listener given at construction.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selranex.walia.R
import com.selranex.walia.data.model.NameAndEmail

class NameAndEmailAdapter(context: Context, private val nameAndEmailArrayList: ArrayList<NameAndEmail>, private var onItemClickListener : NameAndEmailClickListener)
    : RecyclerView.Adapter<NameAndEmailAdapter.NameAndEmailViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameAndEmailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_name_and_email, parent, false)
        return NameAndEmailViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nameAndEmailArrayList.size
    }

    override fun onBindViewHolder(holder: NameAndEmailViewHolder, position: Int) {
        holder.bindNameAndEmail(nameAndEmailArrayList[position])
    }

    inner class NameAndEmailViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        fun bindNameAndEmail(nameAndEmail : NameAndEmail) {
            itemView.findViewById<TextView>(ViewIds.name_text).text = nameAndEmail.name
            itemView.findViewById<TextView>(ViewIds.email_text).text = nameAndEmail.email
            // The listener is set again on every bind, so a recycled row reports the entry it
            // shows now, not the one it showed before.
            itemView.setOnClickListener({
                onItemClickListener.onNameAndEmailClicked(nameAndEmail)
            })
        }
    }

    /**
     * Called once per tap and receives the entry bound to the tapped row.
     */
    interface NameAndEmailClickListener {
        fun onNameAndEmailClicked(nameAndEmail : NameAndEmail)
    }
}
