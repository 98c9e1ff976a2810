/*
 * Turns a null firmware version into an empty string, otherwise unchanged. Below it, the car
 * manager's view model with its connection states and OTA phases.
 */
package com.talsania.car.ota

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talsania.car.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException

fun normalizeFirmwareVersion(version: String?): String {
    return version.orEmpty()
}

/**
 * State and actions of the car manager (CarManagerActivity): scan and connect over OtaBleManager,
 * read the product info, ask the firmware server (RetrofitFirmwareApi) for a newer version, and
 * flash a downloaded, re-downloaded (repair) or local file with DfuUpdater.
 */
class OtaViewModel(application: Application) : AndroidViewModel(application) {

    enum class ConnectionState { Connected, Connecting, Reconnecting, Disconnected }

    data class ScanDevice(val device: BluetoothDevice, val name: String)

    sealed class OtaPhase {
        data object Idle : OtaPhase()
        data object Checking : OtaPhase()
        data object UpToDate : OtaPhase()
        /** The car gave no product info: its application firmware is likely broken. */
        data object ProductInfoUnavailable : OtaPhase()
        data object Success : OtaPhase()
        data class UpdateAvailable(val update: FirmwareUpdate) : OtaPhase()
        /** progress runs 0..1; with a download, the first half is the download. */
        data class Updating(val progress: Float, val hasDownload: Boolean) : OtaPhase()
        data class Failed(val message: String) : OtaPhase()
    }

    companion object {
        private const val TAG = "OtaViewModel"
        private const val UART_BAUD_RATE = 200000
        private const val MAX_RECONNECTS = 3
    }

    private val ble = OtaBleManager(application)
    private val firmwareApi: FirmwareApi = RetrofitFirmwareApi(application)

    private val _connectionState = MutableStateFlow(ConnectionState.Disconnected)
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()
    private val _deviceList = MutableStateFlow<List<ScanDevice>>(emptyList())
    val deviceList: StateFlow<List<ScanDevice>> = _deviceList.asStateFlow()
    private val _productInfo = MutableStateFlow<ProductInfo?>(null)
    val productInfo: StateFlow<ProductInfo?> = _productInfo.asStateFlow()
    private val _otaPhase = MutableStateFlow<OtaPhase>(OtaPhase.Idle)
    val otaPhase: StateFlow<OtaPhase> = _otaPhase.asStateFlow()
    private val _connectedDeviceName = MutableStateFlow<String?>(null)
    val connectedDeviceName: StateFlow<String?> = _connectedDeviceName.asStateFlow()
    private val _latestFirmware = MutableStateFlow<FirmwareUpdate?>(null)
    val latestFirmware: StateFlow<FirmwareUpdate?> = _latestFirmware.asStateFlow()

    private var device: BluetoothDevice? = null
    private var reconnects = 0
    private var job: Job? = null

    init {
        ble.listener = object : OtaBleManager.Listener {
            override fun onLog(message: String) {
                Log.d(TAG, message)
            }

            override fun onStateChanged(connected: Boolean) {
                onLinkChanged(connected)
            }
        }
    }

    fun startScan() {
        _deviceList.value = emptyList()
        ble.startScan { found, name, _ ->
            // DeviceList keys its rows by name, so a second device under a listed name is left out.
            _deviceList.update { list ->
                if (list.any { it.device.address == found.address || it.name == name }) list
                else list + ScanDevice(found, name)
            }
        }
    }

    fun connect(device: BluetoothDevice, name: String) {
        ble.stopScan()
        this.device = device
        reconnects = 0
        _connectedDeviceName.value = name
        _connectionState.value = ConnectionState.Connecting
        if (!ble.connect(device)) onLinkChanged(false)
    }

    fun startUpdate() {
        val update = _latestFirmware.value?.takeIf { it.hasUpdate } ?: return
        runUpdate(hasDownload = true) { download(update) }
    }

    /** Flashes the server's latest firmware again, also when the car's firmware gives no product info. */
    fun repairFirmware() {
        runUpdate(hasDownload = true) {
            val update = _latestFirmware.value ?: firmwareApi.getLatestFirmware(
                _productInfo.value?.model ?: VehicleModelMapper.parseModelCode(_connectedDeviceName.value).orEmpty(),
                ""
            ) ?: throw IOException(getApplication<Application>().getString(R.string.ota_err_firmware_info_empty))
            download(update)
        }
    }

    fun flashLocalFirmware(fileName: String, data: ByteArray) {
        runUpdate(hasDownload = false) { fileName to data }
    }

    /** Closes the success or failure dialog: reads the (restarted) car again and checks once more. */
    fun dismissResult() {
        val phase = _otaPhase.value
        if (phase !is OtaPhase.Success && phase !is OtaPhase.Failed) return
        if (ble.isConnected) refresh() else _otaPhase.value = OtaPhase.Idle
    }

    private fun onLinkChanged(connected: Boolean) {
        if (connected) {
            reconnects = 0
            _connectionState.value = ConnectionState.Connected
            if (_otaPhase.value !is OtaPhase.Updating) refresh()
            return
        }
        val last = device
        // A link that was up is tried again a few times before the screen goes back to the list.
        if (last != null && _connectionState.value != ConnectionState.Connecting &&
            reconnects < MAX_RECONNECTS && ble.connect(last)
        ) {
            reconnects++
            _connectionState.value = ConnectionState.Reconnecting
            return
        }
        job?.cancel()
        device = null
        _connectionState.value = ConnectionState.Disconnected
        _connectedDeviceName.value = null
        _productInfo.value = null
        _latestFirmware.value = null
        _otaPhase.value = OtaPhase.Idle
    }

    /** Reads the product info and asks the server whether newer firmware exists for it. */
    private fun refresh() {
        job?.cancel()
        job = viewModelScope.launch {
            _otaPhase.value = OtaPhase.Checking
            ble.setBaudRate(UART_BAUD_RATE)
            val info = ble.readProductInfo()
            _productInfo.value = info
            if (info == null) {
                _otaPhase.value = OtaPhase.ProductInfoUnavailable
                return@launch
            }
            try {
                val update = firmwareApi.getLatestFirmware(info.model.orEmpty(), normalizeFirmwareVersion(info.version))
                _latestFirmware.value = update
                _otaPhase.value = if (update?.hasUpdate == true) OtaPhase.UpdateAvailable(update) else OtaPhase.UpToDate
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _otaPhase.value = OtaPhase.Failed(e.message ?: e.toString())
            }
        }
    }

    private suspend fun download(update: FirmwareUpdate): Pair<String, ByteArray> {
        val bytes = firmwareApi.downloadFirmware(update) { p ->
            _otaPhase.value = OtaPhase.Updating(p / 2, hasDownload = true)
        }
        return (update.fileName ?: "firmware.hex") to bytes
    }

    private fun runUpdate(hasDownload: Boolean, source: suspend () -> Pair<String, ByteArray>) {
        if (_otaPhase.value is OtaPhase.Updating) return
        if (!ble.isConnected) {
            _otaPhase.value = OtaPhase.Failed(getApplication<Application>().getString(R.string.car_status_not_connected))
            return
        }
        job?.cancel()
        job = viewModelScope.launch {
            _otaPhase.value = OtaPhase.Updating(0f, hasDownload)
            val start = if (hasDownload) 0.5f else 0f
            var lastLog = ""
            try {
                val (fileName, bytes) = source()
                val ok = DfuUpdater(
                    ble,
                    { message -> Log.d(TAG, message); lastLog = message },
                    { percent -> _otaPhase.value = OtaPhase.Updating(start + (1 - start) * (percent / 100).toFloat(), hasDownload) },
                    { info -> Log.d(TAG, info) }
                ).updateFirmware(fileName, bytes)
                _otaPhase.value = if (ok) OtaPhase.Success else OtaPhase.Failed(lastLog)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _otaPhase.value = OtaPhase.Failed(e.message ?: e.toString())
            }
        }
    }

    override fun onCleared() {
        ble.release()
    }
}
