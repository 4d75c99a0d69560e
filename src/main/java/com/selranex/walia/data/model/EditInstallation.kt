/*
 * Holds an installation's editable name, icon and optional location.
 */
package com.selranex.walia.data.model

class EditInstallation(var name: String = "",
                       var icon: String = "",
                       var location: InstallationLocation? = null)
