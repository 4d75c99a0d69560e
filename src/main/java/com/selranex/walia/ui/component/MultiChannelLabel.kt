/*
 * Table-based view that inflates its own rows and shows a channel position and a channel count.
 * Each setter writes "0" first, so a null argument replaces any earlier value with zero.
 */
package com.selranex.walia.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import com.selranex.walia.R
import kotlinx.android.synthetic.main.component_multichannel_info.view.*

class MultiChannelLabel : TableLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.component_multichannel_info, this, true)
  }

  fun setChannelNumber(channelNumber: Int?) {
    tv_channelNumber.text = "0"
    channelNumber?.let {
      // The channel number is taken as zero-based and shown one-based, so 0 appears as 1 and 2 as
      // 3. The count below is shown unchanged.
      tv_channelNumber.text = (it + 1).toString()
    }
  }

  fun setNumberOfChannels(numberOfChannels: Int?) {
    tv_numberOfChannels.text = "0"
    numberOfChannels?.let {
      tv_numberOfChannels.text = numberOfChannels.toString()
    }
  }
}
