/*
 * Shows a fixed-size white dialog with an optional title above a message, and closes itself after
 * four seconds. Both the timer and a user dismissal call the same onDismiss, so the caller holds
 * the visibility state and must stop composing MessageDialog once it fires.
 */
package com.talsania.car.ota.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay

@Composable
fun MessageDialog(title: String?, message: String, onDismiss : () -> Unit) {
    // Keyed on Unit, the countdown starts once when the dialog enters composition and is not
    // restarted by a new title or message; leaving composition cancels it.
    LaunchedEffect(Unit) {
        delay(4000) // Wait for 4 seconds
        onDismiss()
    }
    Dialog(
        onDismissRequest = onDismiss
    ) {
        Box(
            modifier = Modifier
                .width(358.dp)
                .height(118.dp)
                .background(
                    color = Color.White
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // At 340dp wide and centered in the 358dp box, the column leaves a 9dp margin on each
            // side.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(340.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null title is shown as an empty string.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title ?: "",
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    color = Color.Black
                )
                // Messages longer than two lines are cut off so the text fits the fixed 118dp
                // height.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = message,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    color = Color.Black,
                    maxLines = 2,
                )
            }
        }
    }
}
@Preview
@Composable
fun MessageDialogPreview() {
    // The no-op lambda means the four-second auto-dismiss does nothing in the preview.
    MessageDialog("Update Successful","Please wait for the device to restart automatically...", {})
}
