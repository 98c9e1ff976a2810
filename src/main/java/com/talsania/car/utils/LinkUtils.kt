package com.talsania.car.utils

import android.content.Intent
import android.net.Uri

object LinkUtils {
    /** An intent that opens the link (an app's scheme or a web page) in whatever handles it. */
    fun buildLinkIntent(link: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
