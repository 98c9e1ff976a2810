package com.talsania.car.utils

import android.content.Context
import android.content.pm.PackageManager
import com.talsania.car.BuildConfig

object PackageUtils {
    /** The build's channel: "cn" (China) or "global". */
    fun getFlavorName(context: Context): String = BuildConfig.FLAVOR

    val isGlobal: Boolean get() = BuildConfig.FLAVOR == "global"

    /** The installed version name (e.g. "2.9.5"); the build's own when the package manager has none. */
    fun getAppVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME
        } catch (e: PackageManager.NameNotFoundException) {
            BuildConfig.VERSION_NAME
        }
    }

}
