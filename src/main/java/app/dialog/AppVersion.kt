/*
 * Compares dotted version strings and builds the displayed version name from the build flavor.
 */
package app.dialog

import com.selranex.walia.BuildConfig

object AppVersion {

    fun isVersionGreater(v1: String, v2: String): Boolean {

        val parts1 = v1.split(".")
        val parts2 = v2.split(".")

        if ((parts1.size == parts2.size) && (parts1.size == 3)) {
            // Each part is weighted by 100 per place, so 3.1.2 gives 30102 and 2.9.9 gives 20909.
            // A part that is not a number makes toInt throw.
            val value1 = (parts1.get(0).toInt()*100*100) + (parts1.get(1).toInt()*100) + parts1.get(2).toInt()
            val value2 = (parts2.get(0).toInt()*100*100) + (parts2.get(1).toInt()*100) + parts2.get(2).toInt()
            return value1 > value2
        } else {
            return false
        }
    }

    const val APP_VERSION = "3.0.0"

    fun getVersionName(): String {
        return if (BuildConfig.FLAVOR == "prod") { APP_VERSION } else if (com.selranex.walia.BuildConfig.flavor_env == "debugging") { "$APP_VERSION - global debug" } else {"$APP_VERSION - global prod"}
    }

}
