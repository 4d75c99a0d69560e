/*
 * A device-module view variant that adds no behaviour to DeviceModuleView. The constructors chain
 * down to the three-argument one, which attaches the inherited presenter. The model constructor
 * stores the cell, listener, model and edit flag, and then calls refreshPadding.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.content.Context
import com.selranex.walia.data.model.DeviceModel

class SaluteSwitchView : DeviceModuleView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: android.util.AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Every constructor passes through here, so each instance attaches the presenter exactly
        // once, before the model constructor's body runs.
        presenter.attachView(this)
    }

    constructor(context: Context, deviceModel: DeviceModel, cell: String?, d: DeviceModuleView2.DeviceModuleListener, editHidden: Boolean) : this(context) {
        this.positionCell = cell
        this.moduleListener = d
        this.deviceModel = deviceModel
        this.editHidden = editHidden

        // This is called last, so the cell, listener, device model and edit flag it may read are
        // all assigned.
        refreshPadding()
    }

}
