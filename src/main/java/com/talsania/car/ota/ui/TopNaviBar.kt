/*
 * Draws a fixed 50dp header: a stretched background image, with a thin top-strip image stacked
 * above a three-part row. The left 96dp part is a tappable back button that calls onBackClick. The
 * middle takes the remaining width and shows either the title or the device name. The right 96dp
 * part shows a red or green dot beside statusText. The parameters drive everything and no state is
 * kept, so isConnected alone switches the middle text and the dot colour together.
 */
package com.talsania.car.ota.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talsania.car.R

/**
 * deviceName is read only when isConnected is true. onBackClick defaults to a no-op, so the back
 * area still takes taps but does nothing.
 */
@Composable
fun TopNaviBar(
    title: String,
    statusText: String,
    isConnected: Boolean,
    deviceName: String? = null,
    onBackClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The 50dp height bounds everything stacked inside, so children using fillMaxHeight get only
    // what the top strip leaves.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp) // Total height of header area
            .background(Color.Transparent)
    ) {
        // Header background
        Image(
            painter = painterResource(id = R.drawable.bg_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds
        )

        // Column for vertical stacking: bg_header_top, then main navbar content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        ) {
            // Top bar
            Image(
                painter = painterResource(id = R.drawable.bg_header_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

            // Main navbar content
            Row {
                // Left Side: Back Button (Width 96dp)
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(96.dp)
                        .clickable { onBackClick() }
                ) {
                    // Background Image (Left Button Container)
                    Image(
                        painter = painterResource(id = R.drawable.bg_header_left_ic),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds
                    )
                    // Content Row (Icon)
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                    ) {
                        // The 20dp spacer moves the arrow in from the button's left edge. The row
                        // sets no vertical alignment, so the arrow sits at the row's top.
                        Spacer(modifier = Modifier.width(20.dp).fillMaxHeight())
                        // Back arrow icon (30x25dp)
                        Image(
                            painter = painterResource(id = R.drawable.ic_header_back_arrow),
                            contentDescription = null,
                            modifier = Modifier.height(25.dp).width(30.dp), // Set explicit smaller size for back arrow
                            contentScale = ContentScale.Fit
                        )
                    }
                }

                // Middle: Title or Device Name (Weight 1f)
                Box(
                    modifier = Modifier.height(32.dp).weight(1f)
                ) {
                     // When disconnected, the title is centred in a fixed 200dp box. When
                     // connected, the device name replaces it in smaller type and sits at the
                     // right end of the middle area, beside the status indicator.
                     if (!isConnected) {
                         Text(
                            text = title,
                            modifier = Modifier.width(200.dp).align(Alignment.Center),
                            color = Color.White,
                            fontSize = 14.sp,
                            // align center
                            textAlign = TextAlign.Center
                        )
                    } else {
                        // A null deviceName falls back to an empty string, so the Text still lays
                        // out but draws nothing.
                        Text(
                            text = deviceName ?: "",
                            modifier = Modifier.align(Alignment.CenterEnd),
                            color = Color.White,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // Right Side: Status Indicator (Fixed width matches Left - 96dp)
                Box(
                    modifier = Modifier
                        .width(96.dp),
                ) {
                    // Unlike the left button's background, this one has no size modifier, so it
                    // takes the drawable's own size within the 96dp box.
                    Image(
                        painter = painterResource(id = R.drawable.bg_header_right_ic),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds
                    )
                    
                    // Arrangement.End packs the dot, gap, text and trailing spacer against the
                    // right edge. The 32dp height matches the middle box, so the status text lines
                    // up with the title.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(32.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(
                                id = if (isConnected) R.drawable.ic_header_green_status else R.drawable.ic_header_red_status
                            ),
                            contentDescription = null,
                            modifier = Modifier.width(10.dp).height(10.dp),
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.width(7.dp).fillMaxHeight())
                        // maxLines = 2 lets a status with a line break, like the disconnected
                        // preview's, show both lines. Any further lines are dropped.
                        Text(
                            text = statusText,
                            color = Color.White,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Start,
                            maxLines = 2
                        )
                        // The trailing spacer keeps the status text 10dp off the header's right
                        // edge.
                        Spacer(modifier = Modifier.width(10.dp).fillMaxHeight())
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TopNaviBarPreview() {
    // Disconnected case: the centred title, a red dot and a two-line status.
    TopNaviBar(title = "Device List", statusText = "Not\nConnected", isConnected = false)
}

@Preview(showBackground = true)
@Composable
fun TopNaviBarPreviewConnected() {
    // Connected case: the device name replaces the title and the dot turns green.
    TopNaviBar(title = "Device List", statusText = "Connected", isConnected = true, deviceName = "MixGo_C31XXXXXXX")
}
