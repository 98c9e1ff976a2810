package com.talsania.car.utils

import com.talsania.car.application.BaseApplication

object SMSUtils {
    /** Position of the country (by English name) in BaseApplication.ctcodes, -1 when absent. */
    fun getDefaultPosition(countryName: String): Int {
        return BaseApplication.ctcodes.indexOfFirst { it.name_en == countryName }
    }
}
