/*
 * Holds a mutable list of association strings that starts empty.
 */
package com.selranex.walia.data.model

class NewDeviceInfoMasterModel() {

    var associations = ArrayList<String>()

}
