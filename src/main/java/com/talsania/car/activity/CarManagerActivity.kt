package com.talsania.car.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsania.car.R
import com.talsania.car.ota.FirmwareUpdate
import com.talsania.car.ota.OtaViewModel
import com.talsania.car.ota.ProductInfo
import com.talsania.car.ota.VehicleModelMapper
import com.talsania.car.ota.ui.AboutVehiclePage
import com.talsania.car.ota.ui.DeviceConnect
import com.talsania.car.ota.ui.DummyPage
import com.talsania.car.ota.ui.SideMenu
import com.talsania.car.ota.ui.TopNaviBar
import com.talsania.car.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 车机固件管理主界面
 */
class CarManagerActivity : ComponentActivity() {

    /**
     * Shared across configuration changes by the viewModels delegate; the Compose content reads
     * its state flows, and the activity's callbacks forward user actions into it.
     */
    private val viewModel: OtaViewModel by viewModels()
    /**
     * A plain field, so it is lost if the activity is recreated; the automatic scan then runs once
     * more on the next resume.
     */
    private var initialScanRequested = false

    /**
     * Handles the result of the system Bluetooth-enable dialog. On success it re-enters
     * ensureReadyAndScan, which then moves on to the permission check and finally the scan.
     */
    private val enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            ensureReadyAndScan()
        } else {
            ToastUtils.toast(getString(R.string.car_bluetooth_off))
        }
    }

    /**
     * Handles the result of the runtime permission request. When every permission is granted it
     * retries ensureReadyAndScan, which now passes the permission step and starts scanning.
     */
    private val requestPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val allGranted = result.values.isNotEmpty() && result.values.all { it }
        if (allGranted) {
            ensureReadyAndScan()
        } else {
            ToastUtils.toast(getString(R.string.car_permission_missing))
        }
    }

    /** 用户从手机文件系统挑选固件文件（.hex / .mxo） */
    private val firmwareFilePicker = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri != null) {
            readFirmwareFile(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemUI()

        setContent {
            // Each flow is collected only while the lifecycle is at least started, and every new
            // value recomposes the screen.
            val connectionState by viewModel.connectionState.collectAsStateWithLifecycle()
            val deviceList by viewModel.deviceList.collectAsStateWithLifecycle()
            val productInfo by viewModel.productInfo.collectAsStateWithLifecycle()
            val otaPhase by viewModel.otaPhase.collectAsStateWithLifecycle()
            val connectedDevice by viewModel.connectedDeviceName.collectAsStateWithLifecycle()
            val latestFirmware by viewModel.latestFirmware.collectAsStateWithLifecycle()

            // Recomputed on every recomposition from the current connected name, so the shown
            // vehicle type follows the connection state.
            val connectedDeviceType = VehicleModelMapper.map(connectedDevice)

            CarManagerScreen(
                connectionState = connectionState,
                deviceList = deviceList,
                productInfo = productInfo,
                otaPhase = otaPhase,
                deviceName = connectedDevice,
                vehicleModel = connectedDeviceType,
                latestFirmware = latestFirmware,
                onBackClick = { finish() },
                onDeviceClick = { device, name -> viewModel.connect(device, name) },
                onRefreshClick = { ensureReadyAndScan() },
                onUpdateClick = { viewModel.startUpdate() },
                onRepairClick = { viewModel.repairFirmware() },
                onRetryClick = { viewModel.dismissResult() },
                onLongPressClick = {
                    // 任何文件都允许选，真正校验放到读取文件后按后缀判断
                    firmwareFilePicker.launch(arrayOf("*/*"))
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume starts the readiness chain automatically. Later resumes, such as
        // after the enable or permission dialogs close, rely on the launcher callbacks instead of
        // starting another round.
        if (!initialScanRequested) {
            initialScanRequested = true
            ensureReadyAndScan()
        }
    }

    /**
     * Checks readiness in a fixed order: Bluetooth on, then permissions, then scan. On API 31+
     * the permissions are requested first when Bluetooth is off and connect is missing. Each unmet
     * step launches its request and returns, and that request's callback calls this method again.
     * A missing adapter skips the enable step and goes straight to the permission check.
     */
    private fun ensureReadyAndScan() {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = bluetoothManager?.adapter
        if (adapter != null && !adapter.isEnabled) {
            // The enable request needs the connect permission on API 31 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionsLauncher.launch(getRequiredPermissions())
                return
            }
            // A failure to launch the enable intent is swallowed, and the method still returns
            // without scanning.
            runCatching {
                enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
            return
        }

        if (!hasAllPermissions()) {
            requestPermissionsLauncher.launch(getRequiredPermissions())
            return
        }

        viewModel.startScan()
    }

    /**
     * True only when every permission from getRequiredPermissions is already granted.
     */
    private fun hasAllPermissions(): Boolean {
        return getRequiredPermissions().all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun getRequiredPermissions(): Array<String> {
        // On API 31 and above, three permissions are needed: scan, connect and fine location.
        // Older versions need only fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun readFirmwareFile(uri: Uri) {
        // Runs on the IO dispatcher, so toasts must switch to Main. flashLocalFirmware is called
        // from the IO thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // With no display name, the fallback name ends in .hex, so the file passes the
                // suffix check below.
                val fileName = queryDisplayName(uri) ?: "firmware.hex"
                // The whole file is read into memory before its name is checked. A null stream or
                // zero bytes is reported as a read failure.
                val data = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                if (data == null || data.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.toast(getString(R.string.car_read_firmware_failed))
                    }
                    return@launch
                }
                // 仅接受 .hex 或 .mxo 后缀的文件
                val nameOk = fileName.endsWith(".hex", ignoreCase = true) ||
                    fileName.endsWith(".mxo", ignoreCase = true)
                // The suffix check ignores case. For example, "car_v2.MXO" is accepted, while
                // "fw.bin" shows the select-firmware toast and stops.
                if (!nameOk) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.toast(getString(R.string.car_select_firmware_file))
                    }
                    return@launch
                }
                viewModel.flashLocalFirmware(fileName, data)
            } catch (e: Exception) {
                // Any exception from querying, reading or flashing is shown with its message.
                withContext(Dispatchers.Main) {
                    ToastUtils.toast(getString(R.string.car_read_firmware_failed_msg, e.message))
                }
            }
        }
    }

    private fun queryDisplayName(uri: Uri): String? {
        // The cursor is closed by use. The method returns null when there is no row or no
        // display-name column.
        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (index >= 0) cursor.getString(index) else null
            } else null
        }
    }

    /** 隐藏状态栏，滑动时临时显示 */
    private fun hideSystemUI() {
        // Lets content draw behind the system bars. The status bar is hidden and reappears only
        // briefly when the user swipes.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = window?.let { WindowInsetsControllerCompat(it, it.decorView) }
        controller?.hide(WindowInsetsCompat.Type.statusBars())
        controller?.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/*
 * Shows the car-manager screen, which switches between a Bluetooth device picker and a connected
 * vehicle panel depending on the connection state it is given. CarManagerScreen holds no
 * connection or OTA state of its own: the caller supplies every value and callback, and the screen
 * only maps them to a status label and chooses which content to show. While connected,
 * ConnectedContent keeps the selected side-menu entry and routes OTA actions to AboutVehiclePage.
 * Device picks flow back out through onDeviceClick as the matched BluetoothDevice and its name.
 */
/**
 * The screen is stateless, so it redraws only when the caller passes new values, and every user
 * action is reported through a callback.
 */
@Composable
fun CarManagerScreen(
    connectionState: OtaViewModel.ConnectionState,
    deviceList: List<OtaViewModel.ScanDevice>,
    productInfo: ProductInfo?,
    otaPhase: OtaViewModel.OtaPhase,
    deviceName: String?,
    vehicleModel: String?,
    latestFirmware: FirmwareUpdate?,
    onBackClick: () -> Unit,
    onDeviceClick: (BluetoothDevice , String) -> Unit,
    onRefreshClick: () -> Unit,
    onUpdateClick: () -> Unit,
    onRepairClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLongPressClick: () -> Unit
) {
    // Reconnecting counts as connected, so a brief link drop keeps the vehicle panel and its menu
    // selection on screen instead of switching back to the device list.
    val connected = connectionState == OtaViewModel.ConnectionState.Connected ||
            connectionState == OtaViewModel.ConnectionState.Reconnecting
    // Each connection state gets its own status text. Connecting and Disconnected both leave
    // connected false but show different labels in the top bar.
    val bleStatus = when (connectionState) {
        OtaViewModel.ConnectionState.Connected -> stringResource(R.string.car_status_connected)
        OtaViewModel.ConnectionState.Connecting -> stringResource(R.string.car_status_connecting)
        OtaViewModel.ConnectionState.Reconnecting -> stringResource(R.string.car_status_reconnecting)
        OtaViewModel.ConnectionState.Disconnected -> stringResource(R.string.car_status_not_connected)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // ── 顶部导航栏 ───────────────
        TopNaviBar(
            title = stringResource(R.string.car_device_list),
            statusText = bleStatus,
            isConnected = connected,
            deviceName = deviceName,
            onBackClick = onBackClick,
        )

        // The animation is keyed on the boolean rather than the full state, so it runs only when
        // the screen crosses between connected and not connected. A change from Connecting to
        // Disconnected redraws without a transition. The incoming content fades in and grows from
        // 0.95 scale over 300 ms, while the outgoing content fades out and grows to 1.05 over 250
        // ms.
        AnimatedContent(
            targetState = connected,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            transitionSpec = {
                (fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 0.95f))
                    .togetherWith(
                        fadeOut(tween(250)) + scaleOut(tween(250), targetScale = 1.05f)
                    )
            },
            label = "connectSwitch"
        ) { isConnected ->
            if (isConnected) {
                ConnectedContent(
                    productInfo = productInfo,
                    vehicleModel = vehicleModel,
                    otaPhase = otaPhase,
                    latestFirmware = latestFirmware,
                    onUpdateClick = onUpdateClick,
                    onRepairClick = onRepairClick,
                    onRetryClick = onRetryClick,
                    onLongPressClick = onLongPressClick,
                )
            } else {
                // With sizeToIntrinsics set to false, the painter does not set the box size.
                // FillBounds stretches the background image to the full panel, whatever its aspect
                // ratio.
                Box (modifier = Modifier.fillMaxSize()
                    .paint(
                        painterResource(id = R.drawable.bg_right_panel),
                        sizeToIntrinsics = false,
                        contentScale = ContentScale.FillBounds
                    )
                ) {
                    // DeviceConnect receives only the names, so a selection is matched back to a
                    // device by name. If two devices share a name, the first one in the list wins.
                    // If the name is no longer in the list, the click is ignored.
                    val deviceNames = deviceList.map { it.name }
                    DeviceConnect(
                        deviceList = deviceNames,
                        onDeviceClick = { selectedName ->
                            val matched = deviceList.firstOrNull { it.name == selectedName }
                            if (matched != null) {
                                onDeviceClick(matched.device, matched.name)
                            }},
                        onRefreshClick = onRefreshClick,
                    )
                }
            }
        }
    }
}

/** 已连接主页：左侧菜单 + 右侧区域。 */
@Composable
private fun ConnectedContent(
    productInfo: ProductInfo?,
    vehicleModel: String?,
    otaPhase: OtaViewModel.OtaPhase,
    latestFirmware: FirmwareUpdate?,
    onUpdateClick: () -> Unit,
    onRepairClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLongPressClick: () -> Unit,
) {
    // The selection lives inside the connected branch of AnimatedContent. When the connection
    // drops to the device list, this state leaves composition, and the panel opens again on
    // "steering" after the next connection.
    var selectedId by remember { mutableStateOf("steering") }
    // The effect reruns only when otaPhase changes. On ProductInfoUnavailable it forces the
    // "about" page once, and the user can still move to another page while the phase stays the
    // same.
    LaunchedEffect(otaPhase) {
        if (otaPhase is OtaViewModel.OtaPhase.ProductInfoUnavailable) {
            selectedId = "about"
        }
    }
    Row(modifier = Modifier.fillMaxSize()) {
        SideMenu(
            selectedId = selectedId,
            onMenuSelected = { selectedId = it },
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // The page is chosen by string id. Any id other than these three leaves the right-hand
            // box empty.
            when (selectedId) {
                "steering" -> DummyPage()
                "throttle" -> DummyPage()
                "about" -> AboutVehiclePage(
                    productInfo = productInfo,
                    vehicleModel = vehicleModel,
                    otaPhase = otaPhase,
                    latestFirmware = latestFirmware,
                    onUpdateClick = onUpdateClick,
                    onRepairClick = onRepairClick,
                    onRetryClick = onRetryClick,
                    onLongPressClick = onLongPressClick,
                )
            }
        }
    }
}

/**
 * The connection state is Connected, so this preview renders the connected panel, which opens on
 * the default "steering" page with the sample product info.
 */
@Preview(name = "车管 - 蓝牙列表", showBackground = true, widthDp = 850, heightDp = 520)
@Composable
fun CarManagerScreenBlePreview() {
    CarManagerScreen(
        connectionState = OtaViewModel.ConnectionState.Connected,
        deviceList = emptyList(),
        productInfo = ProductInfo("C31", "V2.80.2A(39-42000)"),
        otaPhase = OtaViewModel.OtaPhase.Idle,
        deviceName = "MixGo_C31XXXXXXX",
        vehicleModel = null,
        latestFirmware = null,
        onBackClick = {},
        onDeviceClick = { _,_ -> },
        onRefreshClick = { },
        onUpdateClick = { },
        onRepairClick = {},
        onRetryClick = {},
        onLongPressClick = {},
    )
}

/**
 * The connection state is Disconnected, so this preview renders the device picker with an empty
 * list over the panel background.
 */
@Preview(name = "车管 - 蓝牙没有连接", showBackground = true, widthDp = 850, heightDp = 520)
@Composable
fun CarManagerScreenBleDisPreview() {
    CarManagerScreen(
        connectionState = OtaViewModel.ConnectionState.Disconnected,
        deviceList = emptyList(),
        productInfo = ProductInfo("C31", "V2.80.2A(39-42000)"),
        otaPhase = OtaViewModel.OtaPhase.Idle,
        deviceName = "MixGo_C31XXXXXXX",
        vehicleModel = null,
        latestFirmware = null,
        onBackClick = {},
        onDeviceClick = { _,_ -> },
        onRefreshClick = { },
        onUpdateClick = { },
        onRepairClick = {},
        onRetryClick = {},
        onLongPressClick = {},
    )
}
