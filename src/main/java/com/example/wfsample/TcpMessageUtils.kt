/*
 * Keeps one shared TCP client connection to a configurable host and port, reading incoming bytes
 * on one background thread and writing queued outgoing bytes on another. getInstance returns the
 * single instance; the setters and init configure it, and connect starts a ConnManagerThread that
 * opens the socket, publishes its streams under the instance lock, starts a WriterThread and then
 * reads until the stream ends or fails. Received chunks go to the listener and, if set, to the
 * Handler as messages. send only queues data, which the WriterThread drains while a connection is
 * up; after a disconnect the manager retries every reconnectInterval when autoReconnect is set.
 */
package com.example.wfsample

import android.os.Handler
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue

class TcpMessageUtils private constructor() {

    private var mHandler: Handler? = null
    private var mIPstr: String = "192.168.11.10"
    private var mPort: Int = 2001
    private var socket: Socket? = null
    private var mOutputStream: OutputStream? = null
    private var mInputStream: InputStream? = null

    private var mConnManager: ConnManagerThread? = null
    private var mWriterThread: WriterThread? = null

    private val mQueue = LinkedBlockingQueue<ByteArray>()
    private var mListener: TcpListener? = null
    @Volatile
    private var autoReconnect: Boolean = false
    private var reconnectInterval: Long = 3000L

    companion object {
        const val PORT_DEFAULT = 2001
        private const val READ_BUFFER_SIZE = 4096
        private const val CONNECT_TIMEOUT = 3000

        @Volatile
        private var utils: TcpMessageUtils? = null

        @JvmStatic
        fun getInstance(): TcpMessageUtils {
            // The unlocked read serves the common case; the second check inside the lock keeps two
            // threads that both saw null from creating two instances.
            return utils ?: synchronized(TcpMessageUtils::class.java) {
                utils ?: TcpMessageUtils().also { utils = it }
            }
        }
    }

    fun setServer(ip: String, port: Int): TcpMessageUtils {
        mIPstr = ip
        mPort = port
        return this
    }

    fun setListener(listener: TcpListener?): TcpMessageUtils {
        mListener = listener
        return this
    }

    @JvmOverloads
    fun setAutoReconnect(enable: Boolean, intervalMs: Long = 3000L): TcpMessageUtils {
        autoReconnect = enable
        reconnectInterval = intervalMs
        return this
    }

    /**
     * A null sIP keeps the current host. Because each attempt reads mIPstr and mPort afresh,
     * calling init while a manager thread is alive starts no new thread but changes the target of
     * later attempts.
     */
    fun init(handler: Handler?, sIP: String?, nPort: Int): TcpMessageUtils {
        mHandler = handler
        if (sIP != null) {
            mIPstr = sIP
        }
        mPort = nPort
        connect()
        return this
    }

    @Synchronized
    fun connect(): TcpMessageUtils {
        // A live manager already handles connecting and reconnecting, so a second call returns
        // without starting another thread.
        if (mConnManager != null && mConnManager!!.isAlive) {
            return this
        }
        // Data queued before this start is dropped rather than written to the new connection.
        mQueue.clear()
        mConnManager = ConnManagerThread().also { it.start() }
        return this
    }

    /**
     * Null is ignored. Data waits in the queue until a WriterThread takes it, so anything sent
     * while disconnected goes out once a later connection is up.
     */
    fun send(data: ByteArray?): TcpMessageUtils {
        if (data != null) {
            mQueue.offer(data)
        }
        return this
    }

    @Synchronized
    fun close(): TcpMessageUtils {
        // Stopping the manager closes the socket to unblock its read; the manager's finally block
        // then stops the writer and releases the streams. Clearing the Handler stops further
        // messages from being posted.
        mConnManager?.stopThread()
        mConnManager = null
        mHandler = null
        return this
    }

    /**
     * Each close is tried on its own, so a failure on one stream still lets the other stream and
     * the socket close; the only caller holds the instance lock.
     */
    private fun cleanupStreams() {
        try {
            mOutputStream?.close()
        } catch (_: Exception) {
        }
        try {
            mInputStream?.close()
        } catch (_: Exception) {
        }
        try {
            socket?.close()
        } catch (_: Exception) {
        }
        mOutputStream = null
        mInputStream = null
        socket = null
    }

    private inner class ConnManagerThread : Thread() {
        @Volatile
        private var running = true

        /**
         * Counts failed attempts since the last successful connection and is passed to
         * onReconnecting.
         */
        private var attempt = 0

        override fun run() {
            while (running) {
                // Set once a connection was established, so a disconnect is reported afterwards
                var disconnected = false
                // This thread's own connection and writer, so cleanup leaves a newer connection alone
                var ownSocket: Socket? = null
                var ownWriter: WriterThread? = null
                try {
                    val s = Socket()
                    ownSocket = s
                    s.connect(InetSocketAddress(mIPstr, mPort), CONNECT_TIMEOUT)
                    synchronized(this@TcpMessageUtils) {
                        // If close ran during the blocking connect, the new socket is never
                        // published; the finally block closes it.
                        if (!running) throw IOException("closed")
                        socket = s
                        mOutputStream = s.getOutputStream()
                        mInputStream = s.getInputStream()
                    }
                    disconnected = true
                    attempt = 0
                    mListener?.onConnected()

                    ownWriter = WriterThread().also { it.start() }
                    synchronized(this@TcpMessageUtils) {
                        mWriterThread = ownWriter
                    }

                    readLoop()
                } catch (_: Exception) {
                } finally {
                    // The writer is stopped before the streams are released. Shared fields are
                    // cleared only if they still belong to this pass; otherwise only this pass's
                    // own socket is closed.
                    ownWriter?.stopThread()
                    synchronized(this@TcpMessageUtils) {
                        if (mWriterThread === ownWriter) mWriterThread = null
                        if (socket === ownSocket) {
                            cleanupStreams()
                        } else {
                            try {
                                ownSocket?.close()
                            } catch (_: Exception) {
                            }
                        }
                    }
                }

                if (disconnected) {
                    mListener?.onDisconnected(if (!running) "主动关闭" else "连接断开")
                }

                // A failed connect and a dropped connection both reach here, so with autoReconnect
                // off the thread ends after the first failure.
                if (!running || !autoReconnect) return

                attempt++
                mListener?.onReconnecting(attempt)
                try {
                    // An interrupt during this sleep, as sent by stopThread, ends the thread
                    // without another attempt.
                    Thread.sleep(reconnectInterval)
                } catch (_: InterruptedException) {
                    return
                }
            }
        }

        private fun readLoop() {
            val buf = ByteArray(READ_BUFFER_SIZE)
            val ips = mInputStream ?: return
            while (running) {
                // read blocks until data arrives; stopThread closes the socket to make it throw,
                // which ends the loop through the exception path.
                val len = ips.read(buf)
                if (len == -1) {
                    throw IOException("stream closed by peer")
                }
                if (len > 0) {
                    // A copy is handed out because buf is reused on the next read; a 10-byte read
                    // yields a 10-byte array, not 4096 bytes.
                    val onTime = buf.copyOf(len)
                    mListener?.onReceived(onTime)
                    val h = mHandler
                    if (h != null) {
                        val msg = h.obtainMessage()
                        msg.obj = onTime
                        msg.what = 10
                        h.sendMessage(msg)
                    }
                }
            }
        }

        fun stopThread() {
            running = false
            try {
                socket?.close()
            } catch (_: Exception) {
            }
            interrupt()
        }
    }

    private inner class WriterThread : Thread() {
        @Volatile
        var mRunning = true

        override fun run() {
            while (mRunning) {
                try {
                    // take blocks while the queue is empty and throws when interrupted, which is
                    // how stopThread ends this thread.
                    val bytes = mQueue.take()
                    mOutputStream?.write(bytes)
                    mOutputStream?.flush()
                } catch (_: InterruptedException) {
                    return
                } catch (_: Exception) {
                    try {
                        socket?.close()
                    } catch (_: Exception) {
                    }
                    return
                }
            }
        }

        fun stopThread() {
            mRunning = false
            interrupt()
        }
    }
}
