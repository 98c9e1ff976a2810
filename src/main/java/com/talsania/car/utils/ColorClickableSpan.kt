package com.talsania.car.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.talsania.car.R
import com.talsania.car.application.BaseApplication

/**
 * A link drawn in the app's highlight colour without the underline.
 */
abstract class ColorClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(BaseApplication.mContext, R.color.txt_yellow)
        ds.isUnderlineText = false
    }
}
