/*
 * Shows one device row as a DeviceModuleView: the three-argument constructor attaches the
 * inherited presenter to this view, and the model constructor then stores the position, listener,
 * model and edit flag before binding.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import android.util.AttributeSet
import com.selranex.walia.data.model.DeviceModel
import com.selranex.walia.ui.devicesexperiencescomponent.view.DeviceModuleView2.DeviceModuleListener

class DeviceItemView : DeviceModuleView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        presenter.attachView(this)
    }

    constructor(context: Context, deviceModel: DeviceModel, positionCell: String?,
                moduleListener: DeviceModuleListener, isEditHidden: Boolean):this(context){

        this.positionCell = positionCell
        this.moduleListener = moduleListener
        this.deviceModel = deviceModel
        this.editHidden = isEditHidden

        // Runs last so the bind sees all four fields already assigned.
        refreshPadding()
    }
}
