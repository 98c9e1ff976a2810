package com.talsania.car.device

/**
 * Common part of every box: keeps the link listener and the last frame sent; each box adds its
 * own transport on top and calls super first.
 */
abstract class BaseDevice : BaseDeviceInterface {

    protected var mConnectListener: BoxConnectListener? = null
    var lastCMD: ByteArray? = null
        private set

    override fun init() {
        lastCMD = null
    }

    override fun connect() {
    }

    override fun disconnect() {
        lastCMD = null
    }

    override fun release() {
        lastCMD = null
        mConnectListener = null
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun sendCMD(cmd: ByteArray) {
        lastCMD = cmd
    }

    override fun setConnectListener(listener: BoxConnectListener) {
        mConnectListener = listener
    }

    companion object {
        /** Setting that points the boxes' fixed addresses elsewhere, e.g. -Dcar.device.host=127.0.0.1. */
        const val HOST_PROPERTY = "car.device.host"

        /** The box's own fixed address, or the host the setting names. */
        fun host(ip: String): String =
            System.getProperty(HOST_PROPERTY).takeUnless { it.isNullOrBlank() } ?: ip
    }
}
