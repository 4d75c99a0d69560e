/*
 * Shows Wi-Fi networks in a selectable list, drawing each with its SSID and a signal-strength icon
 * on top of the base SelectableItemAdapter binding. The row whose SSID matches the selected item
 * is shown as pressed. A network whose channel and signal both equal -1000 is drawn as an unknown
 * entry, with a reload icon in place of its name.
 */
package app.adapters

import com.selranex.walia.R.id as ViewIds
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.ui.picker.SelectableItemAdapter
import org.jetbrains.anko.imageResource
import com.selranex.walia.R
import com.selranex.walia.data.network.installationprocess.ApiNetwork

class WifiNetworkAdapter : SelectableItemAdapter<ApiNetwork>() {
    private fun signalIconResource(signal: Int): Int {
        @DrawableRes val iconRes = when {
            // Thresholds are checked from weakest to strongest: -85 gives 0 bars, -70 one bar, -55
            // two bars, and -50 or higher the full icon.
            signal < -80 -> R.drawable.ic_wifi_0_bars
            signal < -60 -> R.drawable.ic_wifi_1_bar
            signal < -50 -> R.drawable.ic_wifi_2_bars
            else -> R.drawable.ic_wifi
        }
        return iconRes
    }

    override fun onBindViewHolder(holder: SelectableItemAdapter<ApiNetwork>.SelectableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val network = items[position]
        holder.itemView.apply {
            findViewById<TextView>(ViewIds.title).text = network.ssid.toString()
            // Selection is compared by SSID, so any networks that share the selected SSID all
            // appear pressed.
            isPressed = network.ssid == selectedItem?.ssid
            findViewById<AppCompatImageView>(ViewIds.selectableItemIcon).isVisible = true
            // A missing signal counts as 0, which falls into the full-strength branch.
            findViewById<AppCompatImageView>(R.id.selectableItemIcon).imageResource = signalIconResource(network.signal ?: 0)
            // Both fields must be -1000 to get the unknown layout; the else branch restores the
            // title and label visibility on recycled rows.
            if(network.channel == -1000 && network.signal == -1000){
                findViewById<TextView>(ViewIds.title).isVisible = false
                findViewById<TextView>(ViewIds.unknownLabel).isVisible = true
                findViewById<AppCompatImageView>(R.id.selectableItemIcon).imageResource = R.drawable.ic_reload
            }else{
                findViewById<TextView>(ViewIds.title).isVisible = true
                findViewById<TextView>(ViewIds.unknownLabel).isVisible = false
            }
        }
    }

}
