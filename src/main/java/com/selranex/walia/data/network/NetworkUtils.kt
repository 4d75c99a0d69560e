/*
 * Routes the process's traffic over a chosen transport and reports the current Wi-Fi network.
 * bindWifiNetwork and bindCellularNetwork build a NetworkRequest for one transport and pass it to
 * bindNetwork. bindNetwork binds the whole process to the first matching network on Android 6.0+
 * and then notifies the caller on the main thread. unBindWifiNetwork removes any such binding.
 */
package com.selranex.walia.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.warn

object NetworkUtils
{
    val logger = AnkoLogger(NetworkUtils::class.java)
    // The callback unregisters itself in onAvailable, so it acts only once, for the first matching
    // network. If no such network ever appears, onBindNetwork is never called.
    private fun bindNetwork(context: Context?, builder: NetworkRequest.Builder, onBindNetwork: OnBindNetwork?)
    {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try
        {
            cm.requestNetwork(builder.build(), object : ConnectivityManager.NetworkCallback()
            {
                override fun onAvailable(network: Network)
                {
                    super.onAvailable(network)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        logger.info { "BIND NETWORK" }
                        // Clearing first drops any previous process binding. Below API 23 nothing
                        // is bound, but the caller is still notified.
                        cm.bindProcessToNetwork(null)
                        cm.bindProcessToNetwork(network)
                    }
                    cm.unregisterNetworkCallback(this)
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        logger.info { "ON BIND NETWORK" }
                        onBindNetwork?.bond()
                    }
                }
            })
        } catch (e: Exception)
        {
            logger.info { "ON BIND NETWORK FAILED" }
            logger.warn { e.printStackTrace() }
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                onBindNetwork?.bond()
            }
        }
    }
    fun bindCellularNetwork(context: Context?, network: OnBindNetwork?)
    {
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        logger.info { "BIND CELLULAR REQUEST" }
        bindNetwork(context, builder, network)
    }
    fun bindWifiNetwork(context: Context?, network: OnBindNetwork?)
    {
        val wifiManager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi is switched on first so that the Wi-Fi request can be met.
        if (!wifiManager.isWifiEnabled)
            wifiManager.isWifiEnabled = true
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        logger.info { "BIND WIFI REQUEST" }
        bindNetwork(context, builder, network)
    }
    // Always returns a pair. The first value is the current SSID, and the second is the extra info
    // of the last Wi-Fi network found, or "" when there is none. Android wraps SSIDs in double
    // quotes, so both values have them stripped; for example, "\"Home\"" becomes Home.
    fun getConnectedSSID(context: Context?): Pair<String,String>?
    {
        var networkInfo: NetworkInfo? = null
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager =
            context!!.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val wifiInfo = wifiManager.connectionInfo
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                networkInfo = connectivityManager.getNetworkInfo(network)
            }
        }

        val ssId: String = wifiInfo.ssid.removePrefix("\"").removeSuffix("\"")
        val extraInfo: String = networkInfo?.extraInfo?.removePrefix("\"")?.removeSuffix("\"") ?: ""

        return ssId to extraInfo

    }
    // Clears the binding whatever transport was bound, and does nothing below API 23.
    fun unBindWifiNetwork(context: Context?)
    {
        val cm =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            logger.info { "UNBIND WIFI NETWORK" }
            cm.bindProcessToNetwork(null)
        }
    }


}
