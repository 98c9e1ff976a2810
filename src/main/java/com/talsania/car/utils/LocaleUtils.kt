package com.talsania.car.utils

import android.content.Context
import java.util.Locale

object LocaleUtils {
    /** The locale the context's resources use (the first of the user's list). */
    fun getLocale(context: Context): Locale {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}
