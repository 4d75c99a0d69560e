/*
 * Lists info strings and colours every row red for the ERROR communication type and black for any
 * other type. Because the colour depends on the adapter-wide infoType, all rows always share one
 * colour. In each string, the first occurrence of correctWifiSSID is set in a medium font loaded
 * from the app's assets.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.textColor
import com.selranex.walia.R
import com.selranex.walia.data.enums.CommunicationType
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

class InfoTextAdapter(val context: Context, val infoType : CommunicationType, private val texts: ArrayList<String>, private val correctWifiSSID : String = "") : RecyclerView.Adapter<InfoTextAdapter.InfoTextViewHolder>() {

    /**
     * Returns a spannable copy of s where only the first match of correctWifiSSID is styled. For
     * example, with the SSID "Home" in "Join Home now", characters 5 to 9 get the typeface.
     */
    private fun applyTypefaceSpan(s : String) : Spannable {
        val spannable = SpannableStringBuilder().also {
            it.append(s)
        }
        // Texts that don't mention the SSID are left without the span
        if (s.indexOf(correctWifiSSID) >= 0) {
            // A new typeface span is built on every call, so every bound row gets its own span.
            spannable.setSpan(CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, context.getString(R.string.fonts_brandon_text_medium))),
                    s.indexOf(correctWifiSSID),
                    s.indexOf(correctWifiSSID) + correctWifiSSID.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    override fun onBindViewHolder(holder: InfoTextViewHolder, position: Int) {
        holder.bindText(texts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoTextViewHolder {
        return InfoTextViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.info_text_row_item, parent, false))
    }

    override fun getItemCount(): Int {
        return texts.size
    }

    inner class InfoTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindText(text: String) {
            // Holds a color resource id, not a colour value; it is resolved to an actual colour
            // only when it is applied below.
            val color: Int

            when(infoType) {
                CommunicationType.ERROR -> {
                    color = R.color.simon_red
                }

                else -> {
                    color = R.color.simon_black
                }
            }

            itemView.findViewById<TextView>(ViewIds.info_text).apply {
                this.setText(applyTypefaceSpan(text), TextView.BufferType.SPANNABLE)
            }

            itemView.findViewById<TextView>(ViewIds.info_text).apply {
                // The resource is resolved against the adapter's context with a null theme.
                textColor = ResourcesCompat.getColor(this@InfoTextAdapter.context.getResources(), color, null)
            }

        }
    }

}
