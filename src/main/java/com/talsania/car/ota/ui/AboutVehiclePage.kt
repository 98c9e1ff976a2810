/*
 * Builds the vehicle "about" panel. The top shows the chassis model and the firmware version, and
 * below them an OTA section whose body, optional dialog and optional bottom button all depend on
 * the current OtaPhase. Every value comes in as a parameter and every user action goes out through
 * a callback, so the caller owns the phase transitions. The only local state is one flag that
 * hides the corrupted-firmware dialog. OtaSection chooses its content with one `when` and its
 * bottom action with a second `when` over the same phase. Those two must be kept in step when a
 * phase is added.
 */
package com.talsania.car.ota.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsania.car.R
import com.talsania.car.ota.FirmwareUpdate
import com.talsania.car.ota.OtaViewModel.OtaPhase
import com.talsania.car.ota.ProductInfo
import com.talsania.car.ota.normalizeFirmwareVersion

/**
 * Stateless entry point: nothing here changes otaPhase. Taps, dismissals and long presses are only
 * forwarded to the supplied callbacks.
 */
@Composable
fun AboutVehiclePage(
    productInfo: ProductInfo?,
    vehicleModel: String?,
    otaPhase: OtaPhase,
    latestFirmware: FirmwareUpdate?,
    onUpdateClick: () -> Unit,
    onRepairClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLongPressClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The background drawable is stretched with FillBounds to the full column size. The padding
    // comes after paint, so it insets the children but not the drawn background.
    Column(
        modifier = modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.bg_right_panel), contentScale = ContentScale.FillBounds)
            .padding(horizontal = 6.dp)
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(14.dp))
        Text(
            text = stringResource(R.string.ota_title_version),
            modifier = Modifier
                .paint(painterResource(R.drawable.ic_refresh_list), contentScale = ContentScale.FillBounds)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = Color.White,
            fontSize = 12.sp
        )
        // The fillMaxSize here, together with the weight on OtaSection, gives the OTA section a
        // bounded height: whatever is left after the info card and the divider.
        Column(
            modifier = Modifier.fillMaxSize().padding(start = 60.dp, end = 60.dp, top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            VehicleInfoCard(
                productInfo = productInfo,
                vehicleModel = vehicleModel
            )
            // The divider has a fixed 438dp width, independent of the panel width.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .width(438.dp)
                    .background(Color(0xFFADADAD))
            )
            // weight(1f) is available because this call sits in a ColumnScope. The weighted inner
            // Box and the scrollable changelog depend on this bounded height.
            OtaSection(
                otaPhase = otaPhase,
                latestFirmware = latestFirmware,
                modifier = Modifier.weight(1f),
                onUpdateClick = onUpdateClick,
                onRepairClick = onRepairClick,
                onRetryClick = onRetryClick,
                onLongPressClick = onLongPressClick
            )
        }

    }
}

@Composable
private fun VehicleInfoCard(
    productInfo: ProductInfo?,
    vehicleModel: String?
) {
    Column {
        // An explicit vehicleModel wins over productInfo.model. If both are null, InfoRow shows an
        // empty value.
        InfoRow(
            label = stringResource(R.string.ota_label_chassis_model),
            value = vehicleModel ?: productInfo?.model
        )
        Spacer(modifier = Modifier.height(16.dp))
        // This runs even when productInfo is null, so normalizeFirmwareVersion receives null and
        // returns an empty string, which InfoRow renders as blank.
        InfoRow(
            label = stringResource(R.string.ota_label_firmware_version),
            value = normalizeFirmwareVersion(productInfo?.version)
        )
    }
}

@Composable
private fun InfoRow(
    label: String,
    value: String?
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold
        )
        Spacer(modifier = Modifier.weight(1f))
        // A null value becomes an empty string, so the label still shows with nothing on the
        // right.
        Text(
            text = value.orEmpty(),
            color = Color(0xFF4E6369),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun OtaSection(
    otaPhase: OtaPhase,
    latestFirmware: FirmwareUpdate?,
    onUpdateClick: () -> Unit,
    onRepairClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLongPressClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered for as long as OtaSection stays in the composition and never set back to false
    // here. After one dismissal, the corrupted dialog stays hidden even if the phase leaves
    // ProductInfoUnavailable and later returns.
    var hideCorruptedDialog by remember { mutableStateOf(false) }
    PanelCard(modifier = modifier) {
        // The weighted Box takes all height above the bottom button, so the button and hint keep
        // their natural size at the bottom.
        Box(modifier = Modifier.weight(1f)) {

            when (otaPhase) {
                // Idle and Checking look the same, a spinner with a "checking" label, and neither
                // gets a bottom action.
                OtaPhase.Idle, OtaPhase.Checking -> CheckingContent()
                OtaPhase.UpToDate -> VersionInfoContent(
                    leftLabel = stringResource(R.string.ota_changelog_current),
                    rightValue = stringResource(R.string.ota_no_new_version),
                    changelog = latestFirmware?.changelog
                )
                // Shows the same body as UpToDate, with the corrupted-firmware dialog on top until
                // it is dismissed locally.
                OtaPhase.ProductInfoUnavailable -> {
                    VersionInfoContent(
                        leftLabel = stringResource(R.string.ota_changelog_current),
                        rightValue = stringResource(R.string.ota_no_new_version),
                        changelog = latestFirmware?.changelog
                    )
                    if (!hideCorruptedDialog) {
                        MessageDialog(
                            title = stringResource(R.string.ota_firmware_corrupted),
                            message = stringResource(R.string.ota_use_repair_feature),
                            onDismiss = { hideCorruptedDialog = true }
                        )
                    }
                }

                is OtaPhase.UpdateAvailable -> VersionInfoContent(
                    leftLabel = stringResource(R.string.ota_new_version_available),
                    rightValue = otaPhase.update.latestVersion ?: "-",
                    changelog = otaPhase.update.changelog
                )
                is OtaPhase.Updating -> Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // During Updating, the version and changelog come from latestFirmware, not
                    // from the phase. With no latestFirmware the value shows "-". The weight
                    // leaves UpdatingContent its natural height below.
                    VersionInfoContent(
                        leftLabel = stringResource(R.string.ota_new_version_available),
                        rightValue = latestFirmware?.latestVersion ?: "-",
                        changelog = latestFirmware?.changelog,
                        modifier = Modifier.weight(1f)
                    )
                    // Progress is passed through unchanged; UpdatingContent expects a value from 0
                    // to 1.
                    UpdatingContent(progress = otaPhase.progress, hasDownload = otaPhase.hasDownload)
                }
                is OtaPhase.Failed -> {
                    VersionInfoContent(
                        leftLabel = stringResource(R.string.ota_changelog_current),
                        rightValue = stringResource(R.string.ota_no_new_version),
                        changelog = latestFirmware?.changelog
                    )
                    // No local hide flag is used here. Dismissing calls onRetryClick, so the
                    // dialog stays until the caller moves the phase away from Failed.
                    MessageDialog(
                        title = stringResource(R.string.ota_update_failed),
                        message = otaPhase.message,
                        onDismiss = onRetryClick
                    )
                }
                // Success shows only the dialog, with no version content, and the action `when`
                // gives it no button.
                OtaPhase.Success -> MessageDialog(
                    title = stringResource(R.string.ota_update_success),
                    message = stringResource(R.string.ota_wait_restart),
                    onDismiss = onRetryClick
                )

            }
        }
        // Button text, hint text and click action for the current phase
        val action = when (otaPhase) {
            is OtaPhase.UpdateAvailable ->
                Triple(
                    stringResource(R.string.ota_update_now),
                    stringResource(R.string.ota_hint_update_available),
                    onUpdateClick
                )

            // In UpToDate the button reads as a system reset but calls the same onRepairClick as
            // the repair buttons.
            OtaPhase.UpToDate ->
                Triple(
                    stringResource(R.string.ota_system_reset),
                    stringResource(R.string.ota_hint_up_to_date),
                    onRepairClick
                )

            is OtaPhase.Failed ->
                Triple(
                    stringResource(R.string.ota_repair),
                    stringResource(R.string.ota_hint_broken),
                    onRepairClick
                )

            // ProductInfoUnavailable produces exactly the same button, hint and callback as
            // Failed.
            OtaPhase.ProductInfoUnavailable ->
                Triple(
                    stringResource(R.string.ota_repair),
                    stringResource(R.string.ota_hint_broken),
                    onRepairClick
                )

            else -> null
        }
        // Idle, Checking, Updating and Success fall into `else` and yield null. In those phases
        // neither the spacer nor the button is composed, so the user cannot start an action
        // mid-check or mid-update.
        action?.let {
            Spacer(modifier = Modifier.height(12.dp))
            // onLongPressClick goes on the bottom button in every phase that shows one, next to
            // that phase's normal tap action.
            BottomButtonAndHint(
                buttonText = it.first,
                hintText = it.second,
                onHintClick = it.third,
                onLongClick = onLongPressClick
            )
        }
    }
}

@Composable
private fun CheckingContent() {
    // A small 20dp spinner beside the label, used while no result is known yet.
    Row(
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.width(20.dp).height(20.dp),
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            stringResource(R.string.ota_checking_updates),
            color = Color(0xFF1F1F1F),
            fontSize = 14.sp
        )
    }
}

/**
 * The default modifier fills the whole Box. The Updating branch overrides it with a weight so the
 * progress row fits underneath.
 */
@Composable
private fun VersionInfoContent(
    leftLabel: String,
    rightValue: String,
    changelog: String?,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = leftLabel,
                color = Color(0xFF1F1F1F),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = rightValue,
                color = Color(0xFF4E6369),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.ota_this_update),
            color = Color(0xFF8A8A8A),
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        val scrollState = rememberScrollState()
        // The weighted Box gives the scroll area a bounded height, which verticalScroll needs to
        // compute maxValue.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                Text(changelog.orEmpty(), color = Color(0xFF1F1F1F), fontSize = 11.sp, lineHeight = 20.sp)
            }
            // Hint shown while more changelog text lies below the visible area
            if (scrollState.value < scrollState.maxValue) {
                // maxValue is 0 when the changelog fits, so the hint is hidden. For example, with
                // maxValue 300 it shows at scroll value 120 and disappears at 300. Reading
                // scrollState.value here recomposes this part on every scroll.
                Text(
                    stringResource(id = R.string.ota_scroll_up_more),
                    color = Color(0xFF4E6369),
                    fontSize = 10.sp,
                    modifier = Modifier.align(
                        androidx.compose.ui.Alignment.BottomCenter
                    )
                    .background(
                        color = Color(0xE6FFFFFF),
                        shape = RoundedCornerShape(8.dp)
                    ).padding(horizontal = 8.dp, vertical = 2.dp),
                )
            }
        }
    }
}

@Composable
private fun UpdatingContent(progress: Float, hasDownload: Boolean) {
    // The first half of the progress counts as downloading only when hasDownload is set. For
    // example, 0.3 reads "downloading 30%" and 0.5 switches to "updating 50%". Without a download
    // the label is always "updating".
    val label = if (hasDownload && progress < 0.5f) {
        stringResource(R.string.ota_downloading)
    } else {
        stringResource(R.string.ota_updating)
    }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lambda form reads progress at draw time. Values outside 0 to 1 are not clamped
            // here.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .weight(1f)
                    .height(8.dp),
                color = Color.Red
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The percentage is truncated, not rounded: 0.999 shows as 99%, and 1.0 shows as 100%.
            Text(
                text = "$label ${(progress * 100).toInt()}%",
                color = Color.Black,
                fontSize = 14.sp
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.ota_updating_warning),
            modifier = Modifier.fillMaxWidth(),
            color = Color.Red,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * `background` is a drawable resource id painted stretched to the fixed 100x30dp box. maxLines 1
 * cuts longer labels to one line.
 */
@Composable
private fun RedButton(
    text: String,
    background: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .paint(painterResource(background), contentScale = ContentScale.FillBounds)
            .width(100.dp)
            .height(30.dp)
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 12.sp,
            maxLines = 1
        )
    }
}

@Composable
private fun BottomButtonAndHint(
    buttonText: String,
    hintText: String,
    onHintClick: () -> Unit,
    onLongClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // The same drawable that frames the title chip serves as the button background. A tap runs
        // the phase's action, here named onHintClick.
        RedButton(
            text = buttonText,
            background = R.drawable.ic_refresh_list,
            onClick = onHintClick,
            onLongClick = onLongClick
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The hint text sits under the button in red and describes what the button will do in the
        // current phase.
        Text(
            text = hintText,
            color = Color.Red,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A plain Column whose only job is to give callers a ColumnScope, so the content can use weight.
 */
@Composable
private fun PanelCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier) {
        content()
    }
}

/**
 * Preview in the Idle phase with no product data: empty info rows, the checking spinner and no
 * bottom button.
 */
@Preview(widthDp = 960, heightDp = 510, showBackground = true)
@Composable
fun AboutVehiclePagePreview() {
    AboutVehiclePage(
        productInfo = null,
        vehicleModel = null,
        otaPhase = OtaPhase.Idle,
        latestFirmware = null,
        onUpdateClick = {},
        onRepairClick = {},
        onRetryClick = {},
        onLongPressClick = {}
    )
}
