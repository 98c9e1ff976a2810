/*
 * The BLE link to the car for firmware work. It scans for advertising devices, connects over GATT
 * to the car's serial service (FFE0: writes to FFE2, replies as notifications on FFE1, the UUIDs of
 * laptimer/BLEConfig) and turns the notifications into whole replies: the product info
 * (OtaProductInfo) and the bootloader frames that DfuUpdater sends. Writes go out in 20-byte
 * pieces, one at a time. Listener calls always arrive on the main thread.
 */
package com.talsania.car.ota

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.talsania.car.laptimer.BLEConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.io.ByteArrayOutputStream
import java.util.UUID

@SuppressLint("MissingPermission")
class OtaBleManager(private val context: Context) {

    interface Listener {
        fun onLog(message: String)
        fun onStateChanged(connected: Boolean)
    }

    companion object {
        private val SERVICE_UUID = UUID.fromString(BLEConfig.SERVICE_UUID)
        private val WRITE_UUID = UUID.fromString(BLEConfig.WRITE_CHAR_UUID)
        private val NOTIFY_UUID = UUID.fromString(BLEConfig.NOTIFY_CHAR_UUID)
        private val CCCD_UUID = UUID.fromString(BLEConfig.READ_DESCRIPTOR_UUID)

        /** Configuration characteristic of the serial bridge: the UART baud rate, 4 bytes LE. */
        private val CONFIG_UUID = UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb")

        /** Payload of one write at the default ATT MTU (23 − 3). */
        private const val CHUNK_SIZE = 20
        private const val WRITE_TIMEOUT_MS = 1000L
        private const val PRODUCT_INFO_TIMEOUT_MS = 2000L

        /** The product-info reply carries no length: it ends when no byte came for this long. */
        private const val QUIET_GAP_MS = 300L
    }

    var listener: Listener? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    private val adapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
    private var scanCallback: ScanCallback? = null
    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null

    @Volatile
    private var ready = false

    @Volatile
    private var writeAck: CompletableDeferred<Boolean>? = null
    private val rxChannel = Channel<ByteArray>(Channel.UNLIMITED)
    private val requestMutex = Mutex()

    /** True once the serial service is found and its notifications are on. */
    val isConnected: Boolean
        get() = ready

    /** Reports every device that advertises a name; returns false when Bluetooth is off. */
    fun startScan(onFound: (BluetoothDevice, String, Int) -> Unit): Boolean {
        val scanner = adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null) {
            log("Bluetooth is off, cannot scan")
            return false
        }
        stopScan()
        val callback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val name = result.scanRecord?.deviceName ?: result.device.name
                if (!name.isNullOrEmpty()) onFound(result.device, name, result.rssi)
            }

            override fun onScanFailed(errorCode: Int) {
                log("Scan failed: $errorCode")
            }
        }
        scanCallback = callback
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(null, settings, callback)
        log("Scanning")
        return true
    }

    fun stopScan() {
        val callback = scanCallback ?: return
        scanCallback = null
        runCatching { adapter?.bluetoothLeScanner?.stopScan(callback) }
        log("Scan stopped")
    }

    /** Starts the GATT connection; onStateChanged(true) follows once the serial service is ready. */
    fun connect(device: BluetoothDevice): Boolean {
        if (adapter == null) {
            log("No Bluetooth adapter")
            return false
        }
        closeGatt()
        log("Connecting to ${device.address}")
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        return gatt != null
    }

    /** Sets the baud rate of the bridge's UART to the car's MCU (the bootloader runs at 200000). */
    suspend fun setBaudRate(baudRate: Int): Boolean = requestMutex.withLock {
        val g = gatt
        val config = g?.getService(SERVICE_UUID)?.getCharacteristic(CONFIG_UUID)
        if (!ready || g == null || config == null) {
            log("Baud rate not set: no serial configuration characteristic")
            return@withLock false
        }
        val value = ByteArray(4) { i -> (baudRate shr (8 * i)).toByte() }
        val ok = writeAndWait(g, config, value)
        log(if (ok) "Baud rate set to $baudRate" else "Setting the baud rate failed")
        ok
    }

    /** Sends the product-info request (5F 1F 06 00 00 00) and parses the reply; null without one. */
    suspend fun readProductInfo(): ProductInfo? {
        val reply = request(OtaProductInfo.READ_PRODUCT_INFO_CMD, PRODUCT_INFO_TIMEOUT_MS)
        if (reply == null) {
            log("No reply to the product-info request")
            return null
        }
        log("Product info reply: ${reply.toHex()}")
        return OtaProductInfo.parseProductInfo(reply)
    }

    /**
     * Writes [data] and collects the notifications that follow until [isComplete] accepts them,
     * or, without it, until the reply pauses. Returns null when nothing came within [timeoutMs].
     */
    suspend fun request(
        data: ByteArray,
        timeoutMs: Long,
        isComplete: ((ByteArray) -> Boolean)? = null
    ): ByteArray? = requestMutex.withLock {
        val g = gatt
        val characteristic = writeCharacteristic
        if (!ready || g == null || characteristic == null) {
            log("Not connected")
            return@withLock null
        }
        // Bytes left over from an earlier, timed-out request are not part of this reply.
        while (rxChannel.tryReceive().isSuccess) Unit
        for (start in data.indices step CHUNK_SIZE) {
            val chunk = data.copyOfRange(start, minOf(start + CHUNK_SIZE, data.size))
            if (!writeAndWait(g, characteristic, chunk)) {
                log("Write failed")
                return@withLock null
            }
        }
        val buffer = ByteArrayOutputStream()
        withTimeoutOrNull(timeoutMs) {
            var done = false
            while (!done) {
                val chunk = if (isComplete == null && buffer.size() > 0) {
                    withTimeoutOrNull(QUIET_GAP_MS) { rxChannel.receive() }
                } else {
                    rxChannel.receive()
                }
                if (chunk == null) {
                    done = true
                } else {
                    buffer.write(chunk)
                    done = isComplete?.invoke(buffer.toByteArray()) == true
                }
            }
        }
        buffer.toByteArray().takeIf { it.isNotEmpty() }
    }

    fun release() {
        listener = null
        stopScan()
        closeGatt()
    }

    private fun closeGatt() {
        ready = false
        writeCharacteristic = null
        writeAck?.complete(false)
        gatt?.let {
            it.disconnect()
            it.close()
        }
        gatt = null
    }

    private suspend fun writeAndWait(
        g: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ): Boolean {
        val ack = CompletableDeferred<Boolean>()
        writeAck = ack
        if (!writeValue(g, characteristic, value)) return false
        return withTimeoutOrNull(WRITE_TIMEOUT_MS) { ack.await() } ?: false
    }

    @Suppress("DEPRECATION")
    private fun writeValue(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray): Boolean {
        val type = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            g.writeCharacteristic(characteristic, value, type) == BluetoothStatusCodes.SUCCESS
        } else {
            characteristic.writeType = type
            characteristic.value = value
            g.writeCharacteristic(characteristic)
        }
    }

    @Suppress("DEPRECATION")
    private fun enableNotifications(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic): Boolean {
        g.setCharacteristicNotification(characteristic, true)
        val descriptor = characteristic.getDescriptor(CCCD_UUID) ?: return false
        val value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            g.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS
        } else {
            descriptor.value = value
            g.writeDescriptor(descriptor)
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                log("Connected, discovering services")
                g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                log("Disconnected (status $status)")
                if (gatt == g) closeGatt() else g.close()
                notifyState(false)
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            val service = g.getService(SERVICE_UUID)
            val write = service?.getCharacteristic(WRITE_UUID)
            val notify = service?.getCharacteristic(NOTIFY_UUID)
            if (write == null || notify == null) {
                log("Serial service not found")
                g.disconnect()
                return
            }
            writeCharacteristic = write
            // The link is ready once the car has taken the notification switch (onDescriptorWrite).
            if (!enableNotifications(g, notify)) {
                log("Enabling notifications failed")
                g.disconnect()
            }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (descriptor.uuid != CCCD_UUID || ready) return
            if (status == BluetoothGatt.GATT_SUCCESS) {
                ready = true
                log("Serial service ready")
                notifyState(true)
            } else {
                log("Enabling notifications failed (status $status)")
                g.disconnect()
            }
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            writeAck?.complete(status == BluetoothGatt.GATT_SUCCESS)
        }

        @Deprecated("Called below API 33")
        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            characteristic.value?.let { onCharacteristicChanged(g, characteristic, it) }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            if (characteristic.uuid == NOTIFY_UUID) rxChannel.trySend(value.copyOf())
        }
    }

    private fun notifyState(connected: Boolean) {
        mainHandler.post { listener?.onStateChanged(connected) }
    }

    private fun log(message: String) {
        mainHandler.post { listener?.onLog(message) }
    }

    private fun ByteArray.toHex(): String = joinToString(" ") { "%02X".format(it) }
}
