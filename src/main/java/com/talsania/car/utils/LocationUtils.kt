package com.talsania.car.utils

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Build

/**
 * The phone's Wi-Fi name (SSID) is only readable with location services on.
 */
object LocationUtils {

    fun isLocationEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lm.isLocationEnabled
        } else {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    /**
     * Runs onContinue when location services are on, otherwise onTip (which asks the user to turn
     * them on).
     */
    fun locationHelp(activity: Activity, onTip: () -> Unit, onContinue: () -> Unit) {
        if (isLocationEnabled(activity)) {
            onContinue()
        } else {
            onTip()
        }
    }
}
