package com.talsania.car

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Stand-in BLE car for the firmware jobs (Robolectric Bluetooth shadows, notes/devices.md §8): advertises [name], offers the
 * serial service FFE0 (FFE2 in, FFE1 out, FFE3 the bridge's baud rate), answers the product-info request and, as the
 * bootloader, boot info, erase, program and reset frames with status replies, keeping the programmed blocks.
 */
class StandInCar(val name: String = "MixGo_C31915A01", val mac: String = "00:11:22:33:44:55") {
    var version = "V2.80.2A(39-42000)"
    var bootInfo = "C31,V1.02,48MHz,4K,60K"
    /** Index of the program frame answered with status 03 (program error); -1: none. */
    var failProgramAt = -1
    var baudRate = 0
    var resets = 0
    val blocks = sortedMapOf<Int, ByteArray>()
    private val adapter = BluetoothAdapter.getDefaultAdapter().also { shadowOf(it).setEnabled(true) }
    val device: BluetoothDevice = adapter.getRemoteDevice(mac).also { shadowOf(it).setName(name) }
    private val rx = ByteArrayOutputStream()
    private var programs = 0

    /** Reaches the scans running now and those started later. */
    fun advertise() {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val result = ScanResult(device, null, -40, 0)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        scanner.addScanResult(result)
    }

    /** Takes the app's latest GATT connection: offers the service, reports the link up and answers the writes. */
    fun accept() {
        val gatt = shadowOf(device).bluetoothGatts.last()
        val shadow = shadowOf(gatt)
        val app = shadow.gattCallback
        val service = BluetoothGattService(uuid(0xFFE0), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(uuid(0xFFE1), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(uuid(0xFFE2), BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0))
        service.addCharacteristic(BluetoothGattCharacteristic(uuid(0xFFE3), BluetoothGattCharacteristic.PROPERTY_WRITE, 0))
        shadow.addDiscoverableService(service)
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = app.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
            @Suppress("DEPRECATION")
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val value = c.value
                if (c.uuid == uuid(0xFFE3)) baudRate = (0..3).sumOf { (value[it].toInt() and 0xFF) shl (8 * it) }
                if (c.uuid == uuid(0xFFE2)) rx.write(value)
                app.onCharacteristicWrite(g, c, status)
                val reply = if (c.uuid == uuid(0xFFE2)) answer(rx.toByteArray()) else null
                reply?.toList()?.chunked(20)?.forEach { app.onCharacteristicChanged(g, notify, it.toByteArray()) }
            }
        })
        shadow.notifyConnection(mac)
    }

    /** The reply to a whole request in [b], or null while it is incomplete. */
    private fun answer(b: ByteArray): ByteArray? {
        val u = b.map { it.toInt() and 0xFF }
        val reply = when {
            u.size >= 6 && u[0] == 0x5F && u[1] == 0x1F -> byteArrayOf(0x5F, 0x9F.toByte(), 0x06, 0, 0) + "C31 $version".toByteArray()
            u.size >= 2 && u[0] == 0x23 && u.size >= u[1] + 4 -> bootloader(u)
            else -> return null
        }
        rx.reset()
        return reply
    }

    private fun bootloader(u: List<Int>): ByteArray {
        val addr = u[5] shl 8 or u[6]
        var status = 0
        var data = ByteArray(0)
        when {
            u.sum() and 0xFF != 0 -> status = 1
            u[2] == 0xA0 -> data = bootInfo.toByteArray()
            u[2] == 0xA3 -> blocks.clear()
            u[2] == 0xA2 -> if (programs++ == failProgramAt) status = 3 else blocks[addr] = ByteArray(u[7]) { u[8 + it].toByte() }
            u[2] == 0xA4 -> resets++
            else -> status = 1
        }
        val frame = listOf(0x40, status, data.size) + data.map { it.toInt() and 0xFF } + 0x24
        return (frame + (-frame.sum() and 0xFF)).map { it.toByte() }.toByteArray()
    }

    private fun uuid(short: Int) = UUID.fromString("0000%04x-0000-1000-8000-00805f9b34fb".format(short))
}
