package com.talsania.car.utils

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * UDP link to the Wi-Fi car: the destination is set first, init opens the socket, each frame goes
 * out as one datagram. sendMsg throws when the socket is not open or the send fails.
 */
object UDPManager {
    private var mIP: String = ""
    private var mPort: Int = 0
    private var mAddress: InetAddress? = null
    private var mSocket: DatagramSocket? = null

    fun setIPandPort(ip: String, port: Int) {
        mIP = ip
        mPort = port
        mAddress = null
    }

    @Synchronized
    fun init() {
        close()
        mSocket = DatagramSocket()
    }

    @Synchronized
    fun sendMsg(bytes: ByteArray) {
        val socket = mSocket ?: throw IllegalStateException("UDP socket is not open")
        // Resolved on first use, off the main thread (the sends run on DeviceManager's timer).
        val address = mAddress ?: InetAddress.getByName(mIP).also { mAddress = it }
        socket.send(DatagramPacket(bytes, bytes.size, address, mPort))
    }

    @Synchronized
    fun close() {
        mSocket?.close()
        mSocket = null
    }
}
