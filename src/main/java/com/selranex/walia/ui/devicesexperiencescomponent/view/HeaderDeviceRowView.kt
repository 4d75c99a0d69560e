/*
 * Builds a clickable header row for a device group. The data constructor stores the model, the
 * listener and two display flags, sets positionCell to "ALL_ROW" and calls refreshPadding.
 * refreshPadding inflates the header layout into this view, fills in the room text, sets the plus
 * or minus icon and the optional top margin, and wires a click that hands the model to the
 * listener.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selranex.walia.R
import com.selranex.walia.data.model.HeaderDeviceModel
import app.dialog.ViewStyler

class HeaderDeviceRowView : DeviceModuleView2 {
  /**
   * Empty model used until the data constructor replaces it, because refreshPadding reads this
   * field.
   */
  private var headerDevice: HeaderDeviceModel = HeaderDeviceModel("", "")
  private var listener: DeviceModuleView2.HeaderDeviceListener? = null
  private var showExpandIcon = true
  private var applyTopMargin = true

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
  constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
  /**
   * The fields must be assigned before refreshPadding runs, since it reads headerDevice,
   * showExpandIcon and applyTopMargin.
   */
  constructor(context: Context, headerDevice: HeaderDeviceModel, listener: DeviceModuleView2.HeaderDeviceListener?, showExpandIcon: Boolean = true, applyTopMargin: Boolean = true) : this(context) {
    this.headerDevice = headerDevice
    this.listener = listener
    this.showExpandIcon = showExpandIcon
    this.applyTopMargin = applyTopMargin
    positionCell = "ALL_ROW"
    refreshPadding()
  }

  private fun updateExpandIcon() {
    val icon = findViewById<ImageView>(R.id.expand_icon)
    // A collapsed model (expanded false) shows the plus icon and an expanded one shows the minus
    // icon.
    icon.setImageDrawable( if (!headerDevice.expanded ) ContextCompat.getDrawable(context, R.drawable.ic_plus) else ContextCompat.getDrawable(context, R.drawable.ic_minus))
  }

  private fun updateTopMargin() {
    val params = findViewById<LinearLayout>(R.id.header_wrapper).layoutParams as LinearLayout.LayoutParams
    // The margin comes from the previous header's state: it is the dimension value when that
    // header was expanded and 0 otherwise. The existing layout params object is changed in place.
    params.topMargin = if(headerDevice.previousExpanded)
      context.resources.getDimensionPixelSize(R.dimen.devices_header_top_margin)
    else
      0
  }

  override fun refreshPadding() {
    super.refreshPadding()
    val inflater = LayoutInflater.from(context)
    // Attaches header_devices_row as a child of this view, so the findViewById lookups below
    // resolve inside the inflated row.
    inflater.inflate(R.layout.header_devices_row, this, true)
    val roomId = findViewById<TextView>(R.id.room_id)
    roomId.text = headerDevice.roomId
    // Hiding the icon does not skip updateExpandIcon, so the icon still gets a drawable even when
    // it is gone.
    if(!showExpandIcon) findViewById<ImageView>(R.id.expand_icon).visibility = View.GONE
    updateExpandIcon()
    if(this.applyTopMargin)
      updateTopMargin()
    // The lambda reads headerDevice when the click happens, and a null listener turns the click
    // into a no-op.
    val onHeaderClick: (View) -> Unit = {
      listener?.onHeaderChanged(headerDevice)
    }
    this.setOnClickListener(onHeaderClick)
  }
}
