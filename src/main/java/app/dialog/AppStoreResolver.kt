/*
 * Finds a link prefix for the first recognised app store among installed apps, and reports whether
 * Google Play services returns the success code 0.
 */
package app.dialog

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.GoogleApiAvailability

object AppStoreResolver {
    fun findAppStoreUrl(context: Context):String{
        val packages=context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for(packageInfo in packages){
            // Installed-app order decides which store wins when several are present; unmatched
            // packages continue, and no match reaches the final return.
            return when(packageInfo.packageName){
                "com.android.vending"->"market://details?id="
                "com.oppo.market"-> "market://details?id="
                "com.tencent.android.qqdownloader"->"http://android.myapp.com/myapp/detail.htm?apkName="
                "com.qihoo.appstore"->"http://zhushou.360.cn/detail/index/soft_id/"
                else -> continue
            }
        }
        return ""
    }

    fun isPlayServicesAvailable(context: Context?)=
        if(context==null)false else GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)==0
}
