package com.talsania.car.model

/**
 * The ctcode entry of the cfg reply: the version hash of the country-code list (GET ctcode).
 */
data class CityConfig(
    val hash: String? = null
)
