package com.example.wfsample

/**
 * Link events of TcpMessageUtils; called on its connection thread.
 */
interface TcpListener {
    fun onConnected()

    fun onDisconnected(reason: String)

    /** attempt counts the failed tries in a row, from 1. */
    fun onReconnecting(attempt: Int)

    /** One chunk as read from the socket (up to 4096 bytes). */
    fun onReceived(data: ByteArray)
}
