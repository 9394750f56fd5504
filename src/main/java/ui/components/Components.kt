/*
 * Shared Compose building blocks for the transfer screens: a padded full-screen colour, a wide
 * accent button, and a row for one instruction step that callers fill with their own content
 * lambdas.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import no.syrorix.visitoslo.oslopass.android.R

/** The coloured background of the transfer screens. */
@Composable
fun ScreenBackground(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.primary),
    content: @Composable () -> Unit
) {
    // The background is applied before the padding, so the colour reaches the edges while the
    // content sits 16 dp inside them.
    Box(modifier = modifier.fillMaxSize().background(color).padding(16.dp)) {
        content()
    }
}

/** The main button of a transfer screen. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    // Fills the width at a fixed 48 dp height, with the accent colour behind black text.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.accent), contentColor = Color.Black)
    ) {
        Text(text = text)
    }
}

/** One numbered step of an instruction: its icon beside its title and description. */
@Composable
fun InstructionStep(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    description: @Composable () -> Unit
) {
    // Top alignment keeps the icon level with the title when the description wraps onto several
    // lines; the title sits above the description, 12 dp right of the icon.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        icon()
        Spacer(Modifier.width(12.dp))
        Column {
            title()
            description()
        }
    }
}
