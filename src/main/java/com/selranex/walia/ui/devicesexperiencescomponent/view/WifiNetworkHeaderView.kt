/*
 * Shows a Wi-Fi network header row with the model's id as its label and forwards taps on its inner
 * container to the listener. Only the data constructor calls render. With the standard
 * constructors the model stays null, so a tap does nothing.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selranex.walia.R
import com.selranex.walia.data.model.HeaderDeviceModel

class WifiNetworkHeaderView : LinearLayout {
  private var headerDevice: HeaderDeviceModel? = null
  private var listener: DeviceModuleView2.HeaderDeviceListener? = null

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
  /**
   * render runs after both fields are set, because the label text and the click handler read them.
   */
  constructor(context: Context, headerDevice: HeaderDeviceModel, listener: DeviceModuleView2.HeaderDeviceListener?) : this(context) {
    this.headerDevice = headerDevice
    this.listener = listener
    render()
  }

  fun render() {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.row_internal_wifi_network_header, this, true)
    findViewById<TextView>(R.id.network_label).text = headerDevice?.id

    val headerContainer = findViewById<LinearLayout>(R.id.internal_wifi_network_header_container)
    val onHeaderClick: (View) -> Unit = {
      headerDevice?.let { listener?.onHeaderChanged(it) }
    }
    // The click is attached to the inner header container rather than to this view, so only taps
    // on that container reach the listener.
    headerContainer.setOnClickListener(onHeaderClick)
  }

}
