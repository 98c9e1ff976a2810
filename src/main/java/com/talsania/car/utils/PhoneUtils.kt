package com.talsania.car.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneUtils {
    /** Opens the dialer with the number filled in. */
    fun call(phone: String, context: Context) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
