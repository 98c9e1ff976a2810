package com.talsania.car.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Hides the soft keyboard and moves the focus off the text fields, onto the given view. */
    fun hideIME(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
}
