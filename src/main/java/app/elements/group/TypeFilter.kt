package app.elements.group

import com.selranex.walia.data.model.DeviceInfoModel.DeviceSubtype
import com.selranex.walia.data.model.DeviceInfoModel.DeviceType
import com.selranex.walia.data.model.DeviceModel

class TypeFilter(private val type: DeviceType, private val subtypes:ArrayList<DeviceSubtype>? = null) {

    /**
     * Subtypes are checked only for MULTILEVEL, SOCKET and SWITCH. For other types they are
     * ignored even if given, and null subtypes accept any subtype.
     */
    fun matches(device: DeviceModel) = (
            // Make sure type matches first
            ( device.deviceInfoModel.deviceType == type ) &&
            // Will only check subtypes if device type matches and subtypes aren't null
                    ( if ( (type == DeviceType.MULTILEVEL || type == DeviceType.SOCKET || type == DeviceType.SWITCH ) && subtypes != null)
                        subtypes.contains(device.deviceInfoModel.deviceSubtype) else true ))
}
