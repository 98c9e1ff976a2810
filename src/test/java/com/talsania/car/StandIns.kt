package com.talsania.car

import com.talsania.car.constant.Constant
import com.talsania.car.device.BaseDevice
import server.StandInServer

/**
 * Starts what runs and tests need on this machine: the stand-in REST server on 127.0.0.1, which Constant is pointed at,
 * and the setting that points the devices' fixed addresses at 127.0.0.1.
 */
object StandIns {
    /** 8866, or -Dstandin.port=N so that two builds on one machine can test side by side. */
    val PORT: Int = Integer.getInteger("standin.port", 8866)
    var server: StandInServer? = null

    fun start(): StandInServer {
        System.setProperty(Constant.SERVER_PROPERTY, "http://127.0.0.1:$PORT/")
        System.setProperty(BaseDevice.HOST_PROPERTY, "127.0.0.1")
        return server ?: StandInServer.start(PORT).also { server = it }
    }

    fun stop() {
        server?.stop()
        server = null
    }
}
