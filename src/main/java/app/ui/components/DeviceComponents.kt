/*
 * Compose pieces for the device-pass screen: a full-width button, an optional QR image, and
 * numbered step rows. DeviceSection lays out a row with a leading slot meant for DeviceLabel and a
 * column that stacks a title and an optional subtitle. Callers pass each slot as a composable
 * lambda, so the text and its styling stay with the caller.
 */
package app.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The device-pass screen's full-width button. */
@Composable
fun ActionButton(titleText: String, buttonColors: ButtonColors, textColor: Color, textFontSize: Dp, onClickAction: () -> Unit) {
    Button(onClick = onClickAction, colors = buttonColors, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The size arrives as a Dp and is halved into sp, so a textFontSize of 32.dp gives 16.sp
        // text.
        Text(text = titleText, color = textColor, fontSize = (textFontSize.value / 2).sp)
    }
}

/** The QR code of the device, when there is one. */
@Composable
fun DeviceImage(modifier: Modifier = Modifier, bitmap: Bitmap?) {
    // A null bitmap composes nothing and leaves no placeholder space. With a null
    // contentDescription, accessibility services skip the image.
    bitmap?.let { Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = modifier) }
}

/** One numbered step: its label beside its title and subtitle. */
@Composable
fun DeviceSection(
    modifier: Modifier = Modifier,
    labelContent: @Composable () -> Unit,
    titleText: @Composable () -> Unit,
    subTitleText: @Composable () -> Unit = {}
) {
    Row(modifier = modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.Top) {
        labelContent()
        // The 12.dp gap separates the label from the text column. The row's own 16.dp padding
        // applies on every side.
        Spacer(Modifier.width(12.dp))
        Column {
            titleText()
            subTitleText()
        }
    }
}

/** The number of a step in a white circle. */
@Composable
fun DeviceLabel(deviceNumber: String) {
    Box(modifier = Modifier.size(32.dp).background(Color.White, CircleShape), contentAlignment = Alignment.Center) {
        Text(text = deviceNumber, color = Color.Black)
    }
}
