/*
 * Container for a mutable list of ApiNetwork entries, which must be supplied because it has no
 * default.
 */
package com.selranex.walia.data.network.installationprocess

import java.util.ArrayList

class ApiAvailableNetworks(
    var ssids: ArrayList<ApiNetwork>
)
