package com.talsania.car.constant

/**
 * Addresses the app talks to. The server is read at run time from the system property
 * "car.server" (e.g. -Dcar.server=http://127.0.0.1:8866/), by default the stand-in server on this machine.
 */
object Constant {
    const val SERVER_PROPERTY = "car.server"
    const val DEFAULT_SERVER = "http://127.0.0.1:8866/"

    /** The WeChat open-platform app id is not in the sources; WeChat login needs the real one here. */
    const val WX_APP_ID = ""

    private fun server(): String {
        val url = System.getProperty(SERVER_PROPERTY).takeUnless { it.isNullOrBlank() } ?: DEFAULT_SERVER
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * 0: REST base (ends with "/"); 1: web game page, 2: lottery page (the caller appends the token).
     */
    fun getURL(i: Int): String = when (i) {
        1 -> server() + "web/game?tk="
        2 -> server() + "web/lottery?tk="
        else -> server()
    }
}
