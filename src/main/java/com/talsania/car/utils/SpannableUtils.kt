package com.talsania.car.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.StyleSpan

object SpannableUtils {
    /**
     * Makes the text from the first start marker through the next end marker (both included)
     * bold and clickable. Nothing changes when a marker is not found.
     */
    fun setBoldClickableSpan(ss: SpannableString, start: String, end: String, span: ClickableSpan) {
        val from = ss.indexOf(start)
        if (from < 0) return
        val endAt = ss.indexOf(end, from + start.length)
        if (endAt < 0) return
        val to = endAt + end.length
        ss.setSpan(StyleSpan(Typeface.BOLD), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(span, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
