package com.talsania.car.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.talsania.car.application.BaseApplication

object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows msg (its text, or the string of an exception) as a short toast; callable from any thread.
     */
    fun toast(msg: Any?) {
        val text = msg?.toString() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.mContext, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(BaseApplication.mContext, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
