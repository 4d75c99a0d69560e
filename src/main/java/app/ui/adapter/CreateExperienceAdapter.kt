/*
 * Shows a list of CreateNewElementModel rows, each with a name, an optional tinted icon and
 * background, and a text color, and reports the tapped row's id to a listener. The owner must call
 * setContext before any row is bound, because binding reads the adapter's lateinit context, and
 * must call setListener before any row is tapped. addElements then appends models and clear starts
 * an empty list, each followed by a full refresh.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DeviceIconResolver
import com.selranex.walia.R
import com.selranex.walia.data.model.CreateNewElementModel
import kotlinx.android.synthetic.main.component_new_element.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import java.util.ArrayList

class CreateExperienceAdapter : RecyclerView.Adapter<CreateExperienceAdapter.CreateExperienceViewHolder>() {

    /**
     * Owned by the adapter: addElements copies the given items in, so later changes to the
     * caller's list do not show here.
     */
    private var newElements = ArrayList<CreateNewElementModel>()
    private lateinit var listener: OnExperienceSelectedListener
    private lateinit var context: Context

    fun setListener(createExperienceAdapterListener: OnExperienceSelectedListener) {
        listener = createExperienceAdapterListener
    }

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every model
     * twice.
     */
    fun addElements(newElementModel: ArrayList<CreateNewElementModel>) {
        newElements.addAll(newElementModel)
        notifyDataSetChanged()
    }

    fun clear() {
        newElements = ArrayList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CreateExperienceViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreateExperienceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.component_new_element,
                parent, false
            )
        return CreateExperienceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return newElements.size
    }

    inner class CreateExperienceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private fun bindModel(model: CreateNewElementModel) {
            itemView.apply {
                // Uses the context given to the adapter, not the row view's own context
                setPadding(
                    this@CreateExperienceAdapter.context.dimen(R.dimen.exp_create_horizontal_padding_min),
                    this@CreateExperienceAdapter.context.dimen(R.dimen.exp_create_vertical_padding),
                    this@CreateExperienceAdapter.context.dimen(R.dimen.exp_create_horizontal_padding_min),
                    this@CreateExperienceAdapter.context.dimen(R.dimen.exp_create_vertical_padding)
                )
                // Background and icon are applied only when the model supplies an id; a null id
                // skips that step.
                model.backgroundId?.let { background ->
                    row_experience_background.backgroundResource = background
                }
                tv_create_elements.text = model.name
                model.iconId?.let { id ->
                    val icon = DeviceIconResolver.createTintedDrawable(
                        this@CreateExperienceAdapter.context,
                        id,
                        model.iconColor
                    )
                    create_experience_icon.setImageDrawable(icon)
                }
                // textColor is a color resource id, resolved to a color value through the
                // adapter's context.
                tv_create_elements.setTextColor(
                    ContextCompat.getColor(
                        this@CreateExperienceAdapter.context,
                        model.textColor
                    )
                )
                // Each bind replaces the click listener, so a reused row reports the id of the
                // model it currently shows.
                row_experience_container.setOnClickListener {
                    listener.onExperienceSelected(model.id)
                }
            }
        }

        fun bind(position: Int) {
            val model = newElements[position]
            bindModel(model)

        }
    }

    interface OnExperienceSelectedListener {
        fun onExperienceSelected(id: String)
    }
}
